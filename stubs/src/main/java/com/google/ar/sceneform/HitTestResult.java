// Stand-in for Sceneform com.google.ar.sceneform.HitTestResult: what a touch hit in the scene (here nothing).
package com.google.ar.sceneform;

public class HitTestResult {
}
