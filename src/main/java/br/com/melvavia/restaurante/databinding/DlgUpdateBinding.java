/*
 * Inflates dlg_update and binds its btnAtualizar and btncancelar buttons. inflate hands the tree
 * to bind, which looks the two IDs up in order and throws on the first absent one, so a returned
 * binding always has both buttons.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_update, the new-version dialog. bind finds both buttons or throws.
 */
public final class DlgUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAtualizar;

  @NonNull
  public final Button btncancelar;

  private DlgUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnAtualizar, @NonNull Button btncancelar) {
    this.rootView = rootView;
    this.btnAtualizar = btnAtualizar;
    this.btncancelar = btncancelar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences the root's layout params here. Adding the root to it is left to
    // the check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnAtualizar is tried first, so when both buttons are missing the error names btnAtualizar
      // and btncancelar is never looked up.
      id = R.id.btnAtualizar;
      Button btnAtualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizar == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The unchecked cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new DlgUpdateBinding((LinearLayout) rootView, btnAtualizar, btncancelar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
