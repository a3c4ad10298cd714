/*
 * Calls the bot conversation API and turns each remote response model into its local domain
 * object, wrapped in a Result. Each public method switches to the injected IO dispatcher, runs its
 * service call through safeCall, then sends a successful body through the mapper or passes an
 * error's exception on as a new Error. The class keeps no mutable state: the four suspend methods
 * share only the injected dispatcher, service and mapper.
 */
package com.tsengvn.pcs.refactoring.data.remote

import com.tsengvn.pcs.refactoring.common.DispatcherIo
import android.util.Log

import com.tsengvn.pcs.refactoring.data.remote.mappers.PCSBotDataMapper
import com.tsengvn.pcs.refactoring.data.remote.models.ReceiveMessageResult
import com.tsengvn.pcs.refactoring.data.remote.models.SendMessageResponse
import com.tsengvn.pcs.refactoring.data.remote.models.StartConversationResponse
import com.tsengvn.pcs.refactoring.domain.models.EndConversationObject
import com.tsengvn.pcs.refactoring.domain.models.ReceiveMessageResultLocal
import com.tsengvn.pcs.refactoring.domain.models.SendMessageResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.StartConversationResponseLocal
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.ui.pcsbot.PCSBotViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

class PCSBotDataSource @Inject constructor(
    @DispatcherIo private val dispatcherIo: CoroutineDispatcher,
    private val botPCSBotApiService: PCSBotApiService,
    private val responseMapper: PCSBotDataMapper
) {
    // Runs the call and wraps the response body or any failure into a Result, logging errors.
    private inline fun <T> safeCall(call: () -> Response<T>): Result<T> {
        return try {
            val response = call()
            when (response.isSuccessful) {
                // A successful response can still have a null body, so Success may carry null
                // data; every caller below handles that with a null-safe let.
                true -> Result.Success(response.body())
                false -> {
                    // HttpException is built from the whole response, so callers can still read
                    // its status code and message from the Error.
                    val error = Result.Error(HttpException(response))
                    Log.w("NetworkUtils", "Unsuccessful response: $response")
                    error
                }
            }
        } catch (e: Throwable) {
            // Anything thrown by the call, such as a network failure, is logged and returned as an
            // Error instead of reaching the coroutine caller.
            Log.e("NetworkUtils", e.toString())
            Result.Error(e)
        }
    }

    suspend fun startPCSConversation(
        bearerToken: String
    ):
        Result<StartConversationResponseLocal> {
        // withContext runs the Response-returning service call on the IO dispatcher, and the value
        // of the when block below becomes the method's result.
        return withContext(dispatcherIo) {
            val response = safeCall {
                botPCSBotApiService.startPCSConversation(bearerToken)
            }
            // safeCall only ever returns Success or Error, so the Loading branch exists just to
            // make the when exhaustive over Result.
            when (response) {
                is Result.Success -> {
                    val startConversationResponse: StartConversationResponse? = response.data
                    val res: StartConversationResponseLocal? =
                        startConversationResponse?.let {
                            responseMapper.mapToLocalObject(
                                it
                            )
                        }
                    // The labelled return gives the same value that falling out of the branch
                    // would, and ends the withContext lambda.
                    return@withContext Result.Success(res)
                }
                is Result.Error -> {
                    // A new Error is built from the exception because the Error from safeCall has
                    // the remote type parameter, not the local one.
                    Result.Error(response.exception)
                }
                is Result.Loading -> Result.Loading
            }
        }
    }

    suspend fun sendMessagePCSBot(
        bearerToken: String,
        conversationID: String,
        sendMessageObject: PCSBotViewModel.SendMessageObject
    ):
        Result<SendMessageResponseLocal> {
        return withContext(dispatcherIo) {
            val response = safeCall {
                // The message object from the view model is passed to the service unchanged, with
                // no mapping before sending.
                botPCSBotApiService.sendMessagePCSBot(bearerToken, conversationID, sendMessageObject)
            }
            when (response) {
                is Result.Success -> {
                    val sendMessageResponse: SendMessageResponse? = response.data
                    val res: SendMessageResponseLocal? =
                        sendMessageResponse?.let {
                            responseMapper.mapSendMessageResponseToLocal(
                                it
                            )
                        }
                    return@withContext Result.Success(res)
                }
                is Result.Error -> {
                    Result.Error(response.exception)
                }
                is Result.Loading -> Result.Loading
            }
        }
    }

    suspend fun receiveMessagePCSBot(
        bearerToken: String,
        conversationID: String,
        watermark: String
    ):
        Result<ReceiveMessageResultLocal> {
        return withContext(dispatcherIo) {
            val response = safeCall {
                // The caller-supplied watermark is passed straight to the service; this method
                // does not track or update it between calls.
                botPCSBotApiService.receiveMessagesPCSBot(bearerToken, conversationID, watermark)
            }
            when (response) {
                is Result.Success -> {
                    val receiveMessageResponse: ReceiveMessageResult? = response.data
                    val res: ReceiveMessageResultLocal? =
                        receiveMessageResponse?.let {
                            responseMapper.mapReceiveMessageResponseToLocal(
                                it
                            )
                        }
                    return@withContext Result.Success(res)
                }
                is Result.Error -> {
                    Result.Error(response.exception)
                }
                is Result.Loading -> {
                    Result.Loading
                }
            }
        }
    }

    /**
     * Ending a conversation returns the same response type as sending a message, so its body goes
     * through the same mapper method.
     */
    suspend fun endPCSConversation(
        bearerToken: String,
        conversationID: String,
        endConversationObject: EndConversationObject
    ):
        Result<SendMessageResponseLocal> {
        return withContext(dispatcherIo) {
            val response = safeCall {
                botPCSBotApiService.endPCSConversation(bearerToken, conversationID, endConversationObject)
            }
            when (response) {
                is Result.Success -> {
                    val sendMessageResponse: SendMessageResponse? = response.data
                    val res: SendMessageResponseLocal? =
                        sendMessageResponse?.let {
                            responseMapper.mapSendMessageResponseToLocal(
                                it
                            )
                        }
                    // As in the other methods, a missing body still counts as success and comes
                    // back as Success(null).
                    return@withContext Result.Success(res)
                }
                is Result.Error -> {
                    Result.Error(response.exception)
                }
                is Result.Loading -> Result.Loading
            }
        }
    }
}
