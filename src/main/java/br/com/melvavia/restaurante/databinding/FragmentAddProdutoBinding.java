/*
 * Maps the views of layout fragment_add_produto onto typed, final fields, so callers get each
 * widget without calling findViewById themselves. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated view
 * straight to bind. bind looks up all 26 child views by ID, stops at the first one that is absent
 * and throws, and otherwise passes every view to the private constructor, so a returned object
 * never holds a null field. The instance keeps no other state, and getRoot returns the root it was
 * built from.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * The class is final and its constructor is private, so instances come only from bind, which
 * checks every view before building one.
 */
public final class FragmentAddProdutoBinding implements ViewBinding {
  /**
   * The inflated layout root itself is kept private and exposed only through getRoot. It is the
   * same View object that was passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and typed exactly as bind looks it up. If a
   * widget's class changes in the layout, the field, the constructor parameter and the lookup
   * local must change together.
   */
  @NonNull
  public final ConstraintLayout btncancelar;

  @NonNull
  public final AppCompatImageButton btnmais;

  @NonNull
  public final AppCompatImageButton btnmenos;

  @NonNull
  public final ConstraintLayout btnprioridade;

  @NonNull
  public final ConstraintLayout btnsalvar;

  @NonNull
  public final ConstraintLayout cabecalho;

  @NonNull
  public final AppCompatEditText edtobservacao;

  @NonNull
  public final TextView edtquantidade;

  @NonNull
  public final TextView edttotal;

  /**
   * A Guideline only positions other views inside ConstraintLayout and is not drawn, yet it is
   * still a required lookup: removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glcentrovalores;

  @NonNull
  public final ImageView imgconferir;

  @NonNull
  public final ImageView imgprioridade;

  @NonNull
  public final ImageView imgsalvar;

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
  public final TextView lbprioridade;

  @NonNull
  public final TextView lbquantidade;

  @NonNull
  public final TextView lbsalvar;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final TextView lbtotal;

  @NonNull
  public final ConstraintLayout pndadosproduto;

  @NonNull
  public final ConstraintLayout pnobservacao;

  @NonNull
  public final ConstraintLayout pnvalores;

  /**
   * Stores the views exactly as received and checks none of them, because bind, its only caller,
   * has already rejected null for each one.
   */
  private FragmentAddProdutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btncancelar, @NonNull AppCompatImageButton btnmais,
      @NonNull AppCompatImageButton btnmenos, @NonNull ConstraintLayout btnprioridade,
      @NonNull ConstraintLayout btnsalvar, @NonNull ConstraintLayout cabecalho,
      @NonNull AppCompatEditText edtobservacao, @NonNull TextView edtquantidade,
      @NonNull TextView edttotal, @NonNull Guideline glcentrovalores, @NonNull ImageView imgconferir,
      @NonNull ImageView imgprioridade, @NonNull ImageView imgsalvar,
      @NonNull AppCompatTextView lbcodigo, @NonNull TextView lbconferir,
      @NonNull AppCompatTextView lbdescricao, @NonNull TextView lbobservacoes,
      @NonNull TextView lbprecounitario, @NonNull TextView lbprioridade,
      @NonNull TextView lbquantidade, @NonNull TextView lbsalvar, @NonNull TextView lbtitulo,
      @NonNull TextView lbtotal, @NonNull ConstraintLayout pndadosproduto,
      @NonNull ConstraintLayout pnobservacao, @NonNull ConstraintLayout pnvalores) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnmais = btnmais;
    this.btnmenos = btnmenos;
    this.btnprioridade = btnprioridade;
    this.btnsalvar = btnsalvar;
    this.cabecalho = cabecalho;
    this.edtobservacao = edtobservacao;
    this.edtquantidade = edtquantidade;
    this.edttotal = edttotal;
    this.glcentrovalores = glcentrovalores;
    this.imgconferir = imgconferir;
    this.imgprioridade = imgprioridade;
    this.imgsalvar = imgsalvar;
    this.lbcodigo = lbcodigo;
    this.lbconferir = lbconferir;
    this.lbdescricao = lbdescricao;
    this.lbobservacoes = lbobservacoes;
    this.lbprecounitario = lbprecounitario;
    this.lbprioridade = lbprioridade;
    this.lbquantidade = lbquantidade;
    this.lbsalvar = lbsalvar;
    this.lbtitulo = lbtitulo;
    this.lbtotal = lbtotal;
    this.pndadosproduto = pndadosproduto;
    this.pnobservacao = pnobservacao;
    this.pnvalores = pnvalores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // rather than parent. Here parent only supplies LayoutParams, and attaching happens by hand
    // below, so root stays the view that bind expects.
    View root = inflater.inflate(R.layout.fragment_add_produto, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose subtree holds every required ID, but it casts that view to
   * ConstraintLayout at the end. A root of another type therefore fails with ClassCastException
   * only after all the lookups have succeeded.
   */
  @NonNull
  public static FragmentAddProdutoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for failures: any break skips the return and leaves id
    // holding the ID that failed. For example, if btncancelar and btnmais are found but btnmenos
    // is not, id equals R.id.btnmenos when control reaches the message lookup.
    missingId: {
      id = R.id.btncancelar;
      // findChildViewById returns null, not an exception, when the ID is absent, and each null
      // check relies on that. The result is assigned to the declared widget type, so an ID that is
      // bound to a different class fails here with ClassCastException.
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

      id = R.id.btnprioridade;
      ConstraintLayout btnprioridade = ViewBindings.findChildViewById(rootView, id);
      if (btnprioridade == null) {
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

      id = R.id.edtobservacao;
      AppCompatEditText edtobservacao = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imgprioridade;
      ImageView imgprioridade = ViewBindings.findChildViewById(rootView, id);
      if (imgprioridade == null) {
        break missingId;
      }

      id = R.id.imgsalvar;
      ImageView imgsalvar = ViewBindings.findChildViewById(rootView, id);
      if (imgsalvar == null) {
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

      id = R.id.lbprioridade;
      TextView lbprioridade = ViewBindings.findChildViewById(rootView, id);
      if (lbprioridade == null) {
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

      id = R.id.pndadosproduto;
      ConstraintLayout pndadosproduto = ViewBindings.findChildViewById(rootView, id);
      if (pndadosproduto == null) {
        break missingId;
      }

      id = R.id.pnobservacao;
      ConstraintLayout pnobservacao = ViewBindings.findChildViewById(rootView, id);
      if (pnobservacao == null) {
        break missingId;
      }

      id = R.id.pnvalores;
      ConstraintLayout pnvalores = ViewBindings.findChildViewById(rootView, id);
      if (pnvalores == null) {
        break missingId;
      }

      // This line is reached only when all 26 lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type,
      // and a swap would still compile while wiring the wrong view to a field.
      return new FragmentAddProdutoBinding((ConstraintLayout) rootView, btncancelar, btnmais,
          btnmenos, btnprioridade, btnsalvar, cabecalho, edtobservacao, edtquantidade, edttotal,
          glcentrovalores, imgconferir, imgprioridade, imgsalvar, lbcodigo, lbconferir, lbdescricao,
          lbobservacoes, lbprecounitario, lbprioridade, lbquantidade, lbsalvar, lbtitulo, lbtotal,
          pndadosproduto, pnobservacao, pnvalores);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing btnmenos
    // gives a message ending in :id/btnmenos. It throws Resources.NotFoundException if the ID is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers declare nothing, and a layout that lacks a required
    // view fails as soon as bind runs rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
