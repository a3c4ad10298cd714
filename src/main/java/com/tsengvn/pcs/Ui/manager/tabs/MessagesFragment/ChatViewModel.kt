/*
 * Gives the chat screen file storage for message media by passing every call to the injected
 * FileStorageRepository. It exposes the image directory path, creates the message directories, and
 * creates image and voice files for single messages by name.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment

import dagger.hilt.android.lifecycle.HiltViewModel
import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel

import java.io.File
import java.io.IOException

import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(private val fileStorageRepository: FileStorageRepository) : BaseViewModel() {

    /**
     * Read once, when the view model is built, so later changes in the repository do not show
     * here.
     */
    val messagesImageDir: String = fileStorageRepository.getMessagesImageDir()

    fun createMessagesDirectories() {
        fileStorageRepository.createMessagesDirectories()
    }

    @Throws(IOException::class)
    fun createMessagesImageFile(fileName: String): File {
        return fileStorageRepository.createMessagesImageFile(fileName)
    }

    @Throws(IOException::class)
    fun createMessagesVoiceFile(fileName: String): File {
        return fileStorageRepository.createMessagesVoiceFile(fileName)
    }
}
