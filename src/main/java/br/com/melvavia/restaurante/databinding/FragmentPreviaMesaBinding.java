/*
 * Inflates or wraps the fragment_previa_mesa layout and keeps typed references to its LinearLayout
 * root and three children, so callers reach btnvoltar, lbnumeromesa and listaproduto without their
 * own lookups. Both inflate overloads end in bind, and bind is the only place that constructs the
 * class, so every instance holds all three views.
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
 * Holds the views of fragment_previa_mesa: items launched but not sent yet.
 */
public final class FragmentPreviaMesaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnvoltar;

  @NonNull
  public final TextView lbnumeromesa;

  @NonNull
  public final RecyclerView listaproduto;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private FragmentPreviaMesaBinding(@NonNull LinearLayout rootView, @NonNull Button btnvoltar,
      @NonNull TextView lbnumeromesa, @NonNull RecyclerView listaproduto) {
    this.rootView = rootView;
    this.btnvoltar = btnvoltar;
    this.lbnumeromesa = lbnumeromesa;
    this.listaproduto = listaproduto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviaMesaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviaMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent only
    // supplies layout parameters here and the attach happens below. A caller passing true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previa_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviaMesaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing, so a break leaves id naming the first view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.lbnumeromesa;
      TextView lbnumeromesa = ViewBindings.findChildViewById(rootView, id);
      if (lbnumeromesa == null) {
        break missingId;
      }

      id = R.id.listaproduto;
      RecyclerView listaproduto = ViewBindings.findChildViewById(rootView, id);
      if (listaproduto == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with ClassCastException.
      return new FragmentPreviaMesaBinding((LinearLayout) rootView, btnvoltar, lbnumeromesa,
          listaproduto);
    }
    // Example: if lbnumeromesa is absent, id still holds R.id.lbnumeromesa, so its resource name
    // is fetched and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
