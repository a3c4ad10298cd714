/*
 * Sort orders for the location list; company name is the only one.
 */
package com.tsengvn.pcs.refactoring.presentation

enum class LocationSort {
    COMPANY_NAME
}
