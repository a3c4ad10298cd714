package com.tsengvn.pcs.refactoring.data

import com.tsengvn.pcs.PCSApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {

    /** The manager's Room database and the refactoring layer's open side by side, as one app runs both. */
    @Test
    fun managerAndRefactoringDatabasesOpenTogether() = runBlocking(Dispatchers.IO) {
        val manager = PCSApp.getInstance().appDatabaseInstance
        manager.carrierDao().count()
        val refactoring = RepositoryModule.provideDatabase(RuntimeEnvironment.getApplication())
        assertEquals(0, refactoring.carrierDao().getAll().size)
        refactoring.close()
    }
}
