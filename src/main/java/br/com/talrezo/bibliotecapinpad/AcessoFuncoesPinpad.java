/*
 * Declares the pinpad command set an implementation must provide. Each method takes the input
 * object for one command and, except getInfo, close and abort, a callback type nested in that
 * input class that receives the outcome. GestaoBibliotecaPinpad creates the implementation by
 * reflection through a public no-argument constructor, so a subclass without one cannot be
 * obtained there.
 */
package br.com.talrezo.bibliotecapinpad;

import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoCheckEvent;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoChipDirect;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoClose;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoEncryptBuffer;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoFinishChip;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetCard;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetInfo;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetInfoEx;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGetPin;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoGoOnChip;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoOpen;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoRemoveCard;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoTableLoad;

/**
 * Gerenciador de tarefas assíncronas a ser executadas pela biblioteca à partir de comandos recebidos da aplicação.
 */
public abstract class AcessoFuncoesPinpad {
    public abstract void open(EntradaComandoOpen entrada, EntradaComandoOpen.OpenCallback callback);

    /**
     * The shown Android task for this command reports its result by calling the callback's
     * comandoTableLoadEncerrado with the parsed return code.
     */
    public abstract void tableLoad(EntradaComandoTableLoad entrada, EntradaComandoTableLoad.TableLoadCallback callback);

    public abstract void chipDirect(EntradaComandoChipDirect entrada, EntradaComandoChipDirect.ChipDirectCallback callback);

    public abstract void getPin(EntradaComandoGetPin entrada, EntradaComandoGetPin.GetPinCallback callback);

    public abstract void encryptBuffer(EntradaComandoEncryptBuffer entrada, EntradaComandoEncryptBuffer.EncryptBufferCallback callback);

    /**
     * Takes no input and no callback, so this signature gives no way to report an outcome.
     */
    public abstract void abort();

    public abstract void removeCard(EntradaComandoRemoveCard entrada, EntradaComandoRemoveCard.RemoveCardCallback callback);

    public abstract void checkEvent(EntradaComandoCheckEvent entrada, EntradaComandoCheckEvent.CheckEventCallback callback);

    public abstract void getCard(EntradaComandoGetCard entrada, EntradaComandoGetCard.GetCardCallback callback);

    public abstract void finishChip(EntradaComandoFinishChip entrada, EntradaComandoFinishChip.FinishChipCallback callback);

    /**
     * Takes only the input object; unlike getInfoEx, no callback parameter is declared.
     */
    public abstract void getInfo(EntradaComandoGetInfo entrada);

    public abstract void getInfoEx(EntradaComandoGetInfoEx entrada, EntradaComandoGetInfoEx.GetInfoExCallback callback);

    public abstract void goOnChip(EntradaComandoGoOnChip entrada, EntradaComandoGoOnChip.GoOnChipCallback callback);

    /**
     * Like getInfo, declares no callback parameter.
     */
    public abstract void close(EntradaComandoClose entrada);
}
