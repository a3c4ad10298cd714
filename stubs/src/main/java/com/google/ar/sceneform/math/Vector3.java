// Stand-in for com.google.ar.sceneform.math.Vector3 (TODO)
package com.google.ar.sceneform.math;

public class Vector3 {
}
