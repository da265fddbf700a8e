/*
 * Binds fragment_lancados to four typed views under a LinearLayout root. inflate builds the tree
 * and calls bind, which fetches the children by id in a fixed order and builds the binding through
 * the private constructor only if all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
 * Holds the views of fragment_lancados: the items of the order and its total.
 */
public final class FragmentLancadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnfinalizar;

  @NonNull
  public final Button btnvoltar;

  @NonNull
  public final TextView edttotal;

  @NonNull
  public final RecyclerView listaproduto;

  /**
   * Private and unchecked: it stores the four children and the root exactly as bind found them.
   */
  private FragmentLancadosBinding(@NonNull LinearLayout rootView, @NonNull Button btnfinalizar, @NonNull Button btnvoltar, @NonNull TextView edttotal, @NonNull RecyclerView listaproduto) {
    this.rootView = rootView;
    this.btnfinalizar = btnfinalizar;
    this.btnvoltar = btnvoltar;
    this.edttotal = edttotal;
    this.listaproduto = listaproduto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLancadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView. Otherwise parent only supplies the
   * root's layout params.
   */
  @NonNull
  public static FragmentLancadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lancados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLancadosBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btnfinalizar;
      Button btnfinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnfinalizar == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.edttotal;
      TextView edttotal = ViewBindings.findChildViewById(rootView, id);
      if (edttotal == null) {
        break missingId;
      }

      id = R.id.listaproduto;
      RecyclerView listaproduto = ViewBindings.findChildViewById(rootView, id);
      if (listaproduto == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root has another type.
      return new FragmentLancadosBinding((LinearLayout) rootView, btnfinalizar, btnvoltar, edttotal, listaproduto);
    }
    // Example: if btnfinalizar is found and btnvoltar is not, the message names btnvoltar;
    // edttotal and listaproduto are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
