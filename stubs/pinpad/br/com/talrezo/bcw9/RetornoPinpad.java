/* Stand-in for the pinpad vendor library (br.com.talrezo.bcw9), which cannot be had: only the members the project calls. */
package br.com.talrezo.bcw9;

import br.com.talrezo.bibliotecapinpad.definicoes.CodigosRetorno;

public class RetornoPinpad {
    public static final int PP_OK = 0;
    public static final int PP_INVPARM = 11;
    public static final int PP_ERRTAB = 20;

    public static CodigosRetorno parseCodigoRetorno(int retorno) {
        switch (retorno) {
            case PP_OK:
                return CodigosRetorno.OK;
            case PP_INVPARM:
                return CodigosRetorno.PARAMETRO_INVALIDO;
            case PP_ERRTAB:
                return CodigosRetorno.ERRO_GRAVACAO_TABELAS;
            default:
                return CodigosRetorno.ERRO_INTERNO;
        }
    }
}
