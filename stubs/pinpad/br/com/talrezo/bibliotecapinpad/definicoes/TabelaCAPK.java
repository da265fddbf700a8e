/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.definicoes;

public class TabelaCAPK {
    int IdentificadorRedeCredenciadora;
    int IndiceRegistroTabela;
    byte[] RegisteredApplicationProviderIdentifier;
    byte[] CertificationAuthorityPublicKeyIndex;
    byte[] PublicKeyExponent;
    byte[] PublicKeyModulus;
    byte[] PublicKeyChecksum;

    public static class Builder {
        private final TabelaCAPK tabela = new TabelaCAPK();

        public Builder informaIdentificadorRedeCredenciadora(int valor) {
            tabela.IdentificadorRedeCredenciadora = valor;
            return this;
        }

        public Builder informaIndiceRegistroTabela(int valor) {
            tabela.IndiceRegistroTabela = valor;
            return this;
        }

        public Builder informaRegisteredApplicationProviderIdentifier(byte[] valor) {
            tabela.RegisteredApplicationProviderIdentifier = valor;
            return this;
        }

        public Builder informaCertificationAuthorityPublicKeyIndex(byte[] valor) {
            tabela.CertificationAuthorityPublicKeyIndex = valor;
            return this;
        }

        public Builder informaPublicKeyExponent(byte[] valor) {
            tabela.PublicKeyExponent = valor;
            return this;
        }

        public Builder informaPublicKeyModulus(byte[] valor) {
            tabela.PublicKeyModulus = valor;
            return this;
        }

        public Builder informaPublicKeyChecksum(byte[] valor) {
            tabela.PublicKeyChecksum = valor;
            return this;
        }

        public TabelaCAPK build() {
            return tabela;
        }
    }

    public int obtemIndiceRegistroTabela() {
        return IndiceRegistroTabela;
    }

    public byte[] obtemRegisteredApplicationProviderIdentifier() {
        return RegisteredApplicationProviderIdentifier;
    }
}
