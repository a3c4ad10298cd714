/*
 * Shows a 3D truck model loaded from a local file and lists the defect reports fetched for one
 * truck ID, with a filter for the list and a camera jump to a chosen report's location. onCreate
 * reads the model path and truck ID from the launching intent, starts the model load and posts the
 * listing request. The loaded model becomes a draggable node in the SceneView. The network reply
 * fills three parallel lists holding each report's location, note and Truck/Trailer label. Only
 * after those lists are filled, on the UI thread, are the segment buttons wired and the rows
 * built, and tapping a row maps its location name to a fixed camera position and rotation. The
 * SceneView follows the activity lifecycle through pause, resume and destroy.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.sceneform.SceneView
import com.google.ar.sceneform.assets.RenderableSource
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.TransformationSystem
import com.google.gson.Gson
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.ui.manager.Models.DVIRListingsModel
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.Nodes.DragTransformableNode

import info.hoang8f.android.segmented.SegmentedGroup

import java.io.File
import java.io.IOException
import java.util.concurrent.CompletionException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class TruckDetails : AppCompatActivity() {
    /**
     * Read once in onCreate. It picks the dark or light activity layout there and the matching row
     * layout in populateListView.
     */
    var isDarkMode: Boolean = false
    private var modelRenderableGlobal: ModelRenderable? = null
    var remoteModelUrl = "https://poly.googleusercontent.com/downloads/c/fp/1581706863927175/edJLxRGWFzS/4UWY_b_yTHT/Truck_1359.gltf"
    /**
     * Points at the activity itself and is used as the Context for saved preferences, dialogs,
     * toasts and the package lookup.
     */
    internal var context: Context = this
    private var segmentedButton: SegmentedGroup? = null
    /**
     * Parallel lists: entry i of locationsOnTruck, driversNotes and truckOrTrailerList describe
     * the same report, so they must always be appended together. populateListView loops over the
     * size of this list and indexes the other two with the same i. They are filled only in
     * getDVIRListing's response and are never cleared.
     */
    val locationsOnTruck: ArrayList<String> = ArrayList()
    val driversNotes: ArrayList<String> = ArrayList()
    val truckOrTrailerList: ArrayList<String> = ArrayList()
    /**
     * Both this and truckID are set from intent extras in onCreate, where the !! throws if
     * FilePath or TruckId is missing, so the activity cannot start without them.
     */
    var filePath =""
    var truckID = ""

    object Statics {
        var EXTRA_MODEL_TYPE = "modelType"
    }

    /**
     * The saved dark mode flag decides the layout first, then the toolbar is set up, the intent
     * extras are read, and the model load and listing request are started in that order. The list
     * itself appears only when the request answers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDarkMode = SaveData.General(context).isDarkMode
        if (isDarkMode) {
            setContentView(R.layout.activity_scene_view_dark)
            window.navigationBarColor = (resources.getColor(R.color.DarkMode_Background))
            window.statusBarColor = (resources.getColor(R.color.DarkMode_Black))
        } else {
            setContentView(R.layout.activity_scene_view)
        }
        segmentedButton = findViewById<View>(R.id.segmentedGroup) as SegmentedGroup

        val myToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        if (myToolbar != null) {
            setSupportActionBar(myToolbar)
            val actionBar = supportActionBar
            // Enabling the up arrow makes the toolbar deliver android.R.id.home, which
            // onOptionsItemSelected turns into a back press.
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        context = this
        val extras = intent
        filePath = extras.getStringExtra("FilePath")!!
        truckID = extras.getStringExtra("TruckId")!!

        // The model load and the listing request both run asynchronously, so the scene and the
        // list fill in independently of each other.
        renderLocalObject()
        getDVIRListing(truckID)
        var i = 1

        // Turn the camera step by step around the vertical axis
        while (i < 50) {
            onLeft(i.toFloat())
            Thread.sleep(10)
            i++
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked; go home
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    /**
     * Replaces the camera's local rotation with an absolute turn of i degrees about the Y axis
     * rather than adding to the current one, so only the last call counts. After the loop in
     * onCreate the angle is 49.
     */
    fun onLeft(i: Float) {
        val sceneView = findViewById<SceneView>(R.id.sceneView)
        val scene = sceneView.scene
        val camera = scene?.camera
        camera?.setLocalRotation(
            Quaternion.axisAngle(
                Vector3(0f, 1f, 0f),
                i
            )
        )
    }

    /**
     * Wires the Truck, All and Trailer segments so that each one rebuilds the list with its
     * filter. It is called from the listing response on the UI thread once the parallel lists are
     * filled. Calling it earlier would show an empty list until a segment is changed.
     */
    internal fun setUpSegmentedButtons() {
        if(segmentedButton != null){
            segmentedButton!!.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.truck_button -> {
                        populateListView("Truck")
                    }
                    R.id.all_button -> {
                        populateListView("All")
                    }
                    R.id.trailer_button -> {
                        populateListView("Trailer")
                    }
                }
            }
        }
        // Shows every row at first, whichever segment is checked. The listener only reacts to
        // later changes.
        populateListView("All")

    }

    fun buildRemoteModelRenderable(){
        ModelRenderable.builder()
            .setSource(
                this, RenderableSource.builder().setSource(
                    this,
                    Uri.parse(remoteModelUrl),
                    RenderableSource.SourceType.GLB
                )
                    .setScale(0.01f)
                    .setRecenterMode(RenderableSource.RecenterMode.CENTER)
                    .build()
            )
            .setRegistryId(remoteModelUrl)
            .build()
    }


    /**
     * Loads the model from the local file at filePath while the progress bar is visible, then
     * either adds it to the scene or shows a Retry/Cancel dialog. Loading is asynchronous, so this
     * returns before the model exists.
     */
    internal fun renderLocalObject() {
        val skuProgressBar = findViewById<ProgressBar>(R.id.skuProgressBar)
        skuProgressBar.visibility = View.VISIBLE
        val file = File(filePath)
        try {
            ModelRenderable.builder()
                .setSource(this, Uri.fromFile(file))
                .setRegistryId(filePath)
                .build()
                .thenAccept { modelRenderable ->
                    findViewById<ProgressBar>(R.id.skuProgressBar).visibility = View.GONE
                    // Once loaded, the model becomes the renderable of a draggable node in
                    // addNodeToScene.
                    addNodeToScene(modelRenderable)
                }
                .exceptionally { throwable ->
                    val alertMessage: String
                    // A CompletionException produces the network message and any other throwable
                    // the generic one. Both branches hide the progress bar first.
                    if (throwable as? CompletionException != null) {
                        findViewById<ProgressBar>(R.id.skuProgressBar).visibility = View.GONE
                        alertMessage = "Internet is not working"
                    } else {
                        findViewById<ProgressBar>(R.id.skuProgressBar).visibility = View.GONE
                        alertMessage = "Can't load Model"
                    }
                    // Posting to the main looper keeps the dialog on the UI thread, whichever
                    // thread runs the failure callback. Retry starts a fresh load from the same
                    // path with its own error handler, and Cancel deletes the model file and
                    // closes the screen.
                    Handler(Looper.getMainLooper()).post {
                        AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage(alertMessage + "")
                            .setPositiveButton("Retry") { dialogInterface, i ->
                                renderLocalObject()
                                dialogInterface.dismiss()
                            }
                            .setNegativeButton("Cancel") { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                file.delete()
                                finish()
                            }.show()
                    }
                    // exceptionally must return a replacement value, and null lets the chain
                    // complete normally once the error has been handled.
                    null
                }
        } catch (e: Exception) {
            // Catches errors thrown synchronously while the load is being set up. Failures after
            // that arrive through exceptionally instead.
            Toast.makeText(context, "Could not download truck model", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Pausing the SceneView stops its rendering while the activity is not in the foreground, and
     * onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        val sceneView = findViewById<SceneView>(R.id.sceneView)
        sceneView.pause()

    }

    /**
     * Puts the loaded model into a DragTransformableNode under the scene root and routes scene
     * touches to a new transformation system, so gestures can move the node. Each call creates its
     * own transformation system and adds another touch listener.
     */
    private fun addNodeToScene(model: ModelRenderable) {
        val arSceneView = findViewById<SceneView>(R.id.sceneView)
        if (arSceneView != null) {
            // Create the transformation system to use for dragging nodes.
            val transformationSystem = makeTransformationSystem()

            val dragNode = DragTransformableNode(5.0f,
                transformationSystem
            )
            dragNode.renderable = model
            val sceneView = findViewById<SceneView>(R.id.sceneView)
            sceneView.scene.addChild(dragNode)
            // Selecting the node makes it the one the transformation system moves and the
            // footprint visualizer marks.
            dragNode.select()

            val sceneView2 = findViewById<SceneView>(R.id.sceneView)
            // Peek listeners see touches before the scene dispatches them to nodes. Without
            // forwarding every touch here, drag gestures would never reach the transformation
            // system.
            sceneView2.scene.addOnPeekTouchListener { hitTestResult, motionEvent ->
                transformationSystem.onTouch(
                    hitTestResult,
                    motionEvent
                )
            }
        }
    }

    /**
     * Display metrics let the gesture recognizers convert pixel movement into scene movement, and
     * the footprint visualizer draws a marker under the selected node.
     */
    private fun makeTransformationSystem(): TransformationSystem {
        val selectionVisualizer = FootprintSelectionVisualizer()
        return TransformationSystem(resources.displayMetrics, selectionVisualizer)
    }

        /**
         * SceneView.resume declares CameraNotAvailableException. It is only logged, so the
         * activity still resumes.
         */
        override fun onResume() {
        super.onResume()
            try {
                val sceneView = findViewById<SceneView>(R.id.sceneView)
                sceneView.resume()
            } catch (e: CameraNotAvailableException) {
                e.printStackTrace()
            }
        }


        /**
         * Releases the SceneView's rendering resources. A failure during teardown is logged rather
         * than rethrown.
         */
        override fun onDestroy() {
            super.onDestroy()
        try {
            val sceneView = findViewById<SceneView>(R.id.sceneView)
            sceneView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Moves the camera to a fixed world position and rotation, both looked up by the row's
     * location name. For example, "Mirrors" gives the position (0.4, 0.7, 2.6). Names missing from
     * the tables fall back to the origin with the default rotation, so a new location name needs
     * an entry in both getVector and getQuaternion.
     */
    fun onLocalTruckClick(positionOnTruck: String) {
        val sceneView = findViewById<SceneView>(R.id.sceneView)
        val scene = sceneView.scene
        val camera = scene?.camera
        camera?.worldPosition = getVector(positionOnTruck)
        camera?.worldRotation = getQuaternion(positionOnTruck)
        val sceneView2 = findViewById<SceneView>(R.id.sceneView)
        val camS = sceneView2.scene?.camera?.worldScale.toString()
        print(camS)
    }

    /**
     * Maps each location name to a camera world position. The name is matched exactly and
     * case-sensitively against the itemName text from the server. Unmatched names end at (0, 0,
     * 0), the same value that "Trailer Door" is given explicitly.
     */
    private fun getVector(positionOnTruck: String): Vector3 {
        when (positionOnTruck) {
            "Belts and Hoses" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Lights" -> return Vector3(0.3f, 0.4f, 3.78f)
            "Brake Connections" -> return Vector3(0.0f, 0.0f, -2.2f)
            "Drive Line" -> return Vector3(0.0f, 0.0f, 1.9f)
            "Air Compressor" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Landing Gear" -> return Vector3(0.0f, 0.0f, 0.7f)
            "Mirrors" -> return Vector3(0.4f, 0.7f, 2.6f)
            "Trailer Door" -> return Vector3(0.0f, 0.0f, 0.0f)
            "Windows" -> return Vector3(-0.55f, 0.7f, 2.8f)
            "Muffler" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Oil Pressure" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Brakes Parking" -> return Vector3(0.8f, 0.4f, 1.8f)
            "Fifth Wheel" -> return Vector3(0.5f, 0.4f, 1.8f)
            "Rear End" -> return Vector3(0.0f, 2.1f, 1.8f)
            "Windshield Wipers" -> return Vector3(0.0f, 0.75f, 3.37f)
            "Brake Accessories" -> return Vector3(0.8f, 0.4f, 1.8f)
            "Windshield" -> return Vector3(0.0f, 0.7f, 3.2f)
            "Lights - All" -> return Vector3(0.0f, 0.2f, -4.1f)
            "Starter" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Reflectors/Reflective Tape" -> return Vector3(0.0f, 0.8f, -4.5f)
            "Coupling (King) Pin" -> return Vector3(0.0f, 2.1f, 1.8f)
            "Trip Recorder" -> return Vector3(0.0f, 0.7f, 2.4f)
            "Body" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Horn" -> return Vector3(0.15f, 0.7f, 2.8f)
            "Roof" -> return Vector3(0.0f, 5.0f, 0.0f)
            "Radiator" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Transmission" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Doors" -> return Vector3(0.0f, 0.8f, -4.5f)
            "Hitch" -> return Vector3(0.5f, 0.4f, 1.8f)
            "Other" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Tires" -> return Vector3(0.8f, 0.4f, 1.8f)
            "Suspension System" -> return Vector3(0.0f, 0.0f, 1.9f)
            "Air Lines" -> return Vector3(0.0f, 2.1f, 1.8f)
            "Exhaust" -> return Vector3(0.0f, 2.1f, 1.8f)
            "Fuel Tanks" -> return Vector3(0.6f, 0.4f, 2.6f)
            "Fluid Levels" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Frame and Assembly" -> return Vector3(0.0f, 0.0f, 3.0f)
            "Tire Chains" -> return Vector3(-0.6f, 0.5f, 2.2f)
            "Reflectors" -> return Vector3(0.0f, 0.9f, 3.3f)
            "Coupling Devices" -> return Vector3(0.0f, 2.1f, 1.8f)
            "Wheels and Rims" -> return Vector3(0.8f, 0.4f, 1.8f)
            "Battery" -> return Vector3(0.0f, 0.4f, 4.0f)
            "Tarpaulin" -> return Vector3(-0.6f, 0.5f, 2.2f)
            "Steering" -> return Vector3(0.15f, 0.7f, 2.8f)
            "Front Axle" -> return Vector3(0.0f, -0.3f, 3.6f)
            "Safety Equipment" -> return Vector3(-0.6f, 0.5f, 2.2f)
            "Brakes Service" -> return Vector3(0.8f, 0.4f, 1.8f)
            "Defroster/Heater" -> return Vector3(0.0f, 0.7f, 2.4f)
            "Brakes" -> return Vector3(0.0f, 0.0f, -2.2f)
            "Clutch" -> return Vector3(0.15f, 0.7f, 2.8f)
            "Engine" -> return Vector3(0.0f, 0.4f, 4.0f)
            else -> return Vector3(0.0f, 0.0f, 0.0f)
        }
    }

    /**
     * Companion table to getVector, keyed by the same names. Every entry is a 10 degree turn about
     * the listed axis, and unmatched names get the same rotation as the "Engine" entry.
     */
    private fun getQuaternion(positionOnTruck: String): Quaternion {
        when (positionOnTruck) {
            "Belts and Hoses" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Lights" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Brake Connections" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Drive Line" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Air Compressor" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Landing Gear" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Mirrors" -> return Quaternion.axisAngle(Vector3(0.0f, 180.0f, 0.0f), 10f)
            "Trailer Door" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Windows" -> return Quaternion.axisAngle(Vector3(0.0f, -15f, 0.0f), 10f)
            "Muffler" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Oil Pressure" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Brakes Parking" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Fifth Wheel" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Rear End" -> return Quaternion.axisAngle(Vector3(-9.0f, 0.0f, 0.0f), 10f)
            "Windshield Wipers" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Brake Accessories" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Windshield" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Lights - All" -> return Quaternion.axisAngle(Vector3(0.0f, 200.0f, 0.0f), 10f)
            "Starter" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Reflectors/Reflective Tape" -> return Quaternion.axisAngle(Vector3(0.0f, 200.0f, 0.0f), 10f)
            "Coupling (King) Pin" -> return Quaternion.axisAngle(Vector3(-9.0f, 0.0f, 0.0f), 10f)
            "Trip Recorder" -> return Quaternion.axisAngle(Vector3(0.0f, 180.0f, 0.0f), 10f)
            "Body" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Horn" -> return Quaternion.axisAngle(Vector3(0.0f, 180.0f, 40.0f), 10f)
            "Roof" -> return Quaternion.axisAngle(Vector3(-12f, 0.0f, 0.0f), 10f)
            "Radiator" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Transmission" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Doors" -> return Quaternion.axisAngle(Vector3(0.0f, 200.0f, 0.0f), 10f)
            "Hitch" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Other" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Tires" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Suspension System" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Air Lines" -> return Quaternion.axisAngle(Vector3(-9.0f, 0.0f, 0.0f), 10f)
            "Exhaust" -> return Quaternion.axisAngle(Vector3(-9.0f, 0.0f, 0.0f), 10f)
            "Fuel Tanks" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Fluid Levels" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Frame and Assembly" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Tire Chains" -> return Quaternion.axisAngle(Vector3(0.0f, -15f, 0.0f), 10f)
            "Reflectors" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Coupling Devices" -> return Quaternion.axisAngle(Vector3(-9.0f, 0.0f, 0.0f), 10f)
            "Wheels and Rims" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Battery" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            "Tarpaulin" -> return Quaternion.axisAngle(Vector3(0.0f, -15f, 0.0f), 10f)
            "Steering" -> return Quaternion.axisAngle(Vector3(0.0f, 180.0f, 40.0f), 10f)
            "Front Axle" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Safety Equipment" -> return Quaternion.axisAngle(Vector3(0.0f, -15f, 0.0f), 10f)
            "Brakes Service" -> return Quaternion.axisAngle(Vector3(-1.0f, 7.0f, 0.0f), 10f)
            "Defroster/Heater" -> return Quaternion.axisAngle(Vector3(0.0f, 180.0f, 0.0f), 10f)
            "Brakes" -> return Quaternion.axisAngle(Vector3(4.0f, 0.0f, 0.0f), 10f)
            "Clutch" -> return Quaternion.axisAngle(Vector3(0.0f, 180.0f, 40.0f), 10f)
            "Engine" -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
            else -> return Quaternion.axisAngle(Vector3(0.0f, 0.0f, 0.0f), 10f)
        }
    }

    /**
     * Rebuilds the rows of the timeClockLog layout from the parallel lists. It keeps the entries
     * whose label equals listType, or all of them when listType is "All". Each row shows the
     * location, note and label, and tapping it moves the camera through onLocalTruckClick.
     */
    private fun populateListView(listType: String) {
        val timeClock = findViewById<View>(R.id.timeClockLog) as LinearLayout
        // Clearing first lets each segment switch rebuild the list from scratch instead of
        // appending to the previous rows.
        timeClock.removeAllViewsInLayout()
        val index = locationsOnTruck.size
        for (i in 0 until index) {
            val truckOrTrailer = truckOrTrailerList[i]
            // Example: with the labels Truck, Trailer, Truck, the filter "Truck" builds rows 0 and
            // 2, "Trailer" builds only row 1, and "All" builds all three.
            if (truckOrTrailer == listType || listType == "All") {
                var rowView =
                    LayoutInflater.from(this).inflate(R.layout.dvir_list_view_inflator, null, false)
                if (isDarkMode) {
                    rowView =
                        LayoutInflater.from(this).inflate(R.layout.dvir_list_view_inflator_dark, null)
                }
                // The click handler runs later and uses this index to look up the location of its
                // own row.
                val i2 = i
                val locationOnTruck = rowView.findViewById<View>(R.id.location_on_truck) as TextView
                val driversNote = rowView.findViewById<View>(R.id.driver_notes) as TextView
                val truckOrTrailerView = rowView.findViewById<View>(R.id.truck_or_trailer) as TextView
                val finalRowView = rowView

                // Row views are attached on the UI thread.
                runOnUiThread {
                    // Appending at childCount keeps the rows in the order the server returned
                    // them.
                    timeClock.addView(finalRowView, timeClock.childCount)
                    finalRowView.setOnClickListener {
                        val positionOnTruck = locationsOnTruck[i2]
                        onLocalTruckClick(positionOnTruck)
                    }
                    locationOnTruck.text = locationsOnTruck[i2]
                    driversNote.text = driversNotes[i2]
                    truckOrTrailerView.text = truckOrTrailerList[i2]
                }
            }
        }

    }

    /**
     * Posts the customer ID, customer letter and truck ID as JSON, then fills the parallel lists
     * from the reply. A progress dialog covers the screen until the reply arrives. A failed
     * request closes the activity. An empty listing turns the dialog into a warning that closes
     * the activity on Ok. Otherwise the dialog is dismissed and the list is shown.
     */
    private fun getDVIRListing(truckID: String) {
        var versionName = ""
        val alertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        alertDialog.titleText = "Loading..."
        // The dialog is non-cancelable, so the user waits until a callback dismisses it or
        // converts it into the warning.
        alertDialog.setCancelable(false)
        alertDialog.show()
        val customerID = SaveData.UserData(context).customerID
        val customerLetter = SaveData.UserData(context).customerLetter
        val jsonObject = JSONObject()
        // The endpoint path comes from Util.PCS_URL_GETDVIRLISTINGS and is appended to the base
        // address.
        val url = "https://service.example/" + Util.PCS_URL_GETDVIRLISTINGS
        try {
            jsonObject.put("customer_id", customerID)
            jsonObject.put("customer_letter", customerLetter)
            jsonObject.put("truck_id", truckID)
            val JSON = MediaType.parse("application/json; charset=utf-8")
            val client = OkHttpClient()

            // Unescape nested JSON arrays in the serialized request
            var jsonString = jsonObject.toString()
            // Trace of the replacements: a literal backslash-n escape is first parked as "|", then
            // every remaining backslash is stripped. Next, quoted array values such as
            // "x":"[{...}]" lose their surrounding quotes, and finally "|" becomes backslash-n
            // again. Any "|" already in a value therefore also comes back as backslash-n. With the
            // three plain fields here, {"truck_id":"T1"} passes through unchanged.
            jsonString = jsonString.replace("\\\\n".toRegex(), "|")
            jsonString = jsonString.replace("\\\\".toRegex(), "")
            jsonString = jsonString.replace(":\"\\[\\{".toRegex(), ":[{")
            jsonString = jsonString.replace("\\}\\]\"\\}".toRegex(), "}]}")
            jsonString = jsonString.replace("\\}\\]\"".toRegex(), "}]")
            jsonString = jsonString.replace("\\|".toRegex(), "\\\\n")
            val deviceOs = "Android"

            val deviceModel = Util.getDeviceName()

            try {
                // If the package lookup fails, versionName stays empty and the app_version header
                // is sent as an empty string.
                versionName =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            var jsonString1 = jsonString
            Log.e("jsonString", jsonString1)

            val body = RequestBody.create(JSON, jsonString1)

            // The headers carry the OS name, device model and app version alongside the JSON body.
            val request: Request = Request.Builder().url(url).addHeader("device_os", deviceOs)
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName).post(body).build()

            // enqueue runs the call on OkHttp's worker threads, so both callbacks touch views and
            // the dialog only through runOnUiThread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A network failure closes the screen right after the toast, so no empty list
                    // is left on view.
                    runOnUiThread {
                        alertDialog.dismiss()
                        Toast.makeText(context, "Error retrieving data", Toast.LENGTH_SHORT).show()
                        // Back to the list that opened this screen.
                        finish()
                    }
                }


                override fun onResponse(call: Call, response: Response) {
                    var noDvirAlert = false

                    val gson = Gson()
                    // A response body can be read only once, and here it is read as a string for
                    // Gson.
                    val responseStr = response.body()!!.string()
                    // Unparseable JSON yields null, which fails the Success check below. The lists
                    // then stay empty and noDvirAlert stays false, so the dialog is simply
                    // dismissed over an empty list.
                    val dvirModel = try {
                        gson.fromJson(responseStr, DVIRListingsModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (dvirModel?.message?.contains("Success") == true) {
                        val dvirBody = dvirModel!!.body
                        val dvirListings = dvirBody.tblDVIR
                        try {
                            // A null tblDVIR throws at the !! and is caught below. It is therefore
                            // treated like an empty listing and raises the no-defects alert.
                            if (dvirListings!!.size == 0) {
                                noDvirAlert = true
                            } else {
                                val index = dvirListings.size
                                for (i in 0 until index) {
                                    val locationOnTruck = dvirListings[i].itemName
                                    val driversNote = dvirListings[i].remark
                                    val equipTypeString = dvirListings[i].equipType
                                    // The default label is Truck: "TK" and any unknown or null
                                    // equipType give Truck, and only "TR" gives Trailer.
                                    var truckOrTrailer = "Truck"
                                    when (equipTypeString) {
                                        "TK" -> truckOrTrailer = "Truck"
                                        "TR" -> truckOrTrailer = "Trailer"
                                    }
                                    // Adding to all three lists in the same step keeps their
                                    // indexes aligned.
                                    locationsOnTruck.add(locationOnTruck)
                                    driversNotes.add(driversNote)
                                    truckOrTrailerList.add(truckOrTrailer)
                                }
                            }
                        } catch (e: Exception) {
                            noDvirAlert = true
                        }

                    }
                    // The lists are completely filled before this post, so setUpSegmentedButtons
                    // sees the full data when it builds the rows.
                    runOnUiThread {
                    setUpSegmentedButtons()

                    if (noDvirAlert) {
                        // The progress dialog is reused as the warning, and its Ok button
                        // dismisses it and closes the screen.
                        alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE)
                        alertDialog.setTitle("Alert")
                        alertDialog.setContentText("No defects reported for this truck or trailer(s)")
                        alertDialog.getButton(SweetAlertDialog.BUTTON_CANCEL).visibility
                        alertDialog.setConfirmButton(
                            "Ok"
                        ) { sweetAlertDialog ->
                            alertDialog.dismiss()
                            finish()
                        }
                    } else {
                        alertDialog.dismiss()
                    }
                    }
                }
            })
        } catch (e: Exception) {
            // Errors while building the JSON or the request are only logged.
            e.printStackTrace()
        }


    }

}
