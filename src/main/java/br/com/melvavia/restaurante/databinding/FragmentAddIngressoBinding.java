/*
 * Inflates fragment_add_ingresso and binds its cancel and save buttons and the listaingresso
 * RecyclerView. inflate creates the tree, bind finds the three views by ID in order, and the
 * resulting holder gives callers direct, final references to them. No adapter, layout manager or
 * listener is set here.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of fragment_add_ingresso: the ticket list and its buttons.
 */
public final class FragmentAddIngressoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnsalvar;

  /**
   * Only the view is bound. Until a caller gives it a layout manager and an adapter, the list
   * shows no items.
   */
  @NonNull
  public final RecyclerView listaingresso;

  private FragmentAddIngressoBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar, @NonNull Button btnsalvar, @NonNull RecyclerView listaingresso) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnsalvar = btnsalvar;
    this.listaingresso = listaingresso;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddIngressoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddIngressoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_add_ingresso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddIngressoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnsalvar;
      Button btnsalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnsalvar == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView fails at this assignment with
      // ClassCastException, because findChildViewById casts to the declared type.
      id = R.id.listaingresso;
      RecyclerView listaingresso = ViewBindings.findChildViewById(rootView, id);
      if (listaingresso == null) {
        break missingId;
      }

      return new FragmentAddIngressoBinding((LinearLayout) rootView, btncancelar, btnsalvar, listaingresso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
