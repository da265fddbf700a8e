/*
 * Wraps the view tree of the opcoes_pedido layout in one object whose final fields point at its
 * nine required child views. Both inflate overloads build the tree and pass its root to bind,
 * which resolves every child in a fixed order before calling the private constructor. bind also
 * accepts a tree inflated elsewhere. The binding only holds references to views that it does not
 * create.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class OpcoesPedidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btncancelar;

  @NonNull
  public final ConstraintLayout btnenviar;

  @NonNull
  public final ConstraintLayout btnreimprimir;

  @NonNull
  public final ConstraintLayout dadospedido;

  @NonNull
  public final TextView edtcodpedido;

  @NonNull
  public final TextView lbconferir;

  @NonNull
  public final TextView lbdatahora;

  @NonNull
  public final TextView lbenviar;

  @NonNull
  public final TextView lbreimprimir;

  private OpcoesPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btncancelar, @NonNull ConstraintLayout btnenviar,
      @NonNull ConstraintLayout btnreimprimir, @NonNull ConstraintLayout dadospedido,
      @NonNull TextView edtcodpedido, @NonNull TextView lbconferir, @NonNull TextView lbdatahora,
      @NonNull TextView lbenviar, @NonNull TextView lbreimprimir) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnenviar = btnenviar;
    this.btnreimprimir = btnreimprimir;
    this.dadospedido = dadospedido;
    this.edtcodpedido = edtcodpedido;
    this.lbconferir = lbconferir;
    this.lbdatahora = lbdatahora;
    this.lbenviar = lbenviar;
    this.lbreimprimir = lbreimprimir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpcoesPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpcoesPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.opcoes_pedido, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpcoesPedidoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btncancelar;
      // findChildViewById searches only the descendants of rootView and returns null when none of
      // them carries the id.
      ConstraintLayout btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnenviar;
      ConstraintLayout btnenviar = ViewBindings.findChildViewById(rootView, id);
      if (btnenviar == null) {
        break missingId;
      }

      id = R.id.btnreimprimir;
      ConstraintLayout btnreimprimir = ViewBindings.findChildViewById(rootView, id);
      if (btnreimprimir == null) {
        break missingId;
      }

      id = R.id.dadospedido;
      ConstraintLayout dadospedido = ViewBindings.findChildViewById(rootView, id);
      if (dadospedido == null) {
        break missingId;
      }

      id = R.id.edtcodpedido;
      TextView edtcodpedido = ViewBindings.findChildViewById(rootView, id);
      if (edtcodpedido == null) {
        break missingId;
      }

      id = R.id.lbconferir;
      TextView lbconferir = ViewBindings.findChildViewById(rootView, id);
      if (lbconferir == null) {
        break missingId;
      }

      id = R.id.lbdatahora;
      TextView lbdatahora = ViewBindings.findChildViewById(rootView, id);
      if (lbdatahora == null) {
        break missingId;
      }

      id = R.id.lbenviar;
      TextView lbenviar = ViewBindings.findChildViewById(rootView, id);
      if (lbenviar == null) {
        break missingId;
      }

      id = R.id.lbreimprimir;
      TextView lbreimprimir = ViewBindings.findChildViewById(rootView, id);
      if (lbreimprimir == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new OpcoesPedidoBinding((ConstraintLayout) rootView, btncancelar, btnenviar,
          btnreimprimir, dadospedido, edtcodpedido, lbconferir, lbdatahora, lbenviar,
          lbreimprimir);
    }
    // id still holds the first lookup that returned null, so for an absent dadospedido the message
    // carries that id's full resource name. Later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
