/*
 * Binds the pay_menu layout, whose root is a ConstraintLayout, and exposes six required children,
 * including a RecyclerView and an ImageView, as final fields. The inflate overloads create the
 * tree and delegate to bind. bind looks the children up in declaration order and throws on the
 * first one it cannot find, so callers get either a complete binding or an exception.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class PayMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btncancelar;

  @NonNull
  public final ConstraintLayout cabecalho;

  @NonNull
  public final ImageView imgconferir;

  @NonNull
  public final TextView lbconferir;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final RecyclerView listaopcoes;

  private PayMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btncancelar,
      @NonNull ConstraintLayout cabecalho, @NonNull ImageView imgconferir,
      @NonNull TextView lbconferir, @NonNull TextView lbtitulo,
      @NonNull RecyclerView listaopcoes) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.cabecalho = cabecalho;
    this.imgconferir = imgconferir;
    this.lbconferir = lbconferir;
    this.lbtitulo = lbtitulo;
    this.listaopcoes = listaopcoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view even when a
    // parent is given.
    View root = inflater.inflate(R.layout.pay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btncancelar;
      // btncancelar is looked up as a ConstraintLayout. A view with that id but another type makes
      // this assignment throw ClassCastException rather than break out.
      ConstraintLayout btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.cabecalho;
      ConstraintLayout cabecalho = ViewBindings.findChildViewById(rootView, id);
      if (cabecalho == null) {
        break missingId;
      }

      id = R.id.imgconferir;
      ImageView imgconferir = ViewBindings.findChildViewById(rootView, id);
      if (imgconferir == null) {
        break missingId;
      }

      id = R.id.lbconferir;
      TextView lbconferir = ViewBindings.findChildViewById(rootView, id);
      if (lbconferir == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.listaopcoes;
      // A RecyclerView with this id nested anywhere under rootView is found, since the search
      // covers every descendant, not just direct children.
      RecyclerView listaopcoes = ViewBindings.findChildViewById(rootView, id);
      if (listaopcoes == null) {
        break missingId;
      }

      return new PayMenuBinding((ConstraintLayout) rootView, btncancelar, cabecalho, imgconferir,
          lbconferir, lbtitulo, listaopcoes);
    }
    // id names the view whose lookup broke out of the block. getResourceName turns it into a
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
