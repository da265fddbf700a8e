/*
 * Hosts the customer order screen by inflating its layout when the activity is created.
 */
package br.com.melvavia.restaurante

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PedidoClienteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pedido_cliente)
    }
}
