/*
 * Binds the carregando layout, whose RelativeLayout root holds the single required TextView
 * lbaguarde. inflate produces the tree and defers to bind, which looks up lbaguarde and builds the
 * binding, or throws when it is absent.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class CarregandoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lbaguarde;

  private CarregandoBinding(@NonNull RelativeLayout rootView, @NonNull TextView lbaguarde) {
    this.rootView = rootView;
    this.lbaguarde = lbaguarde;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarregandoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarregandoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root itself, which bind needs;
    // attaching to parent happens separately.
    View root = inflater.inflate(R.layout.carregando, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarregandoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lbaguarde;
      TextView lbaguarde = ViewBindings.findChildViewById(rootView, id);
      if (lbaguarde == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, this root must be a RelativeLayout; any other
      // root class makes this cast throw ClassCastException.
      return new CarregandoBinding((RelativeLayout) rootView, lbaguarde);
    }
    // With only one lookup, the reported name is always that of lbaguarde, for example
    // <package>:id/lbaguarde.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
