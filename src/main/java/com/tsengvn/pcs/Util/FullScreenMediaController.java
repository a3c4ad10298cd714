/*
 * setAnchorView adds a full-screen button to the controller each time it is called. A tap reads
 * the small VideoView's position, pauses it, and opens a full-screen dialog with a new VideoView
 * on the same URL, seeked to that position and started. The dialog's player gets a plain
 * MediaController, so it has no full-screen button of its own.
 */
package com.tsengvn.pcs.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * A media controller with a button that plays the same video full screen, from the position the
 * small player had reached. Closing the full-screen dialog leaves the small player where it was.
 */
public class FullScreenMediaController extends MediaController {

    private final Context context;
    private final VideoView videoView;
    /**
     * The address the full-screen player opens; the small player's own source is not read back.
     */
    private final String url;

    public FullScreenMediaController(Context context, VideoView videoView, String url) {
        super(context);
        this.context = context;
        this.videoView = videoView;
        this.url = url;
    }

    @Override
    public void setAnchorView(View view) {
        // super builds the standard controls first; the button is then added over them, at the top
        // right of the controller's frame.
        super.setAnchorView(view);
        ImageButton fullScreenButton = new ImageButton(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreenButton.setBackgroundColor(Color.TRANSPARENT);
        // Read out by accessibility services, since the button shows only an icon.
        fullScreenButton.setContentDescription("Full screen");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        addView(fullScreenButton, params);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreen();
            }
        });
    }

    private void showFullScreen() {
        // Position in milliseconds, taken before pausing.
        int position = videoView.getCurrentPosition();
        videoView.pause();
        // A black full-screen theme without a title bar makes the dialog cover the whole screen.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView fullScreenVideo = new VideoView(context);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(fullScreenVideo, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        dialog.setContentView(frame);
        // A new plain controller gives the dialog's player play, pause and seek controls.
        fullScreenVideo.setMediaController(new MediaController(context));
        fullScreenVideo.setVideoURI(Uri.parse(url));
        // Seeks before start; VideoView applies the seek once the new source is prepared.
        fullScreenVideo.seekTo(position);
        fullScreenVideo.start();
        dialog.show();
    }
}
