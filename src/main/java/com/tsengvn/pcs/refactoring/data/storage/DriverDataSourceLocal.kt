/*
 * Receives the app database through constructor injection, but does not store it as a property.
 */
package com.tsengvn.pcs.refactoring.data.storage

import javax.inject.Inject

class DriverDataSourceLocal @Inject constructor(
    database: AppDatabase
) {
}
