/*
 * Binds fragment_lancados_entrega to typed fields under a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind, which fetches six children by id in declaration order and
 * hands them to the private constructor. A child that cannot be found stops bind with a
 * NullPointerException naming that id, so a binding exists only with every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class FragmentLancadosEntregaBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnvoltar;

  @NonNull
  public final TextView edttaxa;

  @NonNull
  public final TextView edttotal;

  /**
   * Typed as TextView like edttaxa and edttotal, so only TextView methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final TextView edttotalprodutos;

  @NonNull
  public final RecyclerView listaproduto;

  @NonNull
  public final LinearLayout pntotais;

  /**
   * Private, so bind is the only caller. It assumes bind has already checked every argument.
   */
  private FragmentLancadosEntregaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnvoltar, @NonNull TextView edttaxa, @NonNull TextView edttotal,
      @NonNull TextView edttotalprodutos, @NonNull RecyclerView listaproduto,
      @NonNull LinearLayout pntotais) {
    this.rootView = rootView;
    this.btnvoltar = btnvoltar;
    this.edttaxa = edttaxa;
    this.edttotal = edttotal;
    this.edttotalprodutos = edttotalprodutos;
    this.listaproduto = listaproduto;
    this.pntotais = pntotais;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLancadosEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. The root is added to parent only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentLancadosEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lancados_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLancadosEntregaBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view once control leaves the labeled
    // block.
    int id;
    missingId: {
      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.edttaxa;
      TextView edttaxa = ViewBindings.findChildViewById(rootView, id);
      if (edttaxa == null) {
        break missingId;
      }

      id = R.id.edttotal;
      TextView edttotal = ViewBindings.findChildViewById(rootView, id);
      if (edttotal == null) {
        break missingId;
      }

      id = R.id.edttotalprodutos;
      TextView edttotalprodutos = ViewBindings.findChildViewById(rootView, id);
      if (edttotalprodutos == null) {
        break missingId;
      }

      id = R.id.listaproduto;
      RecyclerView listaproduto = ViewBindings.findChildViewById(rootView, id);
      if (listaproduto == null) {
        break missingId;
      }

      id = R.id.pntotais;
      LinearLayout pntotais = ViewBindings.findChildViewById(rootView, id);
      if (pntotais == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLancadosEntregaBinding((ConstraintLayout) rootView, btnvoltar, edttaxa,
          edttotal, edttotalprodutos, listaproduto, pntotais);
    }
    // Example: with btnvoltar and edttaxa found but edttotal missing, the message carries
    // edttotal's full resource name. Later views are not checked, so only the first missing one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
