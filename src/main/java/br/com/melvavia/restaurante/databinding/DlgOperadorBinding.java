/*
 * Gives typed access to the five views of dlg_operador: two buttons, two EditText inputs and one
 * title label. inflate creates the layout and delegates to bind. bind checks each view in field
 * order and builds the binding only when all five are present. Otherwise it throws naming the
 * first one missing, so callers never see a partly filled binding.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_operador, the supply/withdrawal dialog: title, value, reason and its two buttons.
 */
public final class DlgOperadorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  /**
   * Both inputs are typed EditText, so their text can be read and edited without a cast.
   */
  @NonNull
  public final EditText edtmotivo;

  @NonNull
  public final EditText edtvalor;

  @NonNull
  public final TextView lbtitulo;

  private DlgOperadorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btncancelar,
      @NonNull Button btnconfirmar,
      @NonNull EditText edtmotivo,
      @NonNull EditText edtvalor,
      @NonNull TextView lbtitulo) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.edtmotivo = edtmotivo;
    this.edtvalor = edtvalor;
    this.lbtitulo = lbtitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgOperadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgOperadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true. That branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_operador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOperadorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress. If btnconfirmar is missing, the break leaves id at
      // R.id.btnconfirmar and the three later views are skipped.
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

      id = R.id.edtmotivo;
      EditText edtmotivo = ViewBindings.findChildViewById(rootView, id);
      if (edtmotivo == null) {
        break missingId;
      }

      id = R.id.edtvalor;
      EditText edtvalor = ViewBindings.findChildViewById(rootView, id);
      if (edtvalor == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      // Reached only when all five were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DlgOperadorBinding((LinearLayout) rootView, btncancelar, btnconfirmar, edtmotivo, edtvalor, lbtitulo);
    }
    // Converts the stored id into its resource name, such as
    // br.com.melvavia.restaurante:id/edtvalor, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
