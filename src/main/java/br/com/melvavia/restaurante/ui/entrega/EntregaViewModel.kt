/*
 * Holds the state of one delivery or counter order being built on the device and drives it through
 * the repositories: creating it, adding items and payments, totaling, then finalizing or
 * cancelling. Each action launches a coroutine in viewModelScope that collects a repository Flow
 * of Resource values. Loading goes to the loading LiveData, error text goes to erro, and Success
 * goes to a caller callback or a list LiveData. The pedido property is set only by criarPedido
 * after the server returns a code, so finalizaEntrega, cancelar, both sequence methods and
 * atualizaTotal must run after it succeeds. Items and payments pile up locally and are sent
 * together on finalization.
 */
package br.com.melvavia.restaurante.ui.entrega

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.TIPOENTREGA
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.model.acrescimo.Acrescimo
import br.com.melvavia.restaurante.model.cliente.Cliente
import br.com.melvavia.restaurante.model.cliente.ClienteRepository
import br.com.melvavia.restaurante.model.entrega.EntregaRepository
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamento
import br.com.melvavia.restaurante.model.formapagamento.FormaPagamentoRepository
import br.com.melvavia.restaurante.model.mesa.AcaoMesa
import br.com.melvavia.restaurante.model.pagamentopedido.PagamentoPedido
import br.com.melvavia.restaurante.model.pedido.Pedido
import br.com.melvavia.restaurante.model.produto.Produto
import br.com.melvavia.restaurante.model.produto.ProdutoRepository
import br.com.melvavia.restaurante.model.produtomesa.ProdutoMesa
import br.com.melvavia.restaurante.model.sequencia.SequenciaRepository
import br.com.melvavia.restaurante.model.sincronizar.SincronizarRepository
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EntregaViewModel(
    private val repCliente: ClienteRepository,
    private val repProduto: ProdutoRepository,
    private val repFP: FormaPagamentoRepository,
    private val repSincronizar: SincronizarRepository,
    private val repEntrega: EntregaRepository,
    private val repSequencia: SequenciaRepository
) : ViewModel() {

    /**
     * Shared by every call below; it mirrors isLoading from whichever call last emitted
     * Resource.Loading.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Receives the repository's error text, or an empty string when that text is null.
     */
    val erro = MutableLiveData<String>()

    val acrescimoList = MutableLiveData<List<Acrescimo>>()

    var formaPagamentoList = MutableLiveData<List<FormaPagamento>>()

    /**
     * Items added to the order on the device; atualizaTotal sums their total, and finalizaEntrega
     * sends them.
     */
    var lancados = arrayListOf<ProdutoMesa>()
    /**
     * Filled only by addPagamento and sent as a whole by finalizaEntrega.
     */
    var pagamentos = arrayListOf<PagamentoPedido>()

    var pedido: Pedido? = null
    var cliente: Cliente? = null
    /**
     * Holds the last item built by getSequenciaItemApp from produto and a server sequence number.
     */
    var produtoEntrega: ProdutoMesa? = null
    var produto: Produto? = null
    /**
     * Read by criarPedido to choose the order type string and its fee.
     */
    var tipo: TIPOENTREGA = TIPOENTREGA.ENTREGA

    /**
     * produtoEntrega and tipo are left unchanged here.
     */
    fun limparVariaveis() {
        pedido = null
        produto = null
        cliente = null
        lancados.clear()
        pagamentos.clear()
    }

    /**
     * Throws if pedido is null. On success the cleared state lets the next order start empty. On
     * error the callback runs before erro is set.
     */
    fun finalizaEntrega(callback: (Boolean) -> Unit) = viewModelScope.launch {
            repEntrega.finalizaEntrega(pedido!!, lancados, pagamentos).onEach {
                when (it) {
                    is Resource.Success -> {
                        limparVariaveis()
                        callback(true)
                    }
                    is Resource.Error -> {
                        callback(false)
                        erro.value = it.error ?: ""
                    }
                    is Resource.Loading -> {
                        loading.value = it.isLoading
                    }
                }
            }.launchIn(this)
        }

    /**
     * Only appends locally and always reports true; nothing is sent until finalizaEntrega.
     */
    fun addPagamento(pag: PagamentoPedido, callback: (Boolean) -> Unit) = viewModelScope.launch {
        pagamentos.add(pag)
        callback(true)
    }

    fun cancelar(callback: (Boolean) -> Unit) = viewModelScope.launch {
        // Cancels by the server-assigned codpedido and clears local state only on success.
        repEntrega.cancelarEntrega(pedido!!.codpedido).onEach {
            when (it) {
                is Resource.Success -> {
                    limparVariaveis()
                    callback(true)
                }
                is Resource.Error -> {
                    callback(false)
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    /**
     * Needs pedido, produto and a logged-in employee. The callback fires only on success, so on
     * error the caller hears nothing except through erro.
     */
    fun getSequenciaItemApp(callback: (Boolean) -> Unit) = viewModelScope.launch {
        repSequencia.getItemEntrega(pedido!!.codpedido).onEach {
            when (it) {
                is Resource.Success -> {
                    val seq = it.data!!
                    // The new item starts with no acrescimos and carries the device identifier and
                    // the fetched sequence number.
                    produtoEntrega = ProdutoMesa(
                        codvendedor = app().funcionarioLogado!!.codvendedor,
                        codproduto = produto!!.codproduto,
                        descricao = produto!!.descricao,
                        situacao = "V\u00e1lido",
                        acrescimos = emptyList(),
                        imei = Helper.imei,
                        sequenciaapp = seq
                    )

                    callback(true)
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    /**
     * Uses the same getItemEntrega sequence as items but hands the raw number to the caller, for
     * example to number a payment. The callback fires only on success.
     */
    fun getSequenciaPagamentoApp(callback: (Boolean, Int) -> Unit) = viewModelScope.launch {
        repSequencia.getItemEntrega(pedido!!.codpedido).onEach {
            when (it) {
                is Resource.Success -> {
                    callback(true, it.data!!)
                }
                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }
                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    fun criarPedido(callback: (Boolean) -> Unit) = viewModelScope.launch {
        // Builds a local order with code 0, zeroed totals and status Aberta; with no client
        // chosen, codcliente becomes 0.
        val pedido = Pedido(0, app().funcionarioLogado!!.codvendedor, cliente?.codcliente ?: 0, "", Helper.getDateTime(), 0.0, 0.0, 0.0, 0.0, 0.0, "Aberta", "", Helper.app().dispositivo?.codmovimentoacumulado)
        // ENTREGA takes the configured delivery fee, while BALCAO sets the fee to 0.0.
        when(tipo) {
            TIPOENTREGA.ENTREGA -> {
                pedido.tipo = "ENTREGA"
                pedido.taxa = app().configuracao!!.taxaentrega
            }
            TIPOENTREGA.BALCAO -> {
                pedido.tipo = "BALCAO"
                pedido.taxa = 0.0
            }
        }

        // Asks the repository for a new order code for this type and client; the local order is
        // not yet visible to other methods.
        repEntrega.getNovaEntrega(pedido.tipo, pedido.codcliente!!).onEach {
            when(it) {
                is Resource.Success -> {

                    // Replaces the placeholder code 0 with the server code before the order is
                    // published.
                    pedido.codpedido = it.data!!
                    pedido.codvendedor = app().funcionarioLogado!!.codvendedor

                    // The qualifier is needed because the local val pedido shadows the property.
                    this@EntregaViewModel.pedido = pedido
                    callback(true)
                }

                is Resource.Error -> {
                    callback(false)
                    erro.value = it.error ?: ""
                }

                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)

    }

    /**
     * Sends an empty AcaoMesa. On error the message is wrapped in the second field of a new
     * AcaoMesa, so the callback always receives a value.
     */
    fun atualizaDados(callback: (Boolean, AcaoMesa) -> Unit) = viewModelScope.launch {
        repSincronizar.atualizaDados(AcaoMesa("", "", null)).onEach {
            when (it) {
                is Resource.Success -> {
                    callback(true, it.data!!)
                }

                is Resource.Error -> {
                    callback(false, AcaoMesa("", it.error ?: "", null))
                }

                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }


    /**
     * Publishes the payment methods to formaPagamentoList for observers.
     */
    fun carregarFP() = viewModelScope.launch {
        repFP.get().onEach {
            when (it) {
                is Resource.Success -> {
                    formaPagamentoList.value = it.data
                }

                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }

                is Resource.Loading -> {
                    loading.value = it.isLoading
                }

            }
        }.launchIn(this)
    }

    /**
     * Sums item totals as doubles, then rounds HALF_UP to two places through the decimal string.
     * For example, items of 10.333 and 5.0 give 15.333, which is stored as 15.33; with a fee of
     * 5.0, totalpedido becomes about 20.33. The fee itself is not rounded. Throws if pedido is
     * null.
     */
    fun atualizaTotal() {
        var total = 0.0
        lancados.forEach {
            total += it.total
        }

        pedido!!.totalproduto = BigDecimal("$total").setScale(2, RoundingMode.HALF_UP).toDouble()
        pedido!!.totalpedido = pedido!!.totalproduto + pedido!!.taxa


    }

    /**
     * Publishes the available acrescimos to acrescimoList.
     */
    fun listaAcrescimo() = viewModelScope.launch {
        repProduto.getAcrescimo().onEach {
            when (it) {
                is Resource.Success -> {
                    acrescimoList.value = it.data
                }

                is Resource.Error -> {
                    erro.value = it.error ?: ""
                }

                is Resource.Loading -> {
                    loading.value = it.isLoading
                }
            }
        }.launchIn(this)
    }

    /**
     * On error, erro is set before the callback gets false and null.
     */
    fun pesquisaCliente(telefone: String, nome: String, callback: (Boolean, List<Cliente>?) -> Unit) =
        viewModelScope.launch {
            repCliente.pesquisaCliente(telefone, nome).onEach {
                when (it) {
                    is Resource.Success -> {
                        callback(true, it.data)
                    }

                    is Resource.Error -> {
                        erro.value = it.error ?: ""
                        callback(false, null)
                    }

                    is Resource.Loading -> {
                        loading.value = it.isLoading
                    }
                }
            }.launchIn(this)
        }

    /**
     * Sends the new client, and on success passes the list the repository returns.
     */
    fun novoCliente(cliente: Cliente, callback: (Boolean, List<Cliente>?) -> Unit) =
        viewModelScope.launch {
            repCliente.novocliente(cliente).onEach {
                when (it) {
                    is Resource.Success -> {
                        callback(true, it.data)
                    }

                    is Resource.Error -> {
                        erro.value = it.error ?: ""
                        callback(false, null)
                    }

                    is Resource.Loading -> {
                        loading.value = it.isLoading
                    }
                }
            }.launchIn(this)
        }
}
