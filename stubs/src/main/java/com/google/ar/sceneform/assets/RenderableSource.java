// Stand-in for com.google.ar.sceneform.assets.RenderableSource (TODO)
package com.google.ar.sceneform.assets;

public class RenderableSource {
}
