/*
 * Runs a spoken chat with the PCS bot through PCSBotViewModel. onCreate attaches observers for the
 * message list, the speaking flag and the start, send and receive results, then asks for a
 * conversation. The start result supplies the token and conversation ID that every later request
 * reuses. Speech comes back in onActivityResult, where it is shown at once as the driver's message
 * and sent; a successful send triggers one read of new bot activities from the last watermark. The
 * speaking flag is set when a message is sent and cleared after a read or any failure, and it
 * disables the speak button in between.
 */
package com.tsengvn.pcs.ui.pcsbot

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.databinding.ActivityPcsbotBinding
import com.tsengvn.pcs.refactoring.domain.models.EndConversationObject
import com.tsengvn.pcs.refactoring.domain.repository.Result

import dagger.hilt.android.AndroidEntryPoint

/**
 * Chat with the PCS bot: the driver speaks a message, it is sent to the bot and the bot's replies
 * are listed under it. The conversation is ended when the screen closes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PCSBotActivity : Hilt_PCSBotActivity() {

    private lateinit var binding: ActivityPcsbotBinding
    private lateinit var viewModel: PCSBotViewModel
    private lateinit var adapter: MessagesListAdapter
    /**
     * Also used to tell the driver's own echoed activities from the bot's when a read comes back.
     */
    private lateinit var userID: String

    // The Direct Line secret that opens a conversation is not part of the source.
    private val botSecret = ""
    /**
     * Holds "Bearer " plus the token of the started conversation; the send, receive and end
     * requests all use it.
     */
    private var bearerToken = ""
    /**
     * Empty until the start result arrives; while it is empty, spoken input is ignored and nothing
     * is ended when the screen closes.
     */
    private var conversationID = ""
    /**
     * Taken from each read and sent back with the next one, so the Direct Line API returns only
     * activities newer than those already shown.
     */
    private var watermark = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPcsbotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.pcsBotToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.pcsBotToolbar.setNavigationOnClickListener { finish() }

        val userData = SaveData.UserData(this)
        userID = userData.userID
        // Takes the first letter of each word of the full name and skips the empty pieces that
        // repeated spaces leave: "Mary  Ann Brown" gives "MAB".
        val initials = userData.userFullName.split(" ").filter { it.isNotEmpty() }.joinToString("") { it.substring(0, 1) }
        viewModel = ViewModelProvider(this).get(PCSBotViewModel::class.java)
        // Bubbles are at most three quarters of the screen width, e.g. 810 px on a 1080 px screen;
        // the list starts from what the view model already holds, so messages survive a rotation.
        adapter = MessagesListAdapter(resources.displayMetrics.widthPixels * 3 / 4, viewModel.getPCSMessagesValue() ?: emptyList(), initials)
        binding.botmMessagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.botmMessagesRecyclerView.adapter = adapter

        // Each change replaces the adapter's whole list and scrolls to the newest message.
        viewModel.pcsBotMessages.observe(this) {
            adapter.messagesListReceived = it
            adapter.notifyDataSetChanged()
            if (it.isNotEmpty()) binding.botmMessagesRecyclerView.scrollToPosition(it.size - 1)
        }
        viewModel.isBotSpeaking.observe(this) {
            binding.pcsSpeakButton.isEnabled = !it
            // Half opacity shows the button as disabled while the bot is working.
            binding.pcsSpeakBackground.alpha = if (it) 0.5f else 1f
        }
        // Loading shows the spinner; any other state hides it before the result is handled.
        viewModel.startConversationResult.observe(this) {
            showLoading(it)
            when (it) {
                is Result.Success -> it.data?.let { start ->
                    bearerToken = "Bearer " + start.token
                    // Stored before the first read, which needs both the token and the
                    // conversation ID.
                    conversationID = start.conversationID
                    viewModel.receiveMessageRequest(bearerToken, conversationID, watermark)
                }
                is Result.Error -> showError(it)
                else -> {}
            }
        }
        // A successful send is followed by exactly one read; bot replies that arrive after that
        // read are fetched only with the next send.
        viewModel.sendMessageResult.observe(this) {
            showLoading(it)
            when (it) {
                is Result.Success -> viewModel.receiveMessageRequest(bearerToken, conversationID, watermark)
                is Result.Error -> showError(it)
                else -> {}
            }
        }
        viewModel.receiveMessageResult.observe(this) {
            showLoading(it)
            when (it) {
                is Result.Success -> {
                    it.data?.let { received ->
                        watermark = received.watermark
                        // The driver's own message was already added locally when spoken, so
                        // activities from the driver's ID are skipped; a sender without a name is
                        // shown as "PCS".
                        received.conversationID.filter { message -> message.from.fromID != userID }.forEach { message ->
                            viewModel.addMessageToList(PCSBotViewModel.TempMessageObject(message.from.fromName ?: "PCS", PCSBotViewModel.MessageType.BOTMESSAGE, message.text, message.id))
                        }
                    }
                    // Cleared after every successful read, even one that brought no bot message.
                    viewModel.setBotIsSpeakingFalse()
                }
                is Result.Error -> showError(it)
                else -> {}
            }
        }

        binding.pcsSpeakButton.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            try {
                // startActivityForResult throws ActivityNotFoundException when no speech
                // recognizer is installed, and the catch turns that into a toast.
                startActivityForResult(intent, SPEECH_REQUEST_CODE)
            } catch (e: Exception) {
                Toast.makeText(this, "Speech recognition is not available", Toast.LENGTH_LONG).show()
            }
        }

        // Asked on every onCreate, also after a configuration change, because the token and
        // conversation ID fields start empty in each new activity instance.
        viewModel.startPCSBotConversation("Bearer $botSecret")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The recognizer lists candidate phrases best match first; only the first one is used.
        val spokenText = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // Input is dropped before the conversation has an ID, since no send could be addressed
        // yet.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK && spokenText != null && conversationID.isNotEmpty()) {
            // The driver's user ID serves as both the sender name and the message ID of the local
            // copy.
            val message = PCSBotViewModel.TempMessageObject(userID, PCSBotViewModel.MessageType.USERMESSAGE, spokenText, userID)
            viewModel.addMessageToList(message)
            viewModel.setBotIsSpeakingTrue()
            viewModel.sendMessageRequest(bearerToken, conversationID, message)
        }
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is true only when the screen is closing for good, so a rotation or a
        // covering activity does not end the conversation.
        if (isFinishing && conversationID.isNotEmpty())
            viewModel.endPCSBotConversation(bearerToken, conversationID, EndConversationObject("endOfConversation", EndConversationObject.FromID(userID)))
    }

    private fun showLoading(result: Result<*>) {
        binding.pcsBotLoadingIcon.visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
    }

    private fun showError(result: Result<*>) {
        // Also re-enables the speak button, so the driver can try again after any failed request.
        viewModel.setBotIsSpeakingFalse()
        Toast.makeText(this, result.message ?: "The PCS bot did not answer", Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the speech recognizer's result.
         */
        const val SPEECH_REQUEST_CODE = 0
    }
}
