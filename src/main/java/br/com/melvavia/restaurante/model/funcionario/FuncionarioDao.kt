package br.com.melvavia.restaurante.model.funcionario

interface FuncionarioDao {
    fun getAll(): List<Funcionario>

    fun addFuncionarios(funcionarios: List<Funcionario>)

    fun apagar()

    /**
     * Null when no row matches (FuncionarioDao_Impl returns null then).
     */
    fun login(usuario: String, senha: String): Funcionario?

    fun senhaAdm(usuario: String, senha: String): Funcionario?

}
