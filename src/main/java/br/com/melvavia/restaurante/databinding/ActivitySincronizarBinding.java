/*
 * Binds the views of the activity_sincronizar layout to typed fields, so callers reach them
 * without repeated ID lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind resolves nine required views beneath that root and only then
 * calls the private constructor. Every field is final and set once, so a binding stays tied to the
 * tree it was built from, and a new inflation needs a new binding.
 */
package br.com.melvavia.restaurante.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melvavia.restaurante.R;

public final class ActivitySincronizarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnatualizar;

  @NonNull
  public final LinearLayout btnvoltar;

  @NonNull
  public final ConstraintLayout cabecalho;

  @NonNull
  public final TextView lbcnpj;

  @NonNull
  public final TextView lbrazao;

  @NonNull
  public final TextView lbtitulo;

  @NonNull
  public final RecyclerView listaitens;

  /**
   * Typed only as View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View ltbotoes;

  @NonNull
  public final ConstraintLayout pnemitente;

  /**
   * Private, so bind is the only path that creates an instance, and it passes each view here only
   * after its lookup succeeded.
   */
  private ActivitySincronizarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnatualizar, @NonNull LinearLayout btnvoltar,
      @NonNull ConstraintLayout cabecalho, @NonNull TextView lbcnpj, @NonNull TextView lbrazao,
      @NonNull TextView lbtitulo, @NonNull RecyclerView listaitens, @NonNull View ltbotoes,
      @NonNull ConstraintLayout pnemitente) {
    this.rootView = rootView;
    this.btnatualizar = btnatualizar;
    this.btnvoltar = btnvoltar;
    this.cabecalho = cabecalho;
    this.lbcnpj = lbcnpj;
    this.lbrazao = lbrazao;
    this.lbtitulo = lbtitulo;
    this.listaitens = listaitens;
    this.ltbotoes = ltbotoes;
    this.pnemitente = pnemitente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySincronizarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container resolves the root's layout parameters during inflation, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySincronizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent only supplies LayoutParams. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sincronizar, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySincronizarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the ID just searched.
    missingId: {
      id = R.id.btnatualizar;
      // The search covers views below rootView; a view found under this ID but of another class
      // fails with ClassCastException at this assignment.
      LinearLayout btnatualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnatualizar == null) {
        break missingId;
      }

      id = R.id.btnvoltar;
      LinearLayout btnvoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnvoltar == null) {
        break missingId;
      }

      id = R.id.cabecalho;
      ConstraintLayout cabecalho = ViewBindings.findChildViewById(rootView, id);
      if (cabecalho == null) {
        break missingId;
      }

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

      id = R.id.lbtitulo;
      TextView lbtitulo = ViewBindings.findChildViewById(rootView, id);
      if (lbtitulo == null) {
        break missingId;
      }

      id = R.id.listaitens;
      RecyclerView listaitens = ViewBindings.findChildViewById(rootView, id);
      if (listaitens == null) {
        break missingId;
      }

      id = R.id.ltbotoes;
      View ltbotoes = ViewBindings.findChildViewById(rootView, id);
      if (ltbotoes == null) {
        break missingId;
      }

      id = R.id.pnemitente;
      ConstraintLayout pnemitente = ViewBindings.findChildViewById(rootView, id);
      if (pnemitente == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when all nine lookups succeeded.
      return new ActivitySincronizarBinding((ConstraintLayout) rootView, btnatualizar, btnvoltar,
          cabecalho, lbcnpj, lbrazao, lbtitulo, listaitens, ltbotoes, pnemitente);
    }
    // getResourceName yields a package:type/entry string, so a missing lbcnpj is reported as
    // Missing required view with ID: <package>:id/lbcnpj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
