/*
 * Binds R.layout.dlg_mesa_juntar, exposing its ten child views as final public fields and its root
 * through getRoot. The inflate overloads build the tree and forward the root to bind; code that
 * already holds a tree may call bind directly. bind looks the ids up in a fixed order and
 * constructs the object only when all ten are present, so no field is ever null. Nothing is shared
 * between instances, and their fields are not reassigned after construction.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgMesaJuntarBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the object bind received, so bind's cast to
   * ConstraintLayout decides which root types are accepted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnaddmesa;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  @NonNull
  public final EditText edtadicionar;

  @NonNull
  public final TextView lbadicionar;

  @NonNull
  public final TextView lbtitulo;

  /**
   * Only the view is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listamesaadicionar;

  @NonNull
  public final ConstraintLayout pnadicionar;

  @NonNull
  public final ConstraintLayout pnlocalizacao;

  @NonNull
  public final View view1;

  private DlgMesaJuntarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnaddmesa, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull EditText edtadicionar, @NonNull TextView lbadicionar,
      @NonNull TextView lbtitulo, @NonNull RecyclerView listamesaadicionar,
      @NonNull ConstraintLayout pnadicionar, @NonNull ConstraintLayout pnlocalizacao,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnaddmesa = btnaddmesa;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.edtadicionar = edtadicionar;
    this.lbadicionar = lbadicionar;
    this.lbtitulo = lbtitulo;
    this.listamesaadicionar = listamesaadicionar;
    this.pnadicionar = pnadicionar;
    this.pnlocalizacao = pnlocalizacao;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMesaJuntarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching, so the root
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMesaJuntarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. The addView below does the attaching, and it
    // needs a non-null parent, otherwise the call throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_mesa_juntar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMesaJuntarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from btnaddmesa to view1, and id is overwritten before each one, so when a
    // lookup returns null the break leaves id on that view. For instance, a layout without
    // lbadicionar stops after four successful lookups and reports R.id.lbadicionar.
    missingId: {
      id = R.id.btnaddmesa;
      AppCompatImageButton btnaddmesa = ViewBindings.findChildViewById(rootView, id);
      if (btnaddmesa == null) {
        break missingId;
      }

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

      id = R.id.edtadicionar;
      EditText edtadicionar = ViewBindings.findChildViewById(rootView, id);
      if (edtadicionar == null) {
        break missingId;
      }

      id = R.id.lbadicionar;
      TextView lbadicionar = ViewBindings.findChildViewById(rootView, id);
      if (lbadicionar == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.listamesaadicionar;
      RecyclerView listamesaadicionar = ViewBindings.findChildViewById(rootView, id);
      if (listamesaadicionar == null) {
        break missingId;
      }

      id = R.id.pnadicionar;
      ConstraintLayout pnadicionar = ViewBindings.findChildViewById(rootView, id);
      if (pnadicionar == null) {
        break missingId;
      }

      id = R.id.pnlocalizacao;
      ConstraintLayout pnlocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (pnlocalizacao == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DlgMesaJuntarBinding((ConstraintLayout) rootView, btnaddmesa, btncancelar,
          btnconfirmar, edtadicionar, lbadicionar, lbtitulo, listamesaadicionar, pnadicionar,
          pnlocalizacao, view1);
    }
    // Runs only after a break; getResourceName converts the integer id to its resource name so the
    // exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
