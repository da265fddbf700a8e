/*
 * Binds the pay_alerta layout. inflate builds the view tree, and bind resolves five required
 * children (two Buttons, two TextViews and a ConstraintLayout) into final fields of one object
 * whose root is a ConstraintLayout. Every lookup must succeed before the private constructor runs,
 * so a constructed binding never holds a null field.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class PayAlertaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btntentarnovamente;

  @NonNull
  public final TextView lbvalor;

  @NonNull
  public final TextView mensagem;

  @NonNull
  public final ConstraintLayout pnvalor;

  private PayAlertaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btntentarnovamente, @NonNull TextView lbvalor, @NonNull TextView mensagem,
      @NonNull ConstraintLayout pnvalor) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btntentarnovamente = btntentarnovamente;
    this.lbvalor = lbvalor;
    this.mensagem = mensagem;
    this.pnvalor = pnvalor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAlertaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAlertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so the returned
    // root is the inflated layout.
    View root = inflater.inflate(R.layout.pay_alerta, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAlertaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btntentarnovamente;
      Button btntentarnovamente = ViewBindings.findChildViewById(rootView, id);
      if (btntentarnovamente == null) {
        break missingId;
      }

      id = R.id.lbvalor;
      TextView lbvalor = ViewBindings.findChildViewById(rootView, id);
      if (lbvalor == null) {
        break missingId;
      }

      id = R.id.mensagem;
      TextView mensagem = ViewBindings.findChildViewById(rootView, id);
      if (mensagem == null) {
        break missingId;
      }

      id = R.id.pnvalor;
      ConstraintLayout pnvalor = ViewBindings.findChildViewById(rootView, id);
      if (pnvalor == null) {
        break missingId;
      }

      // All five lookups passed; the cast requires the bound root to be a ConstraintLayout.
      return new PayAlertaBinding((ConstraintLayout) rootView, btncancelar, btntentarnovamente,
          lbvalor, mensagem, pnvalor);
    }
    // Only the first absent view is reported. For example, a tree lacking both lbvalor and
    // mensagem fails on lbvalor, because lbvalor is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
