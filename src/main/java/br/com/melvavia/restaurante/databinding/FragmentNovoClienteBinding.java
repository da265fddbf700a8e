/*
 * Holds the views of the fragment_novo_cliente form: two buttons and eight EditText fields under a
 * ConstraintLayout root. Either inflate overload creates the layout and sends its root to bind.
 * Bind resolves all ten children in alphabetical id order and builds the binding only if every one
 * is present. Otherwise it throws, naming the first id it could not find. The binding never
 * changes after construction; callers read and write field contents through the exposed views.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class FragmentNovoClienteBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind casts the given root to that type and fails with
   * ClassCastException for any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btncancelar;

  @NonNull
  public final Button btnsalvar;

  @NonNull
  public final EditText edtbairro;

  @NonNull
  public final EditText edtcelular;

  @NonNull
  public final EditText edtcomplemento;

  @NonNull
  public final EditText edtdatanascimento;

  @NonNull
  public final EditText edtlogradouro;

  @NonNull
  public final EditText edtnome;

  @NonNull
  public final EditText edtnumero;

  @NonNull
  public final EditText edttelefone;

  /**
   * Takes the ten children in the same order bind finds them. Eight parameters share the EditText
   * type, so swapping two of them would still compile but would bind the wrong fields; new
   * parameters must keep the order consistent with bind.
   */
  private FragmentNovoClienteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btncancelar, @NonNull Button btnsalvar, @NonNull EditText edtbairro,
      @NonNull EditText edtcelular, @NonNull EditText edtcomplemento,
      @NonNull EditText edtdatanascimento, @NonNull EditText edtlogradouro,
      @NonNull EditText edtnome, @NonNull EditText edtnumero, @NonNull EditText edttelefone) {
    this.rootView = rootView;
    this.btncancelar = btncancelar;
    this.btnsalvar = btnsalvar;
    this.edtbairro = edtbairro;
    this.edtcelular = edtcelular;
    this.edtcomplemento = edtcomplemento;
    this.edtdatanascimento = edtdatanascimento;
    this.edtlogradouro = edtlogradouro;
    this.edtnome = edtnome;
    this.edtnumero = edtnumero;
    this.edttelefone = edttelefone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovoClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovoClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose: bind needs the layout's own root, not the parent.
    // Attaching is done right after via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novo_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovoClienteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view that failed. If edtcomplemento is missing, id is R.id.edtcomplemento at the
    // break, and the five later lookups are skipped.
    missingId: {
      id = R.id.btncancelar;
      Button btncancelar = ViewBindings.findChildViewById(rootView, id);
      if (btncancelar == null) {
        break missingId;
      }

      id = R.id.btnsalvar;
      Button btnsalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnsalvar == null) {
        break missingId;
      }

      id = R.id.edtbairro;
      EditText edtbairro = ViewBindings.findChildViewById(rootView, id);
      if (edtbairro == null) {
        break missingId;
      }

      id = R.id.edtcelular;
      EditText edtcelular = ViewBindings.findChildViewById(rootView, id);
      if (edtcelular == null) {
        break missingId;
      }

      id = R.id.edtcomplemento;
      EditText edtcomplemento = ViewBindings.findChildViewById(rootView, id);
      if (edtcomplemento == null) {
        break missingId;
      }

      id = R.id.edtdatanascimento;
      EditText edtdatanascimento = ViewBindings.findChildViewById(rootView, id);
      if (edtdatanascimento == null) {
        break missingId;
      }

      id = R.id.edtlogradouro;
      EditText edtlogradouro = ViewBindings.findChildViewById(rootView, id);
      if (edtlogradouro == null) {
        break missingId;
      }

      id = R.id.edtnome;
      EditText edtnome = ViewBindings.findChildViewById(rootView, id);
      if (edtnome == null) {
        break missingId;
      }

      id = R.id.edtnumero;
      EditText edtnumero = ViewBindings.findChildViewById(rootView, id);
      if (edtnumero == null) {
        break missingId;
      }

      id = R.id.edttelefone;
      EditText edttelefone = ViewBindings.findChildViewById(rootView, id);
      if (edttelefone == null) {
        break missingId;
      }

      // All ten lookups returned non-null, so the binding is complete; the root cast happens only
      // on this success path.
      return new FragmentNovoClienteBinding((ConstraintLayout) rootView, btncancelar, btnsalvar,
          edtbairro, edtcelular, edtcomplemento, edtdatanascimento, edtlogradouro, edtnome,
          edtnumero, edttelefone);
    }
    // Resolves the id to its resource name for the message; the exception type is
    // NullPointerException, not a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
