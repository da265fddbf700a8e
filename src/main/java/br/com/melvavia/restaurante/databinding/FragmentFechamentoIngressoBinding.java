/*
 * Binds fragment_fechamento_ingresso to typed fields with a LinearLayout root. inflate builds the
 * view tree and calls bind, which looks up eleven children by id one after another and passes them
 * to the private constructor. A failed lookup ends the search and raises a NullPointerException
 * that names that id. Callers that already hold an inflated tree can call bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of fragment_fechamento_ingresso: payment form, payments list and totals. edtteste only takes
 * the focus away from the value field.
 */
public final class FragmentFechamentoIngressoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnsalvar;

  @NonNull
  public final Button btnsalvarpagamento;

  @NonNull
  public final TextView edtrecebido;

  @NonNull
  public final TextView edtrestante;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and any view
   * type with this id satisfies bind.
   */
  @NonNull
  public final View edtteste;

  @NonNull
  public final TextView edttotalpedido;

  @NonNull
  public final TextView edttroco;

  /**
   * The only EditText here. The recebido, restante, totalpedido and troco fields are TextView and
   * only show values.
   */
  @NonNull
  public final EditText edtvalorpago;

  @NonNull
  public final RecyclerView listapagamento;

  @NonNull
  public final Spinner spformapagamento;

  /**
   * Private and free of checks: every argument is taken as non-null, because bind calls this only
   * after all lookups succeed.
   */
  private FragmentFechamentoIngressoBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar, @NonNull Button btnsalvar, @NonNull Button btnsalvarpagamento, @NonNull TextView edtrecebido, @NonNull TextView edtrestante, @NonNull View edtteste, @NonNull TextView edttotalpedido, @NonNull TextView edttroco, @NonNull EditText edtvalorpago, @NonNull RecyclerView listapagamento, @NonNull Spinner spformapagamento) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnsalvar = btnsalvar;
    this.btnsalvarpagamento = btnsalvarpagamento;
    this.edtrecebido = edtrecebido;
    this.edtrestante = edtrestante;
    this.edtteste = edtteste;
    this.edttotalpedido = edttotalpedido;
    this.edttroco = edttroco;
    this.edtvalorpago = edtvalorpago;
    this.listapagamento = listapagamento;
    this.spformapagamento = spformapagamento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFechamentoIngressoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. When it
   * is false, parent only supplies layout params and the root stays detached.
   */
  @NonNull
  public static FragmentFechamentoIngressoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fechamento_ingresso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFechamentoIngressoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that could not be found.
    int id;
    // Each null result breaks out of this block, skipping the return.
    missingId: {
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

      id = R.id.edtteste;
      View edtteste = ViewBindings.findChildViewById(rootView, id);
      if (edtteste == null) {
        break missingId;
      }

      id = R.id.edttotalpedido;
      TextView edttotalpedido = ViewBindings.findChildViewById(rootView, id);
      if (edttotalpedido == null) {
        break missingId;
      }

      id = R.id.edttroco;
      TextView edttroco = ViewBindings.findChildViewById(rootView, id);
      if (edttroco == null) {
        break missingId;
      }

      id = R.id.edtvalorpago;
      EditText edtvalorpago = ViewBindings.findChildViewById(rootView, id);
      if (edtvalorpago == null) {
        break missingId;
      }

      id = R.id.listapagamento;
      RecyclerView listapagamento = ViewBindings.findChildViewById(rootView, id);
      if (listapagamento == null) {
        break missingId;
      }

      id = R.id.spformapagamento;
      Spinner spformapagamento = ViewBindings.findChildViewById(rootView, id);
      if (spformapagamento == null) {
        break missingId;
      }

      // The LinearLayout cast means a root of any other type throws ClassCastException here, after
      // all the children were found.
      return new FragmentFechamentoIngressoBinding((LinearLayout) rootView, btncancelar, btnsalvar, btnsalvarpagamento, edtrecebido, edtrestante, edtteste, edttotalpedido, edttroco, edtvalorpago, listapagamento, spformapagamento);
    }
    // Only the first missing id in lookup order is reported. For example, with btncancelar present
    // and btnsalvar absent, the message names btnsalvar even if views looked up after it are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
