/*
 * Completion callback with no effect; the success and error actions handle the dialog.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import rx.functions.Action0

internal object IntermodalSetupCompleteAction : Action0 {

    override fun call() {

    }
}
