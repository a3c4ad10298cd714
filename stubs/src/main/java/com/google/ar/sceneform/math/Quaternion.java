// Stand-in for Sceneform com.google.ar.sceneform.math.Quaternion: a 3D rotation.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x, y, z, w = 1;

    /** The rotation by the angle (degrees) about the axis; a zero axis gives no rotation. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Quaternion q = new Quaternion();
        double len = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        if (len == 0) return q;
        double half = Math.toRadians(degrees) / 2, s = Math.sin(half) / len;
        q.x = (float) (axis.x * s); q.y = (float) (axis.y * s); q.z = (float) (axis.z * s); q.w = (float) Math.cos(half);
        return q;
    }
}
