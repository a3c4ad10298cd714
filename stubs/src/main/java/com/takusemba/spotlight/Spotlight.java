// Stand-in for com.takusemba.spotlight.Spotlight (TODO)
package com.takusemba.spotlight;

public class Spotlight {
}
