/*
 * Binds the imp_ingresso layout: a LinearLayout root holding one ImageView and six TextViews,
 * exposed as final fields. inflate creates the view tree and hands it to bind. bind searches for
 * each id in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. The fields are final and point into a single tree, so each inflated tree needs its own
 * instance.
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
 * Holds the views of imp_ingresso, the admission ticket with its QR code drawn into a bitmap for the printer.
 */
public final class ImpIngressoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView. The generic lookup result
   * is cast on assignment, and a different view type fails there.
   */
  @NonNull
  public final ImageView imgqrcode;

  @NonNull
  public final TextView lbdadosevento;

  @NonNull
  public final TextView lbemitente;

  @NonNull
  public final TextView lbid;

  @NonNull
  public final TextView lbnome;

  @NonNull
  public final TextView lbobservacao;

  @NonNull
  public final TextView lbreimpressao2;

  /**
   * Arguments follow the field order, and bind passes them in the same order as its lookups.
   */
  private ImpIngressoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgqrcode,
      @NonNull TextView lbdadosevento,
      @NonNull TextView lbemitente,
      @NonNull TextView lbid,
      @NonNull TextView lbnome,
      @NonNull TextView lbobservacao,
      @NonNull TextView lbreimpressao2) {
    this.rootView = rootView;
    this.imgqrcode = imgqrcode;
    this.lbdadosevento = lbdadosevento;
    this.lbemitente = lbemitente;
    this.lbid = lbid;
    this.lbnome = lbnome;
    this.lbobservacao = lbobservacao;
    this.lbreimpressao2 = lbreimpressao2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpIngressoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpIngressoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the flag only decides whether addView runs below, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.imp_ingresso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpIngressoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is searched first, then the six text views. The first one that is absent
      // ends the block with id still set to it.
      id = R.id.imgqrcode;
      ImageView imgqrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgqrcode == null) {
        break missingId;
      }

      id = R.id.lbdadosevento;
      TextView lbdadosevento = ViewBindings.findChildViewById(rootView, id);
      if (lbdadosevento == null) {
        break missingId;
      }

      id = R.id.lbemitente;
      TextView lbemitente = ViewBindings.findChildViewById(rootView, id);
      if (lbemitente == null) {
        break missingId;
      }

      id = R.id.lbid;
      TextView lbid = ViewBindings.findChildViewById(rootView, id);
      if (lbid == null) {
        break missingId;
      }

      id = R.id.lbnome;
      TextView lbnome = ViewBindings.findChildViewById(rootView, id);
      if (lbnome == null) {
        break missingId;
      }

      id = R.id.lbobservacao;
      TextView lbobservacao = ViewBindings.findChildViewById(rootView, id);
      if (lbobservacao == null) {
        break missingId;
      }

      id = R.id.lbreimpressao2;
      TextView lbreimpressao2 = ViewBindings.findChildViewById(rootView, id);
      if (lbreimpressao2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the lookups only need it to contain the
      // ids.
      return new ImpIngressoBinding((LinearLayout) rootView, imgqrcode, lbdadosevento, lbemitente, lbid, lbnome, lbobservacao, lbreimpressao2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with imgqrcode present but lbid missing, the message names lbid's resource, and
    // lbnome, lbobservacao and lbreimpressao2 were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
