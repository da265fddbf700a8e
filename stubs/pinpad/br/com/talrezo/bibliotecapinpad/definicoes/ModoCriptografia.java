/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.definicoes;

public enum ModoCriptografia {
    MK_WK_3DES, DUKPT_3DES
}
