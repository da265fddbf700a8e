/*
 * Gives typed access to the four views of dlg_outros: two buttons, a title and the listaobs
 * RecyclerView. inflate builds the layout and passes the root to bind. bind searches for each view
 * in field order and either returns a complete binding or throws with the first missing id.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_outros: a list to pick notes, customers or options from.
 */
public final class DlgOutrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  @NonNull
  public final TextView lbtitulo;

  /**
   * bind only finds listaobs. Its adapter and layout manager are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView listaobs;

  private DlgOutrosBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull TextView lbtitulo, @NonNull RecyclerView listaobs) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.lbtitulo = lbtitulo;
    this.listaobs = listaobs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgOutrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgOutrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_outros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOutrosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before every search, a missing view is reported by its own id. Any views
      // after it in this order are never looked up.
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnconfirmar;
      Button btnconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnconfirmar == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.listaobs;
      RecyclerView listaobs = ViewBindings.findChildViewById(rootView, id);
      if (listaobs == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DlgOutrosBinding((LinearLayout) rootView, btncancelar, btnconfirmar, lbtitulo,
          listaobs);
    }
    // The message names the absent view, for example br.com.melvavia.restaurante:id/listaobs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
