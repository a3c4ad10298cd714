// Stand-in for Sceneform com.google.ar.sceneform.Camera: the scene's camera node.
package com.google.ar.sceneform;

public class Camera extends Node {
}
