/*
 * Binds the messages layout: it inflates the layout or takes an existing view tree, finds nine
 * views by id and keeps them, along with the root, in final fields. bind is the only path to the
 * private constructor, and it stops at the first id it cannot find, throwing a
 * NullPointerException that names that id. The root must be a LinearLayout; it is stored privately
 * as rootView and exposed publicly as root, which is the same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView InboxLabel;

  @NonNull
  public final TextView OutboxLabel;

  @NonNull
  public final RelativeLayout btnCompose;

  @NonNull
  public final FloatingActionButton compose;

  @NonNull
  public final FloatingActionButton compose2;

  @NonNull
  public final LinearLayout dispatchLoadListOptions;

  @NonNull
  public final TextView noMessagesText;

  @NonNull
  public final SwipeRefreshLayout pullRefreshLayout;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Only stores the references. The null checks all happen in bind before this runs.
   */
  private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView InboxLabel,
      @NonNull TextView OutboxLabel, @NonNull RelativeLayout btnCompose,
      @NonNull FloatingActionButton compose, @NonNull FloatingActionButton compose2,
      @NonNull LinearLayout dispatchLoadListOptions, @NonNull TextView noMessagesText,
      @NonNull SwipeRefreshLayout pullRefreshLayout, @NonNull LinearLayout root,
      @NonNull RecyclerView rvMessages) {
    this.rootView = rootView;
    this.InboxLabel = InboxLabel;
    this.OutboxLabel = OutboxLabel;
    this.btnCompose = btnCompose;
    this.compose = compose;
    this.compose2 = compose2;
    this.dispatchLoadListOptions = dispatchLoadListOptions;
    this.noMessagesText = noMessagesText;
    this.pullRefreshLayout = pullRefreshLayout;
    this.root = root;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view, the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters. Attaching happens on the next lines so that bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view. For
    // example, if compose2 is absent, the four earlier checks pass and the error names compose2,
    // even if later views are also absent.
    missingId: {
      id = R.id.Inbox_label;
      TextView InboxLabel = rootView.findViewById(id);
      if (InboxLabel == null) {
        break missingId;
      }

      id = R.id.Outbox_label;
      TextView OutboxLabel = rootView.findViewById(id);
      if (OutboxLabel == null) {
        break missingId;
      }

      id = R.id.btn_compose;
      RelativeLayout btnCompose = rootView.findViewById(id);
      if (btnCompose == null) {
        break missingId;
      }

      id = R.id.compose;
      FloatingActionButton compose = rootView.findViewById(id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.compose2;
      FloatingActionButton compose2 = rootView.findViewById(id);
      if (compose2 == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_options;
      LinearLayout dispatchLoadListOptions = rootView.findViewById(id);
      if (dispatchLoadListOptions == null) {
        break missingId;
      }

      id = R.id.noMessagesText;
      TextView noMessagesText = rootView.findViewById(id);
      if (noMessagesText == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, before rv_messages is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_messages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      return new FragmentMessagesBinding((LinearLayout) rootView, InboxLabel, OutboxLabel,
          btnCompose, compose, compose2, dispatchLoadListOptions, noMessagesText, pullRefreshLayout,
          root, rvMessages);
    }
    // Converts the numeric id to its package:type/name string, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
