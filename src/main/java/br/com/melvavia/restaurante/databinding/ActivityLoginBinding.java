/*
 * Gives code typed handles on the nine views of the activity_login layout beneath a
 * ConstraintLayout root. Either inflate overload builds the tree and calls bind, which checks the
 * nine ids in declaration order and stops at the first missing one with a NullPointerException
 * naming it; success yields a holder whose fields are all non-null and final.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a LinearLayout, not a Button, as is btnentrar, so only LinearLayout and View methods
   * apply without a cast.
   */
  @NonNull
  public final LinearLayout btnconfiguracao;

  @NonNull
  public final LinearLayout btnentrar;

  @NonNull
  public final EditText edtsenha;

  @NonNull
  public final EditText edtusuario;

  @NonNull
  public final ImageView imglogo;

  @NonNull
  public final TextView lbsenha;

  @NonNull
  public final TextView lbusuario;

  @NonNull
  public final TextView lbversao;

  @NonNull
  public final LinearLayout ltedits;

  /**
   * Only bind calls this, and only after all nine lookups succeed.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnconfiguracao, @NonNull LinearLayout btnentrar,
      @NonNull EditText edtsenha, @NonNull EditText edtusuario, @NonNull ImageView imglogo,
      @NonNull TextView lbsenha, @NonNull TextView lbusuario, @NonNull TextView lbversao,
      @NonNull LinearLayout ltedits) {
    this.rootView = rootView;
    this.btnconfiguracao = btnconfiguracao;
    this.btnentrar = btnentrar;
    this.edtsenha = edtsenha;
    this.edtusuario = edtusuario;
    this.imglogo = imglogo;
    this.lbsenha = lbsenha;
    this.lbusuario = lbusuario;
    this.lbversao = lbversao;
    this.ltedits = ltedits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the caller must place getRoot() in the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; with true, LayoutInflater would
    // return the parent, which is not the view bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id naming that view; later ids are not
    // checked. For example, if edtsenha is missing, id stays R.id.edtsenha and the message names
    // it even if lbversao is missing too.
    missingId: {
      id = R.id.btnconfiguracao;
      LinearLayout btnconfiguracao = ViewBindings.findChildViewById(rootView, id);
      if (btnconfiguracao == null) {
        break missingId;
      }

      id = R.id.btnentrar;
      LinearLayout btnentrar = ViewBindings.findChildViewById(rootView, id);
      if (btnentrar == null) {
        break missingId;
      }

      id = R.id.edtsenha;
      EditText edtsenha = ViewBindings.findChildViewById(rootView, id);
      if (edtsenha == null) {
        break missingId;
      }

      id = R.id.edtusuario;
      EditText edtusuario = ViewBindings.findChildViewById(rootView, id);
      if (edtusuario == null) {
        break missingId;
      }

      id = R.id.imglogo;
      ImageView imglogo = ViewBindings.findChildViewById(rootView, id);
      if (imglogo == null) {
        break missingId;
      }

      id = R.id.lbsenha;
      TextView lbsenha = ViewBindings.findChildViewById(rootView, id);
      if (lbsenha == null) {
        break missingId;
      }

      id = R.id.lbusuario;
      TextView lbusuario = ViewBindings.findChildViewById(rootView, id);
      if (lbusuario == null) {
        break missingId;
      }

      id = R.id.lbversao;
      TextView lbversao = ViewBindings.findChildViewById(rootView, id);
      if (lbversao == null) {
        break missingId;
      }

      id = R.id.ltedits;
      LinearLayout ltedits = ViewBindings.findChildViewById(rootView, id);
      if (ltedits == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnconfiguracao, btnentrar,
          edtsenha, edtusuario, imglogo, lbsenha, lbusuario, lbversao, ltedits);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
