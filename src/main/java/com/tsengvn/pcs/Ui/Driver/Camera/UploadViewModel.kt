package com.tsengvn.pcs.ui.Driver.Camera

import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel

import java.io.File

import javax.inject.Inject

/**
 * Holds no state of its own; every call goes straight to the repository, so storage location and
 * failure behaviour are decided there.
 */
class UploadViewModel @Inject constructor(
    private val fileStorageRepository: FileStorageRepository
) : BaseViewModel() {
    
    /**
     * Create the upload image directory.
     * The repository handles where this is stored.
     */
    fun createUploadImageDir() {
        fileStorageRepository.createUploadImageDir()
    }

    /**
     * Create a new image file for capture.
     * The repository handles where this is stored.
     */
    fun createImageFile(messagesKey: String): File {
        // messagesKey is passed through unchanged; the caller gets whichever File the repository
        // creates.
        return fileStorageRepository.createUploadImageFile(messagesKey)
    }

    /**
     * Delete all upload files from the upload directory.
     */
    fun deleteAllUploads() {
        fileStorageRepository.deleteAllUploads()
    }

    /**
     * Delete a specific file from storage.
     */
    fun deleteFile(path: String) {
        fileStorageRepository.deleteFileOrFolder(path)
    }
}
