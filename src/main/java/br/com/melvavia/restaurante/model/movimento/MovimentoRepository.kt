/*
 * Wraps Movimento database work in cold flows that emit Loading(true), then Success with the
 * result and Loading(false). On an exception they emit Error with its message instead, and no
 * Loading(false) follows. Opening a session inserts a row and records its code for the device;
 * closing updates the row and calls fechaoperador.
 */
package br.com.melvavia.restaurante.model.movimento

import br.com.melvavia.restaurante.base.Helper
import br.com.melvavia.restaurante.base.Resource
import br.com.melvavia.restaurante.db.RestauranteDatabase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MovimentoRepository(private val db : RestauranteDatabase) {


    /**
     * datainicial is compared as text, so both bounds must use the stored format for the range and
     * ordering to hold.
     */
    fun filtraMovimentos(dtInicial: String, dtFinal: String) : Flow<Resource<List<Movimento>>> = flow {
        emit(Resource.Loading(true))
        try {
            val list = db.movimentoDao.filtraMovimentos(dtInicial,dtFinal)
            emit(Resource.Success(list))
            emit(Resource.Loading(false))
        }
        catch (e : Exception) {
            emit(Resource.Error(message = e.message))
        }
    }
    fun abrirOperador() : Flow<Resource<Movimento>> = flow {
        val imei = Helper.imei
        val codfuncionario = Helper.app().funcionarioLogado?.codfuncionario?: 0
        val mov = Movimento(0,imei,codfuncionario,Helper.getDateTime(),"",Helper.app().funcionarioLogado?.nome ?: "",false,0)

        emit(Resource.Loading(true))
        try{
            // The insert returns the generated row id, which is written back before the code is
            // saved for the device.
            mov.codmovimento= db.movimentoDao.add(mov).toInt()
            db.dispositivosDao.salvacodmovimento(mov.codmovimento)
            emit(Resource.Success(mov))
            emit(Resource.Loading(false))
        } catch (e : Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

    fun fecharOperador(movimento: Movimento) : Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading(true))
        try {
            db.movimentoDao.update(movimento)
            db.dispositivosDao.fechaoperador()
            emit(Resource.Success(true))
            emit(Resource.Loading(false))
        } catch (e : Exception) {
            emit(Resource.Error(message = e.message))
        }
    }

    fun get(codMovimento : Int) : Flow<Resource<Movimento>> = flow {
        emit(Resource.Loading(true))
        // This call has no try, so a database exception reaches the collector, and a missing row
        // is emitted as Success(null).
        val movimento = db.movimentoDao.get(codMovimento)
        emit(Resource.Success(movimento))
        emit(Resource.Loading(false))
    }

}
