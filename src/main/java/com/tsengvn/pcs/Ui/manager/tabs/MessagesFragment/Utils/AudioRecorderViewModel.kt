/*
 * Lets the audio recorder get a File for a voice message by passing the file name straight to the
 * injected FileStorageRepository.
 */
package com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel

import java.io.File

import javax.inject.Inject

@HiltViewModel
class AudioRecorderViewModel @Inject constructor(private val fileStorageRepository: FileStorageRepository) : BaseViewModel() {

    fun createMessagesVoiceFile(fileName: String): File {
        return fileStorageRepository.createMessagesVoiceFile(fileName)
    }
}
