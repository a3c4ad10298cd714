/*
 * Turns server notifications into a chain of dialogs shown one at a time. handleNotifications
 * sorts the items by kind into a warning queue or an information queue and publishes the head of
 * that queue as LiveData. The UI answers a warning with a confirm, yes or no call. Each answer
 * records the shown item with OK or NO in confirmedWarnings and then shows the next queued
 * warning. Once the queue is empty, the performNextRequests hook runs, and subclasses use it to
 * continue the operation named in currentRequest. Cancelling clears the queue and the answers and
 * resets currentRequest to NONE.
 */
package com.tsengvn.pcs.refactoring.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tsengvn.pcs.refactoring.data.remote.models.APINotificationResponse
import com.tsengvn.pcs.refactoring.data.remote.models.Notification
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import java.util.LinkedList

abstract class BaseViewModel : ViewModel() {

    /**
     * The operation a subclass has in progress; in this class it is only ever set to NONE.
     */
    enum class CurrentRequest {
        IMPORT_DELIVER,
        IMPORT_DROP,
        DELETE,
        DELETE_ALL,
        UPDATE,
        UPDATE_LOAD_STATE,
        NONE,
        OPTIMIZE,
        DISPATCH,
        CALCULATE
    }


    /**
     * Holds the warning or confirmation on screen; it stays set after the item is answered.
     */
    protected val _warning = MutableLiveData<NotificationsLocal>()
    val warning: LiveData<NotificationsLocal> = _warning

    /**
     * This one is public, so code outside subclasses can also post information.
     */
    val _information = MutableLiveData<NotificationsLocal>()
    val information: LiveData<NotificationsLocal> = _information

    /**
     * FIFO queues, filled with add and drained with poll, of items not yet shown.
     */
    protected val informationQueue: LinkedList<NotificationsLocal> = LinkedList()
    protected val warningQueue: LinkedList<NotificationsLocal> = LinkedList()
    var currentRequest: CurrentRequest = CurrentRequest.NONE

    /**
     * On an empty queue, poll returns null and the last information value stays, so observers see
     * no new emission.
     */
    fun showNextInfo() {
        informationQueue.poll()?.let {
            _information.value = it
        }
    }

    /**
     * Called just before information-only notifications are shown.
     */
    open fun updateData() {}

    /**
     * Runs when the warning queue has run out or a dialog was cancelled.
     */
    open fun performNextRequests() {}

    /**
     * Clears everything, so performNextRequests sees no answers and a NONE request.
     */
    open fun dialogCancelClicked() {
        confirmedWarnings.clear()
        warningQueue.clear()
        currentRequest = CurrentRequest.NONE
        performNextRequests()
    }

    open fun dialogConfirmClicked() {
        // Example: with A shown and B queued, confirming records A as OK and shows B; confirming
        // again records B as OK, finds the queue empty and calls performNextRequests.
        warning.value?.let {
            confirmedWarnings.add(
                NotificationsLocal(
                    it.message,
                    it.action,
                    OK
                )
            )
        }
        warningQueue.poll()?.let {
            _warning.value = it
        } ?: run {
            performNextRequests()
        }
    }

    /**
     * Does the same as dialogConfirmClicked but cannot be overridden.
     */
    fun confirmationYesClicked() {
        warning.value?.let {
            confirmedWarnings.add(
                NotificationsLocal(
                    it.message,
                    it.action,
                    OK
                )
            )
        }
        warningQueue.poll()?.let {
            _warning.value = it
        } ?: run {
            performNextRequests()
        }
    }

    /**
     * Records the shown item with NO, then advances like the confirm handlers.
     */
    fun confirmationNoClicked() {
        warning.value?.let {
            confirmedWarnings.add(
                NotificationsLocal(
                    it.message,
                    it.action,
                    NO
                )
            )
        }
        warningQueue.poll()?.let {
            _warning.value = it
        } ?: run {
            performNextRequests()
        }
    }

    /**
     * Answers for the current batch, reset by each handleNotifications call and by cancel.
     */
    protected val confirmedWarnings = mutableListOf<NotificationsLocal>()

    /**
     * Only the first non-empty category is handled, in the order prevent, warning, confirmation,
     * information. The one exception is that confirmations are queued behind warnings. The queues
     * are not cleared here, so items left from an earlier batch come first.
     */
    // Server notifications in their response forms are handled as local ones.
    @JvmName("handleApiNotifications")
    fun handleNotifications(notifications: List<APINotificationResponse>) = handleNotifications(
        notifications.map { NotificationsLocal(it.message, it.action, it.response, it.params.orEmpty()) })

    /**
     * A null message or action becomes an empty string; no params are passed.
     */
    @JvmName("handleRemoteNotifications")
    fun handleNotifications(notifications: List<Notification>) = handleNotifications(
        notifications.map { NotificationsLocal(it.message.orEmpty(), it.action.orEmpty(), it.response) })

    /**
     * Each kind is filtered on its own flag. Example: warning W1, confirmation C1 and information
     * I1 take the warning branch: W1 is shown, C1 is queued behind it and I1 is dropped.
     */
    fun handleNotifications(notifications: List<NotificationsLocal>) {
        val prevents = notifications.filter { it.isPrevent }
        val warningNotifications = notifications.filter { it.isWarning }
        val informationNotifications = notifications.filter { it.isInformation }
        val confirmationNotifications = notifications.filter { it.isConfirmation }
        confirmedWarnings.clear()
        if (prevents.isNotEmpty()) {
            prevents.onEach { warning ->
                informationQueue.add(warning)
            }
            // Prevents are shown through the information channel, and currentRequest is reset,
            // which ends the pending operation.
            _information.value = informationQueue.poll()
            currentRequest = CurrentRequest.NONE
        } else if (warningNotifications.isNotEmpty()) {
            warningNotifications.onEach { warning ->
                warningQueue.add(warning)
            }
            // The first warning is shown before the confirmations are queued, so they come after
            // every warning.
            _warning.value = warningQueue.poll()
            if (confirmationNotifications.isNotEmpty()) {
                confirmationNotifications.onEach { warning ->
                    warningQueue.add(warning)
                }
            }
        } else if (confirmationNotifications.isNotEmpty()) {
            confirmationNotifications.onEach { warning ->
                warningQueue.add(warning)
            }
            _warning.value = warningQueue.poll()
        } else if (informationNotifications.isNotEmpty()) {
            // Data is refreshed before the information is shown.
            updateData()
            informationNotifications.onEach { warning ->
                informationQueue.add(warning)
            }
            _information.value = informationQueue.poll()
        }
    }

    companion object {
        private val TAG = BaseViewModel::class.simpleName
        const val ERROR_CODE_NO_ERROR = "100"
        /**
         * The response values stored with answered warnings in confirmedWarnings.
         */
        const val OK = "OK"
        const val NO = "NO"
    }

}
