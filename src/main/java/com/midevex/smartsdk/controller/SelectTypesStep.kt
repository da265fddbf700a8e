/*
 * Asks the user to choose one of the product types found among all stored products, then starts
 * card reading for the amount with that type; a cancel fails the transaction.
 */
package com.midevex.smartsdk.controller

import com.midevex.smartsdk.R
import com.midevex.smartsdk.common.FlowEnum
import com.midevex.smartsdk.model.Product

internal class SelectTypesStep(private val controller: TransactionController, private val amount: Long) : () -> Unit {
    override fun invoke() {
        val typeList = controller.database?.productDao()?.getAll().types()

        controller.transactionManager.requestInformation(FlowEnum.SELECT_TYPES, typeList) { response ->
            if (response.isCancel()) {
                controller.transactionFailed(message = controller.context().getString(R.string.operation_cancelled))
            } else {
                controller.getCard(false, amount, response as Product.Type)
            }
        }
    }
}
