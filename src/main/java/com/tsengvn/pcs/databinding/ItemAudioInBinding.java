/*
 * Wraps one inflated item_audio_in layout and exposes twelve typed view fields, eleven found by ID
 * under the RelativeLayout root and one that is the root itself. inflate builds the tree from the
 * layout resource and hands it to bind; bind can also be called directly on an existing tree. bind
 * looks the IDs up in a fixed order. At the first missing one it jumps to a NullPointerException
 * that names that ID, so every field of a returned instance is non-null.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;

public final class ItemAudioInBinding implements ViewBinding {
    /**
     * Backs getRoot; bind stores the cast root view here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CardView hosCardView;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ExpandableRelativeLayout layoutExpandable;

    @NonNull
    public final FrameLayout playAudioLay;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same RelativeLayout object as rootView, because bind passes the cast root view for both,
     * giving direct field access to the root.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView voiceinIvPlay;

    @NonNull
    public final SeekBar voiceinSeekbar;

    @NonNull
    public final TextView voiceinTvDuration;

    @NonNull
    public final TextView voiceinTvUsername;

    /**
     * Private so instances come only from bind once every lookup has succeeded; it assigns without
     * checking.
     */
    private ItemAudioInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView dateText, @NonNull CardView hosCardView,
            @NonNull ImageView ivFavorite, @NonNull ExpandableRelativeLayout layoutExpandable,
            @NonNull FrameLayout playAudioLay, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout root, @NonNull ImageView voiceinIvPlay,
            @NonNull SeekBar voiceinSeekbar, @NonNull TextView voiceinTvDuration,
            @NonNull TextView voiceinTvUsername) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.dateText = dateText;
        this.hosCardView = hosCardView;
        this.ivFavorite = ivFavorite;
        this.layoutExpandable = layoutExpandable;
        this.playAudioLay = playAudioLay;
        this.progressBar = progressBar;
        this.root = root;
        this.voiceinIvPlay = voiceinIvPlay;
        this.voiceinSeekbar = voiceinSeekbar;
        this.voiceinTvDuration = voiceinTvDuration;
        this.voiceinTvUsername = voiceinTvUsername;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
     * caller must attach the root.
     */
    @NonNull
    public static ItemAudioInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false for the inflater so that parent only supplies LayoutParams. The
     * root is then added manually when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemAudioInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audio_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts to declared widget types, so a view of the wrong type under a matching ID gives
     * ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ItemAudioInBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, so the throw below reports the view that was absent.
        int id;
        // A failed lookup breaks out of this block and skips the return, reaching the throw; only
        // the return ends the block otherwise.
        missingId: {
            // Lookups stop at the first absence: if avatar and date_text exist but hosCardView
            // does not, id is R.id.hosCardView and later IDs are never checked.
            id = R.id.avatar;
            ImageView avatar = (ImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = (TextView) rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.hosCardView;
            CardView hosCardView = (CardView) rootView.findViewById(id);
            if (hosCardView == null) {
                break missingId;
            }

            id = R.id.iv_favorite;
            ImageView ivFavorite = (ImageView) rootView.findViewById(id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.layout_expandable;
            ExpandableRelativeLayout layoutExpandable = (ExpandableRelativeLayout) rootView.findViewById(id);
            if (layoutExpandable == null) {
                break missingId;
            }

            id = R.id.play_audio_lay;
            FrameLayout playAudioLay = (FrameLayout) rootView.findViewById(id);
            if (playAudioLay == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Taken from rootView itself rather than searched by ID, so it cannot be missing and
            // leaves id unchanged; the cast fails with ClassCastException if the layout root is
            // not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.voicein_iv_play;
            ImageView voiceinIvPlay = (ImageView) rootView.findViewById(id);
            if (voiceinIvPlay == null) {
                break missingId;
            }

            id = R.id.voicein_seekbar;
            SeekBar voiceinSeekbar = (SeekBar) rootView.findViewById(id);
            if (voiceinSeekbar == null) {
                break missingId;
            }

            id = R.id.voicein_tv_duration;
            TextView voiceinTvDuration = (TextView) rootView.findViewById(id);
            if (voiceinTvDuration == null) {
                break missingId;
            }

            id = R.id.voicein_tv_username;
            TextView voiceinTvUsername = (TextView) rootView.findViewById(id);
            if (voiceinTvUsername == null) {
                break missingId;
            }

            // rootView is cast again here; both casts yield the object root already holds.
            return new ItemAudioInBinding((RelativeLayout) rootView, avatar, dateText, hosCardView,
                    ivFavorite, layoutExpandable, playAudioLay, progressBar, root, voiceinIvPlay,
                    voiceinSeekbar, voiceinTvDuration, voiceinTvUsername);
        }
        // Converts the integer ID into its package:id/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
