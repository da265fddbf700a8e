/*
 * Binds the pay_menu_item layout, whose root is a CardView that doubles as the item field, plus
 * one required TextView. inflate builds the tree, and bind casts the root before the single
 * lookup.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class PayMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView lbmenuitem;

  private PayMenuItemBinding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull TextView lbmenuitem) {
    this.rootView = rootView;
    this.item = item;
    this.lbmenuitem = lbmenuitem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMenuItemBinding bind(@NonNull View rootView) {
    // The root view itself is the "item" card.
    CardView item = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.lbmenuitem;
      TextView lbmenuitem = ViewBindings.findChildViewById(rootView, id);
      if (lbmenuitem == null) {
        break missingId;
      }

      // Both the root and item arguments are the same CardView.
      return new PayMenuItemBinding((CardView) rootView, item, lbmenuitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
