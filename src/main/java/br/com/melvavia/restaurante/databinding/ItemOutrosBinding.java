/*
 * Wraps an inflated item_outros line and exposes its cbselecionado marker and the lbdescricao and
 * lbpreco labels. inflate builds the view and delegates to bind. bind looks the three children up
 * in field order and builds the binding only if all are present; otherwise it throws, naming the
 * first absent one.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of item_outros: one selectable line (note, customer or option).
 */
public final class ItemOutrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget with this ID; code needing a checkable state
   * has to cast it.
   */
  @NonNull
  public final View cbselecionado;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbpreco;

  private ItemOutrosBinding(@NonNull LinearLayout rootView, @NonNull View cbselecionado,
      @NonNull TextView lbdescricao, @NonNull TextView lbpreco) {
    this.rootView = rootView;
    this.cbselecionado = cbselecionado;
    this.lbdescricao = lbdescricao;
    this.lbpreco = lbpreco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutrosBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so after a break it still names the missing view, e.g.
    // <package>:id/lbpreco when only that label is absent.
    int id;
    missingId: {
      id = R.id.cbselecionado;
      View cbselecionado = ViewBindings.findChildViewById(rootView, id);
      if (cbselecionado == null) {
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

      // The root passed in must be a LinearLayout, or this cast fails even though all three
      // children were found.
      return new ItemOutrosBinding((LinearLayout) rootView, cbselecionado, lbdescricao, lbpreco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
