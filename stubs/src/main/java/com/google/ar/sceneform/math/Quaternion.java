// Stand-in for com.google.ar.sceneform.math.Quaternion (TODO)
package com.google.ar.sceneform.math;

public class Quaternion {
}
