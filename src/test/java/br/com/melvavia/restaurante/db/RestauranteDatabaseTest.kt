/*
 * Checks two database reads through the application's repository and DAOs: the waiter list, which
 * comes as a flow of Resource values, and the order in which unsent till entries come out. Both
 * tests write their rows first and read them straight back. Koin is stopped after each test.
 */
package br.com.melvavia.restaurante.db

import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.base.app
import br.com.melvavia.restaurante.model.funcionario.Funcionario
import br.com.melvavia.restaurante.model.operador.Operador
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

        // filterIsInstance drops any non-Success states, and single() fails unless exactly one
        // Success is emitted.
        val lista = repositorio.getFuncionarios().toList().filterIsInstance<Resource.Success<List<Funcionario>>>().single().data!!
        // The blank entry comes first with code 0. Bia, created with 0 as her second value, is
        // left out; Ana, with 3, stays.
        assertEquals(listOf(0, 7), lista.map { it.codfuncionario })
    }

    @Test
    fun `pending till entries are sent in the order of their date and time`() {
        val dao = app().db.operadorDao
        // The entries are inserted newest first, so the expected order can only come from sorting
        // by date and time: 12:00 before 12:05.
        dao.add(Operador(0, 1, "2026-12-17 12:05:00", "Sangria", 20.0, "", "x"))
        dao.add(Operador(0, 1, "2026-12-17 12:00:00", "Suprimento", 50.0, "", "x"))

        assertEquals(listOf("Suprimento", "Sangria"), dao.getNaoEnviados().map { it.tipo })
    }
}
