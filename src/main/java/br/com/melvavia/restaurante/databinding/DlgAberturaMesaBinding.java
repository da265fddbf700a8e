/*
 * Binds the dlg_abertura_mesa layout under a ConstraintLayout root: two Buttons, two
 * AppCompatImageButtons, an EditText, three TextViews, two nested ConstraintLayouts and a plain
 * View. The inflate overloads create the tree and pass its root to bind. bind checks the eleven
 * IDs in a fixed sequence and constructs the binding only once all of them resolve. Because the
 * fields are public and final, callers read the widgets directly, such as the text of
 * edtquantidade, but cannot swap them for other views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgAberturaMesaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  /**
   * Declared as AppCompatImageButton, so the view under this ID must be that class or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton btnmais;

  @NonNull
  public final AppCompatImageButton btnmenos;

  @NonNull
  public final EditText edtquantidade;

  @NonNull
  public final TextView lbnumeropessoas;

  @NonNull
  public final TextView lbpergunta;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final ConstraintLayout pnfiltrodata;

  @NonNull
  public final ConstraintLayout pnnumpessoas;

  /**
   * Held only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View view1;

  /**
   * Reached only from bind, after each argument has been found non-null.
   */
  private DlgAberturaMesaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull AppCompatImageButton btnmais,
      @NonNull AppCompatImageButton btnmenos, @NonNull EditText edtquantidade,
      @NonNull TextView lbnumeropessoas, @NonNull TextView lbpergunta, @NonNull TextView lbtitulo,
      @NonNull ConstraintLayout pnfiltrodata, @NonNull ConstraintLayout pnnumpessoas,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.btnmais = btnmais;
    this.btnmenos = btnmenos;
    this.edtquantidade = edtquantidade;
    this.lbnumeropessoas = lbnumeropessoas;
    this.lbpergunta = lbpergunta;
    this.lbtitulo = lbtitulo;
    this.pnfiltrodata = pnfiltrodata;
    this.pnnumpessoas = pnnumpessoas;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAberturaMesaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAberturaMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; a true value would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dlg_abertura_mesa, parent, false);
    if (attachToParent) {
      // Attaching needs parent to be non-null here, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAberturaMesaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failing lookup leaves the later locals unassigned; the labeled break makes this legal
    // because the code after the block never reads them.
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

      id = R.id.btnmais;
      AppCompatImageButton btnmais = ViewBindings.findChildViewById(rootView, id);
      if (btnmais == null) {
        break missingId;
      }

      id = R.id.btnmenos;
      AppCompatImageButton btnmenos = ViewBindings.findChildViewById(rootView, id);
      if (btnmenos == null) {
        break missingId;
      }

      id = R.id.edtquantidade;
      // A view found here that is not an EditText fails at this assignment with ClassCastException
      // rather than at the null check.
      EditText edtquantidade = ViewBindings.findChildViewById(rootView, id);
      if (edtquantidade == null) {
        break missingId;
      }

      id = R.id.lbnumeropessoas;
      TextView lbnumeropessoas = ViewBindings.findChildViewById(rootView, id);
      if (lbnumeropessoas == null) {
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

      id = R.id.pnfiltrodata;
      ConstraintLayout pnfiltrodata = ViewBindings.findChildViewById(rootView, id);
      if (pnfiltrodata == null) {
        break missingId;
      }

      id = R.id.pnnumpessoas;
      ConstraintLayout pnnumpessoas = ViewBindings.findChildViewById(rootView, id);
      if (pnnumpessoas == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root class surfaces only after all eleven child
      // lookups have passed.
      return new DlgAberturaMesaBinding((ConstraintLayout) rootView, btncancelar, btnconfirmar,
          btnmais, btnmenos, edtquantidade, lbnumeropessoas, lbpergunta, lbtitulo, pnfiltrodata,
          pnnumpessoas, view1);
    }
    // If btnmais were missing, lookup stops there and the message ends in <package>:id/btnmais,
    // even if btnmenos is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
