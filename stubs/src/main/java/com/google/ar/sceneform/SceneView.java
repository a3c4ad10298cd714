// Stand-in for com.google.ar.sceneform.SceneView (TODO)
package com.google.ar.sceneform;

public class SceneView {
}
