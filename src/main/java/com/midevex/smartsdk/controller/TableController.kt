/*
 * Refreshes the device's configuration and EMV tables at most once per day, and again whenever a
 * keep-alive is asked for. The date check compares the stored User's lastTableLoad with today's
 * formatted date. On the keep-alive path, tag values read from the server's versionDetail drive a
 * strict chain of downloads: config, then images, then the split or multi-EC lists. Each download
 * step calls back with a Boolean and skips its work when the version saved under its key equals
 * the announced one. The table load then chains four API requests and writes products and user
 * fields. A background thread finally pushes the stored AID and CAPK tables to the device.
 * Outcomes go to the responseCallback kept on the controller, or to the transaction manager's
 * callback on the rate-reload path.
 */
package com.midevex.smartsdk.controller

import android.os.Handler
import android.os.Looper
import android.util.Log
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import com.midevex.smartsdk.BuildConfig
import com.midevex.smartsdk.R
import com.midevex.smartsdk.TransactionManager
import com.midevex.smartsdk.common.BcResponseEnum
import com.midevex.smartsdk.common.NotificationEnum
import com.midevex.smartsdk.common.ResponseCallback
import com.midevex.smartsdk.model.EcFactory
import com.midevex.smartsdk.model.LayoutFactory
import com.midevex.smartsdk.model.TableLoadInfo
import com.midevex.smartsdk.model.TableStore
import com.midevex.smartsdk.model.User
import com.midevex.smartsdk.repository.getDatabase
import com.midevex.smartsdk.repository.load
import com.midevex.smartsdk.repository.save
import com.midevex.smartsdk.rest.Api
import com.midevex.smartsdk.rest.BaseRateParse
import com.midevex.smartsdk.rest.KeepAliveFactory
import com.midevex.smartsdk.rest.ParameterFactory
import com.midevex.smartsdk.rest.RateFactory
import com.midevex.smartsdk.rest.RequestRest
import com.midevex.smartsdk.rest.TableFactory
import com.midevex.smartsdk.rest.TableFactoryCtlss
import com.midevex.smartsdk.rest.TableResponse
import com.midevex.smartsdk.util.DownloadUtil
import com.midevex.smartsdk.util.ParameterParse
import com.midevex.smartsdk.util.ParameterUtil
import com.midevex.smartsdk.util.TLVUtil
import com.midevex.smartsdk.util.assertDoc
import com.midevex.smartsdk.util.getFormattedDate
import com.midevex.smartsdk.util.getSaveDir
import com.midevex.smartsdk.util.loadFile
import com.midevex.smartsdk.util.unpackZip
import com.midevex.smartsdk.util.requestRemoveCard
import com.midevex.smartsdk.util.requestTableLoadNew
import java.util.Date
import kotlin.concurrent.thread

/**
 * No fields of its own: api, user, responseCallback and database are read and written here but not
 * declared, so every call on one instance shares them, and a later start replaces the callback
 * that pending asynchronous steps will report to.
 */
class TableController(override val transactionManager: TransactionManager) : BaseController(transactionManager) {

    /**
     * The stored User decides the path. If its lastTableLoad differs from today's formatted date,
     * the keep-alive path runs no matter what keepAlive says. If the dates match, it runs only
     * when keepAlive is true, and otherwise onSuccess is called at once with no request. Example:
     * a lastTableLoad from an earlier day with keepAlive=false still reaches startTableLoad(user,
     * true).
     */
    fun start(keepAlive: Boolean = false, responseCallback: ResponseCallback) {
        // Stored before branching so that the asynchronous callbacks of startTableLoad, tableLoad
        // and updateTables report to this caller and not to an earlier one.
        this.responseCallback = responseCallback
        load<User>(transactionManager.context)?.let { user ->
            if (Date().getFormattedDate() != user.lastTableLoad ||
                keepAlive
            ) {
                // Both inner branches pass true, because this outer branch is entered only when
                // the day changed or keepAlive was already true.
                if (Date().getFormattedDate() != user.lastTableLoad) {
                    startTableLoad(user, keepAlive = true)
                } else {
                    startTableLoad(user, keepAlive)
                }
            } else {
                // Today's load is already recorded and no keep-alive was asked for, so nothing is
                // fetched and the caller succeeds at once.
                responseCallback.onSuccess()
            }
        } ?: run {
            // Without a stored User there is no password for Api and no tableVersion to compare,
            // so the caller gets the empty-user message.
            responseCallback.onFail(transactionManager.context.getString(R.string.empty_user))
        }
    }

    /**
     * A keepAlive flag in TableLoadInfo hands over to the first start, which repeats the date
     * check. Otherwise the tables load at once and skip the version downloads, with forceUpdate
     * passed on to the table and contactless table factories. The non-keepAlive path needs the
     * controller's user field to be set; the !! throws when it is null.
     */
    fun start(
        tableLoadInfo: TableLoadInfo,
        responseCallback: ResponseCallback
    ) {
        if (tableLoadInfo.keepAlive) {
            this.start(
                keepAlive = true,
                responseCallback = responseCallback
            )
        } else {
            // A fresh Api replaces any earlier instance, so tableLoad's own null check does not
            // create another one here.
            api = Api(user!!.password)
            this.responseCallback = responseCallback
            tableLoad(user!!, tableLoadInfo.forceUpdate)
        }
    }

    /**
     * With keepAlive, a keep-alive request is sent and the returned versionDetail drives the
     * config, image and split/multi-EC downloads before the table version is compared. Without it,
     * tableLoad runs directly with forceUpdate false. The Api here is built from the controller's
     * user field, while the version checks and saves below use the user parameter.
     */
    private fun startTableLoad(
        user: User,
        keepAlive: Boolean
    ) {


        api = Api(this.user!!.password)

        if (keepAlive) {
            // The response lambda runs once with the response or null. A null response or a set
            // error flag ends with the [005] failure, and a response without versionDetail ends
            // with [004].
            api?.requestAlive(
                KeepAliveFactory(context()).create()
            ) {
                if (it != null && !it.error) {
                    it.payload.versionDetail?.let { versionDetail ->
                        transactionManager.notify(
                            NotificationEnum.SHOW_MESSAGE,
                            context().getString(R.string.update_strings)
                        )

                        // Every value below is looked up in the versionDetail text by its
                        // three-digit tag. An absent tag gives null, and a null configXml,
                        // imagesXml or multiSplitService later counts as nothing to download
                        // rather than as a failure.
                        val tlvUtil = TLVUtil()

                        val configXml = tlvUtil.get("005", versionDetail)
                        val imagesXml = tlvUtil.get("006", versionDetail)
                        val imagesShow = tlvUtil.get("007", versionDetail)
                        val imagesBackground = tlvUtil.get("008", versionDetail)
                        Log.e("TLV", "configXml " + configXml)
                        Log.e("TLV", "imagesXml " + imagesXml)
                        Log.e("TLV", "imagesShow " + imagesShow)
                        Log.e("TLV", "imagesBackground " + imagesBackground)

                        val appVersion = tlvUtil.get("009", versionDetail)
                        val ftp = tlvUtil.get("012", versionDetail)
                        val url = ftp?.replace("ftp://", "")
                        val port = tlvUtil.get("013", versionDetail)
                        val userFtp = tlvUtil.get("014", versionDetail)
                        val host = tlvUtil.get("015", versionDetail)
                        val password = tlvUtil.get("016", versionDetail)
                        val tableVersion = tlvUtil.get("019", versionDetail)


                        val sf018 = tlvUtil.get("018", versionDetail)
                        val sf002 = tlvUtil.get("002", versionDetail)
                        val sf023 = tlvUtil.get("023", versionDetail)
                        // cnpjSub is read from the same tag as sf018, so the list paths in
                        // downloadMultiSplit and the config and image paths share that first path
                        // segment.
                        val cnpjSub = tlvUtil.get("018", versionDetail)
                        val multiSplitService = tlvUtil.get("011", versionDetail)
                        val multiEcService = tlvUtil.get("026", versionDetail)
                        val splitService = tlvUtil.get("024", versionDetail)

                        Log.e("TLV", "multiEcService " + multiEcService)
                        Log.e("TLV", "multiSplitService " + multiSplitService)
                        Log.e("TLV", "splitService " + splitService)
                        val typeToCalculate = tlvUtil.get("025", versionDetail)

                        // The value is kept under typeToCalculate. When the tag is absent, "01" is
                        // written, the same default that tableLoad and rateTableLoad write only
                        // when the key is empty, so a value saved here is not overwritten there.
                        if (typeToCalculate != null) {
                            typeToCalculate.save(context(), "typeToCalculate")
                        } else {
                            "01".save(context(), "typeToCalculate")
                        }


                        // One DownloadUtil and one LayoutFactory are shared by the config and
                        // image steps, so every with… call in both steps goes to the same
                        // LayoutFactory instance.
                        val downloadUtil = DownloadUtil(transactionManager.context)
                        val layoutFactory = LayoutFactory(context())
                        // The steps run strictly in sequence, each starting from the previous
                        // step's callback. Images start only after config reports true, and
                        // split/multi-EC only after images report true. The first false ends the
                        // chain with that step's numbered message, and later steps are never
                        // started.
                        downloadConfig(
                            configXml,
                            downloadUtil,
                            url,
                            port,
                            userFtp,
                            password,
                            sf018,
                            sf002,
                            sf023,
                            layoutFactory
                        ) {
                            Log.e("TLV", "downloadConfig: $it")
                            if (it) {
                                // The config version is saved only after a successful download, so
                                // a later keep-alive announcing the same value is skipped by
                                // downloadConfig's comparison.
                                configXml?.let { config ->
                                    config.save(context(), "configXml")
                                }
                                downloadImages(
                                    imagesXml,
                                    downloadUtil,
                                    url,
                                    port,
                                    userFtp,
                                    password,
                                    sf018,
                                    sf002,
                                    sf023,
                                    configXml,
                                    layoutFactory
                                ) {
                                    if (it) {
                                        // As with config, the images version is recorded only on
                                        // success, so downloadImages skips the three files next
                                        // time only when they were all fetched.
                                        imagesXml?.let { xml ->
                                            xml.save(context(), "imagesXml")
                                        }

                                        // This call compares against the multiEcService and
                                        // splitService values stored by the previous successful
                                        // run. Those keys are overwritten below only after it
                                        // reports back.
                                        downloadMultiSplit(
                                            multiSplitService,
                                            downloadUtil,
                                            url,
                                            port,
                                            cnpjSub,
                                            user,
                                            multiEcService,
                                            userFtp,
                                            password,
                                            splitService,
                                        ) { success ->
                                            if (success) {
                                                // A value of 4 keeps the announced multi-EC version
                                                // and resets splitService to "0.00". Every other
                                                // value, including 6 or null, resets multiEcService
                                                // and keeps splitService when present. A non-numeric
                                                // value makes toInt throw here.
                                                if (multiSplitService != null && multiSplitService.toInt() == 4) {
                                                    multiEcService?.let { multiEcService ->
                                                        multiEcService.save(context(), "multiEcService")
                                                    }
                                                    "0.00".save(context(), "splitService")
                                                } else {
                                                    "0.00".save(context(), "multiEcService")
                                                    splitService?.let { splitService ->
                                                        splitService.save(context(), "splitService")
                                                    }
                                                }

                                                // A new table version is written to the user as the
                                                // announced one before tableLoad runs; tableLoad ends
                                                // in updateTables, which makes it the current version,
                                                // marks the day as loaded and reports success or
                                                // failure itself, so no onSuccess is posted on this
                                                // branch.
                                                if (tableVersion != user.tableVersion) {
                                                    user.logonTableVersion = tableVersion
                                                    user.save(transactionManager.context)
                                                    tableLoad(user)
                                                } else {
                                                    // When the table version is unchanged nothing else
                                                    // is loaded, the day is marked as loaded, and
                                                    // success is posted on the main thread after 5 s.
                                                    user.lastTableLoad = Date().getFormattedDate()
                                                    user.save(transactionManager.context)
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        responseCallback?.onSuccess()
                                                    }, 5000)
                                                }
                                            } else {
                                                "0.00".save(context(), "multiEcService")
                                                "0.00".save(context(), "splitService")

                                                // Both keys were reset to "0.00" just above. The
                                                // next run therefore compares against that value
                                                // rather than the previous version and attempts the
                                                // download again.
                                                responseCallback?.onFail("Falha ao baixar config. de Split/MultiEC [001]")
                                            }
                                        }
                                    } else {
                                        "0.00".save(context(), "imagesXml")

                                        // The "0.00" written to imagesXml just above differs from
                                        // a real version, so downloadImages will fetch all three
                                        // files again on the next keep-alive.
                                        responseCallback?.onFail("Falha ao baixar imagens [002]")
                                    }
                                }
                            } else {
                                "0.00".save(context(), "configXml")

                                // Resetting configXml to "0.00" above makes the next
                                // downloadConfig comparison fail and the config file is requested
                                // again.
                                responseCallback?.onFail("Falha ao baixar configurações do APP [003]")
                            }
                        }
                    } ?: run {
                        responseCallback?.onFail("Falha no configuração do APP [004]")
                    }
                } else {
                    responseCallback?.onFail("Falha no configuração do APP [005]")
                }
            }
        } else {
            // Without keepAlive no versions are compared and nothing is downloaded; only the table
            // requests run, with forceUpdate false.
            tableLoad(user)
        }
    }

    /**
     * Compares the announced tableVersion with the user's. A change records it as
     * logonTableVersion, saves the user and starts tableLoad. An unchanged version posts onSuccess
     * to the main looper after 5 s. callback(true) then runs straight away, before either outcome
     * has happened, so its value says nothing about the load's result.
     */
    private fun downloadApk(
        appVersion: String?,
        downloadUtil: DownloadUtil,
        url: String?,
        port: String?,
        userFtp: String?,
        password: String?,
        path: String?,
        tableVersion: String?,
        user: User,
        callback: ((Boolean) -> Unit)
    ) {
        if (tableVersion != user.tableVersion) {
            user.logonTableVersion = tableVersion
            user.save(transactionManager.context)
            tableLoad(user)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                responseCallback?.onSuccess()
            }, 5000)
        }
        callback(true)
    }

    /**
     * A multiSplitService of 4 fetches a multi-EC establishment list and then an image zip; 6 does
     * the same with split paths. Each first returns true when the version stored under its key
     * equals the announced one. Any other value, or null, reports true with no download. A failed
     * download reports false.
     */
    fun downloadMultiSplit(
        multiSplitService: String?,
        downloadUtil: DownloadUtil,
        url: String?,
        port: String?,
        cnpjSub: String?,
        user: User,
        multiEcService: String?,
        userFtp: String?,
        password: String?,
        splitService: String?,
        callback: ((Boolean) -> Unit),
    ) {
        // Keys never stored read as "0.00", the same value the keep-alive path writes on reset, so
        // a first run and a reset are compared alike.
        val splitServiceRoom = load<String>(
            context(),
            "splitService"
        ) ?: "0.00"

        val multiEcServiceRoom = load<String>(
            context(),
            "multiEcService"
        ) ?: "0.00"

        // toInt throws on non-numeric text, so only numeric service values reach the comparisons
        // with 4 and 6.
        if (multiSplitService != null && multiSplitService.toInt() == 4) {

            Log.e("TAG", "Multi enabled")

            // An unchanged multi-EC version keeps the current rows and unpacked images and
            // succeeds without contacting the server.
            if (multiEcServiceRoom == multiEcService) {
                return callback(true)
            }


            downloadUtil.downloadAndSaveArchive(
                url!!.replace("ftp://", ""),

                port!!.toInt(),
                userFtp!!,
                password!!,
                "/076/" + cnpjSub + "/lists/" + (if (!BuildConfig.MOCK) {
                    user.document
                } else {
                    RequestRest().establishmentId!!
                }).assertDoc() + "/multiec/list/" + multiEcService+ "/establishments_multiec.xml",
                ".xml",
                "multiec"
            ) { success, data ->
                if (success) {
                    // data is used as the path of the saved file and read back with loadFile. A
                    // null path leaves splitText null and skips the parse and the zip download
                    // below.
                    var splitText: String? = null
                    data?.let {
                        splitText = it.loadFile()
                    }
                    Log.e("TAG", "Split XML $splitText")

                    splitText?.let { splitText ->
                        val multiecList = EcFactory(splitText).createMultiEc()

                        // The rows are rewritten on a new thread that nobody waits for. The zip
                        // download below starts at once, so callback(true) can arrive before the
                        // multiEc table holds the new list. deleteAll runs first, so rows from an
                        // earlier list are not kept alongside the new ones.
                        if(multiecList != null) {
                            thread {
                                val multiEcDao = getDatabase(context()).multiEcDao()
                                multiEcDao.deleteAll()
                                multiecList.forEach {
                                    multiEcDao.insert(it)
                                }
                            }
                        }
                        downloadUtil.downloadAndSaveArchive(url.replace("ftp://", ""), port.toInt(), userFtp, password, "/076/" + cnpjSub + "/lists/" + (if (!BuildConfig.MOCK) {
                            user.document
                        } else {
                            RequestRest().establishmentId!!
                        }).assertDoc() + "/multiec/images/" + multiEcService + "/multiec.zip", ".zip", "multiec") { success, data ->
                            if (success) {
                                // unpackZip gets the save directory and the part of the returned
                                // path after its last '/'; for example, a path ending in
                                // /multiec.zip gives multiec.zip. The unzip result is only logged
                                // and does not change the callback value.
                                Log.e("TAG", "ZIP path $data unzip " + unpackZip(
                                    getSaveDir()!!,
                                    data!!.split("/").last()
                                ))
                                callback(true)
                            } else {
                                callback(false)
                            }
                        }
                    }

                    Log.e("TAG", "Multi XML $splitText")
                } else {
                    callback(false)
                }
            }
        } else if (multiSplitService != null && multiSplitService.toInt() == 6) {
            // The split branch mirrors the multi-EC one with split paths, the split key and
            // createSplit. It writes into the same multiEc table, so switching between 4 and 6
            // replaces the other branch's rows.
            Log.e("TAG", "Split enabled")

            // Returning early keeps the stored split list and images when the split version is
            // unchanged.
            if (splitServiceRoom == splitService) {
                return callback(true)
            }

            downloadUtil.downloadAndSaveArchive(
                url!!.replace("ftp://", ""),
                port!!.toInt(),
                userFtp!!,
                password!!,
                "/076/" + cnpjSub + "/lists/" + (if (!BuildConfig.MOCK) {
                    user.document
                } else {
                    RequestRest().establishmentId!!
                }).assertDoc() + "/split/list/" + splitService+ "/establishments_split.xml",
                ".xml",
                "split"
            ) { success, data ->
                if (success) {
                    var splitText: String? = null
                    data?.let {
                        splitText = it.loadFile()
                    }

                    Log.e("TAG", "Split XML $splitText")

                    splitText?.let {  splitText ->
                        val splitList = EcFactory(splitText).createSplit()

                        if(splitList != null) {
                            // Same unawaited rewrite as the multi-EC branch: all rows are deleted
                            // and the split entries inserted on a background thread.
                            thread {
                                val multiEcDao = getDatabase(context()).multiEcDao()
                                multiEcDao.deleteAll()
                                splitList.forEach {
                                    multiEcDao.insert(it)
                                }
                            }
                        }

                        downloadUtil.downloadAndSaveArchive(url.replace("ftp://", ""), port.toInt(), userFtp, password, "/076/" + cnpjSub + "/lists/" + (if (!BuildConfig.MOCK) {
                            user.document
                        } else {
                            RequestRest().establishmentId!!
                        }).assertDoc() + "/split/images/" + splitService + "/split.zip", ".zip", "split") { success, data ->
                            if (success) {
                                // Only the file name after the last '/' is passed with the save
                                // directory. The unpack result is logged, and success is reported
                                // either way.
                                Log.e("TAG", "ZIP path $data unzip " + unpackZip(
                                    getSaveDir()!!,
                                    data!!.split("/").last()
                                ))
                                callback(true)
                            } else {
                                callback(false)
                            }
                        }
                    }
                } else {
                    callback(false)
                }
            }
        } else {
            // A service value other than 4 or 6, or none at all, needs no files and lets the
            // keep-alive chain continue.
            callback(true)
        }



    }


    /**
     * Downloads brands.png, printer.bmp and idle.png, in that order, from
     * //076/<sf018>/<sf002>/<sf023>/images/<version>/. Each result path goes to the LayoutFactory
     * and is saved before the next file is requested. The first failure reports false and stops
     * the chain. A null imagesXml, or one equal to the stored value, reports true without
     * downloading.
     */
    fun downloadImages(
        imagesXml: String?,
        downloadUtil: DownloadUtil,
        url: String?,
        port: String?,
        userFtp: String?,
        password: String?,
        sf018: String?,
        sf002: String?,
        sf023: String?,
        configXml: String?,
        layoutFactory: LayoutFactory,
        callback: ((Boolean) -> Unit)
    ) {
        if (imagesXml != null) {
            // Unlike downloadConfig, a missing stored value is compared as null and not as "0.00".
            // Any non-null imagesXml therefore triggers the download on a first run.
            if (imagesXml == load<String>(
                    context(),
                    "imagesXml"
                )
            ) {
                return callback(true)
            } else {
                downloadUtil.downloadAndSaveArchive(
                    url!!,
                    port!!.toInt(),
                    userFtp!!,
                    password!!,
                    "//076/" + sf018.toString() + "/" + sf002.toString() + "/" + sf023.toString() + "/images/" + imagesXml + "/brands.png",
                    ".png",
                    "brands"
                ) { success, data ->
                    if (success) {
                        Log.e("TAG", "Brands downloaded")
                        // Each file is saved as soon as it arrives, so a later failure in the
                        // chain leaves the earlier images saved while the version key is reset by
                        // the caller.
                        layoutFactory.withBrands(data).save()
                        downloadUtil.downloadAndSaveArchive(
                            url,
                            port.toInt(), userFtp, password,
                            "//076/" + sf018.toString() + "/" + sf002.toString() + "/" + sf023.toString() + "/images/" + imagesXml + "/printer.bmp",
                            ".bmp",
                            "printer"
                        ) { success2, data2 ->
                            if (success2) {
                                Log.e("TAG", "Printer logo downloaded")
                                layoutFactory.withPrinter(data2).save()
                                downloadUtil.downloadAndSaveArchive(
                                    url,
                                    port.toInt(), userFtp, password,
                                    "//076/" + sf018.toString() + "/" + sf002.toString() + "/" + sf023.toString() + "/images/" + imagesXml + "/idle.png",
                                    ".png",
                                    "idle"
                                ) { success3, data3 ->
                                    if (success3) {
                                        Log.e("TAG", "Idle load downloaded")
                                        layoutFactory.withIdle(data3).save()
                                        // true is reported only after all three files have been
                                        // downloaded and saved.
                                        callback(true)
                                    } else {
                                        Log.e("TAG", "Idle download error")
                                        callback(false)
                                    }
                                }
                            } else {
                                callback(false)
                                Log.e("TAG", "Printer download error")
                            }
                        }
                    } else {
                        callback(false)
                        Log.e("TAG", "Brands download error")
                    }
                }
            }
        } else {
            callback(true)
        }

    }


    /**
     * Fetches a single config.xml from //076/<sf018>/<sf002>/<sf023>/config/<version>/, saved with
     * a .txt suffix, and hands the saved path to withConfigXml before reporting true. A null
     * configXml, or one equal to the stored value, reports true at once.
     */
    fun downloadConfig(
        configXml: String?,
        downloadUtil: DownloadUtil,
        url: String?,
        port: String?,
        userFtp: String?,
        password: String?,
        sf018: String?,
        sf002: String?,
        sf023: String?,
        layoutFactory: LayoutFactory,
        callback: ((Boolean) -> Unit)
    ) {
        if (configXml != null) {
            // A missing stored value reads as "0.00". For example, a stored "0.00" from a failed
            // run and an announced "12" differ, so the file is fetched again.
            if (configXml == load<String>(
                    context(),
                    "configXml"
                )?: "0.00"
            ) {
                return callback(true)
            } else {
                downloadUtil.downloadAndSaveArchive(
                    url!!,
                    port!!.toInt(),
                    userFtp!!,
                    password!!,
                    "//076/" + sf018.toString() + "/" + sf002.toString() + "/" + sf023.toString() + "/config/" + configXml + "/config.xml",
                    ".txt",
                    "config"
                ) { success, data ->
                    if (success) {
                        Log.e("TAG", "Layout downloaded")
                        layoutFactory.withConfigXml(data).save()
                        callback(true)
                    } else {
                        Log.e("TAG", "Config download error")
                        callback(false)
                    }
                }
            }
        } else {
            callback(true)
        }
    }

    /**
     * Sends four requests, each only after the previous one returned non-null without error:
     * tables, contactless tables, parameters, then rates. It then writes products and user fields,
     * reloads the User and calls updateTables, which reports to responseCallback. Any failing step
     * calls onFail with its own message and stops the chain.
     */
    fun tableLoad(user: User, forceUpdate: Boolean = false) {
        Log.e("TAG", "tableLoad")
        // A SaidaComandoGetInfo must already be stored; the !! throws when none has been saved.
        val getInfo = load<SaidaComandoGetInfo>(transactionManager.context)!!
        // "01" is written only when no value is stored, so a typeToCalculate saved by the
        // keep-alive path is kept.
        if (transactionManager.context.load<String>(
                transactionManager.context,
                "typeToCalculate"
            ) == null
        ) {
            "01".save(context(), "typeToCalculate")
        }
        transactionManager.notify(
            NotificationEnum.SHOW_MESSAGE,
            context().getString(R.string.upload_tables)
        )
        // An Api created earlier by start or startTableLoad is reused. Only a null one is built,
        // from the controller's user password.
        if (api == null) {
            api = Api(this.user!!.password)
        }
        api?.request(
            TableFactory(transactionManager.context).create(
                user,
                getInfo,
                forceUpdate
            )
        ) { tableResponse ->
            if (tableResponse != null && !tableResponse.error) {
                api?.request(
                    TableFactoryCtlss(transactionManager.context).create(
                        user,
                        getInfo,
                        forceUpdate
                    )
                ) {
                    if (it != null && !it.error) {
                        // Only the parameters response is kept for the steps below; the table
                        // response is kept for updateTables.
                        api?.request(
                            ParameterFactory(transactionManager.context).create(
                                user,
                                getInfo
                            )
                        ) { parameterResponse ->
                            if (parameterResponse != null && !parameterResponse.error) {
                                api?.requestRates(
                                    RateFactory(context()).create(
                                        user,
                                        getInfo
                                    )
                                ) {
                                    if (it != null && !it.error) {
                                        // database must be set before updateProducts and
                                        // updateTables, because both read it with !! on their own
                                        // threads.
                                        database = getDatabase(transactionManager.context)
                                        // Products are built from both the parameter list and the
                                        // rate list, so both responses are needed before this
                                        // call.
                                        updateProducts(
                                            parameterResponse.payload.parameterList,
                                            it.payload.parameterList
                                        )
                                        updateEstablishment(parameterResponse.payload.parameterList)
                                        updateUser(parameterResponse.payload.parameterList)
                                        // The user is reloaded here because updateUser has just
                                        // saved a changed copy (timestamp, currency code); passing
                                        // the earlier instance on would let updateTables save over
                                        // those fields.
                                        val user = load<User>(transactionManager.context)
                                        updateTables(tableResponse, user!!)
                                    } else {
                                        responseCallback?.onFail("Falha ao carregar taxas e juros")
                                    }
                                }
                            } else {
                                responseCallback?.onFail(context().getString(R.string.products_fail))
                            }
                        }
                    } else {
                        responseCallback?.onFail(context().getString(R.string.table_fail))
                    }
                }
            } else {
                responseCallback?.onFail(context().getString(R.string.table_fail))
            }
        }
    }


    /**
     * Reloads tables, parameters and rates for the stored User, with forceUpdate always true and
     * without the contactless request. Failures go to the transaction manager's responseCallback
     * instead of this controller's. A device OK ends with a TRANSACTION_REJECTED notification, so
     * the transaction is made again with the new tables.
     */
    fun rateTableLoad() {
        // User and GetInfo come from storage, not from the controller's fields; !! throws when
        // either is missing.
        val user = load<User>(transactionManager.context)!!
        val getInfo = load<SaidaComandoGetInfo>(transactionManager.context)!!
        if (transactionManager.context.load<String>(
                transactionManager.context,
                "typeToCalculate"
            ) == null
        ) {
            "01".save(context(), "typeToCalculate")
        }
        transactionManager.notify(
            NotificationEnum.SHOW_MESSAGE,
            "Atualizando Tabelas de Juros e Taxas"
        )
        // When no Api exists yet, it is built from the stored user's password rather than the
        // controller's user field.
        if (api == null) {
            api = Api(user.password)
        }
        api?.request(
            TableFactory(transactionManager.context).create(
                user,
                getInfo,
                true
            )
        ) { tableResponse ->
            if (tableResponse != null && !tableResponse.error) {
                api?.request(
                    ParameterFactory(transactionManager.context).create(
                        user,
                        getInfo
                    )
                ) {
                    if (it != null && !it.error) {
                        api?.requestRates(
                            RateFactory(context()).create(
                                user,
                                getInfo
                            )
                        ) { rateResponse ->
                            if (rateResponse != null && !rateResponse.error) {
                                database = getDatabase(transactionManager.context)
                                updateProducts(
                                    it.payload.parameterList,
                                    rateResponse.payload.parameterList
                                )
                                updateEstablishment(it.payload.parameterList)
                                updateUser(it.payload.parameterList)
                                // Passing a function makes updateTables save the user whatever the
                                // device result, call this function, and 3 s later ask for card
                                // removal. The removal then ends the transaction through
                                // transactionManager.responseCallback.onFail with an empty
                                // message.
                                updateTables(tableResponse, load<User>(transactionManager.context)!!) { bcResponseEnum ->
                                    if (bcResponseEnum == BcResponseEnum.OK) {
                                        // Even a successful device load ends the current
                                        // transaction as rejected with a redo message. Any other
                                        // result fails with the enum's string resource.
                                        transactionManager.notify(
                                            NotificationEnum.TRANSACTION_REJECTED,
                                            "Refaça a Transação"
                                        )
                                    } else {
                                        transactionManager.responseCallback?.onFail(
                                            transactionManager.context.getString(bcResponseEnum.id)
                                        )
                                    }
                                }
                            } else {
                                transactionManager.responseCallback?.onFail("Falha ao carregar taxas e juros")
                            }
                        }
                    } else {
                        transactionManager.responseCallback?.onFail(context().getString(R.string.products_fail))
                    }
                }
            } else {
                transactionManager.responseCallback?.onFail(context().getString(R.string.table_fail))
            }
        }
    }

    /**
     * Runs on a new thread. It replaces the stored TableStore when the response carries AIDs or
     * CAPKs, then sends the stored AID and CAPK tables to the device with a fresh timestamp. With
     * function, the user is saved and function decides the outcome. Without it, the user is saved
     * and onSuccess called only on OK.
     */
    fun updateTables(
        tableResponse: TableResponse,
        user: User,
        function: ((BcResponseEnum) -> Unit)? = null
    ) {
        thread {
            // database is set by tableLoad or rateTableLoad just before this call; the !! throws
            // when it is still null.
            val tableDao = database!!.tablesDao()
            // A new TableStore replaces the stored one only when the response carries AIDs or
            // CAPKs; otherwise the tables already stored are sent again, so one row must exist or
            // the next line throws.
            if (tableResponse.capks != null || tableResponse.aids != null) {
                tableDao.deleteAll()
                val table = TableStore()
                table.tableAid = tableResponse.aids
                table.tableCapk = tableResponse.capks
                tableDao.insert(table)
            }
            val table = tableDao.getTableStore()!!
            // Last 10 digits of the current time in milliseconds
            val timestamp = Date().time.toString()
            // The last 10 characters are kept; for example, 1234567890123 gives 4567890123.
            val stamp = timestamp.substring(timestamp.length - 10)
            // Set before the device call but saved only inside its callback. Without function, a
            // device error therefore leaves the new stamp unsaved.
            user.tableTimestamp = stamp
            // Both tables of the stored row must be non-null, since the !! throws otherwise. The
            // result arrives through the lambda, not on the return value.
            transactionManager.device.requestTableLoadNew(
                stamp,
                table.tableAid!!,
                table.tableCapk!!
            ) { bcResponseEnum ->
                // The announced table version becomes the current one, and the day counts as
                // loaded, only once the device has taken the tables.
                if (bcResponseEnum == BcResponseEnum.OK) {
                    user.tableVersion = user.logonTableVersion
                    user.lastTableLoad = Date().getFormattedDate()
                }
                if (function != null) {
                    user.save(transactionManager.context)
                    function(bcResponseEnum)
                    // The card-removal request is posted to the main looper 3 s after function
                    // runs. When the device reports removal, onFail with an empty message goes to
                    // the transaction manager's callback.
                    Handler(Looper.getMainLooper()).postDelayed({
                        transactionManager.device?.let {
                            it.requestRemoveCard {
                                transactionManager.responseCallback?.onFail("")
                            }
                        }
                    }, 3000)
                } else {
                    if (bcResponseEnum == BcResponseEnum.OK) {
                        // The user is saved before onSuccess, so a later start on the same day
                        // sees lastTableLoad equal to today and skips loading.
                        user.save(transactionManager.context)
                        responseCallback?.onSuccess()
                    } else {
                        responseCallback?.onFail(
                            transactionManager.context.getString(bcResponseEnum.id)
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads a fresh User, sets timestamp and currencyCode from the parameters and saves it. A null
     * list or a missing stored User changes nothing. When establishmentData is null, currencyCode
     * is set to null.
     */
    fun updateUser(parameterList: ArrayList<ParameterParse>?) {
        parameterList?.let {
            val user = load<User>(transactionManager.context)
            val util = ParameterUtil(it)
            user?.timestamp = util.getTimestamp()
            user?.currencyCode = util.establishmentData()?.currencyCode
            user?.let { loaded ->
                loaded.save(transactionManager.context)
            }
        }
    }

    /**
     * On a background thread, builds products from a copy of the parameter list together with the
     * rates and replaces every product row. A null parameter list leaves products untouched even
     * when rates arrive. The thread is not awaited, so updateTables can start before the products
     * are written.
     */
    fun updateProducts(
        parameterList: ArrayList<ParameterParse>?,
        rates: ArrayList<BaseRateParse>?
    ) {
        parameterList?.let {
            thread {
                // The ArrayList copy gives ParameterUtil its own list, so this thread does not
                // share the list object with updateUser, which runs at the same time.
                val products = ParameterUtil(ArrayList(it), rates).getProducts()
                val productDao = database!!.productDao()
                productDao.deleteAll()
                productDao.insert(products)
            }
        }
    }


    fun updateEstablishment(parameterList: ArrayList<ParameterParse>?) {

    }

}
