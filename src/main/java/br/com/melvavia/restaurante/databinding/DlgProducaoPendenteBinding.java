/*
 * Inflates dlg_producao_pendente and binds its cancel and confirm buttons, failing fast when
 * either is missing. Both inflate overloads end in bind, which searches rootView's descendants by
 * ID and builds the holder only once every view is found. The fields are final, so each binding
 * reflects one inflated tree.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_producao_pendente: the question on sending pending production too.
 */
public final class DlgProducaoPendenteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  private DlgProducaoPendenteBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProducaoPendenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout attributes into
    // LayoutParams, so the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProducaoPendenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_producao_pendente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProducaoPendenteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first ID not found. For
    // example, with btncancelar present but btnconfirmar absent, the message ends in
    // id/btnconfirmar.
    missingId: {
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnconfirmar;
      Button btnconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnconfirmar == null) {
        break missingId;
      }

      return new DlgProducaoPendenteBinding((LinearLayout) rootView, btncancelar, btnconfirmar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
