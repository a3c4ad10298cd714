// Stand-in for com.google.ar.sceneform.ux.TransformationSystem (TODO)
package com.google.ar.sceneform.ux;

public class TransformationSystem {
}
