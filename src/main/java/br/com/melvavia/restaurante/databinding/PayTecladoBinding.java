/*
 * Binds the pay_teclado layout: a ConstraintLayout root holding twenty-two required children,
 * namely twelve Buttons (including btn0 to btn9), three ConstraintLayouts, two ImageViews, four
 * TextViews and one LinearLayout. inflate creates the tree, and bind resolves every child in the
 * constructor's parameter order. bind stops at the first absent child and names it in a
 * NullPointerException. The constructor is private and runs only after all lookups succeed, so
 * every public field of a built binding is non-null and refers to a view inside the root's tree.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class PayTecladoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  /**
   * btnapagar and btnlimpar are Buttons, but btncancelar and btnconfirmar below are
   * ConstraintLayouts. Giving either of those ids to a Button in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button btnapagar;

  @NonNull
  public final ConstraintLayout btncancelar;

  @NonNull
  public final ConstraintLayout btnconfirmar;

  @NonNull
  public final Button btnlimpar;

  @NonNull
  public final ConstraintLayout cabecalho;

  @NonNull
  public final TextView edtvalor;

  @NonNull
  public final ImageView imgconferir;

  @NonNull
  public final ImageView imgconfirmar;

  @NonNull
  public final TextView lbconferir;

  @NonNull
  public final TextView lbconfirmar;

  @NonNull
  public final TextView lbtitulo;

  /**
   * pnvalor is a LinearLayout here, whereas PayAlertaBinding binds the same id as a
   * ConstraintLayout; each class only sees the tree it was given.
   */
  @NonNull
  public final LinearLayout pnvalor;

  /**
   * Takes the root plus the twenty-two children in the exact order bind passes them. Several share
   * a type, so swapping two Button arguments compiles but binds the wrong views.
   */
  private PayTecladoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnapagar, @NonNull ConstraintLayout btncancelar,
      @NonNull ConstraintLayout btnconfirmar, @NonNull Button btnlimpar,
      @NonNull ConstraintLayout cabecalho, @NonNull TextView edtvalor,
      @NonNull ImageView imgconferir, @NonNull ImageView imgconfirmar,
      @NonNull TextView lbconferir, @NonNull TextView lbconfirmar, @NonNull TextView lbtitulo,
      @NonNull LinearLayout pnvalor) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnapagar = btnapagar;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.btnlimpar = btnlimpar;
    this.cabecalho = cabecalho;
    this.edtvalor = edtvalor;
    this.imgconferir = imgconferir;
    this.imgconfirmar = imgconfirmar;
    this.lbconferir = lbconferir;
    this.lbconfirmar = lbconfirmar;
    this.lbtitulo = lbtitulo;
    this.pnvalor = pnvalor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTecladoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTecladoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching, when requested, is a
    // separate addView, so the returned root stays the inflated layout.
    View root = inflater.inflate(R.layout.pay_teclado, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTecladoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn0;
      // Each findChildViewById walks rootView's descendants, so binding this layout costs one tree
      // search per field: twenty-two in all when every view is present.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnapagar;
      // The assignment to a Button checks the found view's type, so a view of another type under
      // this id throws ClassCastException instead of reaching the break.
      Button btnapagar = ViewBindings.findChildViewById(rootView, id);
      if (btnapagar == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      ConstraintLayout btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnconfirmar;
      ConstraintLayout btnconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnconfirmar == null) {
        break missingId;
      }

      id = R.id.btnlimpar;
      Button btnlimpar = ViewBindings.findChildViewById(rootView, id);
      if (btnlimpar == null) {
        break missingId;
      }

      id = R.id.cabecalho;
      ConstraintLayout cabecalho = ViewBindings.findChildViewById(rootView, id);
      if (cabecalho == null) {
        break missingId;
      }

      id = R.id.edtvalor;
      TextView edtvalor = ViewBindings.findChildViewById(rootView, id);
      if (edtvalor == null) {
        break missingId;
      }

      id = R.id.imgconferir;
      ImageView imgconferir = ViewBindings.findChildViewById(rootView, id);
      if (imgconferir == null) {
        break missingId;
      }

      id = R.id.imgconfirmar;
      ImageView imgconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (imgconfirmar == null) {
        break missingId;
      }

      id = R.id.lbconferir;
      TextView lbconferir = ViewBindings.findChildViewById(rootView, id);
      if (lbconferir == null) {
        break missingId;
      }

      id = R.id.lbconfirmar;
      TextView lbconfirmar = ViewBindings.findChildViewById(rootView, id);
      if (lbconfirmar == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.pnvalor;
      // Last lookup; reaching the return below means none of the twenty-two came back null.
      LinearLayout pnvalor = ViewBindings.findChildViewById(rootView, id);
      if (pnvalor == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires a
      // ConstraintLayout root.
      return new PayTecladoBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnapagar, btncancelar, btnconfirmar, btnlimpar, cabecalho,
          edtvalor, imgconferir, imgconfirmar, lbconferir, lbconfirmar, lbtitulo, pnvalor);
    }
    // For example, if btnlimpar is absent but all earlier views are present, id still holds
    // R.id.btnlimpar, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
