// Stand-in for Spotlight com.takusemba.spotlight.shape.Circle: the round hole that lights a target.
package com.takusemba.spotlight.shape;

public class Circle {
    private final float radius;

    public Circle(float radius) { this.radius = radius; }

    public float getRadius() { return radius; }
}
