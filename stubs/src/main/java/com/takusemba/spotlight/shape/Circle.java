// Stand-in for com.takusemba.spotlight.shape.Circle (TODO)
package com.takusemba.spotlight.shape;

public class Circle {
}
