/*
 * Dagger qualifier, visible at runtime, that picks which CoroutineScope binding is injected, as
 * provideDrivewyze does.
 */
package com.tsengvn.pcs.refactoring.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
