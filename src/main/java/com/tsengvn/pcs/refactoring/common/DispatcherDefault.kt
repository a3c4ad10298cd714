/*
 * Dagger qualifier kept in class files but hidden from runtime reflection, used to tell apart
 * bindings of one type.
 */
package com.tsengvn.pcs.refactoring.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatcherDefault
