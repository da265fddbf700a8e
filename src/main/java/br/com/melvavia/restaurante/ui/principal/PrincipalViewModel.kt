/*
 * Collects the update project flow from UpdateRepository and compares its version with the
 * versaoApp resource, reporting the result through the callback. Loading and error states are
 * forwarded to the BaseViewModel fields. The returned Job is the collecting coroutine, tied to
 * viewModelScope.
 */
package br.com.melvavia.restaurante.ui.principal

import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.R
import br.com.melvavia.restaurante.api.AuthInterceptor
import br.com.melvavia.restaurante.base.BaseViewModel
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.getInteiro
import br.com.melvavia.restaurante.model.update.Projeto
import br.com.melvavia.restaurante.model.update.UpdateRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PrincipalViewModel(
    private val repUpdate: UpdateRepository,
    private val configApi: AuthInterceptor
) : BaseViewModel() {

    fun verificaAtualizacao(
        callback: (existeAtualizacao: Boolean, projeto: Projeto?) -> Unit
    ): Job = viewModelScope.launch {
        repUpdate.getProjeto().collect { resource ->
            if (resource is Resource.Success) {
                val projeto = resource.data!!
                // For example, versao 15 against a versaoApp of 14 reports (true, projeto); for 14
                // against 14, it reports (false, null).
                if (projeto.versao > getInteiro(R.string.versaoApp)) {
                    callback(true, projeto)
                } else {
                    callback(false, null)
                }
                // configuraApi runs after both Success and Error, but not on Loading.
                configApi.configuraApi()
            } else if (resource is Resource.Error) {
                // A null error message is published as an empty string.
                erro.value = resource.error ?: ""
                configApi.configuraApi()
            } else if (resource is Resource.Loading) {
                loading.value = resource.isLoading
            }
        }
    }
}
