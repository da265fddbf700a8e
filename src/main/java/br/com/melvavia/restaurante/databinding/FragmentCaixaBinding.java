/*
 * Inflates fragment_caixa and binds nine required views: the btnabertura, btnfechamento,
 * btnreimpressao, btnsangria, btnsuprimento and btnvoltar buttons, and the lbaberturacaixa,
 * lboperador and lbstatuscaixa labels. inflate builds the tree and bind resolves the IDs in that
 * order, returning the holder only when all nine are present. The fields are final and set once,
 * so a binding never switches to another tree, and listeners and label text are left to the
 * caller.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of fragment_caixa: the till status labels and its six buttons.
 */
public final class FragmentCaixaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnabertura;

  @NonNull
  public final Button btnfechamento;

  @NonNull
  public final Button btnreimpressao;

  @NonNull
  public final Button btnsangria;

  @NonNull
  public final Button btnsuprimento;

  @NonNull
  public final Button btnvoltar;

  /**
   * The three labels are plain TextView fields, so any TextView subclass under these IDs passes
   * bind.
   */
  @NonNull
  public final TextView lbaberturacaixa;

  @NonNull
  public final TextView lboperador;

  @NonNull
  public final TextView lbstatuscaixa;

  /**
   * Parameters follow the same order as bind's lookups. The six Button arguments share a type, so
   * swapping two of them would compile and silently wire the wrong buttons.
   */
  private FragmentCaixaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnabertura,
      @NonNull Button btnfechamento,
      @NonNull Button btnreimpressao,
      @NonNull Button btnsangria,
      @NonNull Button btnsuprimento,
      @NonNull Button btnvoltar,
      @NonNull TextView lbaberturacaixa,
      @NonNull TextView lboperador,
      @NonNull TextView lbstatuscaixa) {
    this.rootView = rootView;
    this.btnabertura = btnabertura;
    this.btnfechamento = btnfechamento;
    this.btnreimpressao = btnreimpressao;
    this.btnsangria = btnsangria;
    this.btnsuprimento = btnsuprimento;
    this.btnvoltar = btnvoltar;
    this.lbaberturacaixa = lbaberturacaixa;
    this.lboperador = lboperador;
    this.lbstatuscaixa = lbstatuscaixa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaixaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from XML are dropped and the caller's
    // container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent, if any, only provides layout params.
    // Attaching is done below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_caixa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaixaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If btnabertura and lbstatuscaixa are both absent, the
      // error names btnabertura, since the block is left at the first miss.
      id = R.id.btnabertura;
      Button btnabertura = ViewBindings.findChildViewById(rootView, id);
      if (btnabertura == null) {
        break missingId;
      }

      id = R.id.btnfechamento;
      Button btnfechamento = ViewBindings.findChildViewById(rootView, id);
      if (btnfechamento == null) {
        break missingId;
      }

      id = R.id.btnreimpressao;
      Button btnreimpressao = ViewBindings.findChildViewById(rootView, id);
      if (btnreimpressao == null) {
        break missingId;
      }

      id = R.id.btnsangria;
      Button btnsangria = ViewBindings.findChildViewById(rootView, id);
      if (btnsangria == null) {
        break missingId;
      }

      id = R.id.btnsuprimento;
      Button btnsuprimento = ViewBindings.findChildViewById(rootView, id);
      if (btnsuprimento == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.lbaberturacaixa;
      TextView lbaberturacaixa = ViewBindings.findChildViewById(rootView, id);
      if (lbaberturacaixa == null) {
        break missingId;
      }

      id = R.id.lboperador;
      TextView lboperador = ViewBindings.findChildViewById(rootView, id);
      if (lboperador == null) {
        break missingId;
      }

      id = R.id.lbstatuscaixa;
      TextView lbstatuscaixa = ViewBindings.findChildViewById(rootView, id);
      if (lbstatuscaixa == null) {
        break missingId;
      }

      // Only reached once all nine views are found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCaixaBinding((LinearLayout) rootView, btnabertura, btnfechamento, btnreimpressao, btnsangria, btnsuprimento, btnvoltar, lbaberturacaixa, lboperador, lbstatuscaixa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
