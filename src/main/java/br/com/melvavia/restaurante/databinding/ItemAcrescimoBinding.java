/*
 * Binds the item_acrescimo layout: a LinearLayout root with two Buttons and four TextViews. bind
 * is the single entry that builds an instance, whether called directly or through either inflate
 * overload. It either returns a binding holding all six views or throws NullPointerException
 * naming the first absent one.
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
 * Holds the views of item_acrescimo: one add-on with its count.
 */
public final class ItemAcrescimoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnmais;

  @NonNull
  public final Button btnmenos;

  /**
   * Declared as TextView despite its edt prefix, so bind accepts any TextView under this id, an
   * EditText included, since it extends TextView.
   */
  @NonNull
  public final TextView edtquantidade;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbpreco;

  @NonNull
  public final TextView lbtotal;

  /**
   * Private; its only caller is bind, which passes the views in lookup order.
   */
  private ItemAcrescimoBinding(@NonNull LinearLayout rootView, @NonNull Button btnmais,
      @NonNull Button btnmenos, @NonNull TextView edtquantidade, @NonNull TextView lbdescricao,
      @NonNull TextView lbpreco, @NonNull TextView lbtotal) {
    this.rootView = rootView;
    this.btnmais = btnmais;
    this.btnmenos = btnmenos;
    this.edtquantidade = edtquantidade;
    this.lbdescricao = lbdescricao;
    this.lbpreco = lbpreco;
    this.lbtotal = lbtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcrescimoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcrescimoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. With attachToParent true, the view is added
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_acrescimo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcrescimoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are checked before the text views, so a missing btnmais stops the search at once
      // with id set to R.id.btnmais.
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

      id = R.id.lbtotal;
      TextView lbtotal = ViewBindings.findChildViewById(rootView, id);
      if (lbtotal == null) {
        break missingId;
      }

      // Casting the root assumes item_acrescimo's top element is a LinearLayout; otherwise this
      // throws ClassCastException.
      return new ItemAcrescimoBinding((LinearLayout) rootView, btnmais, btnmenos, edtquantidade,
          lbdescricao, lbpreco, lbtotal);
    }
    // The message is built from the resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
