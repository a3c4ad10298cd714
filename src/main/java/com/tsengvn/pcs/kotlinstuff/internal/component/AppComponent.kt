/*
 * Dagger singleton component built from AppModule that injects a FingerPrintDialog's members and
 * exposes the DataService.
 */
package com.tsengvn.pcs.kotlinstuff.internal.component

import com.tsengvn.pcs.kotlinstuff.domain.DataService
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule
import com.tsengvn.pcs.ui.Login.finger.FingerPrintDialog
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class))
interface AppComponent {

    fun inject(fingerPrintDialog: FingerPrintDialog)
    var dataService : DataService
}
