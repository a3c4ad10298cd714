// Stand-in for com.google.ar.sceneform.rendering.ModelRenderable (TODO)
package com.google.ar.sceneform.rendering;

public class ModelRenderable {
}
