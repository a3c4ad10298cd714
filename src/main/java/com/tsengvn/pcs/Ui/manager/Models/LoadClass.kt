/*
 * Fixed set of load classes, each an object whose toString gives its simple class name, such as
 * "TruckLoad".
 */
package com.tsengvn.pcs.ui.manager.Models

sealed class LoadClass {
    override fun toString(): String {
        return javaClass.simpleName
    }

    object IntermodalLoad: LoadClass()
    object TruckLoad: LoadClass()
    object LessTruckLoad: LoadClass()
    object UnknownLoadClass: LoadClass()
}
