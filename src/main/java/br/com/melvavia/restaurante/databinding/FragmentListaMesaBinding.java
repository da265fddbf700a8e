/*
 * Wraps the inflated fragment_lista_mesa layout so callers reach its two buttons, search field,
 * title label and RecyclerView through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and hand its root to bind. Bind finds each child once and builds
 * the holder, and it can also be called directly on a view inflated elsewhere. After construction
 * the object only hands out references and keeps no state beyond the views it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

/**
 * Holds the views of fragment_lista_mesa: the table grid with its search box.
 */
public final class FragmentListaMesaBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type means the layout's top element must be a
   * LinearLayout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnpesquisa;

  @NonNull
  public final Button btnvoltar;

  @NonNull
  public final EditText edtpesquisa;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final RecyclerView listamesa;

  private FragmentListaMesaBinding(@NonNull LinearLayout rootView, @NonNull Button btnpesquisa,
      @NonNull Button btnvoltar, @NonNull EditText edtpesquisa, @NonNull TextView lbtitulo,
      @NonNull RecyclerView listamesa) {
    this.rootView = rootView;
    this.btnpesquisa = btnpesquisa;
    this.btnvoltar = btnvoltar;
    this.edtpesquisa = edtpesquisa;
    this.lbtitulo = lbtitulo;
    this.listamesa = listamesa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaMesaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaMesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent can still
    // supply layout params, and bind receives the layout's own root rather than the parent. Parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lista_mesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaMesaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a break leaves this block, id names the first view
    // not found. If btnpesquisa and btnvoltar exist but edtpesquisa does not, the exception
    // reports edtpesquisa, and lbtitulo and listamesa are never searched.
    missingId: {
      id = R.id.btnpesquisa;
      Button btnpesquisa = ViewBindings.findChildViewById(rootView, id);
      if (btnpesquisa == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      Button btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.edtpesquisa;
      EditText edtpesquisa = ViewBindings.findChildViewById(rootView, id);
      if (edtpesquisa == null) {
        break missingId;
      }

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.listamesa;
      RecyclerView listamesa = ViewBindings.findChildViewById(rootView, id);
      if (listamesa == null) {
        break missingId;
      }

      return new FragmentListaMesaBinding((LinearLayout) rootView, btnpesquisa, btnvoltar,
          edtpesquisa, lbtitulo, listamesa);
    }
    // Converts the numeric id into its resource name so the message is readable, then fails
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
