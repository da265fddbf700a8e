/*
 * Screen whose layout comes from ActivityCaixaBinding and which ignores back presses, so the
 * system back button or gesture cannot close it.
 */
package br.com.melvavia.restaurante.ui.caixa

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import br.com.melvavia.restaurante.base.BaseActivity
import br.com.melvavia.restaurante.databinding.ActivityCaixaBinding

class CaixaActivity : BaseActivity<ActivityCaixaBinding>() {



    override fun inflateViewBinding(): ActivityCaixaBinding {
        val binding: ActivityCaixaBinding = ActivityCaixaBinding.inflate(layoutInflater)
        return binding
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState);

        // Because the callback is enabled from creation and tied to this activity's lifecycle, its
        // empty handler takes each back press in place of the default, which would finish the
        // activity.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })

    }
}
