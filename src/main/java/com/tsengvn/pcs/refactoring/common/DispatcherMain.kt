/*
 * Dagger qualifier, stored in the binary but not reflective, that selects a binding among others
 * sharing its type.
 */
package com.tsengvn.pcs.refactoring.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatcherMain
