/*
 * Wraps one inflated item_sincronizar row whose root is a ConstraintLayout. inflate builds the row
 * and delegates to bind, which resolves imgcarregando, imgstatus, lberro and lbtabela in that
 * order before calling the private constructor. getRoot returns that ConstraintLayout.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of item_sincronizar, one row of the sync screen: the table name, its error text,
 * a spinner while it syncs and a status icon after. bind finds every view or throws.
 */
public final class ItemSincronizarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ProgressBar, so the view under this ID must be a ProgressBar, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ProgressBar imgcarregando;

  @NonNull
  public final ImageView imgstatus;

  @NonNull
  public final TextView lberro;

  @NonNull
  public final TextView lbtabela;

  private ItemSincronizarBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar imgcarregando, @NonNull ImageView imgstatus, @NonNull TextView lberro, @NonNull TextView lbtabela) {
    this.rootView = rootView;
    this.imgcarregando = imgcarregando;
    this.imgstatus = imgstatus;
    this.lberro = lberro;
    this.lbtabela = lbtabela;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSincronizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSincronizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater only borrows the parent's layout params. The addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sincronizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSincronizarBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved, so the thrown message names the first absent view. With
    // imgcarregando and imgstatus found but lberro absent, it ends in <package>:id/lberro.
    int id;
    missingId: {
      id = R.id.imgcarregando;
      ProgressBar imgcarregando = ViewBindings.findChildViewById(rootView, id);
      if (imgcarregando == null) {
        break missingId;
      }

      id = R.id.imgstatus;
      ImageView imgstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgstatus == null) {
        break missingId;
      }

      id = R.id.lberro;
      TextView lberro = ViewBindings.findChildViewById(rootView, id);
      if (lberro == null) {
        break missingId;
      }

      id = R.id.lbtabela;
      TextView lbtabela = ViewBindings.findChildViewById(rootView, id);
      if (lbtabela == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the root to be a ConstraintLayout, matching
      // getRoot's return type.
      return new ItemSincronizarBinding((ConstraintLayout) rootView, imgcarregando, imgstatus, lberro, lbtabela);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
