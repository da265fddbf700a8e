/*
 * Maps the views of layout fragment_add_produto_entrega onto typed, final fields, following the
 * same inflate-then-bind path as FragmentAddProdutoBinding. Compared with that class, it has
 * btnaddacrescimo, edtacrescimo, lbacrescimo, lbtotalacrescimo and pnoutros but no prioridade
 * views and no pnobservacao, and its edtobservacao is a plain EditText. bind looks up all 27 child
 * views in a fixed order, throws on the first one that is absent, and otherwise builds an instance
 * whose fields are all non-null. Besides those references and the root returned by getRoot, the
 * object holds nothing.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * No public constructor exists, so every instance has passed through bind's full set of lookups.
 */
public final class FragmentAddProdutoEntregaBinding implements ViewBinding {
  /**
   * This is the root that bind received, narrowed to ConstraintLayout and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are final and public so that callers can read them directly. Their declared
   * types must match what bind assigns, and a widget class changed in the layout needs the field,
   * the constructor parameter and the lookup changed in step.
   */
  @NonNull
  public final AppCompatImageButton btnaddacrescimo;

  @NonNull
  public final ConstraintLayout btncancelar;

  @NonNull
  public final AppCompatImageButton btnmais;

  @NonNull
  public final AppCompatImageButton btnmenos;

  @NonNull
  public final ConstraintLayout btnsalvar;

  @NonNull
  public final ConstraintLayout cabecalho;

  @NonNull
  public final TextView edtacrescimo;

  /**
   * This field is declared as android.widget.EditText, whereas the other binding uses
   * AppCompatEditText, so code shared by both screens can rely only on EditText members for this
   * field.
   */
  @NonNull
  public final EditText edtobservacao;

  @NonNull
  public final TextView edtquantidade;

  @NonNull
  public final TextView edttotal;

  /**
   * The Guideline only positions other views and is not drawn. It is still looked up, and bind
   * fails if the layout drops it.
   */
  @NonNull
  public final Guideline glcentrovalores;

  @NonNull
  public final ImageView imgconferir;

  @NonNull
  public final ImageView imgsalvar;

  @NonNull
  public final TextView lbacrescimo;

  @NonNull
  public final AppCompatTextView lbcodigo;

  @NonNull
  public final TextView lbconferir;

  @NonNull
  public final AppCompatTextView lbdescricao;

  @NonNull
  public final TextView lbobservacoes;

  @NonNull
  public final TextView lbprecounitario;

  @NonNull
  public final TextView lbquantidade;

  @NonNull
  public final TextView lbsalvar;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final TextView lbtotal;

  @NonNull
  public final TextView lbtotalacrescimo;

  @NonNull
  public final ConstraintLayout pndadosproduto;

  @NonNull
  public final ConstraintLayout pnoutros;

  @NonNull
  public final ConstraintLayout pnvalores;

  /**
   * Plain assignment with no checks: bind passes only non-null views, in the same order as these
   * parameters.
   */
  private FragmentAddProdutoEntregaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnaddacrescimo, @NonNull ConstraintLayout btncancelar,
      @NonNull AppCompatImageButton btnmais, @NonNull AppCompatImageButton btnmenos,
      @NonNull ConstraintLayout btnsalvar, @NonNull ConstraintLayout cabecalho,
      @NonNull TextView edtacrescimo, @NonNull EditText edtobservacao,
      @NonNull TextView edtquantidade, @NonNull TextView edttotal, @NonNull Guideline glcentrovalores,
      @NonNull ImageView imgconferir, @NonNull ImageView imgsalvar, @NonNull TextView lbacrescimo,
      @NonNull AppCompatTextView lbcodigo, @NonNull TextView lbconferir,
      @NonNull AppCompatTextView lbdescricao, @NonNull TextView lbobservacoes,
      @NonNull TextView lbprecounitario, @NonNull TextView lbquantidade,
      @NonNull TextView lbsalvar, @NonNull TextView lbtitulo, @NonNull TextView lbtotal,
      @NonNull TextView lbtotalacrescimo, @NonNull ConstraintLayout pndadosproduto,
      @NonNull ConstraintLayout pnoutros, @NonNull ConstraintLayout pnvalores) {
    this.rootView = rootView;
    this.btnaddacrescimo = btnaddacrescimo;
    this.btncancelar = btncancelar;
    this.btnmais = btnmais;
    this.btnmenos = btnmenos;
    this.btnsalvar = btnsalvar;
    this.cabecalho = cabecalho;
    this.edtacrescimo = edtacrescimo;
    this.edtobservacao = edtobservacao;
    this.edtquantidade = edtquantidade;
    this.edttotal = edttotal;
    this.glcentrovalores = glcentrovalores;
    this.imgconferir = imgconferir;
    this.imgsalvar = imgsalvar;
    this.lbacrescimo = lbacrescimo;
    this.lbcodigo = lbcodigo;
    this.lbconferir = lbconferir;
    this.lbdescricao = lbdescricao;
    this.lbobservacoes = lbobservacoes;
    this.lbprecounitario = lbprecounitario;
    this.lbquantidade = lbquantidade;
    this.lbsalvar = lbsalvar;
    this.lbtitulo = lbtitulo;
    this.lbtotal = lbtotal;
    this.lbtotalacrescimo = lbtotalacrescimo;
    this.pndadosproduto = pndadosproduto;
    this.pnoutros = pnoutros;
    this.pnvalores = pnvalores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProdutoEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProdutoEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, with parent used
    // only to build LayoutParams. The manual addView below then does the attaching without
    // changing which view bind receives.
    View root = inflater.inflate(R.layout.fragment_add_produto_entrega, parent, false);
    // If attachToParent is true and parent is null, addView is called on null, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run even if rootView is not a ConstraintLayout. In that case the cast in the final
   * return throws ClassCastException after every view has been found.
   */
  @NonNull
  public static FragmentAddProdutoEntregaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the return to the error path, leaving id set to the last ID tried.
    // For example, if btnaddacrescimo through btnsalvar are found but cabecalho is missing, id is
    // R.id.cabecalho there.
    missingId: {
      id = R.id.btnaddacrescimo;
      // findChildViewById yields null for an absent ID, and each following null check depends on
      // that. Assigning the result to the declared widget type makes a wrongly typed view fail
      // here with ClassCastException instead.
      AppCompatImageButton btnaddacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (btnaddacrescimo == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      ConstraintLayout btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnmais;
      AppCompatImageButton btnmais = ViewBindings.findChildViewById(rootView, id);
      if (btnmais == null) {
        break missingId;
      }

      id = R.id.btnmenos;
      AppCompatImageButton btnmenos = ViewBindings.findChildViewById(rootView, id);
      if (btnmenos == null) {
        break missingId;
      }

      id = R.id.btnsalvar;
      ConstraintLayout btnsalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnsalvar == null) {
        break missingId;
      }

      id = R.id.cabecalho;
      ConstraintLayout cabecalho = ViewBindings.findChildViewById(rootView, id);
      if (cabecalho == null) {
        break missingId;
      }

      id = R.id.edtacrescimo;
      TextView edtacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (edtacrescimo == null) {
        break missingId;
      }

      id = R.id.edtobservacao;
      EditText edtobservacao = ViewBindings.findChildViewById(rootView, id);
      if (edtobservacao == null) {
        break missingId;
      }

      id = R.id.edtquantidade;
      TextView edtquantidade = ViewBindings.findChildViewById(rootView, id);
      if (edtquantidade == null) {
        break missingId;
      }

      id = R.id.edttotal;
      TextView edttotal = ViewBindings.findChildViewById(rootView, id);
      if (edttotal == null) {
        break missingId;
      }

      id = R.id.glcentrovalores;
      Guideline glcentrovalores = ViewBindings.findChildViewById(rootView, id);
      if (glcentrovalores == null) {
        break missingId;
      }

      id = R.id.imgconferir;
      ImageView imgconferir = ViewBindings.findChildViewById(rootView, id);
      if (imgconferir == null) {
        break missingId;
      }

      id = R.id.imgsalvar;
      ImageView imgsalvar = ViewBindings.findChildViewById(rootView, id);
      if (imgsalvar == null) {
        break missingId;
      }

      id = R.id.lbacrescimo;
      TextView lbacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (lbacrescimo == null) {
        break missingId;
      }

      id = R.id.lbcodigo;
      AppCompatTextView lbcodigo = ViewBindings.findChildViewById(rootView, id);
      if (lbcodigo == null) {
        break missingId;
      }

      id = R.id.lbconferir;
      TextView lbconferir = ViewBindings.findChildViewById(rootView, id);
      if (lbconferir == null) {
        break missingId;
      }

      id = R.id.lbdescricao;
      AppCompatTextView lbdescricao = ViewBindings.findChildViewById(rootView, id);
      if (lbdescricao == null) {
        break missingId;
      }

      id = R.id.lbobservacoes;
      TextView lbobservacoes = ViewBindings.findChildViewById(rootView, id);
      if (lbobservacoes == null) {
        break missingId;
      }

      id = R.id.lbprecounitario;
      TextView lbprecounitario = ViewBindings.findChildViewById(rootView, id);
      if (lbprecounitario == null) {
        break missingId;
      }

      id = R.id.lbquantidade;
      TextView lbquantidade = ViewBindings.findChildViewById(rootView, id);
      if (lbquantidade == null) {
        break missingId;
      }

      id = R.id.lbsalvar;
      TextView lbsalvar = ViewBindings.findChildViewById(rootView, id);
      if (lbsalvar == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.lbtotal;
      TextView lbtotal = ViewBindings.findChildViewById(rootView, id);
      if (lbtotal == null) {
        break missingId;
      }

      id = R.id.lbtotalacrescimo;
      TextView lbtotalacrescimo = ViewBindings.findChildViewById(rootView, id);
      if (lbtotalacrescimo == null) {
        break missingId;
      }

      id = R.id.pndadosproduto;
      ConstraintLayout pndadosproduto = ViewBindings.findChildViewById(rootView, id);
      if (pndadosproduto == null) {
        break missingId;
      }

      id = R.id.pnoutros;
      ConstraintLayout pnoutros = ViewBindings.findChildViewById(rootView, id);
      if (pnoutros == null) {
        break missingId;
      }

      id = R.id.pnvalores;
      ConstraintLayout pnvalores = ViewBindings.findChildViewById(rootView, id);
      if (pnvalores == null) {
        break missingId;
      }

      // All 27 lookups succeeded to reach this line. The argument order has to mirror the
      // constructor exactly, since runs of TextView and ConstraintLayout parameters would accept a
      // swapped view without a compile error.
      return new FragmentAddProdutoEntregaBinding((ConstraintLayout) rootView, btnaddacrescimo,
          btncancelar, btnmais, btnmenos, btnsalvar, cabecalho, edtacrescimo, edtobservacao,
          edtquantidade, edttotal, glcentrovalores, imgconferir, imgsalvar, lbacrescimo, lbcodigo,
          lbconferir, lbdescricao, lbobservacoes, lbprecounitario, lbquantidade, lbsalvar, lbtitulo,
          lbtotal, lbtotalacrescimo, pndadosproduto, pnoutros, pnvalores);
    }
    // The numeric ID becomes its package:type/entry name, so a missing pnoutros produces a message
    // ending in :id/pnoutros. getResourceName throws Resources.NotFoundException for an ID the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout missing any required view fails immediately inside
    // bind, before a caller could touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
