/*
 * Binds the views of the activity_messages layout to typed final fields, using the same
 * inflate-then-bind path as the map binding. inflate builds the view tree, and bind looks up each
 * required child by ID in a fixed order and passes all of them to the private constructor. The
 * first lookup that returns null ends the search, and bind throws a NullPointerException naming
 * that ID, so a returned binding has every field set. The layout's top element must be a
 * RelativeLayout, which getRoot and the root field both return.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.tsengvn.pcs.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2;

  /**
   * Typed as FABRevealMenu from the imported fabrevealmenu library, so the view with ID fabMenu
   * must be that class or a subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final FABRevealMenu fabMenu;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CardView layoutMessageToSend;

  @NonNull
  public final RelativeLayout layoutOccurrence;

  @NonNull
  public final EditText messageToSend;

  /**
   * Filled by casting the root view, not by lookup, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOccurrence;

  /**
   * Private, so instances come only from bind after every argument is null-checked. fab and fab2,
   * and the six ImageViews from ivCopy to ivSearch, are adjacent parameters of one type, so a swap
   * at the call in bind would still compile; keep this list and that call in the same order.
   */
  private ActivityMessagesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab2,
      @NonNull FABRevealMenu fabMenu, @NonNull ImageView ivCopy, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivSearch, @NonNull CardView layoutMessageToSend,
      @NonNull RelativeLayout layoutOccurrence, @NonNull EditText messageToSend,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvMessages, @NonNull Toolbar toolbar,
      @NonNull TextView tvOccurrence) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fab = fab;
    this.fab2 = fab2;
    this.fabMenu = fabMenu;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivSearch = ivSearch;
    this.layoutMessageToSend = layoutMessageToSend;
    this.layoutOccurrence = layoutOccurrence;
    this.messageToSend = messageToSend;
    this.root = root;
    this.rvMessages = rvMessages;
    this.toolbar = toolbar;
    this.tvOccurrence = tvOccurrence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always receives attachToRoot false, so it returns the layout's root; parent only
   * supplies LayoutParams, and addView attaches the view when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the ID that was not found. For
    // example, if iv_next is absent, id is R.id.iv_next at the break, the lookups from iv_previous
    // on are skipped, and the message names iv_next.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FABRevealMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_messageToSend;
      CardView layoutMessageToSend = rootView.findViewById(id);
      if (layoutMessageToSend == null) {
        break missingId;
      }

      id = R.id.layout_occurrence;
      RelativeLayout layoutOccurrence = rootView.findViewById(id);
      if (layoutOccurrence == null) {
        break missingId;
      }

      id = R.id.messageToSend;
      EditText messageToSend = rootView.findViewById(id);
      if (messageToSend == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before
      // rv_messages and the later views are looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_messages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_occurrence;
      TextView tvOccurrence = rootView.findViewById(id);
      if (tvOccurrence == null) {
        break missingId;
      }

      return new ActivityMessagesBinding((RelativeLayout) rootView, etSearch, fab, fab2, fabMenu,
          ivCopy, ivDelete, ivFavorite, ivNext, ivPrevious, ivSearch, layoutMessageToSend,
          layoutOccurrence, messageToSend, root, rvMessages, toolbar, tvOccurrence);
    }
    // getResourceName gives the package:type/entry name of the first missing ID, and throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
