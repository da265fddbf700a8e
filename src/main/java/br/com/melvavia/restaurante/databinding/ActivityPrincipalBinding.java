/*
 * Collects the ten views of activity_principal, seven Button fields and three TextView labels,
 * into final fields so callers never search by id. Every path to a binding goes through bind. bind
 * looks the views up in field order and stops at the first one it cannot find, so any binding that
 * exists has all ten fields non-null. Whichever inflate overload is used, the root must be a
 * LinearLayout.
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
 * Holds the views of activity_principal, the main menu: the issuer and seller header and one
 * button per screen. bind finds every view or throws.
 */
public final class ActivityPrincipalBinding implements ViewBinding {
  /**
   * getRoot returns this root as a LinearLayout, the same type bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnadm;

  @NonNull
  public final Button btnbalcao;

  @NonNull
  public final Button btncaixa;

  @NonNull
  public final Button btnentrega;

  @NonNull
  public final Button btnficha;

  @NonNull
  public final Button btningresso;

  @NonNull
  public final Button btnmesa;

  @NonNull
  public final TextView lbcnpj;

  @NonNull
  public final TextView lbrazao;

  @NonNull
  public final TextView lbvendedor;

  private ActivityPrincipalBinding(@NonNull LinearLayout rootView, @NonNull Button btnadm, @NonNull Button btnbalcao, @NonNull Button btncaixa, @NonNull Button btnentrega, @NonNull Button btnficha, @NonNull Button btningresso, @NonNull Button btnmesa, @NonNull TextView lbcnpj, @NonNull TextView lbrazao, @NonNull TextView lbvendedor) {
    this.rootView = rootView;
    this.btnadm = btnadm;
    this.btnbalcao = btnbalcao;
    this.btncaixa = btncaixa;
    this.btnentrega = btnentrega;
    this.btnficha = btnficha;
    this.btningresso = btningresso;
    this.btnmesa = btnmesa;
    this.lbcnpj = lbcnpj;
    this.lbrazao = lbrazao;
    this.lbvendedor = lbvendedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked. So attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrincipalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters. If btnadm and btnbalcao are found but btncaixa is not, id is left at
      // R.id.btncaixa, the remaining seven views are never searched, and the exception names
      // btncaixa.
      id = R.id.btnadm;
      Button btnadm = ViewBindings.findChildViewById(rootView, id);
      if (btnadm == null) {
        break missingId;
      }

      id = R.id.btnbalcao;
      Button btnbalcao = ViewBindings.findChildViewById(rootView, id);
      if (btnbalcao == null) {
        break missingId;
      }

      id = R.id.btncaixa;
      Button btncaixa = ViewBindings.findChildViewById(rootView, id);
      if (btncaixa == null) {
        break missingId;
      }

      id = R.id.btnentrega;
      Button btnentrega = ViewBindings.findChildViewById(rootView, id);
      if (btnentrega == null) {
        break missingId;
      }

      id = R.id.btnficha;
      Button btnficha = ViewBindings.findChildViewById(rootView, id);
      if (btnficha == null) {
        break missingId;
      }

      id = R.id.btningresso;
      Button btningresso = ViewBindings.findChildViewById(rootView, id);
      if (btningresso == null) {
        break missingId;
      }

      id = R.id.btnmesa;
      Button btnmesa = ViewBindings.findChildViewById(rootView, id);
      if (btnmesa == null) {
        break missingId;
      }

      // The three labels are typed TextView, so only TextView members are reachable on them
      // without a cast.
      id = R.id.lbcnpj;
      TextView lbcnpj = ViewBindings.findChildViewById(rootView, id);
      if (lbcnpj == null) {
        break missingId;
      }

      id = R.id.lbrazao;
      TextView lbrazao = ViewBindings.findChildViewById(rootView, id);
      if (lbrazao == null) {
        break missingId;
      }

      id = R.id.lbvendedor;
      TextView lbvendedor = ViewBindings.findChildViewById(rootView, id);
      if (lbvendedor == null) {
        break missingId;
      }

      // All ten lookups succeeded to reach this point. A root of a type other than LinearLayout
      // still throws ClassCastException here.
      return new ActivityPrincipalBinding((LinearLayout) rootView, btnadm, btnbalcao, btncaixa, btnentrega, btnficha, btningresso, btnmesa, lbcnpj, lbrazao, lbvendedor);
    }
    // The message carries the full name of the id that was absent, for example
    // br.com.melvavia.restaurante:id/lbvendedor when only the last label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
