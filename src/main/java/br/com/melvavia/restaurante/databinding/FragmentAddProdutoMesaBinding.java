/*
 * Inflates fragment_add_produto_mesa and binds its 23 required child views: ten whose names start
 * with btn, six edt fields, the imgprioridade image and six lb labels. inflate produces the tree,
 * and bind resolves every ID in a fixed order, stopping at the first gap, then passes all the
 * views positionally to the private constructor. The result gives callers final references into
 * one inflated tree; the binding itself sets no text, listeners or values. The edtquantidade field
 * ties this holder to QuantidadeEditText, so the layout must declare that class or a subclass
 * under that ID.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;
import br.com.melvavia.restaurante.ui.addprodutomesa.QuantidadeEditText;

/**
 * Holds the views of fragment_add_produto_mesa: one item being built for the table.
 */
public final class FragmentAddProdutoMesaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnaddacrescimo;

  @NonNull
  public final Button btnaddcliente;

  @NonNull
  public final Button btnaddobs;

  @NonNull
  public final Button btnaddopcoes;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnexcluirobs;

  @NonNull
  public final Button btnmais;

  @NonNull
  public final Button btnmenos;

  /**
   * Typed LinearLayout rather than Button. bind accepts only a LinearLayout or subclass under
   * btnprioridade, and callers get a container from this field, not a Button.
   */
  @NonNull
  public final LinearLayout btnprioridade;

  @NonNull
  public final Button btnsalvar;

  /**
   * Despite their prefix, this field and edtopcoes are plain TextView fields, so EditText methods
   * need a cast by the caller. Any TextView subclass in the layout satisfies bind.
   */
  @NonNull
  public final TextView edtacrescimo;

  @NonNull
  public final EditText edtcliente;

  @NonNull
  public final EditText edtobservacao;

  @NonNull
  public final TextView edtopcoes;

  /**
   * Holds the QuantidadeEditText type, so a plain EditText under this ID fails bind with
   * ClassCastException.
   */
  @NonNull
  public final QuantidadeEditText edtquantidade;

  @NonNull
  public final TextView edttotal;

  @NonNull
  public final ImageView imgprioridade;

  @NonNull
  public final TextView lbcodigo;

  @NonNull
  public final TextView lbdescricao;

  @NonNull
  public final TextView lbopcoes;

  @NonNull
  public final TextView lbprecounitario;

  @NonNull
  public final TextView lbprioridade;

  @NonNull
  public final TextView lbtotalacrescimo;

  /**
   * There are twenty-four positional parameters, many of the same type, and bind must pass them in
   * exactly this order. Swapping two TextView arguments such as lbcodigo and lbdescricao would
   * still compile but would wire each field to the wrong view.
   */
  private FragmentAddProdutoMesaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnaddacrescimo, @NonNull Button btnaddcliente, @NonNull Button btnaddobs,
      @NonNull Button btnaddopcoes, @NonNull Button btncancelar, @NonNull Button btnexcluirobs,
      @NonNull Button btnmais, @NonNull Button btnmenos, @NonNull LinearLayout btnprioridade,
      @NonNull Button btnsalvar, @NonNull TextView edtacrescimo, @NonNull EditText edtcliente,
      @NonNull EditText edtobservacao, @NonNull TextView edtopcoes,
      @NonNull QuantidadeEditText edtquantidade, @NonNull TextView edttotal,
      @NonNull ImageView imgprioridade, @NonNull TextView lbcodigo, @NonNull TextView lbdescricao,
      @NonNull TextView lbopcoes, @NonNull TextView lbprecounitario, @NonNull TextView lbprioridade,
      @NonNull TextView lbtotalacrescimo) {
    this.rootView = rootView;
    this.btnaddacrescimo = btnaddacrescimo;
    this.btnaddcliente = btnaddcliente;
    this.btnaddobs = btnaddobs;
    this.btnaddopcoes = btnaddopcoes;
    this.btncancelar = btncancelar;
    this.btnexcluirobs = btnexcluirobs;
    this.btnmais = btnmais;
    this.btnmenos = btnmenos;
    this.btnprioridade = btnprioridade;
    this.btnsalvar = btnsalvar;
    this.edtacrescimo = edtacrescimo;
    this.edtcliente = edtcliente;
    this.edtobservacao = edtobservacao;
    this.edtopcoes = edtopcoes;
    this.edtquantidade = edtquantidade;
    this.edttotal = edttotal;
    this.imgprioridade = imgprioridade;
    this.lbcodigo = lbcodigo;
    this.lbdescricao = lbdescricao;
    this.lbopcoes = lbopcoes;
    this.lbprecounitario = lbprecounitario;
    this.lbprioridade = lbprioridade;
    this.lbtotalacrescimo = lbtotalacrescimo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProdutoMesaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height are not turned into
    // LayoutParams, so the caller's container decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProdutoMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the addView below is the only attachment. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_add_produto_mesa, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach. attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProdutoMesaBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the 23 lookups, so after a break it names the first missing
    // view. For example, if only lbopcoes is absent, the first 19 lookups succeed and the message
    // ends in id/lbopcoes.
    int id;
    missingId: {
      id = R.id.btnaddacrescimo;
      Button btnaddacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (btnaddacrescimo == null) {
        break missingId;
      }

      id = R.id.btnaddcliente;
      Button btnaddcliente = ViewBindings.findChildViewById(rootView, id);
      if (btnaddcliente == null) {
        break missingId;
      }

      id = R.id.btnaddobs;
      Button btnaddobs = ViewBindings.findChildViewById(rootView, id);
      if (btnaddobs == null) {
        break missingId;
      }

      id = R.id.btnaddopcoes;
      Button btnaddopcoes = ViewBindings.findChildViewById(rootView, id);
      if (btnaddopcoes == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnexcluirobs;
      Button btnexcluirobs = ViewBindings.findChildViewById(rootView, id);
      if (btnexcluirobs == null) {
        break missingId;
      }

      id = R.id.btnmais;
      Button btnmais = ViewBindings.findChildViewById(rootView, id);
      if (btnmais == null) {
        break missingId;
      }

      id = R.id.btnmenos;
      Button btnmenos = ViewBindings.findChildViewById(rootView, id);
      if (btnmenos == null) {
        break missingId;
      }

      id = R.id.btnprioridade;
      // A view under btnprioridade that is not a LinearLayout throws ClassCastException at this
      // assignment, before the missing-ID path can run.
      LinearLayout btnprioridade = ViewBindings.findChildViewById(rootView, id);
      if (btnprioridade == null) {
        break missingId;
      }

      id = R.id.btnsalvar;
      Button btnsalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnsalvar == null) {
        break missingId;
      }

      id = R.id.edtacrescimo;
      TextView edtacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (edtacrescimo == null) {
        break missingId;
      }

      id = R.id.edtcliente;
      EditText edtcliente = ViewBindings.findChildViewById(rootView, id);
      if (edtcliente == null) {
        break missingId;
      }

      id = R.id.edtobservacao;
      EditText edtobservacao = ViewBindings.findChildViewById(rootView, id);
      if (edtobservacao == null) {
        break missingId;
      }

      id = R.id.edtopcoes;
      TextView edtopcoes = ViewBindings.findChildViewById(rootView, id);
      if (edtopcoes == null) {
        break missingId;
      }

      id = R.id.edtquantidade;
      QuantidadeEditText edtquantidade = ViewBindings.findChildViewById(rootView, id);
      if (edtquantidade == null) {
        break missingId;
      }

      id = R.id.edttotal;
      TextView edttotal = ViewBindings.findChildViewById(rootView, id);
      if (edttotal == null) {
        break missingId;
      }

      id = R.id.imgprioridade;
      ImageView imgprioridade = ViewBindings.findChildViewById(rootView, id);
      if (imgprioridade == null) {
        break missingId;
      }

      id = R.id.lbcodigo;
      TextView lbcodigo = ViewBindings.findChildViewById(rootView, id);
      if (lbcodigo == null) {
        break missingId;
      }

      id = R.id.lbdescricao;
      TextView lbdescricao = ViewBindings.findChildViewById(rootView, id);
      if (lbdescricao == null) {
        break missingId;
      }

      id = R.id.lbopcoes;
      TextView lbopcoes = ViewBindings.findChildViewById(rootView, id);
      if (lbopcoes == null) {
        break missingId;
      }

      id = R.id.lbprecounitario;
      TextView lbprecounitario = ViewBindings.findChildViewById(rootView, id);
      if (lbprecounitario == null) {
        break missingId;
      }

      id = R.id.lbprioridade;
      TextView lbprioridade = ViewBindings.findChildViewById(rootView, id);
      if (lbprioridade == null) {
        break missingId;
      }

      id = R.id.lbtotalacrescimo;
      TextView lbtotalacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (lbtotalacrescimo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have succeeded. The unchecked cast of rootView is the
      // last point where a wrongly shaped layout can fail.
      return new FragmentAddProdutoMesaBinding((LinearLayout) rootView, btnaddacrescimo,
          btnaddcliente, btnaddobs, btnaddopcoes, btncancelar, btnexcluirobs, btnmais, btnmenos,
          btnprioridade, btnsalvar, edtacrescimo, edtcliente, edtobservacao, edtopcoes,
          edtquantidade, edttotal, imgprioridade, lbcodigo, lbdescricao, lbopcoes, lbprecounitario,
          lbprioridade, lbtotalacrescimo);
    }
    // On this path, id is the first unresolved ID, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
