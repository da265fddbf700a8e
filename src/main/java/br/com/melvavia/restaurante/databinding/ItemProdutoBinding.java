/*
 * Wraps one inflated item_produto row with its inner item panel and the lbcodigo, lbdescricao and
 * lbpreco labels. inflate creates the view and passes it to bind. bind may also be called alone on
 * a view already inflated, as long as its root is a LinearLayout holding these four IDs.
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
 * Holds the views of item_produto; item is the clickable part of the row.
 */
public final class ItemProdutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView lbcodigo;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbpreco;

  private ItemProdutoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item, @NonNull TextView lbcodigo, @NonNull TextView lbdescricao, @NonNull TextView lbpreco) {
    this.rootView = rootView;
    this.item = item;
    this.lbcodigo = lbcodigo;
    this.lbdescricao = lbdescricao;
    this.lbpreco = lbpreco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so the inflater only takes layout params from parent. attachToParent then
    // decides the addView, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdutoBinding bind(@NonNull View rootView) {
    // The order of lookups decides which ID an error names. If both lbcodigo and lbpreco were
    // absent, only lbcodigo is reported, because the block breaks at the first miss.
    int id;
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.lbcodigo;
      TextView lbcodigo = ViewBindings.findChildViewById(rootView, id);
      if (lbcodigo == null) {
        break missingId;
      }

      id = R.id.lbdescricao;
      TextView lbdescricao = ViewBindings.findChildViewById(rootView, id);
      if (lbdescricao == null) {
        break missingId;
      }

      id = R.id.lbpreco;
      TextView lbpreco = ViewBindings.findChildViewById(rootView, id);
      if (lbpreco == null) {
        break missingId;
      }

      return new ItemProdutoBinding((LinearLayout) rootView, item, lbcodigo, lbdescricao, lbpreco);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
