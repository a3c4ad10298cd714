/*
 * Hosts a web portal in a full-screen WebView and connects its pages to native screens for
 * dispatch, photo upload and image picking. The WebViewClient watches each URL the page navigates
 * to: some close this activity, some open native activities, and the rest load normally. When the
 * page asks for a file, the WebChromeClient keeps the page's ValueCallback in a field. A dialog
 * then offers the album or a camera, and onActivityResult later hands the chosen image back
 * through that callback. Camera access goes through the generated PermissionsDispatcher helper, so
 * permission results must be forwarded to it.
 */
package com.tsengvn.pcs.Util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.tsengvn.pcs.R
import com.tsengvn.pcs.ui.Driver.Camera.CameraActivity
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity
import com.tsengvn.pcs.ui.Driver.Main.MainActivity

import java.io.File

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class WebViewActivity : AppCompatActivity() {
    /**
     * Pending file-chooser callback from the page; each result path answers it once, and the
     * camera, cancel and native-camera paths then clear it.
     */
    var callback: ValueCallback<Array<Uri>>? = null
    var imageSetOnce: Int = 0
    lateinit var webview: WebView
    var context: Context = this
    /**
     * Storage permissions that must already be granted before a Camera.aspx URL opens the upload
     * screen.
     */
    val PERMISSION_OPENGALLERYSELECTOR = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Content URI the native camera writes into; request 999 hands it back to the page.
     */
    public var tempFile: Uri? = null
    /**
     * Last URL that finished loading; openImageSelector reads it to pick a camera.
     */
    var currentUrl: String = ""
    /**
     * Last URL seen by shouldOverrideUrlLoading.
     */
    var newUrl: String = ""
    internal val GALLERYCODE = 101
    internal val CAMERACODE = 102

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ValidationUtils.createTempFolder()
        context = this
        webview = WebView(context)
        webview.settings.javaScriptEnabled = true
        webview.settings.setGeolocationEnabled(true)

        // Non-cancelable progress dialog, dismissed in onPageFinished once a page has loaded.
        val dialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        dialog.titleText = "Loading..."
        dialog.setCancelable(false)
        dialog.show()

        // Shows the album-or-camera prompt; its url argument is not used.
        val determineImageSource = { url: String ->
            val dialogBuilder = AlertDialog.Builder(context)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.prompt_image_source, null)
            dialogBuilder.setView(dialogView)

            val dialog = dialogBuilder.create()

            dialog.setCanceledOnTouchOutside(false)

            val buttonFromAlbum = dialogView.findViewById<View>(R.id.buttonFromPicture) as Button
            val buttonFromCamera = dialogView.findViewById<View>(R.id.buttonFromCamera) as Button

            buttonFromAlbum.setOnClickListener {
                dialog.dismiss()
                selectImageInAlbum()
            }

            buttonFromCamera.setOnClickListener {
                // Runs openImageSelector at once if storage permissions are held, otherwise
                // requests them first.
                WebViewActivityPermissionsDispatcher.openImageSelectorWithCheck(this@WebViewActivity)
                dialog.dismiss()
            }
            dialog.show()
        }

        val webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                    mWebView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.v("@nmh", "onShowFileChooser")
                // Returning true means the activity now owns the callback and must answer it, with
                // null on cancel, in onActivityResult.
                determineImageSource(newUrl)
                callback = filePathCallback
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                // Grants geolocation to every origin for this request only; retain is false, so
                // the choice is not remembered.
                callback?.invoke(origin, true, false)
            }
        }

        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Starts MainActivity but does not return, so newUrl is still updated and the
                // WebView loads the page too.
                if (url.contains("Dispatch.aspx")) {
                    val intent = Intent(context, MainActivity::class.java)
                    startActivity(intent)
                } else if (url.contains("Home.aspx")) {
                    // Returning true stops the load; the activity closes instead.
                    this@WebViewActivity.finish()
                    return true
                } else if (url == "https://drivers.fleet.example/Messages.aspx") {
                    this@WebViewActivity.finish()
                    return true
                } else if (url.contains("Camera.aspx")) {
                    // Without the storage permissions, a Camera.aspx URL opens nothing native and
                    // simply loads in the WebView.
                    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_OPENGALLERYSELECTOR)) {
                        try {
                            if (url.contains("from=Claims")) {
                                val intent = Intent(context, UploadActivity::class.java)
                                intent.putExtra("CameraType", 3)
                                // Takes the text from "accid=" up to the first "&"; for
                                // "Camera.aspx?accid=42&from=Claims" this gives "accid=42", sent
                                // as Load_ID "42". If "&" comes first or is missing, substring
                                // throws and the catch below runs.
                                var str = url.substring(url.indexOf("accid="), url.indexOf("&"))
                                intent.putExtra("Load_ID", str.split("=")[1])
                                startActivityForResult(intent, 99)
                            } else if (url.contains("from=Accidents")) {
                                val intent = Intent(context, UploadActivity::class.java)
                                intent.putExtra("CameraType", 2)
                                var str = url.substring(url.indexOf("accid="), url.indexOf("&"))
                                intent.putExtra("Load_ID", str.split("=")[1])
                                startActivityForResult(intent, 99)
                            } else {
                                // Reads the current page's HTML to find the load id shown in the
                                // lblLoadID element.
                                webview.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", object : ValueCallback<String> {
                                    override fun onReceiveValue(value: String) {
                                        val loadIDIndex = value.indexOf("lblLoadID")
                                        val intent = Intent(context, UploadActivity::class.java)
                                        if (loadIDIndex > 0) {
                                            var loadID = value.substring(loadIDIndex, value.indexOf("\\u003C/span>", loadIDIndex))
                                            intent.putExtra("Load_ID", loadID.split(">")[1])
                                            startActivityForResult(intent, 99);
                                        } else {
                                            // With no lblLoadID on the page, the upload screen
                                            // opens with no Load_ID.
                                            startActivityForResult(intent, 99);
                                        }
                                    }
                                })

                            }
                        } catch (ex: Exception) {
                            // Any parsing failure still opens the upload screen, without
                            // CameraType or Load_ID.
                            startActivityForResult(Intent(context, UploadActivity::class.java), 99);
                        }
                    }
                }
                newUrl = url
                // The base method returns false, so URLs not handled above load inside the
                // WebView.
                return super.shouldOverrideUrlLoading(view, newUrl)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                currentUrl = url ?: ""
                Log.v("@nmh", "finish $url")
                if (dialog.isShowing) {
                    // Dismiss is wrapped so an exception from it cannot break the page callback.
                    try {
                        dialog.dismiss()
                    } catch (ex: Exception) {

                    }
                }
            }
        }

        webview.webChromeClient = webChromeClient
        webview.webViewClient = webViewClient

        this.setContentView(webview)
        val url = intent.getStringExtra("url")
        // The launching intent must carry a "url" extra; without one, !! throws and creation
        // fails.
        webview.loadUrl(url!!)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result from CameraActivity, which returns the saved image as a file path in the "path"
        // extra.
        if (requestCode == CAMERACODE) {
            if (resultCode == Activity.RESULT_OK) {
                var imagePath = data?.getStringExtra("path")
                callback?.onReceiveValue(arrayOf(Uri.fromFile(File(imagePath))))
            } else {
                callback?.onReceiveValue(null)
            }

            callback = null
        } else if (requestCode == GALLERYCODE && resultCode == Activity.RESULT_OK) {
            var selectedImage = data?.data
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

            // Looks up the file path of the picked media item through the MediaStore DATA column.
            val cursor = contentResolver.query(selectedImage!!,
                    filePathColumn, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()

                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val picturePath = cursor.getString(columnIndex)
                cursor.close()
                Uri.fromFile(File(picturePath))

                callback?.onReceiveValue(arrayOf(Uri.fromFile(File(picturePath))))
            }
        } else if (requestCode == GALLERYCODE) {
            // Gallery cancelled: the page receives null so its file input can be used again.
            callback?.onReceiveValue(null)
            callback = null
        } else if (requestCode == 999) { //open native camera result
            if (resultCode == Activity.RESULT_OK) {
                // The native camera wrote into tempFile, so that URI is returned, not the result
                // intent's data.
                callback?.onReceiveValue(arrayOf(tempFile!!))
            } else {
                callback?.onReceiveValue(null)
            }
            callback = null
        } else if (requestCode == 99) {
            // Every return from the upload screen, whatever its result, takes the WebView back one
            // page, off the Camera.aspx page.
            webview.goBack()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the grant results to the generated dispatcher, which then calls openImageSelector
        // or drops the request.
        WebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun openImageSelector() {
        // Case-insensitive match on the last finished page: UpdateINT and UpdateTL pages use
        // CameraActivity, and all others use the system camera.
        if (currentUrl.contains("Camera.aspx?from=UpdateINT", true) || currentUrl.contains("Camera.aspx?from=UpdateTL", true)) {
            openCustomCamera()
        } else {
            openNativeCamera()
        }
    }


    internal fun openCustomCamera() {
        val intent = Intent(context, CameraActivity::class.java)
        startActivityForResult(intent, CAMERACODE)
    }

    internal fun openNativeCamera() {
        //use native app
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // The authority string must match a FileProvider declared for this package, or
            // getUriForFile throws.
            tempFile = FileProvider.getUriForFile(context,
                    "$packageName.my.package.name.provider", ValidationUtils.generateTempImageFile())
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempFile)
            // Lets the camera app use the content URI it is given.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // If no camera app resolves, nothing starts and the page's callback stays unanswered.
            startActivityForResult(takePictureIntent, 999)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves when the activity was last visible under "last_active" in default preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_active", System.currentTimeMillis()).apply()
    }


    fun selectImageInAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        // Starts only if some app can handle the pick intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, GALLERYCODE)
        }
    }
}
