/*
 * Filter choices for the location list; ALL is the only one.
 */
package com.tsengvn.pcs.refactoring.presentation

enum class LocationFilter {
    ALL
}
