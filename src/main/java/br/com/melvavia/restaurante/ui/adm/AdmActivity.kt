/*
 * Hosts the admin screen, building its layout through BaseActivity's inflateViewBinding hook.
 */
package br.com.melvavia.restaurante.ui.adm

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.databinding.ActivityAdmBinding

class AdmActivity : BaseActivity<ActivityAdmBinding>() {
    override fun inflateViewBinding(): ActivityAdmBinding {
        return ActivityAdmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back navigation is swallowed on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled from creation and tied to this activity's lifecycle, so it
            // consumes every back press and the activity does not finish.
            override fun handleOnBackPressed() {

            }
        })
    }
}
