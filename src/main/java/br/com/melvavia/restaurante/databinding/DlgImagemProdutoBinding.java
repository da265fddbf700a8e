/*
 * Binds the dlg_imagem_produto layout, checking only one child, the ImageView btnfechar, under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves btnfechar before wrapping the
 * root. Any other views in the layout are reachable only through getRoot and findViewById.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgImagemProdutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than a Button; the view under this ID must be an ImageView or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final ImageView btnfechar;

  private DlgImagemProdutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnfechar) {
    this.rootView = rootView;
    this.btnfechar = btnfechar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgImagemProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgImagemProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, when given, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.dlg_imagem_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgImagemProdutoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnfechar;
      ImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root class throws ClassCastException here.
      return new DlgImagemProdutoBinding((ConstraintLayout) rootView, btnfechar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
