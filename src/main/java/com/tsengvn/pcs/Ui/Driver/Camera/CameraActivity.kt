/*
 * Photographs once into a new temporary file, then finishes with RESULT_OK and the file's absolute
 * path as "path", or with RESULT_CANCELED. The camera app writes through a FileProvider content
 * URI and is granted write permission on it. The file path is kept in the saved state, so a
 * recreated activity restores it and waits for the pending result instead of launching the camera
 * a second time.
 */
package com.tsengvn.pcs.ui.Driver.Camera

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.tsengvn.pcs.Util.ValidationUtils

import java.io.File

/**
 * Takes one picture with the device camera and returns its file as the "path" extra.
 */
class CameraActivity : AppCompatActivity() {

    private lateinit var imageFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ValidationUtils.createTempFolder()
        // A saved path means the capture is already in flight, so only the file is restored.
        val savedPath = savedInstanceState?.getString(KEY_IMAGE_FILE)
        if (savedPath != null) {
            imageFile = File(savedPath)
            return
        }
        imageFile = ValidationUtils.generateTempImageFile()
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app able to take the picture, the screen cancels at once instead of failing to
        // start one.
        if (capture.resolveActivity(packageManager) == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.my.package.name.provider", imageFile))
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(capture, CAPTURE_CODE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_FILE, imageFile.absolutePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for another request code, or with any non-OK code, is reported as a cancel.
        if (requestCode == CAPTURE_CODE && resultCode == RESULT_OK)
            setResult(RESULT_OK, Intent().putExtra("path", imageFile.absolutePath))
        else
            setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val CAPTURE_CODE = 1
        private const val KEY_IMAGE_FILE = "imageFile"
    }
}
