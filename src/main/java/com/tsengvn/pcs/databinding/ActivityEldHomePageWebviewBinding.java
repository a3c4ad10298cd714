/*
 * Binds the activity_eld_home_page_webview layout, a LinearLayout root holding a toolbar and a
 * WebView, to typed fields. inflate creates the tree and bind fetches the two children by id. If
 * either is absent, bind throws with that id's name.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityEldHomePageWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private ActivityEldHomePageWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEldHomePageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEldHomePageWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters to the root. With attachToParent true, it must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_eld_home_page_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEldHomePageWebviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // toolbar is checked first, so if both views are missing, the message names toolbar
            // and the WebView lookup never runs.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout. Another root class throws ClassCastException
            // once both children have been found.
            return new ActivityEldHomePageWebviewBinding((LinearLayout) rootView, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/entry name of whichever of the two ids failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
