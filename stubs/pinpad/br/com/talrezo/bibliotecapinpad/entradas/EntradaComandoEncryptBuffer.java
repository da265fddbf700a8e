/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.entradas;

import br.com.talrezo.bibliotecapinpad.definicoes.ModoCriptografia;
import br.com.talrezo.bibliotecapinpad.saidas.SaidaComandoEncryptBuffer;

public class EntradaComandoEncryptBuffer {
    public interface EncryptBufferCallback {
        void comandoEncryptBufferEncerrado(SaidaComandoEncryptBuffer saidaComandoEncryptBuffer);
    }

    private byte[] dados;
    private ModoCriptografia modoCriptografia;
    private int indiceChave;
    private byte[] vetorInicializacaoCBC;
    private boolean modoBlocoCBC;
    private byte[] workingKey;

    public static class Builder {
        private final EntradaComandoEncryptBuffer entrada = new EntradaComandoEncryptBuffer();

        public Builder(byte[] dados, ModoCriptografia modoCriptografia, int indiceChave) {
            entrada.dados = dados;
            entrada.modoCriptografia = modoCriptografia;
            entrada.indiceChave = indiceChave;
        }

        public Builder informaVetorInicializacaoCBC(byte[] vetorInicializacaoCBC) {
            entrada.vetorInicializacaoCBC = vetorInicializacaoCBC;
            return this;
        }

        public Builder informaModoBlocoCBC(boolean modoBlocoCBC) {
            entrada.modoBlocoCBC = modoBlocoCBC;
            return this;
        }

        public Builder informaWorkingKey(byte[] workingKey) {
            entrada.workingKey = workingKey;
            return this;
        }

        public EntradaComandoEncryptBuffer build() {
            return entrada;
        }
    }

    public byte[] obtemDados() {
        return dados;
    }
}
