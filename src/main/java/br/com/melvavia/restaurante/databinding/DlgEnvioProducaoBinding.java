/*
 * Binds the dlg_envio_producao layout: thirteen required views under a ConstraintLayout root. They
 * include an AutoCompleteTextView, a CardView, a RecyclerView, an ImageView and three nested
 * ConstraintLayout panels. inflate builds the tree and passes its root to bind, which resolves
 * each ID in a fixed sequence and stops at the first failure; only a full set of views reaches the
 * private constructor. The binding holds references and no behaviour, so listeners, adapters and
 * text are set by whoever owns it.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgEnvioProducaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  /**
   * Bound as ImageView rather than Button, so an ImageView or any subclass of it under this ID
   * passes bind.
   */
  @NonNull
  public final ImageView btnfechar;

  /**
   * Here clocalizacao is a CardView, whereas DlgIngressoObsBinding binds the same ID name as a
   * ConstraintLayout; each binding checks against its own layout.
   */
  @NonNull
  public final CardView clocalizacao;

  /**
   * Its suggestion dropdown shows nothing until the caller sets an adapter on it.
   */
  @NonNull
  public final AutoCompleteTextView edtlocalizacao;

  /**
   * The only field whose ID has a capital letter; R.id.lbLocalizacao must match the layout's ID
   * with the same case.
   */
  @NonNull
  public final TextView lbLocalizacao;

  @NonNull
  public final TextView lbpergunta;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final RecyclerView listaproduto;

  @NonNull
  public final ConstraintLayout pnlancados;

  @NonNull
  public final ConstraintLayout pnlocalizacao;

  @NonNull
  public final ConstraintLayout pnpergunta;

  @NonNull
  public final View view1;

  /**
   * Fourteen parameters in the order bind passes them; adding a view means changing this list, the
   * fields and the return in bind together.
   */
  private DlgEnvioProducaoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull ImageView btnfechar, @NonNull CardView clocalizacao,
      @NonNull AutoCompleteTextView edtlocalizacao, @NonNull TextView lbLocalizacao,
      @NonNull TextView lbpergunta, @NonNull TextView lbtitulo, @NonNull RecyclerView listaproduto,
      @NonNull ConstraintLayout pnlancados, @NonNull ConstraintLayout pnlocalizacao,
      @NonNull ConstraintLayout pnpergunta, @NonNull View view1) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.btnfechar = btnfechar;
    this.clocalizacao = clocalizacao;
    this.edtlocalizacao = edtlocalizacao;
    this.lbLocalizacao = lbLocalizacao;
    this.lbpergunta = lbpergunta;
    this.lbtitulo = lbtitulo;
    this.listaproduto = listaproduto;
    this.pnlancados = pnlancados;
    this.pnlocalizacao = pnlocalizacao;
    this.pnpergunta = pnpergunta;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgEnvioProducaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgEnvioProducaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, and that root
    // is the view bind must search.
    View root = inflater.inflate(R.layout.dlg_envio_producao, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgEnvioProducaoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every local declared inside this block is out of scope after it, so the code that follows
    // can only use id.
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

      id = R.id.btnfechar;
      ImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      id = R.id.clocalizacao;
      CardView clocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (clocalizacao == null) {
        break missingId;
      }

      id = R.id.edtlocalizacao;
      // A view under this ID that is a plain EditText or TextView, not an AutoCompleteTextView,
      // fails here with ClassCastException.
      AutoCompleteTextView edtlocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (edtlocalizacao == null) {
        break missingId;
      }

      id = R.id.lbLocalizacao;
      TextView lbLocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (lbLocalizacao == null) {
        break missingId;
      }

      id = R.id.lbpergunta;
      TextView lbpergunta = ViewBindings.findChildViewById(rootView, id);
      if (lbpergunta == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.listaproduto;
      RecyclerView listaproduto = ViewBindings.findChildViewById(rootView, id);
      if (listaproduto == null) {
        break missingId;
      }

      id = R.id.pnlancados;
      ConstraintLayout pnlancados = ViewBindings.findChildViewById(rootView, id);
      if (pnlancados == null) {
        break missingId;
      }

      id = R.id.pnlocalizacao;
      ConstraintLayout pnlocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (pnlocalizacao == null) {
        break missingId;
      }

      id = R.id.pnpergunta;
      ConstraintLayout pnpergunta = ViewBindings.findChildViewById(rootView, id);
      if (pnpergunta == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so it must be a ConstraintLayout for this
      // line to succeed.
      return new DlgEnvioProducaoBinding((ConstraintLayout) rootView, btncancelar, btnconfirmar,
          btnfechar, clocalizacao, edtlocalizacao, lbLocalizacao, lbpergunta, lbtitulo, listaproduto,
          pnlancados, pnlocalizacao, pnpergunta, view1);
    }
    // With view1 missing and all others present, twelve lookups succeed before the thirteenth
    // fails, and the message ends in <package>:id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
