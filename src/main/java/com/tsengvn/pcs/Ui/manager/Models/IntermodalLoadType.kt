/*
 * Lists the intermodal load kinds as singleton objects under a sealed class.
 */
package com.tsengvn.pcs.ui.manager.Models

sealed class IntermodalLoadType {

    /**
     * Returns the object's simple class name, for example InboundLoad.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    object InboundLoad : IntermodalLoadType()
    object OutboundLoad : IntermodalLoadType()
    object CrosstownLoad : IntermodalLoadType()
    object UnknownLoadType : IntermodalLoadType()
}
