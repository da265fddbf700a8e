/*
 * Wraps one inflated item_resumo_mesa row of five labels: lbcancelado, lbdatahora, lbdescricao,
 * lbobs and lbvalores. inflate creates the row and passes it to bind. bind resolves the labels in
 * that order and builds the binding only once all five exist, so callers can set any label without
 * null checks.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of item_resumo_mesa: one item of a table summary.
 */
public final class ItemResumoMesaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lbcancelado;

  @NonNull
  public final TextView lbdatahora;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbobs;

  @NonNull
  public final TextView lbvalores;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemResumoMesaBinding(@NonNull LinearLayout rootView, @NonNull TextView lbcancelado,
      @NonNull TextView lbdatahora, @NonNull TextView lbdescricao, @NonNull TextView lbobs,
      @NonNull TextView lbvalores) {
    this.rootView = rootView;
    this.lbcancelado = lbcancelado;
    this.lbdatahora = lbdatahora;
    this.lbdescricao = lbdescricao;
    this.lbobs = lbobs;
    this.lbvalores = lbvalores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumoMesaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumoMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only. The addView below attaches when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resumo_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumoMesaBinding bind(@NonNull View rootView) {
    // Keeps the ID in progress, and a break leaves it on the missing label. With lbcancelado
    // present but lbdatahora absent, the message ends in <package>:id/lbdatahora and no later
    // label is checked.
    int id;
    missingId: {
      id = R.id.lbcancelado;
      TextView lbcancelado = ViewBindings.findChildViewById(rootView, id);
      if (lbcancelado == null) {
        break missingId;
      }

      id = R.id.lbdatahora;
      TextView lbdatahora = ViewBindings.findChildViewById(rootView, id);
      if (lbdatahora == null) {
        break missingId;
      }

      id = R.id.lbdescricao;
      TextView lbdescricao = ViewBindings.findChildViewById(rootView, id);
      if (lbdescricao == null) {
        break missingId;
      }

      id = R.id.lbobs;
      TextView lbobs = ViewBindings.findChildViewById(rootView, id);
      if (lbobs == null) {
        break missingId;
      }

      id = R.id.lbvalores;
      TextView lbvalores = ViewBindings.findChildViewById(rootView, id);
      if (lbvalores == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here even when all
      // labels exist.
      return new ItemResumoMesaBinding((LinearLayout) rootView, lbcancelado, lbdatahora,
          lbdescricao, lbobs, lbvalores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
