/*
 * Binds fragment_opcoes_adm, a LinearLayout holding seven buttons and nothing else. inflate
 * creates the view tree and calls bind on its root. Bind finds the buttons one by one in
 * alphabetical id order and either returns a binding with all seven set or throws for the first
 * that is absent. The class only exposes the found buttons; click handling is left to whoever
 * holds the binding.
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
 * Holds the buttons of fragment_opcoes_adm.
 */
public final class FragmentOpcoesAdmBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelamento;

  @NonNull
  public final Button btnenviardados;

  @NonNull
  public final Button btnpedidos;

  @NonNull
  public final Button btnreceber;

  @NonNull
  public final Button btnreimpressao;

  @NonNull
  public final Button btntabelas;

  @NonNull
  public final Button btnvoltar;

  /**
   * Seven Button parameters of the same type in alphabetical order. Passing them in a different
   * order would compile but attach each field to the wrong button, so the order must match bind's
   * call.
   */
  private FragmentOpcoesAdmBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelamento, @NonNull Button btnenviardados, @NonNull Button btnpedidos, @NonNull Button btnreceber, @NonNull Button btnreimpressao, @NonNull Button btntabelas, @NonNull Button btnvoltar) {
    this.rootView = rootView;
    this.btncancelamento = btncancelamento;
    this.btnenviardados = btnenviardados;
    this.btnpedidos = btnpedidos;
    this.btnreceber = btnreceber;
    this.btnreimpressao = btnreimpressao;
    this.btntabelas = btntabelas;
    this.btnvoltar = btnvoltar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpcoesAdmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params until someone
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpcoesAdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the inflated root. When attachToParent is
    // true, addView is done by hand and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_opcoes_adm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpcoesAdmBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so the error path knows what failed. If
    // btncancelamento through btnpedidos are found but btnreceber is not, the exception names
    // btnreceber, and btnreimpressao, btntabelas and btnvoltar are never searched.
    missingId: {
      id = R.id.btncancelamento;
      Button btncancelamento = ViewBindings.findChildViewById(rootView, id);
      if (btncancelamento == null) {
        break missingId;
      }

      id = R.id.btnenviardados;
      Button btnenviardados = ViewBindings.findChildViewById(rootView, id);
      if (btnenviardados == null) {
        break missingId;
      }

      id = R.id.btnpedidos;
      Button btnpedidos = ViewBindings.findChildViewById(rootView, id);
      if (btnpedidos == null) {
        break missingId;
      }

      id = R.id.btnreceber;
      Button btnreceber = ViewBindings.findChildViewById(rootView, id);
      if (btnreceber == null) {
        break missingId;
      }

      id = R.id.btnreimpressao;
      Button btnreimpressao = ViewBindings.findChildViewById(rootView, id);
      if (btnreimpressao == null) {
        break missingId;
      }

      id = R.id.btntabelas;
      Button btntabelas = ViewBindings.findChildViewById(rootView, id);
      if (btntabelas == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      // Only reachable after all seven buttons were found, so no field of the binding is null.
      return new FragmentOpcoesAdmBinding((LinearLayout) rootView, btncancelamento, btnenviardados, btnpedidos, btnreceber, btnreimpressao, btntabelas, btnvoltar);
    }
    // getResourceName turns the int id into a readable name such as package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
