/*
 * Declares an empty fragment with no overridden lifecycle methods, so it shows nothing itself.
 */
package br.com.melvavia.restaurante

import androidx.fragment.app.Fragment

class PesquisaProdutoClienteFragment : Fragment()
