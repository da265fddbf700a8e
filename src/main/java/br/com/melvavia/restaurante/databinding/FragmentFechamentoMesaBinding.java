/*
 * Binds fragment_fechamento_mesa to typed fields with a LinearLayout root. The inflate overloads
 * build the tree and delegate to bind, which fetches sixteen children by id in declaration order
 * and, only if all are present, passes them to the private constructor. On the first missing
 * child, bind throws a NullPointerException carrying that child's resource name, so no partly
 * filled instance is ever returned.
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
 * Holds the views of fragment_fechamento_mesa: a table's bill, its payments and closing.
 */
public final class FragmentFechamentoMesaBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is never replaced, because the field is final and set only in
   * the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnconta;

  @NonNull
  public final Button btnsalvar;

  @NonNull
  public final Button btnsalvarpagamento;

  /**
   * From here to edttroco, the edt fields other than edtteste are typed as TextView, so callers
   * get only TextView methods on them without a cast.
   */
  @NonNull
  public final TextView edtcomissao;

  @NonNull
  public final TextView edtnumpessoas;

  @NonNull
  public final TextView edtrecebido;

  @NonNull
  public final TextView edtrestante;

  /**
   * Typed as EditText here. If the view with this id is not an EditText, the assignment in bind
   * throws ClassCastException instead of returning null.
   */
  @NonNull
  public final EditText edtteste;

  @NonNull
  public final TextView edttotalmesa;

  @NonNull
  public final TextView edttotalpessoa;

  @NonNull
  public final TextView edttotalprodutos;

  @NonNull
  public final TextView edttroco;

  /**
   * The second EditText of this binding, next to edtteste.
   */
  @NonNull
  public final EditText edtvalorpago;

  /**
   * The only lb field here; it is a TextView like the totals.
   */
  @NonNull
  public final TextView lbnumeromesa;

  @NonNull
  public final RecyclerView listapagamento;

  @NonNull
  public final Spinner spformapagamento;

  /**
   * Private, so instances come only from bind. It stores the references as given and does no
   * checks.
   */
  private FragmentFechamentoMesaBinding(@NonNull LinearLayout rootView, @NonNull Button btnconta,
      @NonNull Button btnsalvar, @NonNull Button btnsalvarpagamento, @NonNull TextView edtcomissao,
      @NonNull TextView edtnumpessoas, @NonNull TextView edtrecebido, @NonNull TextView edtrestante,
      @NonNull EditText edtteste, @NonNull TextView edttotalmesa, @NonNull TextView edttotalpessoa,
      @NonNull TextView edttotalprodutos, @NonNull TextView edttroco,
      @NonNull EditText edtvalorpago, @NonNull TextView lbnumeromesa,
      @NonNull RecyclerView listapagamento, @NonNull Spinner spformapagamento) {
    this.rootView = rootView;
    this.btnconta = btnconta;
    this.btnsalvar = btnsalvar;
    this.btnsalvarpagamento = btnsalvarpagamento;
    this.edtcomissao = edtcomissao;
    this.edtnumpessoas = edtnumpessoas;
    this.edtrecebido = edtrecebido;
    this.edtrestante = edtrestante;
    this.edtteste = edtteste;
    this.edttotalmesa = edttotalmesa;
    this.edttotalpessoa = edttotalpessoa;
    this.edttotalprodutos = edttotalprodutos;
    this.edttroco = edttroco;
    this.edtvalorpago = edtvalorpago;
    this.lbnumeromesa = lbnumeromesa;
    this.listapagamento = listapagamento;
    this.spformapagamento = spformapagamento;
  }

  /**
   * Gives back the stored root typed as LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root carries no
   * layout params from a container.
   */
  @NonNull
  public static FragmentFechamentoMesaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params during inflation. Attaching happens only through
   * the explicit addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentFechamentoMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fechamento_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFechamentoMesaBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error path after the block can name
    // the view that was not found.
    int id;
    // Breaking out of this label is the only way to reach the exception; finding every view ends
    // in the return inside it.
    missingId: {
      id = R.id.btnconta;
      Button btnconta = ViewBindings.findChildViewById(rootView, id);
      if (btnconta == null) {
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

      id = R.id.edtcomissao;
      TextView edtcomissao = ViewBindings.findChildViewById(rootView, id);
      if (edtcomissao == null) {
        break missingId;
      }

      id = R.id.edtnumpessoas;
      TextView edtnumpessoas = ViewBindings.findChildViewById(rootView, id);
      if (edtnumpessoas == null) {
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

      // Looked up with an EditText target type, so a view of another type with this id fails at
      // this assignment rather than in the null check.
      id = R.id.edtteste;
      EditText edtteste = ViewBindings.findChildViewById(rootView, id);
      if (edtteste == null) {
        break missingId;
      }

      id = R.id.edttotalmesa;
      TextView edttotalmesa = ViewBindings.findChildViewById(rootView, id);
      if (edttotalmesa == null) {
        break missingId;
      }

      id = R.id.edttotalpessoa;
      TextView edttotalpessoa = ViewBindings.findChildViewById(rootView, id);
      if (edttotalpessoa == null) {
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

      id = R.id.edtvalorpago;
      EditText edtvalorpago = ViewBindings.findChildViewById(rootView, id);
      if (edtvalorpago == null) {
        break missingId;
      }

      id = R.id.lbnumeromesa;
      TextView lbnumeromesa = ViewBindings.findChildViewById(rootView, id);
      if (lbnumeromesa == null) {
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

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentFechamentoMesaBinding((LinearLayout) rootView, btnconta, btnsalvar,
          btnsalvarpagamento, edtcomissao, edtnumpessoas, edtrecebido, edtrestante, edtteste,
          edttotalmesa, edttotalpessoa, edttotalprodutos, edttroco, edtvalorpago, lbnumeromesa,
          listapagamento, spformapagamento);
    }
    // Example: with btnconta present and btnsalvar missing, id is R.id.btnsalvar and the message
    // reports its full resource name. Views after it in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
