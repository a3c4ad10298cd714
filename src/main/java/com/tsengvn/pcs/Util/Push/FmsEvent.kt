/*
 * Event types posted through FmsEventsProducer; NewMessage carries message data, empty by default.
 */
package com.tsengvn.pcs.Util.Push

sealed class FmsEvent {
    class NewMessage(val messageData: String =""): FmsEvent()
}
