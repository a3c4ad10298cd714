/*
 * Exposes the bot conversation steps (start, send, receive and end) by passing each call unchanged
 * to the remote bot data source and returning its Result. The three calls after start each take a
 * conversation ID along with the bearer token. The class keeps no state between calls.
 */
package com.tsengvn.pcs.refactoring.data.repository

import com.tsengvn.pcs.refactoring.data.remote.PCSBotDataSource
import com.tsengvn.pcs.refactoring.domain.models.EndConversationObject
import com.tsengvn.pcs.refactoring.domain.models.ReceiveMessageResultLocal
import com.tsengvn.pcs.refactoring.domain.models.SendMessageResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.StartConversationResponseLocal
import com.tsengvn.pcs.refactoring.domain.repository.PCSBotRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.ui.pcsbot.PCSBotViewModel

class PCSBotRepositoryImpl constructor(
    private val remoteSource: PCSBotDataSource
) : PCSBotRepository{

    override suspend fun startPCSConversation(bearerToken: String): Result<StartConversationResponseLocal> {
        return remoteSource.startPCSConversation(bearerToken)
    }

    /**
     * The message payload type is declared inside the UI view model, so this data-layer class
     * depends on that UI class.
     */
    override suspend fun sendMessagePCSBot(
        bearerToken: String,
        conversationID: String,
        sendMessageObject: PCSBotViewModel.SendMessageObject
    ): Result<SendMessageResponseLocal> {
        return remoteSource.sendMessagePCSBot(
            bearerToken, conversationID, sendMessageObject
        )
    }

    /**
     * The watermark is forwarded untouched. This layer stores no polling position, so the caller
     * must keep the value between receive calls.
     */
    override suspend fun receiveMessagePCSBot(
        bearerToken: String,
        conversationID: String,
        watermark: String
    ): Result<ReceiveMessageResultLocal> {
        return remoteSource.receiveMessagePCSBot(
            bearerToken, conversationID, watermark
        )
    }

    /**
     * Ending a conversation returns the same SendMessageResponseLocal type as sending a message.
     */
    override suspend fun endPCSConversation(
        bearerToken: String,
        conversationID: String,
        endConversationObject: EndConversationObject
    ): Result<SendMessageResponseLocal> {
        return remoteSource.endPCSConversation(
            bearerToken, conversationID, endConversationObject
        )
    }
}
