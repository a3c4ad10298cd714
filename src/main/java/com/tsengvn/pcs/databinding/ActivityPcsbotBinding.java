/*
 * Holds typed references to five child views of the activity_pcsbot layout plus its
 * ConstraintLayout root. Both inflate overloads build the view tree and then call bind, which
 * resolves each child by ID and reaches the private constructor only after all five are found;
 * otherwise it throws naming the missing ID.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

@SuppressWarnings("deprecation")
public final class ActivityPcsbotBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView botmMessagesRecyclerView;

  public final ProgressBar pcsBotLoadingIcon;

  public final Toolbar pcsBotToolbar;

  public final ImageView pcsSpeakBackground;

  public final CardView pcsSpeakButton;

  private ActivityPcsbotBinding(ConstraintLayout rootView,
      RecyclerView botmMessagesRecyclerView, ProgressBar pcsBotLoadingIcon,
      Toolbar pcsBotToolbar, ImageView pcsSpeakBackground,
      CardView pcsSpeakButton) {
    this.rootView = rootView;
    this.botmMessagesRecyclerView = botmMessagesRecyclerView;
    this.pcsBotLoadingIcon = pcsBotLoadingIcon;
    this.pcsBotToolbar = pcsBotToolbar;
    this.pcsSpeakBackground = pcsSpeakBackground;
    this.pcsSpeakButton = pcsSpeakButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPcsbotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPcsbotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view; it is added by hand just below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pcsbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPcsbotBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID of the view that was
    // not found; the block either returns a binding or breaks, so the code after it runs only on a
    // missing view.
    missingId: {
      id = R.id.botmMessagesRecyclerView;
      RecyclerView botmMessagesRecyclerView = rootView.findViewById(id);
      if (botmMessagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.pcsBotLoadingIcon;
      ProgressBar pcsBotLoadingIcon = rootView.findViewById(id);
      if (pcsBotLoadingIcon == null) {
        break missingId;
      }

      id = R.id.pcsBotToolbar;
      Toolbar pcsBotToolbar = rootView.findViewById(id);
      if (pcsBotToolbar == null) {
        break missingId;
      }

      id = R.id.pcsSpeakBackground;
      ImageView pcsSpeakBackground = rootView.findViewById(id);
      if (pcsSpeakBackground == null) {
        break missingId;
      }

      id = R.id.pcsSpeakButton;
      CardView pcsSpeakButton = rootView.findViewById(id);
      if (pcsSpeakButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a view of another type passed
      // to bind throws ClassCastException here.
      return new ActivityPcsbotBinding((ConstraintLayout) rootView, botmMessagesRecyclerView,
          pcsBotLoadingIcon, pcsBotToolbar, pcsSpeakBackground, pcsSpeakButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
