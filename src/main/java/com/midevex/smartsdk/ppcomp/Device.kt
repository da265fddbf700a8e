/*
 * Adapts the pinpad library's command interface to one shared PPCompAndroid instance. Most
 * commands go through command, which runs the blocking PP_ call on a new thread and posts the
 * result to the main looper. So a caller's callback always fires on the main thread and never
 * inside the call that started it. tableLoad instead hands its work to TaskTablesLoad from the
 * main thread, and abort calls the library directly with no thread or callback. Calls are not
 * queued, so two commands started back to back run at once against the same instance.
 */
package com.midevex.smartsdk.ppcomp

import android.os.Handler
import android.os.Looper
import br.com.talrezo.bcw9.PPCompAndroid
import br.com.talrezo.bcw9.RetornoPinpad
import br.com.talrezo.bcw9.tasks.TaskTablesLoad
import br.com.talrezo.bibliotecapinpad.AcessoFuncoesPinpad
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoChipDirect
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoEncryptBuffer
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoFinishChip
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetCard
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetInfo
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetInfoEx
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetPin
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGoOnChip
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoOpen
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoRemoveCard
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoTableLoad
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoGetInfo
import kotlin.concurrent.thread

/**
 * Pinpad access over the shared library (PPCompAndroid). Each command runs on its own thread and answers on
 * the main thread, after the call that started it has returned.
 */
class Device : AcessoFuncoesPinpad() {

    /**
     * One instance serves every command and abort, and each command's worker thread reaches it on
     * its own.
     */
    private val ppComp = PPCompAndroid()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * If run throws, the exception ends the worker thread and answer is never posted, so the
     * caller's callback does not fire.
     */
    private fun <T> command(run: () -> T, answer: (T) -> Unit) {
        thread {
            val result = run()
            handler.post { answer(result) }
        }
    }

    override fun open(entrada: EntradaComandoOpen, callback: EntradaComandoOpen.OpenCallback) {
        // Only open passes its raw result through RetornoPinpad.parseCodigoRetorno; the other
        // commands hand the PP_ result to their callback unchanged.
        command({ RetornoPinpad.parseCodigoRetorno(ppComp.PP_Open(entrada.obtemInterfaceUsuario())) }, callback::comandoOpenEncerrado)
    }

    override fun tableLoad(entrada: EntradaComandoTableLoad, callback: EntradaComandoTableLoad.TableLoadCallback) {
        // Not wrapped in command: the task is built and executed on the main thread, and when its
        // callback fires is up to TaskTablesLoad.
        handler.post { TaskTablesLoad(ppComp, entrada, callback).execute() }
    }

    override fun chipDirect(entrada: EntradaComandoChipDirect, callback: EntradaComandoChipDirect.ChipDirectCallback) {
    }

    override fun getPin(entrada: EntradaComandoGetPin, callback: EntradaComandoGetPin.GetPinCallback) {
        command({ ppComp.PP_GetPin(entrada) }, callback::comandoGetPinEncerrado)
    }

    override fun encryptBuffer(entrada: EntradaComandoEncryptBuffer, callback: EntradaComandoEncryptBuffer.EncryptBufferCallback) {
        command({ ppComp.PP_EncryptBuffer(entrada) }, callback::comandoEncryptBufferEncerrado)
    }

    override fun abort() {
        // Runs on the caller's thread and returns at once, so it can be called while another
        // command's worker thread is still blocked in the library.
        ppComp.PP_Abort()
    }

    override fun removeCard(entrada: EntradaComandoRemoveCard, callback: EntradaComandoRemoveCard.RemoveCardCallback) {
        command({ ppComp.PP_RemoveCard(entrada.obtemMensagem()) }, callback::cartaoRemovido)
    }

    override fun checkEvent(entrada: EntradaComandoCheckEvent, callback: EntradaComandoCheckEvent.CheckEventCallback) {
        command({ ppComp.PP_CheckEvent(entrada) }, callback::eventoRecebido)
    }

    override fun getCard(entrada: EntradaComandoGetCard, callback: EntradaComandoGetCard.GetCardCallback) {
        command({ ppComp.PP_GetCard(entrada) }, callback::comandoGetCardEncerrado)
    }

    override fun finishChip(entrada: EntradaComandoFinishChip, callback: EntradaComandoFinishChip.FinishChipCallback) {
        command({ ppComp.PP_FinishChip(entrada) }, callback::comandoFinishChipEncerrado)
    }

    override fun getInfo(entrada: EntradaComandoGetInfo) {
        // Here the entrada object is itself the callback, and the raw PP_GetInfo result is wrapped
        // in SaidaComandoGetInfo before it is delivered.
        command({ SaidaComandoGetInfo(ppComp.PP_GetInfo()) }, entrada::comandoGetInfoEncerrado)
    }

    override fun getInfoEx(entrada: EntradaComandoGetInfoEx, callback: EntradaComandoGetInfoEx.GetInfoExCallback) {
    }

    override fun goOnChip(entrada: EntradaComandoGoOnChip, callback: EntradaComandoGoOnChip.GoOnChipCallback) {
        command({ ppComp.PP_GoOnChip(entrada) }, callback::comandoGoOnChipEncerrado)
    }

    override fun close(entrada: EntradaComandoClose) {
        // The PP_Close result is discarded; comandoCloseEncerrado only signals that the close call
        // has returned.
        command({ ppComp.PP_Close() }, { entrada.comandoCloseEncerrado() })
    }
}
