/*
 * Dagger qualifier with binary retention that marks one binding among several of the same type for
 * injection.
 */
package com.tsengvn.pcs.refactoring.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatcherIo
