/*
 * Names three states of a resource request: success, error or still loading.
 */
package com.tsengvn.pcs.refactoring.domain.repository

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
