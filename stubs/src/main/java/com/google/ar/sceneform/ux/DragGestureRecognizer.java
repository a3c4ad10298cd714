// Stand-in for com.google.ar.sceneform.ux.DragGestureRecognizer (TODO)
package com.google.ar.sceneform.ux;

public class DragGestureRecognizer {
}
