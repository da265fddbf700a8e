/*
 * Binds the dlg_ingresso_obs layout: one Button, one EditText, one TextView and two
 * ConstraintLayout panels under a ConstraintLayout root. inflate produces the tree and passes its
 * root to bind, which checks the five IDs in turn and builds the binding only when every one of
 * them resolves.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgIngressoObsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnconfirmar;

  /**
   * Bound as ConstraintLayout here, although DlgEnvioProducaoBinding binds the same ID name as a
   * CardView; bind checks the class against this layout only.
   */
  @NonNull
  public final ConstraintLayout clocalizacao;

  /**
   * Only the EditText reference is held; its text is read live from the widget, so the binding
   * keeps no copy of it.
   */
  @NonNull
  public final EditText edtobservacao;

  @NonNull
  public final TextView lbmesadestino;

  @NonNull
  public final ConstraintLayout pnlocalizacao;

  private DlgIngressoObsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnconfirmar,
      @NonNull ConstraintLayout clocalizacao, @NonNull EditText edtobservacao,
      @NonNull TextView lbmesadestino, @NonNull ConstraintLayout pnlocalizacao) {
    this.rootView = rootView;
    this.btnconfirmar = btnconfirmar;
    this.clocalizacao = clocalizacao;
    this.edtobservacao = edtobservacao;
    this.lbmesadestino = lbmesadestino;
    this.pnlocalizacao = pnlocalizacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIngressoObsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIngressoObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.dlg_ingresso_obs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIngressoObsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnconfirmar;
      Button btnconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnconfirmar == null) {
        break missingId;
      }

      id = R.id.clocalizacao;
      // A view under this ID that is not a ConstraintLayout, such as a CardView, fails here with
      // ClassCastException.
      ConstraintLayout clocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (clocalizacao == null) {
        break missingId;
      }

      id = R.id.edtobservacao;
      EditText edtobservacao = ViewBindings.findChildViewById(rootView, id);
      if (edtobservacao == null) {
        break missingId;
      }

      id = R.id.lbmesadestino;
      TextView lbmesadestino = ViewBindings.findChildViewById(rootView, id);
      if (lbmesadestino == null) {
        break missingId;
      }

      id = R.id.pnlocalizacao;
      ConstraintLayout pnlocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (pnlocalizacao == null) {
        break missingId;
      }

      return new DlgIngressoObsBinding((ConstraintLayout) rootView, btnconfirmar, clocalizacao,
          edtobservacao, lbmesadestino, pnlocalizacao);
    }
    // A missing edtobservacao with the first two views present gives a message ending in
    // <package>:id/edtobservacao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
