// Stand-in for com.google.ar.sceneform.ux.TransformableNode (TODO)
package com.google.ar.sceneform.ux;

public class TransformableNode {
}
