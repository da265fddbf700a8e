/*
 * Gives typed access to the six views of dlg_mesa_transferir: two buttons, the edtmesadestino
 * input, two labels and the spgarcon Spinner. Both inflate overloads build the layout and end in
 * bind. bind looks the views up in field order and returns a binding only when every one exists.
 * Otherwise it throws with the first absent id, so no field of a returned binding is ever null.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_mesa_transferir: destination table and waiter of a transfer.
 */
public final class DlgMesaTransferirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  /**
   * Typed EditText, so the entered destination can be read through its getText.
   */
  @NonNull
  public final EditText edtmesadestino;

  @NonNull
  public final TextView lbmesadestino;

  @NonNull
  public final TextView lbtitulo;

  /**
   * A Spinner accepts any SpinnerAdapter, and KeyValueAdapter, an ArrayAdapter, is one.
   */
  @NonNull
  public final Spinner spgarcon;

  private DlgMesaTransferirBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmar, @NonNull EditText edtmesadestino,
      @NonNull TextView lbmesadestino, @NonNull TextView lbtitulo, @NonNull Spinner spgarcon) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.edtmesadestino = edtmesadestino;
    this.lbmesadestino = lbmesadestino;
    this.lbtitulo = lbtitulo;
    this.spgarcon = spgarcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMesaTransferirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMesaTransferirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent when attachToParent is true. A null
    // parent in that case fails at addView.
    View root = inflater.inflate(R.layout.dlg_mesa_transferir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMesaTransferirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btncancelar is absent the block breaks here with id at R.id.btncancelar, and none of
      // the five later views are searched.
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

      id = R.id.edtmesadestino;
      EditText edtmesadestino = ViewBindings.findChildViewById(rootView, id);
      if (edtmesadestino == null) {
        break missingId;
      }

      id = R.id.lbmesadestino;
      TextView lbmesadestino = ViewBindings.findChildViewById(rootView, id);
      if (lbmesadestino == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.spgarcon;
      Spinner spgarcon = ViewBindings.findChildViewById(rootView, id);
      if (spgarcon == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed. The root must still be a
      // LinearLayout for the cast to pass.
      return new DlgMesaTransferirBinding((LinearLayout) rootView, btncancelar, btnconfirmar,
          edtmesadestino, lbmesadestino, lbtitulo, spgarcon);
    }
    // The exception names the first view that was not found, for example
    // br.com.melvavia.restaurante:id/spgarcon when only the Spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
