/*
 * Wraps the views of the fragment_fechamento_entrega layout in typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads turn the layout into a view tree
 * and pass its root to bind. bind looks up fifteen child views by id in a fixed order and hands
 * them, with the root, to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. The first id that is not found stops the lookups and goes into a
 * NullPointerException, so an instance exists only when every listed view was present.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class FragmentFechamentoEntregaBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, typed as the
   * ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnadicionar;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnsalvar;

  @NonNull
  public final Button btnsalvarpagamento;

  /**
   * edtobs is the only EditText in this binding; the edt fields that follow are typed as TextView,
   * so only TextView methods are available on them without a cast.
   */
  @NonNull
  public final EditText edtobs;

  @NonNull
  public final TextView edtrecebido;

  @NonNull
  public final TextView edtrestante;

  @NonNull
  public final TextView edttaxa;

  @NonNull
  public final TextView edttotalmesa;

  @NonNull
  public final TextView edttotalprodutos;

  @NonNull
  public final TextView edttroco;

  /**
   * Payments list. This class neither sets its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView listapagamento;

  @NonNull
  public final LinearLayout pnrodape;

  @NonNull
  public final LinearLayout pntotais;

  @NonNull
  public final Spinner spformapagamento;

  /**
   * Private, so bind is the only way to build an instance. It only copies references and does no
   * checks, because bind calls it only after every lookup has succeeded.
   */
  private FragmentFechamentoEntregaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnadicionar, @NonNull Button btncancelar, @NonNull Button btnsalvar,
      @NonNull Button btnsalvarpagamento, @NonNull EditText edtobs, @NonNull TextView edtrecebido,
      @NonNull TextView edtrestante, @NonNull TextView edttaxa, @NonNull TextView edttotalmesa,
      @NonNull TextView edttotalprodutos, @NonNull TextView edttroco,
      @NonNull RecyclerView listapagamento, @NonNull LinearLayout pnrodape,
      @NonNull LinearLayout pntotais, @NonNull Spinner spformapagamento) {
    this.rootView = rootView;
    this.btnadicionar = btnadicionar;
    this.btncancelar = btncancelar;
    this.btnsalvar = btnsalvar;
    this.btnsalvarpagamento = btnsalvarpagamento;
    this.edtobs = edtobs;
    this.edtrecebido = edtrecebido;
    this.edtrestante = edtrestante;
    this.edttaxa = edttaxa;
    this.edttotalmesa = edttotalmesa;
    this.edttotalprodutos = edttotalprodutos;
    this.edttroco = edttroco;
    this.listapagamento = listapagamento;
    this.pnrodape = pnrodape;
    this.pntotais = pntotais;
    this.spformapagamento = spformapagamento;
  }

  /**
   * Returns the same root that was inflated or passed to bind, already typed as ConstraintLayout,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no container, the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentFechamentoEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root's layout params are built for it.
   * Attaching is a separate addView call made only when attachToParent is true, and in that case
   * parent must not be null.
   */
  @NonNull
  public static FragmentFechamentoEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fechamento_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from any tree whose root has these ids among its descendants, whether or
   * not this class inflated it.
   */
  @NonNull
  public static FragmentFechamentoEntregaBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was
    // missing.
    int id;
    // Labeled block: any null lookup breaks out of it, skips the return and falls through to the
    // error path below.
    missingId: {
      id = R.id.btnadicionar;
      Button btnadicionar = ViewBindings.findChildViewById(rootView, id);
      if (btnadicionar == null) {
        break missingId;
      }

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

      id = R.id.btnsalvarpagamento;
      Button btnsalvarpagamento = ViewBindings.findChildViewById(rootView, id);
      if (btnsalvarpagamento == null) {
        break missingId;
      }

      id = R.id.edtobs;
      EditText edtobs = ViewBindings.findChildViewById(rootView, id);
      if (edtobs == null) {
        break missingId;
      }

      id = R.id.edtrecebido;
      TextView edtrecebido = ViewBindings.findChildViewById(rootView, id);
      if (edtrecebido == null) {
        break missingId;
      }

      id = R.id.edtrestante;
      TextView edtrestante = ViewBindings.findChildViewById(rootView, id);
      if (edtrestante == null) {
        break missingId;
      }

      id = R.id.edttaxa;
      TextView edttaxa = ViewBindings.findChildViewById(rootView, id);
      if (edttaxa == null) {
        break missingId;
      }

      id = R.id.edttotalmesa;
      TextView edttotalmesa = ViewBindings.findChildViewById(rootView, id);
      if (edttotalmesa == null) {
        break missingId;
      }

      id = R.id.edttotalprodutos;
      TextView edttotalprodutos = ViewBindings.findChildViewById(rootView, id);
      if (edttotalprodutos == null) {
        break missingId;
      }

      id = R.id.edttroco;
      TextView edttroco = ViewBindings.findChildViewById(rootView, id);
      if (edttroco == null) {
        break missingId;
      }

      id = R.id.listapagamento;
      RecyclerView listapagamento = ViewBindings.findChildViewById(rootView, id);
      if (listapagamento == null) {
        break missingId;
      }

      id = R.id.pnrodape;
      LinearLayout pnrodape = ViewBindings.findChildViewById(rootView, id);
      if (pnrodape == null) {
        break missingId;
      }

      id = R.id.pntotais;
      LinearLayout pntotais = ViewBindings.findChildViewById(rootView, id);
      if (pntotais == null) {
        break missingId;
      }

      id = R.id.spformapagamento;
      Spinner spformapagamento = ViewBindings.findChildViewById(rootView, id);
      if (spformapagamento == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A tree with another root type
      // fails here with a ClassCastException, even when every child was found.
      return new FragmentFechamentoEntregaBinding((ConstraintLayout) rootView, btnadicionar,
          btncancelar, btnsalvar, btnsalvarpagamento, edtobs, edtrecebido, edtrestante, edttaxa,
          edttotalmesa, edttotalprodutos, edttroco, listapagamento, pnrodape, pntotais,
          spformapagamento);
    }
    // Example: if btnadicionar and btncancelar are found but btnsalvar is not, id is still
    // R.id.btnsalvar, so the message names btnsalvar by its full resource name in package:id/entry
    // form. Only the first missing view in lookup order is reported, even when later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
