/*
 * Wraps an inflated dlg_pix_devolucao tree and exposes only its root LinearLayout. Both inflate
 * overloads end in bind, which makes no child lookups, so the only ways to fail are a null root or
 * a root of another type.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melvavia.restaurante.R;

/**
 * Holds dlg_pix_devolucao, the dialog shown while a Pix refund runs. It has no views with IDs.
 */
public final class DlgPixDevolucaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DlgPixDevolucaoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPixDevolucaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPixDevolucaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_pix_devolucao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPixDevolucaoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DlgPixDevolucaoBinding((LinearLayout) rootView);
  }
}
