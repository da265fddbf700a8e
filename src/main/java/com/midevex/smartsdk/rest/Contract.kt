/*
 * Declares the acquirer's endpoints for Retrofit with the RxJava adapter. Each path is resolved
 * against the Retrofit base URL. Each call returns a Single that sends the POST only when
 * subscribed, then emits one parsed response or an error.
 */
package com.midevex.smartsdk.rest

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The acquirer's REST calls: each posts its request as JSON, with the terminal's password in a header.
 */
interface Contract {

	/**
	 * Every endpoint, logon included, takes the password header, so one must be at hand before the
	 * first call.
	 */
	@POST("logon")
	fun logon(@Header("password") password: String, @Body logonRequest: LogonRequest): Single<LogonResponse>

	@POST("emv")
	fun emv(@Header("password") password: String, @Body tableRequest: TableRequest): Single<TableResponse>

	@POST("transaction")
	fun transaction(@Header("password") password: String, @Body transactionRequest: TransactionRequest): Single<TransactionResponse>

	@POST("parameter")
	fun parameter(@Header("password") password: String, @Body parameterRequest: ParameterRequest): Single<ParameterResponse>

	@POST("confirmation")
	fun confirmation(@Header("password") password: String, @Body confirmationRequest: ConfirmationRequest): Single<ConfirmationResponse>

	@POST("undo")
	fun undo(@Header("password") password: String, @Body undoRequest: UndoRequest): Single<UndoResponse>

	@POST("cancellation")
	fun cancellation(@Header("password") password: String, @Body cancellationRequest: CancellationRequest): Single<CancellationResponse>

	/**
	 * Uses the same request and response types as confirmation but posts to a different path.
	 */
	@POST("cancellation/confirmation")
	fun confirmCancellation(@Header("password") password: String, @Body confirmationRequest: ConfirmationRequest): Single<ConfirmationResponse>

	@POST("keep-alive")
	fun keepAlive(@Header("password") password: String, @Body keepAliveRequest: KeepAliveRequest): Single<KeepAliveResponse>

	@POST("advice")
	fun advice(@Header("password") password: String, @Body adviceRequest: AdviceRequest): Single<AdviceResponse>

	@POST("connection")
	fun connection(@Header("password") password: String, @Body connectionRequest: ConnectionRequest): Single<ConnectionResponse>

	@POST("rate-tax")
	fun rateTax(@Header("password") password: String, @Body rateRequest: RateRequest): Single<RateResponse>
}
