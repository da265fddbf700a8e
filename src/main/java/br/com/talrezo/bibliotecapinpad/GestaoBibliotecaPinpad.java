/*
 * Keeps two implementation class names, set through the package-private
 * informaClassesAcessoPinpad, and instantiates one of them by reflection on every request, so each
 * call returns a new object.
 */
package br.com.talrezo.bibliotecapinpad;

import br.com.talrezo.bibliotecapinpad.definicoes.BibliotecaPinpadNaoEncontradaExcecao;

public class GestaoBibliotecaPinpad {
    private static String acessoFuncoesPinpadClass;
    private static String acessoDiretoPinpadClass;

    /**
     * Must run before either getter; with a name still null, Class.forName throws, and the getter
     * reports it as BibliotecaPinpadNaoEncontradaExcecao.
     */
    static void informaClassesAcessoPinpad(String acessoFuncoesPinpad, String acessoDiretoPinpadClass) {
        GestaoBibliotecaPinpad.acessoFuncoesPinpadClass = acessoFuncoesPinpad;
        GestaoBibliotecaPinpad.acessoDiretoPinpadClass = acessoDiretoPinpadClass;
    }

    public static AcessoFuncoesPinpad obtemInstanciaAcessoFuncoesPinpad() throws BibliotecaPinpadNaoEncontradaExcecao {
        try {
            return (AcessoFuncoesPinpad) Class
                    .forName(acessoFuncoesPinpadClass)
                    .getConstructor()
                    .newInstance();
        } catch (Exception e) {
            // Any failure ends here with only this message, whether the class is unknown, lacks a
            // public no-argument constructor, throws from that constructor or is not an
            // AcessoFuncoesPinpad.
            throw new BibliotecaPinpadNaoEncontradaExcecao("Nenhuma implementação da biblioteca de Pinpad foi encontrada!");
        }
    }

    public static AcessoDiretoPinpad obtemInstanciaAcessoDiretoPinpad(InterfaceUsuarioPinpad usuarioPinpad) throws BibliotecaPinpadNaoEncontradaExcecao {
        try {
            // The named class needs a public constructor taking exactly an InterfaceUsuarioPinpad,
            // which receives usuarioPinpad.
            return (AcessoDiretoPinpad) Class
                    .forName(acessoDiretoPinpadClass)
                    .getConstructor(InterfaceUsuarioPinpad.class)
                    .newInstance(usuarioPinpad);
        } catch (Exception e) {
            throw new BibliotecaPinpadNaoEncontradaExcecao("Nenhuma implementação da biblioteca de acesso diretode Pinpad foi encontrada!");
        }
    }
}
