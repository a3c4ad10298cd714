/*
 * Copies a bundled GPX asset into the app's private files directory once and gives back its path.
 * extractGpxFile reuses a file already there; otherwise copyAsset streams the asset over, and a
 * failed copy has its partial file deleted so the next call tries again.
 */
package com.tsengvn.pcs.refactoring.data.drivewyze

import android.content.Context
import android.content.res.AssetManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

 object DrivewyzeHelpers {

     private const val GPX_ASSET_FILE = "drivewyze_simulation_EdmontonPlusHighway2.gpx"

     /**
      * Returns false instead of throwing on any failure (missing asset, full disk), after printing
      * the stack trace.
      */
     private fun copyAsset(assetManager: AssetManager, toPath: String): Boolean {
         var inputStream: InputStream? = null
         var outputStream: OutputStream? = null
         try {
             File(toPath).createNewFile()
             inputStream = assetManager.open(GPX_ASSET_FILE)
             outputStream = FileOutputStream(toPath)
             val buffer = ByteArray(1024)
             var read: Int
             // read returns -1 at end of stream; only the bytes read are written, so a last chunk
             // shorter than 1024 bytes is not padded.
             while (inputStream.read(buffer).also { read = it } != -1) {
                 outputStream.write(buffer, 0, read)
             }
         } catch (ex: Exception) {
             ex.printStackTrace()
             return false
         } finally {
             // Both streams are closed in finally so they are released whether the copy finished
             // or failed.
             if (outputStream != null) outputStream.close()
             if (inputStream != null) inputStream.close()
         }
         return true
     }

     /**
      * Callers always get the path back, even when the copy failed and the file was deleted, so
      * they must check that it exists.
      */
     fun extractGpxFile(context: Context): String {
         val gpxFile = (context.filesDir.toString() + File.separator
                 + DrivewyzeHelpers.GPX_ASSET_FILE)
         // An existing file is returned untouched and never recopied.
         if (File(gpxFile).exists()) return gpxFile
         if (!copyAsset(context.assets, gpxFile)) File(gpxFile).delete()
         return gpxFile
     }
}
