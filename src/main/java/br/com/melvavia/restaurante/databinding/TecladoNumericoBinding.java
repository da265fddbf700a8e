/*
 * Wraps the teclado_numerico layout in one object that holds a typed reference to each of its
 * nineteen required child views. inflate loads the layout and passes its root to bind. bind finds
 * every child by id and only then calls the private constructor, so callers reach the widgets
 * through the public final fields and the top view through getRoot. If any required id is absent,
 * no binding is built and bind throws NullPointerException naming the first id it could not find.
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

public final class TecladoNumericoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout there.
   */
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

  @NonNull
  public final Button btnapagar;

  /**
   * Typed as ConstraintLayout rather than Button, so only ViewGroup and View methods are reachable
   * through this reference; the same holds for btnconfirmar below.
   */
  @NonNull
  public final ConstraintLayout btncancelar;

  @NonNull
  public final ConstraintLayout btnconfirmar;

  @NonNull
  public final Button btnlimpar;

  /**
   * Declared as a TextView, so code using this field sees only TextView methods even though the
   * name suggests an input field.
   */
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

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed binding is ever null.
   */
  private TecladoNumericoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnapagar, @NonNull ConstraintLayout btncancelar,
      @NonNull ConstraintLayout btnconfirmar, @NonNull Button btnlimpar,
      @NonNull TextView edtvalor, @NonNull ImageView imgconferir, @NonNull ImageView imgconfirmar,
      @NonNull TextView lbconferir, @NonNull TextView lbconfirmar) {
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
    this.edtvalor = edtvalor;
    this.imgconferir = imgconferir;
    this.imgconfirmar = imgconfirmar;
    this.lbconferir = lbconferir;
    this.lbconfirmar = lbconfirmar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TecladoNumericoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root is neither added to a view tree nor
    // given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TecladoNumericoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; when parent is non-null, it is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.teclado_numerico, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent fails with
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static TecladoNumericoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any break jumps past the return to the code after this block, with id still holding the id
    // whose lookup failed.
    missingId: {
      // id is set before each lookup so that a break reports exactly the view that was missing;
      // views are checked in the order they are listed.
      id = R.id.btn0;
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
      Button btnapagar = ViewBindings.findChildViewById(rootView, id);
      if (btnapagar == null) {
        break missingId;
      }

      id = R.id.btncancelar;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id that is not a ConstraintLayout raises ClassCastException at this assignment.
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

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new TecladoNumericoBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnapagar, btncancelar, btnconfirmar, btnlimpar, edtvalor,
          imgconferir, imgconfirmar, lbconferir, lbconfirmar);
    }
    // getResourceName gives the full package:type/entry form, so if btn5 were the first missing
    // view the message would end in something like <package>:id/btn5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
