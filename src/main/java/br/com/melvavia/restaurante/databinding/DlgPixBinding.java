/*
 * Gives typed access to the five views of dlg_pix: three buttons, the imgpix ImageView and the
 * lberro label. Both inflate overloads create the layout and end in bind. bind looks each view up
 * in field order and returns the binding only if all five exist. Otherwise it throws with the name
 * of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of dlg_pix, the Pix charge dialog: the QR code, the query error and its buttons.
 * bind finds every view or throws.
 */
public final class DlgPixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmarmanualmente;

  @NonNull
  public final Button btntentarnovamente;

  /**
   * An ImageView, so a Bitmap such as the one gerarQrCode returns can be shown with
   * setImageBitmap.
   */
  @NonNull
  public final ImageView imgpix;

  /**
   * Typed TextView, so the error text is set through setText.
   */
  @NonNull
  public final TextView lberro;

  private DlgPixBinding(@NonNull LinearLayout rootView, @NonNull Button btncancelar,
      @NonNull Button btnconfirmarmanualmente, @NonNull Button btntentarnovamente,
      @NonNull ImageView imgpix, @NonNull TextView lberro) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmarmanualmente = btnconfirmarmanualmente;
    this.btntentarnovamente = btntentarnovamente;
    this.imgpix = imgpix;
    this.lberro = lberro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true it is added to parent by
    // hand, which then must not be null.
    View root = inflater.inflate(R.layout.dlg_pix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btncancelar is found but btnconfirmarmanualmente is not, the next check breaks with id
      // at R.id.btnconfirmarmanualmente and the last three views are not searched.
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnconfirmarmanualmente;
      Button btnconfirmarmanualmente = ViewBindings.findChildViewById(rootView, id);
      if (btnconfirmarmanualmente == null) {
        break missingId;
      }

      id = R.id.btntentarnovamente;
      Button btntentarnovamente = ViewBindings.findChildViewById(rootView, id);
      if (btntentarnovamente == null) {
        break missingId;
      }

      id = R.id.imgpix;
      ImageView imgpix = ViewBindings.findChildViewById(rootView, id);
      if (imgpix == null) {
        break missingId;
      }

      id = R.id.lberro;
      TextView lberro = ViewBindings.findChildViewById(rootView, id);
      if (lberro == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root's cast to LinearLayout can still
      // throw ClassCastException.
      return new DlgPixBinding((LinearLayout) rootView, btncancelar, btnconfirmarmanualmente,
          btntentarnovamente, imgpix, lberro);
    }
    // getResourceName gives a name such as br.com.melvavia.restaurante:id/imgpix, which the
    // exception message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
