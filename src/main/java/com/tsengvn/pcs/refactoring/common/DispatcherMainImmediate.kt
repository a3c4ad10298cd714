/*
 * Dagger qualifier with binary retention that names one binding of a type for injection when
 * several exist.
 */
package com.tsengvn.pcs.refactoring.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatcherMainImmediate
