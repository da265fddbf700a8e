/*
 * Binds R.layout.dlg_mesa_localizacao: its seven child views become final public fields and its
 * root is available through getRoot. A caller gets an instance either from inflate, which creates
 * the tree and passes the root on to bind, or from bind on a tree it already has. bind finds every
 * id first and calls the private constructor only when none is missing, so each field refers to a
 * real view.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class DlgMesaLocalizacaoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnconfirmar;

  @NonNull
  public final CardView clocalizacao;

  /**
   * Typed as AutoCompleteTextView, so the lookup in bind fails with ClassCastException if the view
   * with this id is not an AutoCompleteTextView.
   */
  @NonNull
  public final AutoCompleteTextView edtlocalizacao;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final ConstraintLayout pnlocalizacao;

  @NonNull
  public final View view1;

  private DlgMesaLocalizacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btncancelar, @NonNull Button btnconfirmar, @NonNull CardView clocalizacao,
      @NonNull AutoCompleteTextView edtlocalizacao, @NonNull TextView lbtitulo,
      @NonNull ConstraintLayout pnlocalizacao, @NonNull View view1) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnconfirmar = btnconfirmar;
    this.clocalizacao = clocalizacao;
    this.edtlocalizacao = edtlocalizacao;
    this.lbtitulo = lbtitulo;
    this.pnlocalizacao = pnlocalizacao;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMesaLocalizacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMesaLocalizacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout parameters here. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dlg_mesa_localizacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMesaLocalizacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before every lookup, so the value left after a break names the first missing
    // view. With the two buttons and clocalizacao present but edtlocalizacao absent, the exception
    // reports R.id.edtlocalizacao.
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

      id = R.id.clocalizacao;
      CardView clocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (clocalizacao == null) {
        break missingId;
      }

      id = R.id.edtlocalizacao;
      AutoCompleteTextView edtlocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (edtlocalizacao == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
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

      return new DlgMesaLocalizacaoBinding((ConstraintLayout) rootView, btncancelar, btnconfirmar,
          clocalizacao, edtlocalizacao, lbtitulo, pnlocalizacao, view1);
    }
    // Reached only via a break; the resource name of the failing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
