/*
 * Resolves Koin ViewModels for an activity: activityViewModel wraps getActivityViewModel in a lazy
 * delegate, which looks up T in the owner's ViewModelStore within the activity's Koin scope.
 */
package br.com.melvavia.restaurante.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The lazy delegate is unsynchronized, so its first access must happen on one thread; the
 * ViewModel is resolved at that first access, not at declaration.
 */
inline fun <reified T : ViewModel> AppCompatActivity.activityViewModel(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline parameters: ParametersDefinition? = null,
) = lazy(mode = LazyThreadSafetyMode.NONE) {
    getActivityViewModel<T>(
        qualifier,
        ownerProducer,
        extrasProducer,
        parameters
    )
}

inline fun <reified T : ViewModel> AppCompatActivity.getActivityViewModel(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline parameters: ParametersDefinition? = null,
): T {
    // Without extrasProducer, the activity's default creation extras are used; ownerProducer
    // defaults to the activity, tying the ViewModel to its store.
    return resolveViewModel(
        T::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(),// Get current Koin Scope
        parameters = parameters,

        )
}
