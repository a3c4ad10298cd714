package com.tsengvn.pcs.refactoring.data.remote

import com.tsengvn.pcs.refactoring.data.remote.models.ReceiveMessageResult
import com.tsengvn.pcs.refactoring.data.remote.models.SendMessageResponse
import com.tsengvn.pcs.refactoring.data.remote.models.StartConversationResponse
import com.tsengvn.pcs.refactoring.domain.models.EndConversationObject
import com.tsengvn.pcs.ui.pcsbot.PCSBotViewModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PCSBotApiService {
    @POST("v3/directline/conversations?")
    suspend fun startPCSConversation(
        @Header("Authorization") bearerToken: String
    ): Response<StartConversationResponse>

    @POST("v3/directline/conversations/{conversation_id}/activities")
    suspend fun sendMessagePCSBot(
        @Header("Authorization") bearerToken: String,
        @Path("conversation_id") conversationID: String,
        @Body sendUserMessage: PCSBotViewModel.SendMessageObject
    ): Response<SendMessageResponse>

    /**
     * Passing the watermark from the previous poll asks Direct Line for only the activities after
     * that point. Keep it from each reply, or earlier messages are fetched again.
     */
    @GET("v3/directline/conversations/{conversation_id}/activities?")
    suspend fun receiveMessagesPCSBot(
        @Header("Authorization") bearerToken: String,
        @Path("conversation_id") conversationID: String,
        @Query("watermark") watermark : String
       ): Response<ReceiveMessageResult>

    /**
     * This posts to the same activities path as sendMessagePCSBot, and only the body differs,
     * because that body carries the end of the conversation.
     */
    @POST("v3/directline/conversations/{conversation_id}/activities")
    suspend fun endPCSConversation(
        @Header("Authorization") bearerToken: String,
        @Path("conversation_id") conversationID: String,
        @Body endConversationObject: EndConversationObject
    ): Response<SendMessageResponse>
    }
