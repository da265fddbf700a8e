/*
 * Gives subclasses two Flow extensions that collect Resource results in viewModelScope and route
 * each emission by its kind. Errors and loading flags go either to the shared erro and loading
 * LiveData or to caller callbacks. Collection ends when the ViewModel is cleared, or earlier if
 * the returned Job is cancelled.
 */
package br.com.melvavia.restaurante.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val erro = MutableLiveData<String>()

    /**
     * execute always writes errors and loading flags to the shared LiveData first and only then
     * runs the optional callback, which receives no arguments.
     */
    fun <T> Flow<Resource<T>>.execute(
        onSuccess: (data: T) -> Unit,
        onError: (() -> Unit)? = null,
        onLoading: (() -> Unit)? = null
    ): Job {

        return viewModelScope.launch {
            this@execute.collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // A Success carrying null data throws NullPointerException here, which
                        // ends this collection.
                        onSuccess(result.data!!)
                    }

                    is Resource.Error -> {
                        // A null error message becomes an empty string, so observers of erro never
                        // receive null.
                        erro.value = result.error ?: ""
                        onError?.invoke()
                    }

                    is Resource.Loading -> {
                        loading.value = result.isLoading
                        onLoading?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Unlike execute, a supplied callback replaces the LiveData update rather than following it,
     * and it receives the message or loading flag itself.
     */
    fun <T> Flow<Resource<T>>.execute2(
        onSuccess: (data: T) -> Unit,
        onError: ((erro: String) -> Unit)? = null,
        onLoading: ((isLoading: Boolean) -> Unit)? = null
    ): Job {

        return viewModelScope.launch {
            this@execute2.collect { result ->
                when (result) {
                    is Resource.Success -> {
                        onSuccess(result.data!!)
                    }

                    is Resource.Error -> {

                        // With onError given, erro is left untouched, so observers of erro see
                        // nothing for this flow.
                        if (onError != null) {
                            onError(result.error ?: "")
                        } else {
                            erro.value = result.error ?: ""
                        }
                    }

                    is Resource.Loading -> {
                        if (onLoading != null) {
                            onLoading(result.isLoading)
                        } else {
                            loading.value = result.isLoading
                        }
                    }
                }
            }
        }
    }
}
