/*
 * Passes each call straight to a DAO, with no logic of its own: matrix inserts and clears go to
 * calcPayMatrixDao, all other calls to calcPayDao. Its methods run blocking on the calling thread,
 * so DBViewModel calls them inside Dispatchers.IO coroutines.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

// this is the repository
class Repository(
    private val calcPayDao: CalcPayDaos,
    private val calcPayMatrixDao: CalcPayMatrixDao
) {


    fun insert(calcPayMatrix: CalcPayMatrixTable) {
        calcPayMatrixDao.insertAll(calcPayMatrix)
    }

    fun deleteAllMatrices() {
        calcPayMatrixDao.nukeTable()
    } // end of deleteAllMatrices()



    fun insertAndDeleteTransaction(calcPayValues: CalcPayTable) {
        calcPayDao.insertAndDeleteInTransaction(calcPayValues)
    }







    fun deleteCalcPayTable() {
        calcPayDao.nukeTable()
    } // end of deleteCalcPayTable()





    /**
     * A null result passes unchanged to the view model's callback.
     */
    fun getDriverCalcPayInfo(ID: String, unitID: String): CalcPayTable? {
        return calcPayDao.getDriverCalcPayInfo(ID, unitID)

    } // end of getDriverCalcPayInfo()


    fun getSingleDriverTotalPay(ID: String, unitID: String): List<CalcPayTable> {
        return calcPayDao.getSingleDriverTotalPayRate(ID, unitID)
    }







    /**
     * Unlike getDriverCalcPayInfo, the unit ID comes first here, and that order is kept when
     * passing to the DAO.
     */
    fun getAllCalcPayInfo(unitID: String, id: String): CalcPayTable? {
        return calcPayDao.getAllCalcPayTableInfo(unitID, id)

    }


} // end of repository class
