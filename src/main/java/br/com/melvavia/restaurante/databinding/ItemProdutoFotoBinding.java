/*
 * Wraps one inflated item_produto_foto card: the btnproduto panel, the btnverfoto button, the
 * imgproduto image and the lbdescricao and lbpreco labels. Callers get it from inflate or bind,
 * then set text, image and click handlers through the fields. bind requires all five children and
 * never builds a partial binding.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of item_produto_foto: the product card and its photo button.
 */
public final class ItemProdutoFotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view with ID btnproduto must be a LinearLayout for the lookup's
   * result to fit this field.
   */
  @NonNull
  public final LinearLayout btnproduto;

  @NonNull
  public final Button btnverfoto;

  @NonNull
  public final ImageView imgproduto;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbpreco;

  private ItemProdutoFotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnproduto, @NonNull Button btnverfoto, @NonNull ImageView imgproduto, @NonNull TextView lbdescricao, @NonNull TextView lbpreco) {
    this.rootView = rootView;
    this.btnproduto = btnproduto;
    this.btnverfoto = btnverfoto;
    this.imgproduto = imgproduto;
    this.lbdescricao = lbdescricao;
    this.lbpreco = lbpreco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdutoFotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdutoFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflater; the addView below attaches when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_produto_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdutoFotoBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error names the first absent view in field order. With
    // only imgproduto missing, it ends in <package>:id/imgproduto after two successful lookups.
    int id;
    missingId: {
      id = R.id.btnproduto;
      LinearLayout btnproduto = ViewBindings.findChildViewById(rootView, id);
      if (btnproduto == null) {
        break missingId;
      }

      id = R.id.btnverfoto;
      Button btnverfoto = ViewBindings.findChildViewById(rootView, id);
      if (btnverfoto == null) {
        break missingId;
      }

      id = R.id.imgproduto;
      ImageView imgproduto = ViewBindings.findChildViewById(rootView, id);
      if (imgproduto == null) {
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

      // Reached once all five lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new ItemProdutoFotoBinding((LinearLayout) rootView, btnproduto, btnverfoto, imgproduto, lbdescricao, lbpreco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
