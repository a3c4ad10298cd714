/*
 * Converts bot conversation responses for start, send and receive from nullable remote models into
 * local models whose fields are never null. Each method replaces missing strings with empty
 * strings, so code that reads the local models needs no null checks. The receive mapping flattens
 * the activity list into MessagesList entries and pairs them with the watermark.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.ReceiveMessageResult
import com.tsengvn.pcs.refactoring.data.remote.models.SendMessageResponse
import com.tsengvn.pcs.refactoring.data.remote.models.StartConversationResponse
import com.tsengvn.pcs.refactoring.domain.models.ReceiveMessageResultLocal
import com.tsengvn.pcs.refactoring.domain.models.SendMessageResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.StartConversationResponseLocal
import javax.inject.Inject

class PCSBotDataMapper @Inject constructor() {

    /**
     * A missing expireTime falls back to 3600, and the response's referenceGrammarID is stored as
     * referenceGrammar.
     */
    fun mapToLocalObject(startConversationResponse: StartConversationResponse): StartConversationResponseLocal {
        return StartConversationResponseLocal(
            conversationID = startConversationResponse.conversationID?:"",
            token = startConversationResponse.token?:"",
            expireTime = startConversationResponse.expireTime?:3600,
            streamURL = startConversationResponse.streamURL?:"",
            referenceGrammar = startConversationResponse.referenceGrammarID?:""
        )
    }

    fun mapSendMessageResponseToLocal(sendMessageResponse: SendMessageResponse): SendMessageResponseLocal {
        return SendMessageResponseLocal(
            id = sendMessageResponse.id ?: ""
        )
    }

    /**
     * A null activity list, an empty list and null entries all add nothing. A response with no
     * activities therefore yields an empty message list, and the watermark becomes an empty string
     * when it is also absent.
     */
    fun mapReceiveMessageResponseToLocal(receiveMessageResult: ReceiveMessageResult): ReceiveMessageResultLocal{
        val listMessages = mutableListOf<ReceiveMessageResultLocal.MessagesList>()

        receiveMessageResult.activity?.let { activities ->
            if (activities.isNotEmpty()){
                // The nested from, conversation and recipient objects are always created, even
                // when the source object is null. In that case their ids and names hold empty
                // strings.
                activities.filterNotNull().forEach { message ->
                    listMessages.add(
                        ReceiveMessageResultLocal.MessagesList(
                            type = message.type?:"",
                            id = message.id?:"",
                            timeStamp = message.timeStamp?:"",
                            serviceUrl = message.serviceUrl?:"",
                            channelId = message.channelId?:"",
                            from = ReceiveMessageResultLocal.MessagesList.From(
                                fromID = message.from?.fromID?:"",
                                fromName = message.from?.fromName?:""
                            ),
                            conversation = ReceiveMessageResultLocal.MessagesList.ConversationID(
                                conversationID = message.conversation?.conversationID?:""
                            ),
                            recipient = ReceiveMessageResultLocal.MessagesList.RecipientID(
                                recipientID = message.recipient?.recipientID?:""
                            ),
                            locale = message.locale?:"",
                            text = message.text?:"",
                            speak = message.speak?:"",
                            inputHint = message.inputHint?:"",
                            replyToId = message.replyToId?:""
                        )
                    )
                }
            }
        }

        // The messages keep the order of the activity list, with null entries dropped. For
        // example, activities [A, null, B] give [A, B].
        return ReceiveMessageResultLocal(listMessages,receiveMessageResult.watermark?:"")
    }
}
