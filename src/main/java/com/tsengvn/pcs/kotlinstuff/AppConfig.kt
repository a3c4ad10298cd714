/*
 * Declares a class whose companion object has no members.
 */
package com.tsengvn.pcs.kotlinstuff

class AppConfig {

    companion object {

    }
}
