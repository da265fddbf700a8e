/*
 * Binds the fragment_lista_pedidos layout: a back button, two date views and the RecyclerView for
 * orders. inflate creates the views and forwards the root to bind. Bind checks every child in turn
 * and stops at the first missing one. The resulting object is immutable and simply exposes the
 * found views plus the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of fragment_lista_pedidos: the date range and the orders in it.
 */
public final class FragmentListaPedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnvoltar;

  /**
   * The two date views are typed TextView, not EditText, so any TextView subclass in the layout
   * binds here. Callers get only TextView methods unless they cast.
   */
  @NonNull
  public final TextView edtdatafinal;

  @NonNull
  public final TextView edtdatainicial;

  @NonNull
  public final RecyclerView listapedidos;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentListaPedidosBinding(@NonNull LinearLayout rootView, @NonNull Button btnvoltar, @NonNull TextView edtdatafinal, @NonNull TextView edtdatainicial, @NonNull RecyclerView listapedidos) {
    this.rootView = rootView;
    this.btnvoltar = btnvoltar;
    this.edtdatafinal = edtdatafinal;
    this.edtdatainicial = edtdatainicial;
    this.listapedidos = listapedidos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lista_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaPedidosBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnvoltar, edtdatafinal, edtdatainicial, listapedidos. For example, if only
    // listapedidos is absent, id holds R.id.listapedidos when the break leaves the block.
    missingId: {
      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.edtdatafinal;
      TextView edtdatafinal = ViewBindings.findChildViewById(rootView, id);
      if (edtdatafinal == null) {
        break missingId;
      }

      id = R.id.edtdatainicial;
      TextView edtdatainicial = ViewBindings.findChildViewById(rootView, id);
      if (edtdatainicial == null) {
        break missingId;
      }

      id = R.id.listapedidos;
      RecyclerView listapedidos = ViewBindings.findChildViewById(rootView, id);
      if (listapedidos == null) {
        break missingId;
      }

      return new FragmentListaPedidosBinding((LinearLayout) rootView, btnvoltar, edtdatafinal, edtdatainicial, listapedidos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is treated as a fatal layout mismatch, not something the caller can recover
    // from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
