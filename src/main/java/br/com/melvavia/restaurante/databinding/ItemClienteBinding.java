/*
 * Binds the item_cliente layout, whose root is a ConstraintLayout, and exposes that root a second
 * time as item along with four TextViews. bind is the only builder of instances, and both inflate
 * overloads delegate to it. It throws NullPointerException naming the first absent text view.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Unlike the other fields, item is not looked up by id: it is the root view itself, so item and
 * getRoot() return the same object.
 */
public final class ItemClienteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView lbbairro;

  @NonNull
  public final TextView lbendereco;

  @NonNull
  public final TextView lbnome;

  @NonNull
  public final TextView lbtelefone;

  private ItemClienteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull TextView lbbairro, @NonNull TextView lbendereco, @NonNull TextView lbnome,
      @NonNull TextView lbtelefone) {
    this.rootView = rootView;
    this.item = item;
    this.lbbairro = lbbairro;
    this.lbendereco = lbendereco;
    this.lbnome = lbnome;
    this.lbtelefone = lbtelefone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClienteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and id is not yet assigned, so a wrong root type fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Text views are searched in the order lbbairro, lbendereco, lbnome, lbtelefone. The first
      // absent one ends the block with id set to it.
      id = R.id.lbbairro;
      TextView lbbairro = ViewBindings.findChildViewById(rootView, id);
      if (lbbairro == null) {
        break missingId;
      }

      id = R.id.lbendereco;
      TextView lbendereco = ViewBindings.findChildViewById(rootView, id);
      if (lbendereco == null) {
        break missingId;
      }

      id = R.id.lbnome;
      TextView lbnome = ViewBindings.findChildViewById(rootView, id);
      if (lbnome == null) {
        break missingId;
      }

      id = R.id.lbtelefone;
      TextView lbtelefone = ViewBindings.findChildViewById(rootView, id);
      if (lbtelefone == null) {
        break missingId;
      }

      return new ItemClienteBinding((ConstraintLayout) rootView, item, lbbairro, lbendereco, lbnome,
          lbtelefone);
    }
    // Example: if only lbtelefone is missing, the three earlier lookups succeed and the message
    // names lbtelefone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
