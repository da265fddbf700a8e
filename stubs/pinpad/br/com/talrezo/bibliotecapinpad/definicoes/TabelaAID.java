/* Stand-in for the pinpad vendor library (br.com.talrezo.bibliotecapinpad), which cannot be had: only the members the project calls. */
package br.com.talrezo.bibliotecapinpad.definicoes;

public class TabelaAID {
    int IdentificadorRedeCredenciadora;
    int IndiceRegistroTabela;
    byte[] ApplicationIdentifier;
    int TipoAplicacaoCartao;
    String EtiquetaDefaultAplicacao;
    byte[] TerminalApplicationVer1;
    byte[] TerminalApplicationVer2;
    byte[] TerminalApplicationVer3;
    int TerminalCountryCode;
    int TransactionCurrencyCode;
    int TransactionCurrencyExponent;
    String MerchantIdentifier;
    int MerchantCategoryCode;
    String TerminalIdentification;
    byte[] TerminalCapababilities;
    byte[] AdditionalTerminalCapabilities;
    int TerminalType;
    byte[] TerminalDefaultActionCode;
    byte[] TerminalDenialActionCode;
    byte[] TerminalOnlineActionCode;
    byte[] TerminalFloorLimit;
    Character TransactionCategoryCode;
    Character ContactlessZeroAction;
    Character ContactlessMode;
    byte[] ContactlessTransactionLimit;
    byte[] ContactlessFloorLimit;
    byte[] ContactlessCvmRequiredLimit;
    byte[] MagStripeApplicationVersionNumber;
    byte[] DefaultTransactionCertificateDataObjectList;
    byte[] DefaultDynamicDataAuthenticationDataObjectList;
    byte[] TerminalDefaultActionCodeContactless;
    byte[] TerminalDenialActionCodeContactless;
    byte[] TerminalOnlineActionCodeContactless;
    byte[] TerminalCapababilitiesContactless;
    char MobileCVMSupport;
    char ContactlessIssuerScriptsSupport;

    public static class Builder {
        private final TabelaAID tabela = new TabelaAID();

        public Builder informaIdentificadorRedeCredenciadora(int valor) {
            tabela.IdentificadorRedeCredenciadora = valor;
            return this;
        }

        public Builder informaIndiceRegistroTabela(int valor) {
            tabela.IndiceRegistroTabela = valor;
            return this;
        }

        public Builder informaApplicationIdentifier(byte[] valor) {
            tabela.ApplicationIdentifier = valor;
            return this;
        }

        public Builder informaTipoAplicacaoCartao(int valor) {
            tabela.TipoAplicacaoCartao = valor;
            return this;
        }

        public Builder informaEtiquetaDefaultAplicacao(String valor) {
            tabela.EtiquetaDefaultAplicacao = valor;
            return this;
        }

        public Builder informaTerminalApplicationVer1(byte[] valor) {
            tabela.TerminalApplicationVer1 = valor;
            return this;
        }

        public Builder informaTerminalApplicationVer2(byte[] valor) {
            tabela.TerminalApplicationVer2 = valor;
            return this;
        }

        public Builder informaTerminalApplicationVer3(byte[] valor) {
            tabela.TerminalApplicationVer3 = valor;
            return this;
        }

        public Builder informaTerminalCountryCode(int valor) {
            tabela.TerminalCountryCode = valor;
            return this;
        }

        public Builder informaTransactionCurrencyCode(int valor) {
            tabela.TransactionCurrencyCode = valor;
            return this;
        }

        public Builder informaTransactionCurrencyExponent(int valor) {
            tabela.TransactionCurrencyExponent = valor;
            return this;
        }

        public Builder informaMerchantIdentifier(String valor) {
            tabela.MerchantIdentifier = valor;
            return this;
        }

        public Builder informaMerchantCategoryCode(int valor) {
            tabela.MerchantCategoryCode = valor;
            return this;
        }

        public Builder informaTerminalIdentification(String valor) {
            tabela.TerminalIdentification = valor;
            return this;
        }

        public Builder informaTerminalCapababilities(byte[] valor) {
            tabela.TerminalCapababilities = valor;
            return this;
        }

        public Builder informaAdditionalTerminalCapabilities(byte[] valor) {
            tabela.AdditionalTerminalCapabilities = valor;
            return this;
        }

        public Builder informaTerminalType(int valor) {
            tabela.TerminalType = valor;
            return this;
        }

        public Builder informaTerminalDefaultActionCode(byte[] valor) {
            tabela.TerminalDefaultActionCode = valor;
            return this;
        }

        public Builder informaTerminalDenialActionCode(byte[] valor) {
            tabela.TerminalDenialActionCode = valor;
            return this;
        }

        public Builder informaTerminalOnlineActionCode(byte[] valor) {
            tabela.TerminalOnlineActionCode = valor;
            return this;
        }

        public Builder informaTerminalFloorLimit(byte[] valor) {
            tabela.TerminalFloorLimit = valor;
            return this;
        }

        public Builder informaTransactionCategoryCode(Character valor) {
            tabela.TransactionCategoryCode = valor;
            return this;
        }

        public Builder informaContactlessZeroAction(Character valor) {
            tabela.ContactlessZeroAction = valor;
            return this;
        }

        public Builder informaContactlessMode(Character valor) {
            tabela.ContactlessMode = valor;
            return this;
        }

        public Builder informaContactlessTransactionLimit(byte[] valor) {
            tabela.ContactlessTransactionLimit = valor;
            return this;
        }

        public Builder informaContactlessFloorLimit(byte[] valor) {
            tabela.ContactlessFloorLimit = valor;
            return this;
        }

        public Builder informaContactlessCvmRequiredLimit(byte[] valor) {
            tabela.ContactlessCvmRequiredLimit = valor;
            return this;
        }

        public Builder informaMagStripeApplicationVersionNumber(byte[] valor) {
            tabela.MagStripeApplicationVersionNumber = valor;
            return this;
        }

        public Builder informaDefaultTransactionCertificateDataObjectList(byte[] valor) {
            tabela.DefaultTransactionCertificateDataObjectList = valor;
            return this;
        }

        public Builder informaDefaultDynamicDataAuthenticationDataObjectList(byte[] valor) {
            tabela.DefaultDynamicDataAuthenticationDataObjectList = valor;
            return this;
        }

        public Builder informaTerminalDefaultActionCodeContactless(byte[] valor) {
            tabela.TerminalDefaultActionCodeContactless = valor;
            return this;
        }

        public Builder informaTerminalDenialActionCodeContactless(byte[] valor) {
            tabela.TerminalDenialActionCodeContactless = valor;
            return this;
        }

        public Builder informaTerminalOnlineActionCodeContactless(byte[] valor) {
            tabela.TerminalOnlineActionCodeContactless = valor;
            return this;
        }

        public Builder informaTerminalCapababilitiesContactless(byte[] valor) {
            tabela.TerminalCapababilitiesContactless = valor;
            return this;
        }

        public Builder informaMobileCVMSupport(char valor) {
            tabela.MobileCVMSupport = valor;
            return this;
        }

        public Builder informaContactlessIssuerScriptsSupport(char valor) {
            tabela.ContactlessIssuerScriptsSupport = valor;
            return this;
        }

        public TabelaAID build() {
            return tabela;
        }
    }

    public int obtemIdentificadorRedeCredenciadora() {
        return IdentificadorRedeCredenciadora;
    }

    public int obtemIndiceRegistroTabela() {
        return IndiceRegistroTabela;
    }

    public int obtemTipoAplicacaoCartao() {
        return TipoAplicacaoCartao;
    }

    public byte[] obtemApplicationIdentifier() {
        return ApplicationIdentifier;
    }

    public String obtemEtiquetaDefaultAplicacao() {
        return EtiquetaDefaultAplicacao;
    }
}
