/*
 * Gives typed access to the fragment_lista_movimento layout: a back button, two editable date
 * fields and a RecyclerView. inflate builds the view tree and passes its root to bind. Bind looks
 * up every required child in a fixed order and either returns a fully populated binding or throws,
 * naming the first absent id. getRoot returns the same root view the binding was built from.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of fragment_lista_movimento: the date range, the movement list and the back button.
 */
public final class FragmentListaMovimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnvoltar;

  /**
   * Both date fields are typed EditText, so bind throws ClassCastException if the layout declares
   * either of them as a plain TextView.
   */
  @NonNull
  public final EditText edtdatafinal;

  @NonNull
  public final EditText edtdatainicial;

  @NonNull
  public final RecyclerView listamovimentos;

  private FragmentListaMovimentoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnvoltar,
      @NonNull EditText edtdatafinal,
      @NonNull EditText edtdatainicial,
      @NonNull RecyclerView listamovimentos) {
    this.rootView = rootView;
    this.btnvoltar = btnvoltar;
    this.edtdatafinal = edtdatafinal;
    this.edtdatainicial = edtdatainicial;
    this.listamovimentos = listamovimentos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaMovimentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and no container layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaMovimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, which keeps root as the layout's own top
    // view for bind. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_lista_movimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaMovimentoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this block can report exactly which
    // view was missing. Lookups stop at the first failure, in the order btnvoltar, edtdatafinal,
    // edtdatainicial, listamovimentos.
    missingId: {
      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.edtdatafinal;
      EditText edtdatafinal = ViewBindings.findChildViewById(rootView, id);
      if (edtdatafinal == null) {
        break missingId;
      }

      id = R.id.edtdatainicial;
      EditText edtdatainicial = ViewBindings.findChildViewById(rootView, id);
      if (edtdatainicial == null) {
        break missingId;
      }

      id = R.id.listamovimentos;
      RecyclerView listamovimentos = ViewBindings.findChildViewById(rootView, id);
      if (listamovimentos == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentListaMovimentoBinding((LinearLayout) rootView, btnvoltar, edtdatafinal, edtdatainicial, listamovimentos);
    }
    // getResourceName gives the package-qualified name of the missing id, which is placed in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
