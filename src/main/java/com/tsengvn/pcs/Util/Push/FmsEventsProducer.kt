/*
 * Keeps one LiveData stream of FmsEvent values: postEvent feeds events in from any thread, and
 * observers read them through getEventsProducer().
 */
package com.tsengvn.pcs.Util.Push

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class FmsEventsProducer {

    private val _inboxMessageEvent = MutableLiveData<FmsEvent>()

    private var inboxMessageEvent = _inboxMessageEvent as LiveData<FmsEvent>

    fun postEvent(event: FmsEvent){
        // postValue delivers on the main thread, and several posts made before it runs reach
        // observers only as the last one.
        _inboxMessageEvent.postValue(event)
    }

    fun getEventsProducer(): LiveData<FmsEvent> = inboxMessageEvent

}
