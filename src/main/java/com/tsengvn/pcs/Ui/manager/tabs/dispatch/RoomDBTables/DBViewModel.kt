package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each call starts its own coroutine on Dispatchers.IO and returns at once. Separate calls can run
 * concurrently and finish in any order, so deleteAllMatrices followed by insertCalcPayMatrices may
 * complete in either order.
 */
@HiltViewModel
class DBViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    /*this class instantiates the DB & dao and also has the coroutine for doing data access
    within DAOs class */

    // instance variable of repository
    private val repository: Repository

    init {

        // need to create instances of daos here in order to pass then into repository
        val calcPayDao = AppDatabase.getDatabase(application).calcPayDao()
        val matrixCalcPayDao = AppDatabase.getDatabase(application).calcPayMatrixDao()

        repository = Repository(calcPayDao, matrixCalcPayDao)


    } // end of init block


    // replaces the calc pay table contents with the given row in one transaction
    fun deleteAndCreate(calcPayInfo: CalcPayTable) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertAndDeleteTransaction(calcPayInfo)
        }
    }


    fun insertCalcPayMatrices(calcPayMatrix: CalcPayMatrixTable) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            repository.insert(calcPayMatrix)
        }
    }


    fun deleteAllMatrices() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            repository.deleteAllMatrices()
        }
    }


    /**
     * The callback runs on an IO thread, not the main thread. It never runs if viewModelScope is
     * cancelled first, when the ViewModel is cleared.
     */
    fun getDriverCalcPayInfo(ID: String, unitId: String, callback: (CalcPayTable?) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            val calcPayValues = repository.getDriverCalcPayInfo(ID, unitId)
            callback(calcPayValues)
        }
    }


    fun getSingleDriverTotalPayInfo(ID: String, unitID: String, callback: (List<CalcPayTable>) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            val calcPayValues = repository.getSingleDriverTotalPay(ID, unitID)
            callback(calcPayValues)
        }
    }


    /**
     * Takes unitId first and id second, the reverse of getDriverCalcPayInfo.
     */
    fun getAllCalcPayInfo(unitId: String, id: String, callback: (CalcPayTable?) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {

            val calcPayInfo = repository.getAllCalcPayInfo(unitId, id)

            callback(calcPayInfo)

        }
    } // end of getAllCalcPayInfo()


    fun deleteCalcPayTable() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            repository.deleteCalcPayTable()
        }
    } // end of deleteCalcPayTable()




    fun getTwoDriversCalcPayInfo(
        driverId1: String,
        driverId2: String,
        unitId: String,
        callback: (CalcPayTable?, CalcPayTable?) -> Unit
    ) {
        // The two reads run one after the other, not in one transaction, and the callback fires
        // only after both return.
        viewModelScope.launch(Dispatchers.IO) {

            val calcPayInfo1 =  repository.getDriverCalcPayInfo(driverId1, unitId)
            val calcPayInfo2 = repository.getDriverCalcPayInfo(driverId2, unitId)


            callback(calcPayInfo1, calcPayInfo2)

        }
    }

} // end of DBViewModel class
