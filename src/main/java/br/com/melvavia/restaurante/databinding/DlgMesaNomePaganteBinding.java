/*
 * Binds R.layout.dlg_mesa_nome_pagante, exposing its seven child views as final public fields and
 * its root through getRoot; the field names and types match those of DlgMesaClienteBinding.
 * Instances come from inflate, which creates the tree and forwards its root to bind, or from bind
 * called on an existing tree. bind verifies every id before constructing the object, so a returned
 * binding never holds a null view.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgMesaNomePaganteBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to ConstraintLayout, so a layout with a different root
   * type fails there rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  @NonNull
  public final CardView clocalizacao;

  @NonNull
  public final EditText edtcliente;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final ConstraintLayout pnlocalizacao;

  @NonNull
  public final View view1;

  /**
   * Private; reached only from bind after every lookup has returned a view.
   */
  private DlgMesaNomePaganteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull CardView clocalizacao, @NonNull EditText edtcliente,
      @NonNull TextView lbtitulo, @NonNull ConstraintLayout pnlocalizacao, @NonNull View view1) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.clocalizacao = clocalizacao;
    this.edtcliente = edtcliente;
    this.lbtitulo = lbtitulo;
    this.pnlocalizacao = pnlocalizacao;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMesaNomePaganteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMesaNomePaganteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout parameters. addView does the
    // attaching when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_mesa_nome_pagante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMesaNomePaganteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first overwrites id, so a break leaves the failing one in it. If btncancelar is
    // found but btnconfirmar is not, the exception names R.id.btnconfirmar and nothing after it is
    // searched.
    missingId: {
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnconfirmar;
      Button btnconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnconfirmar == null) {
        break missingId;
      }

      id = R.id.clocalizacao;
      CardView clocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (clocalizacao == null) {
        break missingId;
      }

      id = R.id.edtcliente;
      EditText edtcliente = ViewBindings.findChildViewById(rootView, id);
      if (edtcliente == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.pnlocalizacao;
      ConstraintLayout pnlocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (pnlocalizacao == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DlgMesaNomePaganteBinding((ConstraintLayout) rootView, btncancelar, btnconfirmar,
          clocalizacao, edtcliente, lbtitulo, pnlocalizacao, view1);
    }
    // Only reached through a break; getResourceName turns the failing id into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
