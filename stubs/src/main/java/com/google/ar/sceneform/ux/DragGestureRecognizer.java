// Stand-in for Sceneform com.google.ar.sceneform.ux.DragGestureRecognizer: finds drag gestures in touches.
package com.google.ar.sceneform.ux;

public class DragGestureRecognizer {
}
