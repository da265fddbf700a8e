/*
 * Binds the imp_ficha layout: a LinearLayout root and six TextViews, all looked up once in bind
 * and exposed as final fields. Callers get an instance from inflate, which inflates and then
 * delegates to bind, or they call bind directly on a view that is already inflated. Either way, a
 * missing view is reported by name rather than left null.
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
 * Holds the views of imp_ficha, the pickup ticket drawn into a bitmap for the printer.
 */
public final class ImpFichaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six TextView fields are set once in the constructor and never reassigned, and bind
   * guarantees each is non-null.
   */
  @NonNull
  public final TextView lbemitente;

  @NonNull
  public final TextView lbitem;

  @NonNull
  public final TextView lbpreco;

  @NonNull
  public final TextView lbreimpressao;

  @NonNull
  public final TextView lbreimpressao2;

  @NonNull
  public final TextView lbretirada;

  /**
   * Only bind calls this constructor, after every lookup has found its view.
   */
  private ImpFichaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lbemitente,
      @NonNull TextView lbitem,
      @NonNull TextView lbpreco,
      @NonNull TextView lbreimpressao,
      @NonNull TextView lbreimpressao2,
      @NonNull TextView lbretirada) {
    this.rootView = rootView;
    this.lbemitente = lbemitente;
    this.lbitem = lbitem;
    this.lbpreco = lbpreco;
    this.lbreimpressao = lbreimpressao;
    this.lbreimpressao2 = lbreimpressao2;
    this.lbretirada = lbretirada;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpFichaBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout parameters from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpFichaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout parameters apply, but attaching is left to the explicit
    // addView below. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.imp_ficha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpFichaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: lbemitente, lbitem, lbpreco, lbreimpressao, lbreimpressao2,
      // lbretirada. For example, if lbpreco is missing, the block exits with id equal to
      // R.id.lbpreco and the last three views are never searched.
      id = R.id.lbemitente;
      TextView lbemitente = ViewBindings.findChildViewById(rootView, id);
      if (lbemitente == null) {
        break missingId;
      }

      id = R.id.lbitem;
      TextView lbitem = ViewBindings.findChildViewById(rootView, id);
      if (lbitem == null) {
        break missingId;
      }

      id = R.id.lbpreco;
      TextView lbpreco = ViewBindings.findChildViewById(rootView, id);
      if (lbpreco == null) {
        break missingId;
      }

      id = R.id.lbreimpressao;
      TextView lbreimpressao = ViewBindings.findChildViewById(rootView, id);
      if (lbreimpressao == null) {
        break missingId;
      }

      id = R.id.lbreimpressao2;
      TextView lbreimpressao2 = ViewBindings.findChildViewById(rootView, id);
      if (lbreimpressao2 == null) {
        break missingId;
      }

      id = R.id.lbretirada;
      TextView lbretirada = ViewBindings.findChildViewById(rootView, id);
      if (lbretirada == null) {
        break missingId;
      }

      return new ImpFichaBinding((LinearLayout) rootView, lbemitente, lbitem, lbpreco, lbreimpressao, lbreimpressao2, lbretirada);
    }
    // Reached only through a break. getResourceName turns the integer id into the resource's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
