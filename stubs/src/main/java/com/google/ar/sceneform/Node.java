// Stand-in for Sceneform com.google.ar.sceneform.Node: an object of the scene with its pose and model; no renderer here, so the pose and model are only kept.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class Node {
    private Vector3 worldPosition = new Vector3(0, 0, 0), worldScale = new Vector3(1, 1, 1);
    private Quaternion worldRotation = new Quaternion(), localRotation = new Quaternion();
    private ModelRenderable renderable;

    public Vector3 getWorldPosition() { return worldPosition; }
    public void setWorldPosition(Vector3 position) { worldPosition = position; }
    public Quaternion getWorldRotation() { return worldRotation; }
    public void setWorldRotation(Quaternion rotation) { worldRotation = rotation; }
    public Vector3 getWorldScale() { return worldScale; }
    public void setLocalRotation(Quaternion rotation) { localRotation = rotation; }
    public ModelRenderable getRenderable() { return renderable; }
    public void setRenderable(ModelRenderable renderable) { this.renderable = renderable; }
}
