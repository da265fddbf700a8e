/*
 * Binds the item_lancado layout: a LinearLayout root, a Button, a nested LinearLayout named item,
 * and six TextViews. bind looks each one up in a fixed order and either builds the binding or
 * throws, naming the first missing id. Both inflate overloads delegate to bind after inflating.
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
 * Holds the views of item_lancado: one launched item.
 */
public final class ItemLancadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnexcluir;

  /**
   * Unlike item in ItemClienteBinding, this is a separate LinearLayout found by id inside the
   * root, not the root itself.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView lbcancelado;

  @NonNull
  public final TextView lbdatahora;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbgarcon;

  @NonNull
  public final TextView lbobs;

  @NonNull
  public final TextView lbvalores;

  /**
   * Only bind calls this, passing each view in the order it was found.
   */
  private ItemLancadoBinding(@NonNull LinearLayout rootView, @NonNull Button btnexcluir,
      @NonNull LinearLayout item, @NonNull TextView lbcancelado, @NonNull TextView lbdatahora,
      @NonNull TextView lbdescricao, @NonNull TextView lbgarcon, @NonNull TextView lbobs,
      @NonNull TextView lbvalores) {
    this.rootView = rootView;
    this.btnexcluir = btnexcluir;
    this.item = item;
    this.lbcancelado = lbcancelado;
    this.lbdatahora = lbdatahora;
    this.lbdescricao = lbdescricao;
    this.lbgarcon = lbgarcon;
    this.lbobs = lbobs;
    this.lbvalores = lbvalores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLancadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLancadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true, the explicit addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lancado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLancadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnexcluir;
      Button btnexcluir = ViewBindings.findChildViewById(rootView, id);
      if (btnexcluir == null) {
        break missingId;
      }

      // The nested LinearLayout is required like every other view. If it is absent, id stays
      // R.id.item and none of the six text views are searched.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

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

      id = R.id.lbgarcon;
      TextView lbgarcon = ViewBindings.findChildViewById(rootView, id);
      if (lbgarcon == null) {
        break missingId;
      }

      id = R.id.lbobs;
      TextView lbobs = ViewBindings.findChildViewById(rootView, id);
      if (lbobs == null) {
        break missingId;
      }

      // lbvalores is the last lookup, so the binding is built only after all eight children have
      // been found.
      id = R.id.lbvalores;
      TextView lbvalores = ViewBindings.findChildViewById(rootView, id);
      if (lbvalores == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nested item gets its type from the
      // generic lookup.
      return new ItemLancadoBinding((LinearLayout) rootView, btnexcluir, item, lbcancelado,
          lbdatahora, lbdescricao, lbgarcon, lbobs, lbvalores);
    }
    // Example: a layout lacking lbgarcon passes the first five checks and fails here with
    // lbgarcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
