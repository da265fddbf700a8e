package br.com.melvavia.restaurante.db

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestauranteDatabaseTest {

    @After
    fun tearDown() = stopKoin()

    private val garcom = Funcionario(7, 3, "Ana", "ana", "123", false, false)
    private val gerente = Funcionario(8, 0, "Bia", "bia", "999", true, false)

    @Test
    fun `the app's database keeps what a DAO writes, versions start at -1`() {
        val db = app().db
        db.funcionarioDao.addFuncionarios(listOf(garcom, gerente))

        assertEquals(listOf(garcom, gerente), db.funcionarioDao.getAll().sortedBy { it.codfuncionario })
        // RestauranteApplication.onCreate inserts the version row: nothing synchronised yet.
        assertEquals(-1, db.versaoTabelaDao.get()!!.funcionario)
    }

    @Test
    fun `local login matches user and password, admin password needs an administrator`() = runBlocking {
        val repositorio = app().funcionarioRepository
        repositorio.db.funcionarioDao.addFuncionarios(listOf(garcom, gerente))

        assertEquals(garcom, sucesso(repositorio.login("ana", "123")))
        assertEquals("Usuário e/ou senha inválido", erro(repositorio.login("ana", "1234")))
        assertEquals("Usuário e/ou senha inválido", erro(repositorio.senhaAdm("ana", "123")))
        assertEquals(true, sucesso(repositorio.senhaAdm("bia", "999")))

        // The waiter list: a blank first entry, then only employees with a seller code.
        assertEquals(listOf(0, 7), sucesso(repositorio.getFuncionarios())!!.map { it.codfuncionario })
    }

    private suspend fun <T> sucesso(flow: kotlinx.coroutines.flow.Flow<Resource<T>>): T? {
        val resultados = flow.toList()
        assertTrue(resultados.any { it is Resource.Success })
        return resultados.filterIsInstance<Resource.Success<T>>().single().data
    }

    private suspend fun <T> erro(flow: kotlinx.coroutines.flow.Flow<Resource<T>>): String? {
        val resultados = flow.toList()
        assertNull(resultados.filterIsInstance<Resource.Success<T>>().firstOrNull())
        return resultados.filterIsInstance<Resource.Error<T>>().single().error
    }
}
