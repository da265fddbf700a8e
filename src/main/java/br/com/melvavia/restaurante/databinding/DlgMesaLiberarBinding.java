/*
 * Binds R.layout.dlg_mesa_liberar, whose six child views (two buttons, two TextViews, a
 * ConstraintLayout and a plain View) become final public fields and whose root is returned by
 * getRoot. An instance comes either from inflate, which forwards to bind, or from calling bind on
 * an existing tree. bind checks every id before it builds the object, so no field can be null
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgMesaLiberarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnnao;

  @NonNull
  public final Button btnsim;

  @NonNull
  public final TextView lbpergunta;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final ConstraintLayout pnpergunta;

  @NonNull
  public final View view1;

  /**
   * Private, so the only caller is bind, and only after all six lookups have succeeded.
   */
  private DlgMesaLiberarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnnao,
      @NonNull Button btnsim, @NonNull TextView lbpergunta, @NonNull TextView lbtitulo,
      @NonNull ConstraintLayout pnpergunta, @NonNull View view1) {
    this.rootView = rootView;
    this.btnnao = btnnao;
    this.btnsim = btnsim;
    this.lbpergunta = lbpergunta;
    this.lbtitulo = lbtitulo;
    this.pnpergunta = pnpergunta;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMesaLiberarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the detached root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMesaLiberarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; a true value leads to addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_mesa_liberar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMesaLiberarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the lookup that failed. If, say, btnnao and btnsim are found but
    // lbpergunta is not, the message names R.id.lbpergunta and the remaining ids are skipped.
    missingId: {
      id = R.id.btnnao;
      Button btnnao = ViewBindings.findChildViewById(rootView, id);
      if (btnnao == null) {
        break missingId;
      }

      id = R.id.btnsim;
      Button btnsim = ViewBindings.findChildViewById(rootView, id);
      if (btnsim == null) {
        break missingId;
      }

      id = R.id.lbpergunta;
      TextView lbpergunta = ViewBindings.findChildViewById(rootView, id);
      if (lbpergunta == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.pnpergunta;
      ConstraintLayout pnpergunta = ViewBindings.findChildViewById(rootView, id);
      if (pnpergunta == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DlgMesaLiberarBinding((ConstraintLayout) rootView, btnnao, btnsim, lbpergunta,
          lbtitulo, pnpergunta, view1);
    }
    // Only reached by a break; the failing id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
