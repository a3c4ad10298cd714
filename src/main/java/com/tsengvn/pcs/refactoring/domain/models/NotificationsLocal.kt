/*
 * Holds a server notification whose action string decides its kind through five boolean checks.
 * The response field is the only mutable one, and params defaults to an empty list.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class NotificationsLocal(
    val message: String,
    val action: String,
    var response: String?,
    val params: List<String> = emptyList()
) {
    /**
     * Each check is an exact, case-sensitive string match, so an unknown action leaves all five
     * false and at most one is true.
     */
    val isWarning: Boolean
        get() = action == SERVER_VALUE_WARNING

    val isPrevent: Boolean
        get() = action == SERVER_VALUE_PREVENT

    val isConfirmation: Boolean
        get() = action == SERVER_VALUE_CONFIRMATION

    val isForce: Boolean
        get() = action == SERVER_VALUE_FORCE

    val isInformation: Boolean
        get() = action == SERVER_VALUE_INFORMATION

    companion object {
        private const val SERVER_VALUE_WARNING = "Warn"
        private const val SERVER_VALUE_PREVENT = "Prevent"
        private const val SERVER_VALUE_CONFIRMATION = "Confirmation"
        private const val SERVER_VALUE_FORCE = "Force"
        private const val SERVER_VALUE_INFORMATION = "Information"
    }
}
