/*
 * Declares file operations for message images, voice files and upload images: creating directories
 * and files, deleting by path, and giving the message image directory.
 */
package com.tsengvn.pcs.refactoring.domain.repository

import java.io.File

interface FileStorageRepository {
    fun createMessagesDirectories()
    fun deleteFileOrFolder(path: String)
    fun deleteAllUploads()
    fun createMessagesImageFile(fileName: String): File
    fun createMessagesVoiceFile(fileName: String): File
    fun createUploadImageDir()
    fun createUploadImageFile(fileName: String): File
    fun getMessagesImageDir(): String
}
