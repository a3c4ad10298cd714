// Stand-in for Spotlight com.takusemba.spotlight.target.SimpleTarget: a point to light, with a title and description.
package com.takusemba.spotlight.target;

import android.app.Activity;
import android.view.View;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.shape.Shape;

public class SimpleTarget {
    private final float x, y;
    private final Shape shape;
    private final String title, description;
    private final OnTargetStateChangedListener<SimpleTarget> listener;

    private SimpleTarget(Builder b) {
        x = b.x; y = b.y; shape = b.shape; title = b.title; description = b.description; listener = b.listener;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Shape getShape() { return shape; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public OnTargetStateChangedListener<SimpleTarget> getListener() { return listener; }

    public static class Builder {
        private float x, y;
        private Shape shape = new Circle(100);
        private String title = "", description = "";
        private OnTargetStateChangedListener<SimpleTarget> listener;

        /**
         * The activity is ignored here; Spotlight's own builder keeps it to inflate the view that
         * shows the title and description.
         */
        public Builder(Activity activity) { }

        public Builder setPoint(float x, float y) { this.x = x; this.y = y; return this; }

        /** The middle of the view, on the screen. */
        public Builder setPoint(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            return setPoint(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        }
        public Builder setShape(Shape shape) { this.shape = shape; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setDescription(String description) { this.description = description; return this; }
        public Builder setOnSpotlightStartedListener(OnTargetStateChangedListener<SimpleTarget> listener) { this.listener = listener; return this; }
        public SimpleTarget build() { return new SimpleTarget(this); }
    }
}
