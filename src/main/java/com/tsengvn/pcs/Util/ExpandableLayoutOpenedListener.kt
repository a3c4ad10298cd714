/*
 * Stubs out five ExpandableLayoutListener callbacks with no-ops, so a subclass only has to
 * implement whatever the interface declares beyond them.
 */
package com.tsengvn.pcs.Util

import com.github.aakira.expandablelayout.ExpandableLayoutListener

abstract class ExpandableLayoutOpenedListener : ExpandableLayoutListener {
    override fun onAnimationStart() {
    }

    override fun onAnimationEnd() {
    }

    override fun onPreOpen() {
    }

    override fun onPreClose() {
    }

    override fun onClosed() {
    }

}
