/*
 * Binds the dlg_acrescimo layout: a RecyclerView named listaacrescimo, a TextView, two Buttons and
 * a plain View under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which resolves the five IDs in turn and returns a binding only when all of them exist. The
 * binding exposes the views but sets no adapter or listener, so those are left to the caller.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgAcrescimoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  @NonNull
  public final TextView lbtitulo;

  /**
   * Only the RecyclerView instance is bound; its adapter and layout manager come from the layout
   * or the caller.
   */
  @NonNull
  public final RecyclerView listaacrescimo;

  @NonNull
  public final View view1;

  private DlgAcrescimoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull TextView lbtitulo,
      @NonNull RecyclerView listaacrescimo, @NonNull View view1) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.lbtitulo = lbtitulo;
    this.listaacrescimo = listaacrescimo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAcrescimoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAcrescimoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view equal to the
    // layout's root, which bind expects.
    View root = inflater.inflate(R.layout.dlg_acrescimo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAcrescimoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.listaacrescimo;
      // If listaacrescimo is absent, the earlier Buttons and lbtitulo have already been found but
      // are discarded when the block is left.
      RecyclerView listaacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (listaacrescimo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All five children were found, but a root that is not a ConstraintLayout still fails here
      // with ClassCastException.
      return new DlgAcrescimoBinding((ConstraintLayout) rootView, btncancelar, btnconfirmar,
          lbtitulo, listaacrescimo, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
