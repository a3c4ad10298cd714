// Stand-in for Sceneform com.google.ar.sceneform.SceneView: the 3D view; no renderer here, it is a blank view that keeps its Scene and hands touches to the scene's listeners.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.ar.core.exceptions.CameraNotAvailableException;

public class SceneView extends View {
    private final Scene scene = new Scene();

    public SceneView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Scene getScene() { return scene; }

    public void resume() throws CameraNotAvailableException { }

    public void pause() { }

    public void destroy() { }

    @Override public boolean onTouchEvent(MotionEvent event) {
        scene.touch(event);
        return true;
    }
}
