/*
 * Inflates dlg_ver_foto_produto and binds four views: the btnfechar and imgfotoproduto images and
 * the lbaplicacao and lbdescricao labels. The path is inflate, then bind. bind resolves each ID
 * below the root and returns the holder only when all four exist, leaving any image loading or
 * text setting to the caller.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_ver_foto_produto: a product's photo with its name.
 */
public final class DlgVerFotoProdutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView despite its prefix. Whatever the layout puts under btnfechar must be an
   * ImageView or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnfechar;

  @NonNull
  public final ImageView imgfotoproduto;

  @NonNull
  public final TextView lbaplicacao;

  @NonNull
  public final TextView lbdescricao;

  private DlgVerFotoProdutoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnfechar,
      @NonNull ImageView imgfotoproduto, @NonNull TextView lbaplicacao,
      @NonNull TextView lbdescricao) {
    this.rootView = rootView;
    this.btnfechar = btnfechar;
    this.imgfotoproduto = imgfotoproduto;
    this.lbaplicacao = lbaplicacao;
    this.lbdescricao = lbdescricao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVerFotoProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVerFotoProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a given parent provide layout params without adding the root twice.
    // addView runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_ver_foto_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVerFotoProdutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnfechar;
      ImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      id = R.id.imgfotoproduto;
      ImageView imgfotoproduto = ViewBindings.findChildViewById(rootView, id);
      if (imgfotoproduto == null) {
        break missingId;
      }

      id = R.id.lbaplicacao;
      TextView lbaplicacao = ViewBindings.findChildViewById(rootView, id);
      if (lbaplicacao == null) {
        break missingId;
      }

      // This is the last of the four lookups. When it fails, id still holds R.id.lbdescricao,
      // which the code after the block turns into its resource name.
      id = R.id.lbdescricao;
      TextView lbdescricao = ViewBindings.findChildViewById(rootView, id);
      if (lbdescricao == null) {
        break missingId;
      }

      return new DlgVerFotoProdutoBinding((LinearLayout) rootView, btnfechar, imgfotoproduto,
          lbaplicacao, lbdescricao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
