/*
 * Exposes the eighteen views of the activity_configuracao layout, plus its ConstraintLayout root,
 * as typed final fields. inflate creates the view tree and hands the root to bind, which looks up
 * each view by id in declaration order and aborts at the first one absent with a
 * NullPointerException naming it. Only when all eighteen are found does bind call the private
 * constructor, so a returned binding never holds a null field.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class ActivityConfiguracaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnativar;

  /**
   * A LinearLayout, not a Button, as is btnsalvar below, so only LinearLayout and View methods
   * apply to them.
   */
  @NonNull
  public final LinearLayout btncancelar;

  @NonNull
  public final LinearLayout btnsalvar;

  @NonNull
  public final Button btnsincronizar;

  @NonNull
  public final ConstraintLayout cabecalho;

  @NonNull
  public final ConstraintLayout cardconfiguracao;

  @NonNull
  public final CheckBox cbenviarpedido;

  @NonNull
  public final EditText edtcnpj;

  @NonNull
  public final EditText edtcodproduto;

  /**
   * Typed TextView, not EditText, so EditText-specific calls are not available on it.
   */
  @NonNull
  public final TextView edtimei;

  @NonNull
  public final EditText edtipservidor;

  @NonNull
  public final TextView lbaticacao;

  @NonNull
  public final TextView lbimei;

  @NonNull
  public final TextView lbip;

  @NonNull
  public final TextView lbnumserie;

  @NonNull
  public final TextView lbtitulo;

  /**
   * Declared as a plain View, so only View methods apply without a cast to the layout's actual
   * class.
   */
  @NonNull
  public final View ltbotoes;

  @NonNull
  public final ConstraintLayout pnativacao;

  /**
   * Private and called only from bind once every lookup is non-null. Several parameters share a
   * type, such as the TextViews, so arguments swapped in the call would still compile yet store
   * the wrong view in a field.
   */
  private ActivityConfiguracaoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnativar,
      @NonNull LinearLayout btncancelar, @NonNull LinearLayout btnsalvar,
      @NonNull Button btnsincronizar, @NonNull ConstraintLayout cabecalho,
      @NonNull ConstraintLayout cardconfiguracao, @NonNull CheckBox cbenviarpedido,
      @NonNull EditText edtcnpj, @NonNull EditText edtcodproduto, @NonNull TextView edtimei,
      @NonNull EditText edtipservidor, @NonNull TextView lbaticacao, @NonNull TextView lbimei,
      @NonNull TextView lbip, @NonNull TextView lbnumserie, @NonNull TextView lbtitulo,
      @NonNull View ltbotoes, @NonNull ConstraintLayout pnativacao) {
    this.rootView = rootView;
    this.btnativar = btnativar;
    this.btncancelar = btncancelar;
    this.btnsalvar = btnsalvar;
    this.btnsincronizar = btnsincronizar;
    this.cabecalho = cabecalho;
    this.cardconfiguracao = cardconfiguracao;
    this.cbenviarpedido = cbenviarpedido;
    this.edtcnpj = edtcnpj;
    this.edtcodproduto = edtcodproduto;
    this.edtimei = edtimei;
    this.edtipservidor = edtipservidor;
    this.lbaticacao = lbaticacao;
    this.lbimei = lbimei;
    this.lbip = lbip;
    this.lbnumserie = lbnumserie;
    this.lbtitulo = lbtitulo;
    this.ltbotoes = ltbotoes;
    this.pnativacao = pnativacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back for bind; a supplied parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_configuracao, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracaoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that
    // view, skipping the rest. Example: if btnsalvar and lbip are both absent, the exit happens at
    // btnsalvar and only R.id.btnsalvar is named in the exception; lbip is reported only once
    // btnsalvar is present.
    missingId: {
      id = R.id.btnativar;
      Button btnativar = ViewBindings.findChildViewById(rootView, id);
      if (btnativar == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      LinearLayout btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnsalvar;
      LinearLayout btnsalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnsalvar == null) {
        break missingId;
      }

      id = R.id.btnsincronizar;
      Button btnsincronizar = ViewBindings.findChildViewById(rootView, id);
      if (btnsincronizar == null) {
        break missingId;
      }

      id = R.id.cabecalho;
      ConstraintLayout cabecalho = ViewBindings.findChildViewById(rootView, id);
      if (cabecalho == null) {
        break missingId;
      }

      id = R.id.cardconfiguracao;
      ConstraintLayout cardconfiguracao = ViewBindings.findChildViewById(rootView, id);
      if (cardconfiguracao == null) {
        break missingId;
      }

      id = R.id.cbenviarpedido;
      CheckBox cbenviarpedido = ViewBindings.findChildViewById(rootView, id);
      if (cbenviarpedido == null) {
        break missingId;
      }

      id = R.id.edtcnpj;
      EditText edtcnpj = ViewBindings.findChildViewById(rootView, id);
      if (edtcnpj == null) {
        break missingId;
      }

      id = R.id.edtcodproduto;
      EditText edtcodproduto = ViewBindings.findChildViewById(rootView, id);
      if (edtcodproduto == null) {
        break missingId;
      }

      id = R.id.edtimei;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // that is not a TextView throws ClassCastException.
      TextView edtimei = ViewBindings.findChildViewById(rootView, id);
      if (edtimei == null) {
        break missingId;
      }

      id = R.id.edtipservidor;
      EditText edtipservidor = ViewBindings.findChildViewById(rootView, id);
      if (edtipservidor == null) {
        break missingId;
      }

      id = R.id.lbaticacao;
      TextView lbaticacao = ViewBindings.findChildViewById(rootView, id);
      if (lbaticacao == null) {
        break missingId;
      }

      id = R.id.lbimei;
      TextView lbimei = ViewBindings.findChildViewById(rootView, id);
      if (lbimei == null) {
        break missingId;
      }

      id = R.id.lbip;
      TextView lbip = ViewBindings.findChildViewById(rootView, id);
      if (lbip == null) {
        break missingId;
      }

      id = R.id.lbnumserie;
      TextView lbnumserie = ViewBindings.findChildViewById(rootView, id);
      if (lbnumserie == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.ltbotoes;
      // Any view type with this id is accepted here, since the declared type is View.
      View ltbotoes = ViewBindings.findChildViewById(rootView, id);
      if (ltbotoes == null) {
        break missingId;
      }

      id = R.id.pnativacao;
      ConstraintLayout pnativacao = ViewBindings.findChildViewById(rootView, id);
      if (pnativacao == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityConfiguracaoBinding((ConstraintLayout) rootView, btnativar, btncancelar,
          btnsalvar, btnsincronizar, cabecalho, cardconfiguracao, cbenviarpedido, edtcnpj,
          edtcodproduto, edtimei, edtipservidor, lbaticacao, lbimei, lbip, lbnumserie, lbtitulo,
          ltbotoes, pnativacao);
    }
    // Builds the message from the id left by the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
