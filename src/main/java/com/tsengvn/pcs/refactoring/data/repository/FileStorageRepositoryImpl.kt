/*
 * Builds and removes chat and upload files under the app-specific external Pictures directory from
 * Context.getExternalFilesDir. Every path is that directory's string form with one fixed folder
 * appended. The create*File methods only build File objects and write nothing to disk, so the
 * matching create*Dir method must run before a caller writes to them. Image files get a .jpg
 * suffix, while voice files keep the name they are given.
 */
package com.tsengvn.pcs.refactoring.data.repository

import android.content.Context
import android.os.Environment
import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException

class FileStorageRepositoryImpl constructor(
    @ApplicationContext private val context: Context
) : FileStorageRepository {

    companion object {
        /**
         * Each folder starts with a slash because it is appended to the base directory string
         * rather than joined as a path element.
         */
        private const val APP_CHAT_IMAGE_FOLDER = "/pcs_chat/images"
        private const val APP_CHAT_AUDIO_FOLDER = "/pcs_chat/audio"
        private const val APP_DRIVER_IMAGE_UPLOAD_FOLDER = "/pcs_upload/images"
    }

    /**
     * Returns only the relative folder, not the full path, so callers must prepend the base
     * directory themselves.
     */
    override fun getMessagesImageDir(): String = APP_CHAT_IMAGE_FOLDER

    @Throws(IOException::class)
    override fun createMessagesImageFile(fileName: String): File {
        return createImageFile(fileName, APP_CHAT_IMAGE_FOLDER)
    }

    @Throws(IOException::class)
    override fun createMessagesVoiceFile(fileName: String): File {
        return createVoiceFile(fileName)
    }

    override fun deleteAllUploads() {
        val uploadFolder = File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${APP_DRIVER_IMAGE_UPLOAD_FOLDER}")
        if (uploadFolder.exists()) {
            // Removes the folder together with everything inside it. When the folder is missing,
            // nothing happens.
            uploadFolder.deleteRecursively()
        }
    }

    override fun deleteFileOrFolder(path: String) {
        val file = File(path)
        if (file.exists()) {
            // deleteRecursively handles both a single file and a whole directory tree, so the path
            // may name either one.
            file.deleteRecursively()
        }
    }

    @Throws(IOException::class)
    override fun createUploadImageFile(fileName: String): File {
        return createImageFile(fileName, APP_DRIVER_IMAGE_UPLOAD_FOLDER)
    }

    override fun createMessagesDirectories() {
        createDirectory(APP_CHAT_IMAGE_FOLDER)
        createDirectory(APP_CHAT_AUDIO_FOLDER)
    }

    override fun createUploadImageDir() {
        createDirectory(APP_DRIVER_IMAGE_UPLOAD_FOLDER)
    }

    @Throws(IOException::class)
    private fun createImageFile(fileName: String, folder: String): File {
        // For example, fileName "abc" gives abc.jpg inside <Pictures>/pcs_upload/images or
        // <Pictures>/pcs_chat/images, depending on the folder passed.
        val mImageFileName = "${fileName}.jpg"
        return File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${folder}", mImageFileName)
    }

    @Throws(IOException::class)
    private fun createVoiceFile(fileName: String): File {
        // No extension is added, so the stored name is exactly the fileName the caller passes.
        return File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${APP_CHAT_AUDIO_FOLDER}", fileName)
    }

    private fun createDirectory(directoryName: String) {
        val folder = File("${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${directoryName}")
        if (!folder.exists()) {
            // mkdirs also creates missing parents, such as pcs_chat, and its boolean result is
            // ignored.
            folder.mkdirs()
        }
    }
}
