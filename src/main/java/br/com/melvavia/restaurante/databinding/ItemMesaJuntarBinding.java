/*
 * Binds the item_mesa_juntar layout: a LinearLayout root with one Button and one TextView. Both
 * inflate overloads inflate and then delegate to bind, which finds btnexcluir and lbdescricao or
 * throws, naming whichever is missing.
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
 * Holds the views of item_mesa_juntar: one table picked to be joined.
 */
public final class ItemMesaJuntarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnexcluir;

  @NonNull
  public final TextView lbdescricao;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemMesaJuntarBinding(@NonNull LinearLayout rootView, @NonNull Button btnexcluir,
      @NonNull TextView lbdescricao) {
    this.rootView = rootView;
    this.btnexcluir = btnexcluir;
    this.lbdescricao = lbdescricao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMesaJuntarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMesaJuntarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mesa_juntar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMesaJuntarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnexcluir is checked first, so if both views are absent, the message names btnexcluir.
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

      // Requires the root element to be a LinearLayout; otherwise this throws ClassCastException.
      return new ItemMesaJuntarBinding((LinearLayout) rootView, btnexcluir, lbdescricao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
