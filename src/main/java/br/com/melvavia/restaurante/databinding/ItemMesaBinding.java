/*
 * Binds the item_mesa layout: a LinearLayout root with two Buttons and four TextViews, exposed as
 * final fields. bind is the sole path to the constructor. It checks each id in order and throws
 * NullPointerException naming the first view it cannot find, so callers never see a partly filled
 * binding.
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
 * Holds the views of item_mesa: one table card of the grid.
 */
public final class ItemMesaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both Buttons are required, and bind searches for them before any text view.
   */
  @NonNull
  public final Button btnmesa;

  @NonNull
  public final Button btnopcoes;

  @NonNull
  public final TextView lbnome;

  @NonNull
  public final TextView lbobs;

  @NonNull
  public final TextView lbpessoas;

  @NonNull
  public final TextView lbproducaopendente;

  /**
   * Private; it receives the views from bind in lookup order.
   */
  private ItemMesaBinding(@NonNull LinearLayout rootView, @NonNull Button btnmesa,
      @NonNull Button btnopcoes, @NonNull TextView lbnome, @NonNull TextView lbobs,
      @NonNull TextView lbpessoas, @NonNull TextView lbproducaopendente) {
    this.rootView = rootView;
    this.btnmesa = btnmesa;
    this.btnopcoes = btnopcoes;
    this.lbnome = lbnome;
    this.lbobs = lbobs;
    this.lbpessoas = lbpessoas;
    this.lbproducaopendente = lbproducaopendente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMesaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves the attach to the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMesaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnmesa;
      Button btnmesa = ViewBindings.findChildViewById(rootView, id);
      if (btnmesa == null) {
        break missingId;
      }

      id = R.id.btnopcoes;
      Button btnopcoes = ViewBindings.findChildViewById(rootView, id);
      if (btnopcoes == null) {
        break missingId;
      }

      id = R.id.lbnome;
      TextView lbnome = ViewBindings.findChildViewById(rootView, id);
      if (lbnome == null) {
        break missingId;
      }

      id = R.id.lbobs;
      TextView lbobs = ViewBindings.findChildViewById(rootView, id);
      if (lbobs == null) {
        break missingId;
      }

      id = R.id.lbpessoas;
      TextView lbpessoas = ViewBindings.findChildViewById(rootView, id);
      if (lbpessoas == null) {
        break missingId;
      }

      // This is the last required view. If lbproducaopendente alone is missing, the five earlier
      // lookups succeed and the message names it.
      id = R.id.lbproducaopendente;
      TextView lbproducaopendente = ViewBindings.findChildViewById(rootView, id);
      if (lbproducaopendente == null) {
        break missingId;
      }

      // Fails with ClassCastException if item_mesa's root element is not a LinearLayout.
      return new ItemMesaBinding((LinearLayout) rootView, btnmesa, btnopcoes, lbnome, lbobs,
          lbpessoas, lbproducaopendente);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
