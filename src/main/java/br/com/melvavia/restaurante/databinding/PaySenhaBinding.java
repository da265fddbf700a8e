/*
 * Binds the pay_senha layout: a ConstraintLayout root with two required ConstraintLayout children
 * and two TextViews. bind checks each child in order and throws NullPointerException naming the
 * first one that is absent. Otherwise it builds the binding through the private constructor, which
 * only bind calls.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class PaySenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cabecalho;

  /**
   * The field cvNumKbd is filled from the id R.id.cv_num_kbd in bind.
   */
  @NonNull
  public final ConstraintLayout cvNumKbd;

  /**
   * edtvalor is typed as TextView, so bind accepts any TextView subclass carrying this id.
   */
  @NonNull
  public final TextView edtvalor;

  @NonNull
  public final TextView lbtitulo;

  private PaySenhaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cabecalho,
      @NonNull ConstraintLayout cvNumKbd, @NonNull TextView edtvalor, @NonNull TextView lbtitulo) {
    this.rootView = rootView;
    this.cabecalho = cabecalho;
    this.cvNumKbd = cvNumKbd;
    this.edtvalor = edtvalor;
    this.lbtitulo = lbtitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySenhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional parent only shapes the root's layout params before
    // the optional addView below.
    View root = inflater.inflate(R.layout.pay_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySenhaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cabecalho;
      ConstraintLayout cabecalho = ViewBindings.findChildViewById(rootView, id);
      if (cabecalho == null) {
        break missingId;
      }

      // The id's name uses underscores, unlike the camel-case local it is stored in. A failure
      // here is reported under that underscored name.
      id = R.id.cv_num_kbd;
      ConstraintLayout cvNumKbd = ViewBindings.findChildViewById(rootView, id);
      if (cvNumKbd == null) {
        break missingId;
      }

      id = R.id.edtvalor;
      TextView edtvalor = ViewBindings.findChildViewById(rootView, id);
      if (edtvalor == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      return new PaySenhaBinding((ConstraintLayout) rootView, cabecalho, cvNumKbd, edtvalor,
          lbtitulo);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
