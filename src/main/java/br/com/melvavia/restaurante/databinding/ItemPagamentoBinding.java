/*
 * Wraps one inflated item_pagamento row: the btnapagar button and the lbformapagamento, lbtroco
 * and lbvalorpago labels. Callers inflate it, or bind an existing view, and then read the fields
 * directly. bind checks the four children in that order and stops at the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of item_pagamento: one payment with its cancel button.
 */
public final class ItemPagamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnapagar;

  @NonNull
  public final TextView lbformapagamento;

  @NonNull
  public final TextView lbtroco;

  @NonNull
  public final TextView lbvalorpago;

  private ItemPagamentoBinding(@NonNull LinearLayout rootView, @NonNull Button btnapagar,
      @NonNull TextView lbformapagamento, @NonNull TextView lbtroco,
      @NonNull TextView lbvalorpago) {
    this.rootView = rootView;
    this.btnapagar = btnapagar;
    this.lbformapagamento = lbformapagamento;
    this.lbtroco = lbtroco;
    this.lbvalorpago = lbvalorpago;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, because the parent only shapes the root's
    // layout params. The later addView is the only attach, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagamentoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view, so the
    // NullPointerException below names it. For example, it names <package>:id/lbtroco if btnapagar
    // and lbformapagamento were found but lbtroco was not.
    missingId: {
      id = R.id.btnapagar;
      Button btnapagar = ViewBindings.findChildViewById(rootView, id);
      if (btnapagar == null) {
        break missingId;
      }

      id = R.id.lbformapagamento;
      TextView lbformapagamento = ViewBindings.findChildViewById(rootView, id);
      if (lbformapagamento == null) {
        break missingId;
      }

      id = R.id.lbtroco;
      TextView lbtroco = ViewBindings.findChildViewById(rootView, id);
      if (lbtroco == null) {
        break missingId;
      }

      id = R.id.lbvalorpago;
      TextView lbvalorpago = ViewBindings.findChildViewById(rootView, id);
      if (lbvalorpago == null) {
        break missingId;
      }

      return new ItemPagamentoBinding((LinearLayout) rootView, btnapagar, lbformapagamento, lbtroco,
          lbvalorpago);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
