/*
 * Wraps an inflated item_produto_entrega view: a ConstraintLayout root holding the btnexcluir
 * button and the lbdescricao, lbobs and lbvalores labels. inflate builds the view and calls bind,
 * which resolves the four children in that order and throws on the first one absent. getRoot
 * returns the ConstraintLayout for the caller to attach or show.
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

/**
 * Unlike the LinearLayout-rooted item bindings, this root is typed ConstraintLayout, so bind only
 * accepts a root of that class.
 */
public final class ItemProdutoEntregaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnexcluir;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbobs;

  @NonNull
  public final TextView lbvalores;

  private ItemProdutoEntregaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnexcluir,
      @NonNull TextView lbdescricao, @NonNull TextView lbobs, @NonNull TextView lbvalores) {
    this.rootView = rootView;
    this.btnexcluir = btnexcluir;
    this.lbdescricao = lbdescricao;
    this.lbobs = lbobs;
    this.lbvalores = lbvalores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdutoEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdutoEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attaching is left to the
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_produto_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdutoEntregaBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, and a miss leaves it pointing at that view. For example, it names
    // <package>:id/lbobs when btnexcluir and lbdescricao exist but lbobs does not.
    int id;
    missingId: {
      id = R.id.btnexcluir;
      Button btnexcluir = ViewBindings.findChildViewById(rootView, id);
      if (btnexcluir == null) {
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

      return new ItemProdutoEntregaBinding((ConstraintLayout) rootView, btnexcluir, lbdescricao,
          lbobs, lbvalores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
