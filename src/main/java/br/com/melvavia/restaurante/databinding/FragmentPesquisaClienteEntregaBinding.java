/*
 * Binds fragment_pesquisa_cliente_entrega: two buttons, two EditText fields and a RecyclerView for
 * results, under a ConstraintLayout root. Inflating goes through the three-argument inflate, which
 * passes the root to bind. Bind verifies each required child and returns an immutable holder, or
 * throws naming the first missing id. Callers reach the views only through the public final fields
 * and getRoot.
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

public final class FragmentPesquisaClienteEntregaBinding implements ViewBinding {
  /**
   * The root's ConstraintLayout type is enforced by the cast in bind; a layout with a different
   * top element fails at binding time, not at inflation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncadastrar;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final EditText edtnome;

  @NonNull
  public final EditText edttelefone;

  @NonNull
  public final RecyclerView listacliente;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, in
   * alphabetical id order.
   */
  private FragmentPesquisaClienteEntregaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btncadastrar, @NonNull Button btncancelar, @NonNull EditText edtnome,
      @NonNull EditText edttelefone, @NonNull RecyclerView listacliente) {
    this.rootView = rootView;
    this.btncadastrar = btncadastrar;
    this.btncancelar = btncancelar;
    this.edtnome = edtnome;
    this.edttelefone = edttelefone;
    this.listacliente = listacliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPesquisaClienteEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPesquisaClienteEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false during inflation so root is the layout's own top view. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pesquisa_cliente_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPesquisaClienteEntregaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btncadastrar, btncancelar, edtnome, edttelefone, listacliente. The first null
    // result breaks out with id still set to that view's id; for example, a missing edttelefone
    // skips the listacliente lookup.
    missingId: {
      id = R.id.btncadastrar;
      Button btncadastrar = ViewBindings.findChildViewById(rootView, id);
      if (btncadastrar == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.edtnome;
      EditText edtnome = ViewBindings.findChildViewById(rootView, id);
      if (edtnome == null) {
        break missingId;
      }

      id = R.id.edttelefone;
      EditText edttelefone = ViewBindings.findChildViewById(rootView, id);
      if (edttelefone == null) {
        break missingId;
      }

      id = R.id.listacliente;
      RecyclerView listacliente = ViewBindings.findChildViewById(rootView, id);
      if (listacliente == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, so every public field is non-null.
      return new FragmentPesquisaClienteEntregaBinding((ConstraintLayout) rootView, btncadastrar,
          btncancelar, edtnome, edttelefone, listacliente);
    }
    // The id left from the failed lookup becomes a resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
