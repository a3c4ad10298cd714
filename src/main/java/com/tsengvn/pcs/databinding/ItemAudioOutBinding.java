/*
 * Wraps one inflated item_audio_out layout and exposes twelve typed view fields: eleven found by
 * ID under the RelativeLayout root and one that is the root itself. inflate creates the tree from
 * the layout resource and sends it through bind, and bind can also wrap a tree created elsewhere.
 * bind checks the IDs in a fixed order. At the first missing one it throws a NullPointerException
 * naming that ID, so no field of a returned instance is null.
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

public final class ItemAudioOutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CardView hosCardView;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ExpandableRelativeLayout layoutExpandable;

    @NonNull
    public final RelativeLayout messageLayout;

    @NonNull
    public final ImageView msgStatusIconChat;

    @NonNull
    public final FrameLayout playAudioLay;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The same object as rootView, since bind passes the cast root view for both parameters.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView voiceoutIvPlay;

    @NonNull
    public final SeekBar voiceoutSeekbar;

    @NonNull
    public final TextView voiceoutTvDuration;

    /**
     * Private, so construction happens only in bind after all lookups pass; no checks are made
     * here.
     */
    private ItemAudioOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
            @NonNull CardView hosCardView, @NonNull ImageView ivFavorite,
            @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull RelativeLayout messageLayout,
            @NonNull ImageView msgStatusIconChat, @NonNull FrameLayout playAudioLay,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
            @NonNull ImageView voiceoutIvPlay, @NonNull SeekBar voiceoutSeekbar,
            @NonNull TextView voiceoutTvDuration) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.hosCardView = hosCardView;
        this.ivFavorite = ivFavorite;
        this.layoutExpandable = layoutExpandable;
        this.messageLayout = messageLayout;
        this.msgStatusIconChat = msgStatusIconChat;
        this.playAudioLay = playAudioLay;
        this.progressBar = progressBar;
        this.root = root;
        this.voiceoutIvPlay = voiceoutIvPlay;
        this.voiceoutSeekbar = voiceoutSeekbar;
        this.voiceoutTvDuration = voiceoutTvDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams and the root
     * stays detached until the caller adds it.
     */
    @NonNull
    public static ItemAudioOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so parent only shapes the root's LayoutParams. Attaching happens by
     * hand when attachToParent is true, so that case needs a non-null parent.
     */
    @NonNull
    public static ItemAudioOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audio_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The casts assume the declared widget types; a view of another type under one of these IDs
     * raises ClassCastException before any missing-view message.
     */
    @NonNull
    public static ItemAudioOutBinding bind(@NonNull View rootView) {
        // Always the ID of the latest lookup, which after a break is the absent one.
        int id;
        // Any null lookup breaks here, past the return, to the throw; a normal pass through the
        // block always returns.
        missingId: {
            // Order matters only for reporting: if date_text, hosCardView and iv_favorite resolve
            // but layout_expandable does not, the error names layout_expandable and nothing after
            // it is checked.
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

            id = R.id.message_layout;
            RelativeLayout messageLayout = (RelativeLayout) rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.msg_status_icon_chat;
            ImageView msgStatusIconChat = (ImageView) rootView.findViewById(id);
            if (msgStatusIconChat == null) {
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

            // Not an ID lookup: the root view itself is used, so this step cannot break out and id
            // keeps its previous value.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.voiceout_iv_play;
            ImageView voiceoutIvPlay = (ImageView) rootView.findViewById(id);
            if (voiceoutIvPlay == null) {
                break missingId;
            }

            id = R.id.voiceout_seekbar;
            SeekBar voiceoutSeekbar = (SeekBar) rootView.findViewById(id);
            if (voiceoutSeekbar == null) {
                break missingId;
            }

            id = R.id.voiceout_tv_duration;
            TextView voiceoutTvDuration = (TextView) rootView.findViewById(id);
            if (voiceoutTvDuration == null) {
                break missingId;
            }

            // The cast here yields the same object as root, filling both rootView and the public
            // root field.
            return new ItemAudioOutBinding((RelativeLayout) rootView, dateText, hosCardView,
                    ivFavorite, layoutExpandable, messageLayout, msgStatusIconChat, playAudioLay,
                    progressBar, root, voiceoutIvPlay, voiceoutSeekbar, voiceoutTvDuration);
        }
        // Resolves the integer ID to its package:id/entry name so the exception text names the
        // missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
