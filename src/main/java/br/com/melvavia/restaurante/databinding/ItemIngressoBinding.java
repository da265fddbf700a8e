/*
 * Binds the item_ingresso layout: a LinearLayout root holding two Buttons, one ImageView and four
 * TextViews, all kept as final fields. Instances come only from bind, called directly or from
 * either inflate overload. bind searches each id in turn and throws NullPointerException naming
 * the first one it cannot find, so a built binding never holds a null view.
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
 * Holds the views of item_ingresso, one ticket product with its quantity buttons.
 */
public final class ItemIngressoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnmais;

  @NonNull
  public final Button btnmenos;

  /**
   * Both edt-prefixed fields are typed TextView, so any TextView subclass with these ids satisfies
   * bind.
   */
  @NonNull
  public final TextView edtquantidade;

  @NonNull
  public final TextView edttotal;

  @NonNull
  public final ImageView imgingresso;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbpreco;

  /**
   * Private; its parameters follow bind's lookup order.
   */
  private ItemIngressoBinding(@NonNull LinearLayout rootView, @NonNull Button btnmais, @NonNull Button btnmenos, @NonNull TextView edtquantidade, @NonNull TextView edttotal, @NonNull ImageView imgingresso, @NonNull TextView lbdescricao, @NonNull TextView lbpreco) {
    this.rootView = rootView;
    this.btnmais = btnmais;
    this.btnmenos = btnmenos;
    this.edtquantidade = edtquantidade;
    this.edttotal = edttotal;
    this.imgingresso = imgingresso;
    this.lbdescricao = lbdescricao;
    this.lbpreco = lbpreco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngressoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngressoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this point. The actual attach is the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ingresso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngressoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in order: btnmais, btnmenos, edtquantidade, edttotal, imgingresso, lbdescricao,
      // lbpreco. If imgingresso is absent, id ends as R.id.imgingresso and the two label lookups
      // never run.
      id = R.id.btnmais;
      Button btnmais = ViewBindings.findChildViewById(rootView, id);
      if (btnmais == null) {
        break missingId;
      }

      id = R.id.btnmenos;
      Button btnmenos = ViewBindings.findChildViewById(rootView, id);
      if (btnmenos == null) {
        break missingId;
      }

      id = R.id.edtquantidade;
      TextView edtquantidade = ViewBindings.findChildViewById(rootView, id);
      if (edtquantidade == null) {
        break missingId;
      }

      id = R.id.edttotal;
      TextView edttotal = ViewBindings.findChildViewById(rootView, id);
      if (edttotal == null) {
        break missingId;
      }

      id = R.id.imgingresso;
      ImageView imgingresso = ViewBindings.findChildViewById(rootView, id);
      if (imgingresso == null) {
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

      // Requires the root element of item_ingresso to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemIngressoBinding((LinearLayout) rootView, btnmais, btnmenos, edtquantidade, edttotal, imgingresso, lbdescricao, lbpreco);
    }
    // getResourceName turns the stored integer id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
