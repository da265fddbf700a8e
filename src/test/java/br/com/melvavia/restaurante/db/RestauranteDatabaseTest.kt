package br.com.melvavia.restaurante.db

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun `the waiter list has a blank first entry, then only employees with a seller code`() = runBlocking {
        val repositorio = app().funcionarioRepository
        repositorio.db.funcionarioDao.addFuncionarios(listOf(garcom, gerente))

        val lista = repositorio.getFuncionarios().toList().filterIsInstance<Resource.Success<List<Funcionario>>>().single().data!!
        assertEquals(listOf(0, 7), lista.map { it.codfuncionario })
    }
}
