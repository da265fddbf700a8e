/*
 * Inflates activity_paynet and looks up its pnfragmentos FrameLayout, so callers hold a typed
 * reference instead of searching by id. Both inflate overloads end in bind, and bind also works on
 * a view that is already inflated. bind either returns a binding with both fields set or throws.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Binding for the activity_paynet layout: pnfragmentos holds the payment screen's fragments.
 */
public final class ActivityPaynetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pnfragmentos;

  private ActivityPaynetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout pnfragmentos) {
    this.rootView = rootView;
    this.pnfragmentos = pnfragmentos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaynetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaynetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root's layout params be built for that
    // parent's type. The view is added by hand just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_paynet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaynetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnfragmentos;
      FrameLayout pnfragmentos = ViewBindings.findChildViewById(rootView, id);
      if (pnfragmentos == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPaynetBinding((ConstraintLayout) rootView, pnfragmentos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
