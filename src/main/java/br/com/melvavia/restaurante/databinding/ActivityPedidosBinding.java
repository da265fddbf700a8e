/*
 * Wraps activity_pedidos so its one fragmentContainerView can be reached as a final field. inflate
 * creates the layout and delegates to bind. bind finds the container under the root, casts the
 * root to ConstraintLayout and builds the binding. If the container is missing, bind throws with
 * the id's resource name instead of returning a partial object.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of activity_pedidos, whose container holds the order list.
 */
public final class ActivityPedidosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityPedidosBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating. A true value calls parent.addView, so it
    // only works with a non-null parent.
    View root = inflater.inflate(R.layout.activity_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById looks through the views under rootView, so an id that is
      // not in this layout yields null and jumps past the return.
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Reached only when the container was found. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivityPedidosBinding((ConstraintLayout) rootView, fragmentContainerView);
    }
    // Turns the int id into its readable name, such as
    // br.com.melvavia.restaurante:id/fragmentContainerView, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
