package com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.Nodes

import com.google.ar.sceneform.ux.DragGestureRecognizer

/**
 * Ties a DragTransformableNode to the transformation system's drag recognizer, which turns the
 * truck model as it is dragged.
 */
class DragRotationController(
    val transformableNode: DragTransformableNode,
    val gestureRecognizer: DragGestureRecognizer
)
