/*
 * Wraps a Retrofit service contract so that each call runs on the RxJava io scheduler, delivers
 * its result on the Android main thread and reports through a callback. Two clients share one base
 * URL: a 30-second one for most calls and a 120-second one used only for logon. Single-shot
 * requests mark an error flag when responseCode is not "00" and pass null to the callback when the
 * call itself fails. EMV tables, parameters and rates are fetched page by page through recursion
 * that carries the parsed entries forward, retries a failing page and ends on a marker value.
 * Every call overwrites the shared disposable field, so it holds only the latest subscription.
 */
package com.midevex.smartsdk.rest

import android.util.Log
import com.midevex.smartsdk.util.Comm
import com.midevex.smartsdk.util.ParameterParse
import com.midevex.smartsdk.util.ParameterUtil
import com.midevex.smartsdk.util.TableParser
import com.midevex.smartsdk.util.TableUtil
import com.midevex.smartsdk.util.TimeHeaderInterceptor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The password is sent as the first argument of every contract call, and construction runs setup
 * so both contracts exist before any request.
 */
class Api(val password: String) {

	lateinit var apiContract: Contract
	lateinit var apiContractLogon: Contract
	/**
	 * Each request and each recursive page fetch replaces this value, so earlier subscriptions are
	 * no longer referenced here.
	 */
	var disposable: Disposable? = null

	init {
		setup()
	}

	/**
	 * Comm.url is read when the clients are built, so a later change to it only takes effect after
	 * setup is called again, which rebuilds both contracts.
	 */
	fun setup() {

		// At BASIC level the interceptor logs the request and response lines. One instance serves
		// both clients.
		val loggingInterceptor = HttpLoggingInterceptor()
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

		val okHttpClient = OkHttpClient.Builder()
			.connectTimeout(30000, TimeUnit.MILLISECONDS)
			.writeTimeout(30000, TimeUnit.MILLISECONDS)
			.readTimeout(30000, TimeUnit.MILLISECONDS)
			.addInterceptor(loggingInterceptor)
			.addInterceptor(TimeHeaderInterceptor())
			.build()

		val okHttpClientLogon = OkHttpClient.Builder()
				.connectTimeout(120000, TimeUnit.MILLISECONDS)
				.writeTimeout(120000, TimeUnit.MILLISECONDS)
				.readTimeout(120000, TimeUnit.MILLISECONDS)
				.addInterceptor(loggingInterceptor)
				.addInterceptor(TimeHeaderInterceptor())
				.build()

		val retrofit = Retrofit.Builder()
			.client(okHttpClient)
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.addConverterFactory(GsonConverterFactory.create())
			.baseUrl(Comm.url)
			.build()

		val retrofitLogon = Retrofit.Builder()
				.client(okHttpClientLogon)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.baseUrl(Comm.url)
				.build()

		// apiContract serves every call except logon, which goes through apiContractLogon and its
		// longer timeouts.
		apiContract = retrofit.create(Contract::class.java)
		apiContractLogon = retrofitLogon.create(Contract::class.java)
	}

	/**
	 * Here the error flag is set on the payload rather than on the response, unlike transaction,
	 * confirmation, undo and the other single-shot calls.
	 */
	fun request(logonRequest: LogonRequest, function: (LogonResponse?) -> Unit) {
		disposable = apiContractLogon.logon(password, logonRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.payload.apply {
						it.payload.error = responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	/**
	 * Starts at page 0 with attempt 1, so the first page gets two tries. Later pages start at
	 * attempt 0 and get three.
	 */
	fun request(tableRequest: TableRequest, function: (TableResponse) -> Unit) {
		requestEmv(0, 1, tableRequest, ArrayList(), function)
	}

	private fun requestEmv(pageId: Int, attempt: Int, tableRequest: TableRequest, tableList: ArrayList<TableParser>, function: (TableResponse) -> Unit) {
		// This changes the caller's request object in place. Every later page reuses that same
		// object with a new page number.
		tableRequest.apply { acquirerMessage = pageId.toString() }
		disposable = apiContract.emv(password, tableRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					// "999" marks the end of the table pages
					if (it.payload.responseCode == "00" && it.payload.acquirerMessage != "999") {
						// The page body is split across acquirerMessage and
						// additionalDataAuthorizerTwo and is parsed as one string. parsedPages is the list
						// so far plus this page's entries, and it must not be empty.
						val parsedPages = TableUtil(tableList).parse(it.payload.acquirerMessage + it.payload.additionalDataAuthorizerTwo)
						// The last parsed entry sets the next page. For example, an entry index of
						// "5" asks for page 6.
						val tableParse = parsedPages[parsedPages.lastIndex]
						requestEmv(tableParse.index.toInt() + 1, 0, tableRequest, parsedPages, function)
					} else if (it.payload.acquirerMessage == "999") {
						// tableList is the list built up by the earlier pages. The end-marker
						// response adds no entries of its own.
						TableResponse().apply {
							error = false
							val tableUtil = TableUtil(tableList)
							this.capks = tableUtil.getCapks()
							this.aids = tableUtil.getAids()
							function.invoke(this)
						}
					} else {
						// After the last try, a default-constructed TableResponse is delivered,
						// and the pages gathered so far are dropped.
						if (attempt == 2) function.invoke(TableResponse())
						else requestEmv(pageId, attempt + 1, tableRequest, tableList, function)
					}
				}, {
					// Transport errors use the same retry count as a bad response code.
					it.printStackTrace()
					if (attempt == 2) function.invoke(TableResponse())
					else requestEmv(pageId, attempt + 1, tableRequest, tableList, function)
				})
	}

	fun request(transactionRequest: TransactionRequest, function: (TransactionResponse?) -> Unit) {
		disposable = apiContract.transaction(password, transactionRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.apply {
						error = it.payload.responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	/**
	 * Every parameter page, including those after a success, starts at attempt 1 and so gets two
	 * tries.
	 */
	fun request(parameterRequest: ParameterRequest, function: (ParameterResponse) -> Unit) {
		requestParameter(0, 0, parameterRequest, ArrayList(), 1, function)
	}

	private fun requestParameter(paramId: Int, pageId: Int, parameterRequest: ParameterRequest, parameterList: ArrayList<ParameterParse>, attempt: Int, function: (ParameterResponse) -> Unit) {
		// For example, paramId 2 and pageId 15 give "002015". padStart never truncates, so 1000
		// stays "1000".
		val pageKey = paramId.toString().padStart(3, '0') + pageId.toString().padStart(3, '0')
		parameterRequest.apply { acquirerMessage = pageKey }
		disposable = apiContract.parameter(password, parameterRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					// "999999000" marks the end of the parameter pages
					if (it.payload.responseCode == "00" && it.payload.acquirerMessage != "999999000") {
						val parsedPages = ParameterUtil(parameterList).parse(it.payload.acquirerMessage + it.payload.additionalDataAuthorizerTwo)
						val parse = parsedPages[parsedPages.lastIndex]
						// The next request continues from the parsed type and the entry index plus
						// one, so a type change moves on to the next parameter group.
						requestParameter(parse.type.toInt(), parse.index.toInt() + 1, parameterRequest, parsedPages, 1, function)
					} else if (it.payload.acquirerMessage == "999999000") {
						val parameterResponse = ParameterResponse().apply {
							// The payload wraps the list gathered from the earlier pages.
							payload = ParameterResponse.Payload(parameterList)
							error = false
						}
						function.invoke(parameterResponse)
					} else {
						// As with EMV, a default ParameterResponse is delivered once attempt
						// reaches 2.
						if (attempt == 2) function.invoke(ParameterResponse())
						else requestParameter(paramId, pageId, parameterRequest, parameterList, attempt + 1, function)
					}
				}, {
					it.printStackTrace()
					if (attempt == 2) function.invoke(ParameterResponse())
					else requestParameter(paramId, pageId, parameterRequest, parameterList, attempt + 1, function)
				})
	}

	fun request(confirmationRequest: ConfirmationRequest, function: (ConfirmationResponse?) -> Unit) {
		disposable = apiContract.confirmation(password, confirmationRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.apply {
						error = it.payload.responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	/**
	 * It follows the same pattern as transaction: the error flag comes from responseCode, and a
	 * failed call gives null.
	 */
	fun requestUndo(undoRequest: UndoRequest, function: (UndoResponse?) -> Unit) {
		disposable = apiContract.undo(password, undoRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.apply {
						error = it.payload.responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	fun requestCancellation(cancellationRequest: CancellationRequest, function: (CancellationResponse?) -> Unit) {
		disposable = apiContract.cancellation(password, cancellationRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.apply {
						error = it.payload.responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	fun requestCancelConfirmation(confirmationRequest: ConfirmationRequest, function: (ConfirmationResponse?) -> Unit) {
		disposable = apiContract.confirmCancellation(password, confirmationRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.apply {
						error = it.payload.responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	fun requestAlive(keepAliveRequest: KeepAliveRequest, function: (KeepAliveResponse?) -> Unit) {

		disposable = apiContract.keepAlive(password, keepAliveRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.apply {
						error = it.payload.responseCode != "00"
					}
					function.invoke(it)
				}, {
					it.printStackTrace()
					function.invoke(null)
				})
	}

	/**
	 * The callback is optional. Without it, the request is still sent and the result is dropped.
	 */
	fun request(adviceRequest: AdviceRequest, function: ((AdviceResponse?) -> Unit)? = null) {
		disposable = apiContract.advice(password, adviceRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.payload.apply {
						it.payload.error = responseCode != "00"
					}
					function?.invoke(it)
				}, {
					it.printStackTrace()
					function?.invoke(null)
				})
	}

	/**
	 * Like advice, the error flag is set on the payload and the callback may be omitted.
	 */
	fun request(connectionRequest: ConnectionRequest, function: ((ConnectionResponse?) -> Unit)? = null) {

		disposable = apiContract.connection(password, connectionRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					it.payload.apply {
						it.payload.error = responseCode != "00"
					}
					function?.invoke(it)
				}, {
					it.printStackTrace()
					function?.invoke(null)
				})
	}

	fun requestRates(rateRequest: RateRequest, function: (RateResponse) -> Unit) {
		// This logs only the management code before the page loop starts at type 0, leg 0.
		Log.d("Api.kt", "requestR (rateRequest.managementCode: ${rateRequest.managementCode}")
		requestRate(0, 0, rateRequest, arrayListOf(), function)
	}

	/**
	 * attempt defaults to 0 and the condition is attempt >= 2, so every rate page gets three
	 * tries.
	 */
	fun requestRate(leg: Int, type: Int, rateRequest: RateRequest, tables: ArrayList<BaseRateParse>, function: (RateResponse) -> Unit, attempt: Int = 0) {
		// The first three digits come from the type argument and the last three from leg. For
		// example, type 1 and leg 4 give "001004".
		val pageKey = String.format("%03d%03d", type, leg)
		rateRequest.apply {
			acquirerMessage = pageKey
		}

		disposable = apiContract.rateTax(password, rateRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					// A page counts only if acquirerMessage is at least 16 characters long, with
					// null treated as length 0. The end marker is checked in
					// additionalDataAuthorizerTwo, and only when this test fails.
					if (it.payload.responseCode == "00" && (it.payload.acquirerMessage?.length ?: 0) >= 16) {
						val parsedPages = RateParseUtil(tables).parse(it.payload.acquirerMessage + it.payload.additionalDataAuthorizerTwo)
						val rateParse = parsedPages[parsedPages.lastIndex]
						// The parsed type becomes the first three digits of the next message, and
						// the next page starts again at attempt 0.
						requestRate(rateParse.index.toInt()+1, rateParse.type.toInt(), rateRequest, parsedPages, function)
					} else if (it.payload.additionalDataAuthorizerTwo == "999999") {
						// tables holds the entries from all earlier pages. The final response
						// carries them, and the error flag is cleared.
						RateResponse().apply {
							error = false
							this.payload = RateResponse.Payload(tables)
							function.invoke(this)
						}
					} else {
						// A default-constructed RateResponse is delivered after the third failed
						// try.
						if (attempt >= 2) function.invoke(RateResponse())
						else requestRate(leg, type, rateRequest, tables, function, attempt + 1)
					}
				}, {
					// A failed call retries the same leg and type, in the same way as a response
					// that neither parses nor ends the sequence.
					it.printStackTrace()
					if (attempt >= 2) function.invoke(RateResponse())
					else requestRate(leg, type, rateRequest, tables, function, attempt + 1)
				})
	}
}
