/*
 * Declares a bot conversation cycle: start a conversation, send messages, receive replies and end
 * it. Every call suspends, takes a bearer token and wraps a possibly null response in Result, so
 * callers must check both for failure and for null.
 */
package com.tsengvn.pcs.refactoring.domain.repository

import com.tsengvn.pcs.refactoring.domain.models.EndConversationObject
import com.tsengvn.pcs.refactoring.domain.models.ReceiveMessageResultLocal
import com.tsengvn.pcs.refactoring.domain.models.SendMessageResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.StartConversationResponseLocal
import com.tsengvn.pcs.ui.pcsbot.PCSBotViewModel

interface PCSBotRepository {
    suspend fun startPCSConversation(bearerToken: String): Result<StartConversationResponseLocal?>
    suspend fun sendMessagePCSBot(
        bearerToken: String,
        conversationID: String,
        sendMessageObject: PCSBotViewModel.SendMessageObject
    ): Result<SendMessageResponseLocal?>

    /**
     * The conversationID ties the send, receive and end calls to one conversation.
     */
    suspend fun receiveMessagePCSBot(
        bearerToken: String,
        conversationID: String,
        watermark: String
    ): Result<ReceiveMessageResultLocal?>

    suspend fun endPCSConversation(
        bearerToken: String,
        conversationID: String,
        endConversationObject: EndConversationObject
    ): Result<SendMessageResponseLocal?>
}
