/*
 * Creates ViewBinding instances by reflection, calling the static inflate method of the generated
 * binding class.
 */
package br.com.melvavia.restaurante.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object BindingExt {

    fun <VB : ViewBinding> inflate(bindingClass: Class<VB>, inflater: LayoutInflater): VB {
        // getMethod throws NoSuchMethodException if bindingClass has no one-argument inflate.
        val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, inflater) as VB
    }

    inline fun <reified VB : ViewBinding> Class<VB>.inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB {
        val method = getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // false keeps the view out of container while still taking its layout parameters.
        return method.invoke(null, inflater, container, false) as VB
    }
}
