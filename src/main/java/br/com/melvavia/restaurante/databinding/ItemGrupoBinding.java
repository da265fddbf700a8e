/*
 * Binds the item_grupo layout: a LinearLayout root with a single TextView, nomegrupo. bind
 * performs the one lookup and either builds the binding or throws, naming the missing id, and both
 * inflate overloads end there.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of item_grupo; the root is the clickable row whose background marks the selection.
 */
public final class ItemGrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nomegrupo;

  /**
   * Only bind calls this, once nomegrupo has been found.
   */
  private ItemGrupoBinding(@NonNull LinearLayout rootView, @NonNull TextView nomegrupo) {
    this.rootView = rootView;
    this.nomegrupo = nomegrupo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. The flag only controls the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrupoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nomegrupo;
      // With only one required view, the throw below is reached only when this lookup returns
      // null.
      TextView nomegrupo = ViewBindings.findChildViewById(rootView, id);
      if (nomegrupo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise it throws ClassCastException.
      return new ItemGrupoBinding((LinearLayout) rootView, nomegrupo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
