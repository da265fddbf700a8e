package br.com.melvavia.restaurante.model.funcionario

interface FuncionarioDao {
    fun getAll(): List<Funcionario>

    fun addFuncionarios(funcionarios: List<Funcionario>)

    fun apagar()

    /**
     * Return type is non-null, so a failed match cannot come back as null.
     */
    fun login(usuario: String, senha: String): Funcionario

    fun senhaAdm(usuario: String, senha: String): Funcionario

}
