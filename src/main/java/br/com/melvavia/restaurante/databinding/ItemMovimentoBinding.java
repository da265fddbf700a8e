/*
 * Wraps one inflated item_movimento row so callers reach its three text views and the inner item
 * panel as fields, without repeated ID lookups. Both inflate overloads end in bind, which finds
 * every child and only then calls the private constructor. getRoot returns the outer LinearLayout,
 * which the caller attaches or hands to an adapter.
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
 * Holds the views of item_movimento, one row of the movement list; item is the tappable panel.
 */
public final class ItemMovimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtabertura;

  @NonNull
  public final TextView edtfechamento;

  @NonNull
  public final TextView edtoperador;

  @NonNull
  public final LinearLayout item;

  private ItemMovimentoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView edtabertura,
      @NonNull TextView edtfechamento,
      @NonNull TextView edtoperador,
      @NonNull LinearLayout item) {
    this.rootView = rootView;
    this.edtabertura = edtabertura;
    this.edtfechamento = edtfechamento;
    this.edtoperador = edtoperador;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovimentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attach off. The addView
   * below does the attaching, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemMovimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_movimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovimentoBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so a break names the first absent view: with edtoperador missing,
    // the message ends in <package>:id/edtoperador.
    int id;
    missingId: {
      id = R.id.edtabertura;
      TextView edtabertura = ViewBindings.findChildViewById(rootView, id);
      if (edtabertura == null) {
        break missingId;
      }

      id = R.id.edtfechamento;
      TextView edtfechamento = ViewBindings.findChildViewById(rootView, id);
      if (edtfechamento == null) {
        break missingId;
      }

      id = R.id.edtoperador;
      TextView edtoperador = ViewBindings.findChildViewById(rootView, id);
      if (edtoperador == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root itself to be a
      // LinearLayout.
      return new ItemMovimentoBinding((LinearLayout) rootView, edtabertura, edtfechamento, edtoperador, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
