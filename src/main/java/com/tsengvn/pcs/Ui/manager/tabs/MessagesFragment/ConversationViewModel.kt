/*
 * Gives the conversation screen push FmsEvent updates from the injected FmsEventsProducer, as
 * LiveData it can observe.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.tsengvn.pcs.Util.Push.FmsEvent
import com.tsengvn.pcs.Util.Push.FmsEventsProducer

import javax.inject.Inject

@HiltViewModel
class ConversationViewModel @Inject constructor(private val fmsEventsProducer: FmsEventsProducer) :
    ViewModel() {

    /**
     * The getter asks the producer on each read and stores nothing in this class.
     */
    val fsmEventsProducer: LiveData<FmsEvent>
        get() = fmsEventsProducer.getEventsProducer()
}
