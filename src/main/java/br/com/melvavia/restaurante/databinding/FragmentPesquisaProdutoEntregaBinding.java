/*
 * Binds fragment_pesquisa_produto_entrega: three buttons, three EditText search fields and two
 * RecyclerViews under a ConstraintLayout root. The path is the usual one: inflate creates the view
 * tree, and bind looks up each required child in alphabetical id order before building the holder.
 * Bind throws for the first missing id. The fields match FragmentPesquisaProdutoBinding one for
 * one; only the root type differs, and that decides which layout each class can bind.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class FragmentPesquisaProdutoEntregaBinding implements ViewBinding {
  /**
   * Bind casts its argument to ConstraintLayout, so this class cannot bind a layout whose root is
   * a LinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnfinalizar;

  @NonNull
  public final Button btnlancados;

  @NonNull
  public final EditText edtcodalternativo;

  @NonNull
  public final EditText edtcodigo;

  @NonNull
  public final EditText edtdescricao;

  @NonNull
  public final RecyclerView listagrupo;

  @NonNull
  public final RecyclerView listaproduto;

  /**
   * Parameter order follows bind's alphabetical lookup order. Same-typed arguments such as the
   * three EditText fields could be swapped without a compile error, so the call in bind must stay
   * in step.
   */
  private FragmentPesquisaProdutoEntregaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btncancelar, @NonNull Button btnfinalizar, @NonNull Button btnlancados,
      @NonNull EditText edtcodalternativo, @NonNull EditText edtcodigo,
      @NonNull EditText edtdescricao, @NonNull RecyclerView listagrupo,
      @NonNull RecyclerView listaproduto) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnfinalizar = btnfinalizar;
    this.btnlancados = btnlancados;
    this.edtcodalternativo = edtcodalternativo;
    this.edtcodigo = edtcodigo;
    this.edtdescricao = edtdescricao;
    this.listagrupo = listagrupo;
    this.listaproduto = listaproduto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPesquisaProdutoEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPesquisaProdutoEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind always receives the layout root. addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pesquisa_produto_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPesquisaProdutoEntregaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the view that was missing. For instance, an
    // absent listagrupo reports listagrupo, and listaproduto is never looked up.
    missingId: {
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnfinalizar;
      Button btnfinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnfinalizar == null) {
        break missingId;
      }

      id = R.id.btnlancados;
      Button btnlancados = ViewBindings.findChildViewById(rootView, id);
      if (btnlancados == null) {
        break missingId;
      }

      id = R.id.edtcodalternativo;
      EditText edtcodalternativo = ViewBindings.findChildViewById(rootView, id);
      if (edtcodalternativo == null) {
        break missingId;
      }

      id = R.id.edtcodigo;
      EditText edtcodigo = ViewBindings.findChildViewById(rootView, id);
      if (edtcodigo == null) {
        break missingId;
      }

      id = R.id.edtdescricao;
      EditText edtdescricao = ViewBindings.findChildViewById(rootView, id);
      if (edtdescricao == null) {
        break missingId;
      }

      id = R.id.listagrupo;
      RecyclerView listagrupo = ViewBindings.findChildViewById(rootView, id);
      if (listagrupo == null) {
        break missingId;
      }

      id = R.id.listaproduto;
      RecyclerView listaproduto = ViewBindings.findChildViewById(rootView, id);
      if (listaproduto == null) {
        break missingId;
      }

      // All eight lookups succeeded before this point, so the binding holds no null fields.
      return new FragmentPesquisaProdutoEntregaBinding((ConstraintLayout) rootView, btncancelar,
          btnfinalizar, btnlancados, edtcodalternativo, edtcodigo, edtdescricao, listagrupo,
          listaproduto);
    }
    // The remaining id is named through the resources and reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
