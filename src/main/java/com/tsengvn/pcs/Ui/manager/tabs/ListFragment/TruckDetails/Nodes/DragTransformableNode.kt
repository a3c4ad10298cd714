/*
 * A Sceneform TransformableNode that builds a DragRotationController during construction, using
 * the drag recognizer from the given transformation system, so the controller is ready as soon as
 * the node exists. radius is kept as a public property.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.Nodes

import com.google.ar.sceneform.ux.DragGestureRecognizer
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem

class DragTransformableNode(
    val radius: Float,
    transformationSystem: TransformationSystem
) :
    TransformableNode(transformationSystem) {
    val dragRotationController: DragRotationController

    init {
        val dragRecognizer: DragGestureRecognizer = transformationSystem.dragRecognizer
        dragRotationController = DragRotationController(this, dragRecognizer)
    }
}
