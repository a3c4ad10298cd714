// Stand-in for Sceneform com.google.ar.sceneform.ux.TransformationSystem: the gesture recognizers and the selected node of a scene.
package com.google.ar.sceneform.ux;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.ar.sceneform.HitTestResult;

public class TransformationSystem {
    private final DragGestureRecognizer dragRecognizer = new DragGestureRecognizer();
    private final SelectionVisualizer selectionVisualizer;
    TransformableNode selected;

    public TransformationSystem(DisplayMetrics displayMetrics, SelectionVisualizer selectionVisualizer) {
        this.selectionVisualizer = selectionVisualizer;
    }

    public DragGestureRecognizer getDragRecognizer() { return dragRecognizer; }

    /**
     * This does nothing here, so touches neither select nor move nodes, unlike Sceneform.
     */
    public void onTouch(HitTestResult hitTestResult, MotionEvent motionEvent) { }
}
