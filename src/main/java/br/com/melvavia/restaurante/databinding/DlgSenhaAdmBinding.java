/*
 * Inflates dlg_senha_adm and binds four views: the cancel and confirm buttons and the edtsenha and
 * edtusuario text fields. Control always runs inflate, then bind. bind looks each ID up under the
 * root and either returns a fully populated holder with final fields or throws, so callers never
 * get a partly bound object.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Binding for the dlg_senha_adm layout: the administrator's user and password (SenhaAdm.show).
 */
public final class DlgSenhaAdmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  @NonNull
  public final EditText edtsenha;

  @NonNull
  public final EditText edtusuario;

  private DlgSenhaAdmBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar, @NonNull Button btnconfirmar, @NonNull EditText edtsenha, @NonNull EditText edtusuario) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.edtsenha = edtsenha;
    this.edtusuario = edtusuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSenhaAdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSenhaAdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that a non-null parent still shapes the root's layout
    // params. If attachToParent is true, the parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.dlg_senha_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSenhaAdmBinding bind(@NonNull View rootView) {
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

      id = R.id.edtsenha;
      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // with this ID but of another type throws ClassCastException instead of the missing-view
      // error.
      EditText edtsenha = ViewBindings.findChildViewById(rootView, id);
      if (edtsenha == null) {
        break missingId;
      }

      id = R.id.edtusuario;
      EditText edtusuario = ViewBindings.findChildViewById(rootView, id);
      if (edtusuario == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException.
      return new DlgSenhaAdmBinding((LinearLayout) rootView, btncancelar, btnconfirmar, edtsenha, edtusuario);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
