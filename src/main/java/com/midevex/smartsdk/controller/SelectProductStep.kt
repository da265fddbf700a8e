/*
 * Chooses the product for a read card and hands it to controller.validateProduct. It derives debit
 * or credit from the first AID's application type, then narrows the product list by how the card
 * was read and by the PAN's BIN range. When the type is unknown, it first asks the user for one.
 * The narrowed list then decides whether the user must pick a product, whether the single match is
 * used directly, or whether the card is rejected; a cancel at any prompt fails the transaction.
 */
package com.midevex.smartsdk.controller

import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetCard
import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.Product
import com.midevex.smartsdk.model.filterAllowChip
import com.midevex.smartsdk.model.filterAllowContactLess
import com.midevex.smartsdk.model.filterAllowMagnetic
import com.midevex.smartsdk.model.filterBinRange
import com.midevex.smartsdk.model.filterType

internal class SelectProductStep(private val controller: TransactionController, private val cardResponse: SaidaComandoGetCard, private var products: List<Product>, private val amount: Long, private val fallback: Boolean) : () -> Unit {
    override fun invoke() {
        val tipoApp = cardResponse.obtemInformacaoTabelaAIDs()?.get(0)?.obtemTipoAplicacao()
        // Application types 2 and 12 count as debit and any other value as credit; a missing AID
        // table gives NONE, which triggers the type prompt below.
        val typeCard = when (tipoApp) {
            null -> Product.Type.NONE
            2, 12 -> Product.Type.DEBIT
            else -> Product.Type.CREDIT
        }

        // The products field is reassigned at each stage, so each filter works on the output of
        // the one before.
        products = when (cardResponse.obtemTipoCartaoLido()) {
            SaidaComandoGetCard.TipoCartaoLido.EMV_COM_CONTATO -> products.filterAllowChip()
            SaidaComandoGetCard.TipoCartaoLido.EMV_SEM_CONTATO -> products.filterAllowContactLess()
            else -> products.filterAllowMagnetic()
        }

        products = products.filterBinRange(cardResponse.getPan())

        if (typeCard == Product.Type.NONE) {
            // The offered types come from every stored product rather than the filtered list, so a
            // chosen type may leave no product and end in the invalid-card failure.
            val typeList = controller.database?.productDao()?.getAll().types()
            controller.transactionManager.requestInformation(FlowEnum.SELECT_TYPES, typeList) { response ->
                if (response.isCancel()) {
                    controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
                } else {
                    products = products.filterType(response as Product.Type)

                    // The prompt is skipped only when exactly one product remains and it is debit;
                    // for example, one credit product still shows the selection, while one debit
                    // product goes straight to validation.
                    if (products.size > 1 || (products.isNotEmpty() && products[0].type != Product.Type.DEBIT)) {
                        controller.transactionManager.requestInformation(FlowEnum.SELECT_PRODUCTS, products) { productChoice ->
                            if (productChoice.isCancel() || productChoice !is Product) {
                                controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
                            } else {
                                controller.validateProduct(productChoice, amount, cardResponse, fallback)
                            }
                        }
                    } else if (products.isNotEmpty()) {
                        controller.validateProduct(products[0], amount, cardResponse, fallback)
                    } else {
                        controller.transactionFailed(message = "Cartão inválido")
                    }
                }
            }
        } else {
            products = products.filterType(typeCard)

            if (products.size > 1 || (products.isNotEmpty() && products[0].type != Product.Type.DEBIT)) {
                controller.transactionManager.requestInformation(FlowEnum.SELECT_PRODUCTS, products) { response ->
                    if (response.isCancel() || response !is Product) {
                        controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
                    } else {
                        controller.validateProduct(response, amount, cardResponse, fallback)
                    }
                }
            } else if (products.isNotEmpty()) {
                controller.validateProduct(products[0], amount, cardResponse, fallback)
            } else {
                controller.transactionFailed(message = "Cartão inválido")
            }
        }
    }
}
