/*
 * Dagger qualifier, kept at runtime so reflection can see it, that marks one binding apart from
 * others of the same type.
 */
package com.tsengvn.pcs.refactoring.common

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationIoScope
