/*
 * Drives a chat screen with a bot through PCSBotRepository, exposing each remote call and the
 * local message history as LiveData. Each request method first publishes Result.Loading, then
 * launches a coroutine in viewModelScope whose result replaces it, so observers see Loading
 * followed by one outcome per call. The history lives in one ArrayList that is republished after
 * every addition. isBotSpeaking is a flag the caller toggles, and nothing here links it to the
 * history. All requests need a bearer token, and all but start also need a conversation ID from
 * the caller.
 */
package com.tsengvn.pcs.ui.pcsbot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tsengvn.pcs.refactoring.domain.models.EndConversationObject
import com.tsengvn.pcs.refactoring.domain.models.ReceiveMessageResultLocal
import com.tsengvn.pcs.refactoring.domain.models.SendMessageResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.StartConversationResponseLocal
import com.tsengvn.pcs.refactoring.domain.repository.PCSBotRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PCSBotViewModel @Inject constructor(
        private val pcsBotRepository: PCSBotRepository
)
    : ViewModel()
{
    enum class MessageType(val value: Int) {
        USERMESSAGE(1),
        BOTMESSAGE(2)
    }

    data class TempMessageObject(
            val user: String,
            val messageType: MessageType,
            val messageText: String,
            val id: String
    )

    /**
     * Outgoing message payload; sendMessageRequest fills locale and type with fixed values.
     */
    class SendMessageObject(val locale: String, val type: String, val from: SendMessageUser, val text: String)

    class SendMessageUser(val id: String)


    /**
     * Backing store for the history; pcsMessages is given this same instance, so readers of
     * pcsBotMessages hold a reference to this mutable list.
     */
    private val pcsMessagesList = ArrayList<TempMessageObject>()
    private val pcsMessages: MutableLiveData<List<TempMessageObject>> = MutableLiveData()
    val pcsBotMessages: LiveData<List<TempMessageObject>> get() = pcsMessages


    private val _startConversationResult = MutableLiveData<Result<StartConversationResponseLocal?>>()
    val startConversationResult: LiveData<Result<StartConversationResponseLocal?>> get() = _startConversationResult

    private val _sendMessageResult = MutableLiveData<Result<SendMessageResponseLocal?>>()
    val sendMessageResult: LiveData<Result<SendMessageResponseLocal?>> get() = _sendMessageResult

    private val _receiveMessageResult = MutableLiveData<Result<ReceiveMessageResultLocal?>>()
    val receiveMessageResult: LiveData<Result<ReceiveMessageResultLocal?>> get() = _receiveMessageResult

    private val _endConversationResult = MutableLiveData<Result<SendMessageResponseLocal?>>()
    val endConversationResult: LiveData<Result<SendMessageResponseLocal?>> get() = _endConversationResult

    private val _isBotSpeaking = MutableLiveData<Boolean>()
    val isBotSpeaking: LiveData<Boolean> get() = _isBotSpeaking


    init {
        pcsMessages.value = pcsMessagesList
        // Speaking starts as true and stays so until the caller calls setBotIsSpeakingFalse.
        _isBotSpeaking.value = true
    }

    fun setBotIsSpeakingTrue() {
        _isBotSpeaking.value = true
    }

    fun setBotIsSpeakingFalse() {
        _isBotSpeaking.value = false
    }


    fun startPCSBotConversation(bearerToken: String) {
        // Set synchronously before the launch so observers see Loading at once; the repository
        // result overwrites it when the coroutine finishes, and the coroutine is cancelled if the
        // ViewModel is cleared.
        _startConversationResult.value = Result.Loading
        viewModelScope.launch {
            _startConversationResult.value = pcsBotRepository.startPCSConversation(bearerToken)
        }
    }


    fun sendMessageRequest(bearerToken: String, conversationID: String, messageObject: TempMessageObject) {
        val user = SendMessageUser(messageObject.id)
        // Only the sender ID, taken from the message's id, and the text vary per call. The message
        // is not added to the history here; addMessageToList does that separately.
        val sendMessageObject = SendMessageObject("en-En", "message", user, messageObject.messageText)
        _sendMessageResult.value = Result.Loading
        viewModelScope.launch {
            _sendMessageResult.value = pcsBotRepository.sendMessagePCSBot(bearerToken, conversationID, sendMessageObject)
        }
    }


    fun receiveMessageRequest(bearerToken: String, conversationID: String, waterMark: String) {
        _receiveMessageResult.value = Result.Loading
        viewModelScope.launch {
            _receiveMessageResult.value = pcsBotRepository.receiveMessagePCSBot(bearerToken, conversationID, waterMark)
        }
    }


    fun endPCSBotConversation(bearerToken: String, conversationID: String, endConversationObject: EndConversationObject) {
        // Shares sendMessageResult's result type but has its own LiveData, so end and send
        // outcomes don't overwrite each other.
        _endConversationResult.value = Result.Loading
        viewModelScope.launch {
            _endConversationResult.value = pcsBotRepository.endPCSConversation(bearerToken, conversationID, endConversationObject)
        }
    }


    /**
     * Returns the shared list itself, not a copy; init sets it, so it is non-null despite the
     * nullable type.
     */
    fun getPCSMessagesValue(): List<TempMessageObject>? {
        return pcsMessages.value
    }

    fun addMessageToList(messageObject: TempMessageObject) {
        pcsMessagesList.add(messageObject)
        // Reassigning the same list still notifies observers, because setValue dispatches without
        // an equality check; like every setValue here, it must run on the main thread.
        pcsMessages.value = pcsMessagesList
    }

    // Number of messages currently published, 0 when nothing has been set
    fun returnMessagesListSize(): Int {
        return pcsMessages.value?.size ?: 0
    }

}
