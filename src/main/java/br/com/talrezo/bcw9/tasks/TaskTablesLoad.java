/*
 * Loads EMV tables into the pinpad in the background. It builds a header string from the acquirer
 * identifier and the EMV table version and opens the load with it. It then sends every AID record,
 * every CAPK record and every revoked-certificate record, in that order, and closes the load. The
 * first nonzero code from any step stops the sequence and becomes the task's result.
 * onPostExecute, which runs on the UI thread, turns that integer into a RetornoPinpad value and
 * passes it to the callback.
 */
package br.com.talrezo.bcw9.tasks;

import android.os.AsyncTask;

import br.com.talrezo.bcw9.PPCompAndroid;
import br.com.talrezo.bcw9.RetornoPinpad;
import br.com.talrezo.bibliotecapinpad.conversoresEntradaSaida.TableHelper;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaAID;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCAPK;
import br.com.talrezo.bibliotecapinpad.definicoes.TabelaCertificadosRevogados;
import br.com.talrezo.bibliotecapinpad.entradas.EntradaComandoTableLoad;

/**
 * Tarefa para a inicialização de tabelas.
 */
public class TaskTablesLoad extends AsyncTask<Void, Void, Integer> {
    /**
     * Pinpad access, input and callback are fixed at construction; the background thread reads the
     * first two, and the UI thread uses the callback.
     */
    private PPCompAndroid ppCompAndroid;
    private EntradaComandoTableLoad entrada;
    private EntradaComandoTableLoad.TableLoadCallback callback;

    public TaskTablesLoad(PPCompAndroid ppCompAndroid, EntradaComandoTableLoad entrada, EntradaComandoTableLoad.TableLoadCallback callback) {
        this.ppCompAndroid = ppCompAndroid;
        this.callback = callback;
        this.entrada = entrada;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        TableHelper helper = new TableHelper();
        int retorno;

        String tli = helper.montaTLI(entrada.obtemIdentificadorRedeCredenciadora(), entrada.obtemVersaoTabelasEMV());
        // A nonzero result of the init step returns at once, before any record is sent.
        retorno = ppCompAndroid.PP_TableLoadInit(tli);
        if (retorno != 0) {
            return retorno;
        }

        // A null list is skipped, so any of the three table groups may be absent without stopping
        // the load.
        if (entrada.obtemTabelasAID() != null) {
            for (TabelaAID tabelaAid : entrada.obtemTabelasAID()) {
                // Preset to 11 so that a NullPointerException while building or sending this
                // record leaves a nonzero code, which the check below then returns, ending the
                // load.
                retorno = 11;
                try {
                    String tabelaAidStr = helper.montaTabelaAid(tabelaAid);
                    retorno = ppCompAndroid.PP_TableLoadRec(tabelaAidStr);
                } catch (NullPointerException ex) {
                    //continua
                }
                if (retorno != 0) {
                    return retorno;
                }
            }
        }

        if (entrada.obtemTabelasCAPK() != null) {
            for (TabelaCAPK capk : entrada.obtemTabelasCAPK()) {
                String tabelaCapk = helper.montaTabelaCapk(capk);
                retorno = ppCompAndroid.PP_TableLoadRec(tabelaCapk);
                if (retorno != 0) {
                    return retorno;
                }
            }
        }

        if (entrada.obtemTabelasCertificadosRevogados() != null) {
            for (TabelaCertificadosRevogados revogado : entrada.obtemTabelasCertificadosRevogados()) {
                String revogadosStr = helper.montaTabelaRevogados(revogado);
                retorno = ppCompAndroid.PP_TableLoadRec(revogadosStr);
                if (retorno != 0) {
                    return retorno;
                }
            }
        }

        // Reached only with retorno at 0, either from the init step when no record was sent or
        // from the last record; PP_TableLoadEnd's code then becomes the final result.
        if (retorno == 0) {
            return ppCompAndroid.PP_TableLoadEnd();
        }

        return retorno;
    }
    
    @Override
    protected void onPostExecute(Integer retorno) {
        // parseCodigoRetorno converts the raw integer, including the 11 set for a failed AID
        // record, before the callback sees it.
        callback.comandoTableLoadEncerrado(RetornoPinpad.parseCodigoRetorno(retorno));
        super.onPostExecute(retorno);
    }
}
