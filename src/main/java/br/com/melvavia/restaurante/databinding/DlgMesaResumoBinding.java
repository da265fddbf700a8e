/*
 * Gives typed access to the seven views of dlg_mesa_resumo: two buttons, four text views and the
 * listaproduto RecyclerView. inflate creates the layout and passes its root to bind. bind searches
 * for each view in field order and returns a binding only when all seven exist. Otherwise it
 * throws with the first missing id, so no field of a returned binding is ever null.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_mesa_resumo: a table's items and totals.
 */
public final class DlgMesaResumoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnconta;

  @NonNull
  public final Button btnvoltar;

  /**
   * edtcomissao, edttotalmesa and edttotalprodutos are typed TextView, so callers reach only
   * TextView members on them without a cast.
   */
  @NonNull
  public final TextView edtcomissao;

  @NonNull
  public final TextView edttotalmesa;

  @NonNull
  public final TextView edttotalprodutos;

  @NonNull
  public final TextView lbtitulo;

  /**
   * bind only locates listaproduto. Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listaproduto;

  private DlgMesaResumoBinding(@NonNull LinearLayout rootView, @NonNull Button btnconta,
      @NonNull Button btnvoltar, @NonNull TextView edtcomissao, @NonNull TextView edttotalmesa,
      @NonNull TextView edttotalprodutos, @NonNull TextView lbtitulo,
      @NonNull RecyclerView listaproduto) {
    this.rootView = rootView;
    this.btnconta = btnconta;
    this.btnvoltar = btnvoltar;
    this.edtcomissao = edtcomissao;
    this.edttotalmesa = edttotalmesa;
    this.edttotalprodutos = edttotalprodutos;
    this.lbtitulo = lbtitulo;
    this.listaproduto = listaproduto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMesaResumoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMesaResumoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added to parent by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_mesa_resumo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMesaResumoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. If, say, btnconta exists but btnvoltar does not, the
      // block breaks with id set to R.id.btnvoltar and the other five views are not searched.
      id = R.id.btnconta;
      Button btnconta = ViewBindings.findChildViewById(rootView, id);
      if (btnconta == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.edtcomissao;
      TextView edtcomissao = ViewBindings.findChildViewById(rootView, id);
      if (edtcomissao == null) {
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

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      // listaproduto is checked last, so it is reported only when the six views before it were all
      // found.
      id = R.id.listaproduto;
      RecyclerView listaproduto = ViewBindings.findChildViewById(rootView, id);
      if (listaproduto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup succeeded.
      return new DlgMesaResumoBinding((LinearLayout) rootView, btnconta, btnvoltar, edtcomissao,
          edttotalmesa, edttotalprodutos, lbtitulo, listaproduto);
    }
    // getResourceName converts the stored int into a name such as
    // br.com.melvavia.restaurante:id/listaproduto for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
