/*
 * Exposes the views of the activity_impressao layout as typed final fields: four Buttons, one
 * ImageView and two TextViews under a ConstraintLayout root. inflate creates the tree and passes
 * its root to bind, which resolves the seven views one by one in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it; otherwise it returns a holder
 * in which every field is set.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class ActivityImpressaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnreimprimir;

  @NonNull
  public final Button btnviacliente;

  @NonNull
  public final Button btnvialoja;

  @NonNull
  public final Button btnvoltar;

  @NonNull
  public final ImageView imglogo;

  @NonNull
  public final TextView lbmensagem;

  @NonNull
  public final TextView lbstartus;

  /**
   * Private; bind calls it only once all seven lookups are non-null, so none of these fields can
   * be null.
   */
  private ActivityImpressaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnreimprimir, @NonNull Button btnviacliente, @NonNull Button btnvialoja,
      @NonNull Button btnvoltar, @NonNull ImageView imglogo, @NonNull TextView lbmensagem,
      @NonNull TextView lbstartus) {
    this.rootView = rootView;
    this.btnreimprimir = btnreimprimir;
    this.btnviacliente = btnviacliente;
    this.btnvialoja = btnvialoja;
    this.btnvoltar = btnvoltar;
    this.imglogo = imglogo;
    this.lbmensagem = lbmensagem;
    this.lbstartus = lbstartus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImpressaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpressaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_impressao, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImpressaoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the view being sought,
    // so the error path knows which one was missing. Example: with btnvoltar and lbstartus both
    // absent, the block exits at btnvoltar and only that id is reported.
    missingId: {
      id = R.id.btnreimprimir;
      Button btnreimprimir = ViewBindings.findChildViewById(rootView, id);
      if (btnreimprimir == null) {
        break missingId;
      }

      id = R.id.btnviacliente;
      Button btnviacliente = ViewBindings.findChildViewById(rootView, id);
      if (btnviacliente == null) {
        break missingId;
      }

      id = R.id.btnvialoja;
      Button btnvialoja = ViewBindings.findChildViewById(rootView, id);
      if (btnvialoja == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.imglogo;
      ImageView imglogo = ViewBindings.findChildViewById(rootView, id);
      if (imglogo == null) {
        break missingId;
      }

      id = R.id.lbmensagem;
      TextView lbmensagem = ViewBindings.findChildViewById(rootView, id);
      if (lbmensagem == null) {
        break missingId;
      }

      id = R.id.lbstartus;
      TextView lbstartus = ViewBindings.findChildViewById(rootView, id);
      if (lbstartus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new ActivityImpressaoBinding((ConstraintLayout) rootView, btnreimprimir,
          btnviacliente, btnvialoja, btnvoltar, imglogo, lbmensagem, lbstartus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
