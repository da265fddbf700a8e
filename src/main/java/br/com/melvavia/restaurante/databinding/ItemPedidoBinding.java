/*
 * Wraps one inflated item_pedido row, giving direct access to the inner item panel and the
 * lbcodpedido, lbdatahora, lbstatus and lbtotal labels. Both inflate overloads finish in bind, and
 * bind is the only path to the private constructor, so every instance holds non-null views.
 * getRoot returns the outer LinearLayout, not item.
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
 * Holds the views of item_pedido, one order of the list; item is the clickable part of the row.
 */
public final class ItemPedidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up beneath rootView, so it is a view inside the row rather than the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView lbcodpedido;

  @NonNull
  public final TextView lbdatahora;

  @NonNull
  public final TextView lbstatus;

  @NonNull
  public final TextView lbtotal;

  private ItemPedidoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item, @NonNull TextView lbcodpedido, @NonNull TextView lbdatahora, @NonNull TextView lbstatus, @NonNull TextView lbtotal) {
    this.rootView = rootView;
    this.item = item;
    this.lbcodpedido = lbcodpedido;
    this.lbdatahora = lbdatahora;
    this.lbstatus = lbstatus;
    this.lbtotal = lbtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the explicit addView attaches when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, and on a break the exception names it. With only lbtotal
    // absent, the message ends in <package>:id/lbtotal after four successful lookups.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.lbcodpedido;
      TextView lbcodpedido = ViewBindings.findChildViewById(rootView, id);
      if (lbcodpedido == null) {
        break missingId;
      }

      id = R.id.lbdatahora;
      TextView lbdatahora = ViewBindings.findChildViewById(rootView, id);
      if (lbdatahora == null) {
        break missingId;
      }

      id = R.id.lbstatus;
      TextView lbstatus = ViewBindings.findChildViewById(rootView, id);
      if (lbstatus == null) {
        break missingId;
      }

      id = R.id.lbtotal;
      TextView lbtotal = ViewBindings.findChildViewById(rootView, id);
      if (lbtotal == null) {
        break missingId;
      }

      // All five views were found; the cast requires the given root to be a LinearLayout.
      return new ItemPedidoBinding((LinearLayout) rootView, item, lbcodpedido, lbdatahora, lbstatus, lbtotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
