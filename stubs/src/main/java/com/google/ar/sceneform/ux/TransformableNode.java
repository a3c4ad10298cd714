// Stand-in for Sceneform com.google.ar.sceneform.ux.TransformableNode: a node that its TransformationSystem can select.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
    private final TransformationSystem transformationSystem;

    public TransformableNode(TransformationSystem transformationSystem) { this.transformationSystem = transformationSystem; }

    public boolean select() {
        transformationSystem.selected = this;
        return true;
    }
}
