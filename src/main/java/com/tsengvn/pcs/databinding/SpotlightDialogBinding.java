/*
 * Wraps an inflated spotlight_dialog view tree in an object whose final fields hold its root
 * FrameLayout and thirty views found inside it: twenty-one buttons or button-like views, eight
 * LinearLayouts and a title TextView. Both inflate overloads funnel into bind, which is also the
 * entry point when the view tree already exists elsewhere. bind either returns an instance with
 * every field filled or throws, so a caller never holds a binding with a null field. The fields
 * are final, so a binding always points at the views found when it was bound.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class SpotlightDialogBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, typed as FrameLayout, and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final Button btnDispatch;

  @NonNull
  public final Button btnDispatchBasics;

  @NonNull
  public final Button btnDispatchTl;

  @NonNull
  public final Button btnDispatchTutorial;

  @NonNull
  public final Button btnDvir;

  @NonNull
  public final Button btnEld;

  @NonNull
  public final Button btnEldInstallation;

  /**
   * Typed as TextView rather than Button, so the layout may put any TextView under btn_email, and
   * callers get only the TextView API here.
   */
  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final Button btnGraph;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final Button btnInteractiveTutorials;

  @NonNull
  public final Button btnLogbook;

  @NonNull
  public final Button btnManual;

  @NonNull
  public final Button btnManuals;

  @NonNull
  public final Button btnPerDiem;

  @NonNull
  public final Button btnVideos;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutDispatchOptions;

  @NonNull
  public final LinearLayout layoutEldOptions;

  @NonNull
  public final LinearLayout layoutInteractiveDefault;

  @NonNull
  public final LinearLayout layoutManuals;

  @NonNull
  public final LinearLayout layoutVideos;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores references.
   */
  private SpotlightDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnCall, @NonNull Button btnContact, @NonNull Button btnDashboard,
      @NonNull Button btnDispatch, @NonNull Button btnDispatchBasics, @NonNull Button btnDispatchTl,
      @NonNull Button btnDispatchTutorial, @NonNull Button btnDvir, @NonNull Button btnEld,
      @NonNull Button btnEldInstallation, @NonNull TextView btnEmail, @NonNull Button btnGraph,
      @NonNull Button btnHistory, @NonNull Button btnInput, @NonNull Button btnInteractiveTutorials,
      @NonNull Button btnLogbook, @NonNull Button btnManual, @NonNull Button btnManuals,
      @NonNull Button btnPerDiem, @NonNull Button btnVideos, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutDefault,
      @NonNull LinearLayout layoutDispatchOptions, @NonNull LinearLayout layoutEldOptions,
      @NonNull LinearLayout layoutInteractiveDefault, @NonNull LinearLayout layoutManuals,
      @NonNull LinearLayout layoutVideos, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnContact = btnContact;
    this.btnDashboard = btnDashboard;
    this.btnDispatch = btnDispatch;
    this.btnDispatchBasics = btnDispatchBasics;
    this.btnDispatchTl = btnDispatchTl;
    this.btnDispatchTutorial = btnDispatchTutorial;
    this.btnDvir = btnDvir;
    this.btnEld = btnEld;
    this.btnEldInstallation = btnEldInstallation;
    this.btnEmail = btnEmail;
    this.btnGraph = btnGraph;
    this.btnHistory = btnHistory;
    this.btnInput = btnInput;
    this.btnInteractiveTutorials = btnInteractiveTutorials;
    this.btnLogbook = btnLogbook;
    this.btnManual = btnManual;
    this.btnManuals = btnManuals;
    this.btnPerDiem = btnPerDiem;
    this.btnVideos = btnVideos;
    this.container = container;
    this.layoutContact = layoutContact;
    this.layoutDefault = layoutDefault;
    this.layoutDispatchOptions = layoutDispatchOptions;
    this.layoutEldOptions = layoutEldOptions;
    this.layoutInteractiveDefault = layoutInteractiveDefault;
    this.layoutManuals = layoutManuals;
    this.layoutVideos = layoutVideos;
    this.title = title;
  }

  /**
   * ViewBinding contract method; it returns the view bind received, narrowed to FrameLayout
   * instead of plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SpotlightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation to produce the root's layout params; attaching is a separate
   * step below.
   */
  @NonNull
  public static SpotlightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.spotlight_dialog, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers must pass a non-null parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required IDs.
    return bind(root);
  }

  /**
   * Searches the whole subtree under rootView, so the views may sit at any depth, and the first
   * match found for an ID is used.
   */
  @NonNull
  public static SpotlightDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID of the failed lookup after a
    // break.
    int id;
    // A break from any lookup jumps past the return to the throw at the end; the only normal exit
    // is the return inside the block.
    missingId: {
      // Lookup order decides which ID is reported: if both btn_call and title were absent, the
      // message would name btn_call because it is checked first.
      id = R.id.btn_back;
      // A view that has this ID but is of another class raises ClassCastException here, not the
      // missing-view exception.
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call;
      Button btnCall = (Button) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      Button btnContact = (Button) rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_dashboard;
      Button btnDashboard = (Button) rootView.findViewById(id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btn_dispatch;
      Button btnDispatch = (Button) rootView.findViewById(id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.btn_dispatch_basics;
      Button btnDispatchBasics = (Button) rootView.findViewById(id);
      if (btnDispatchBasics == null) {
        break missingId;
      }

      id = R.id.btn_dispatch_tl;
      Button btnDispatchTl = (Button) rootView.findViewById(id);
      if (btnDispatchTl == null) {
        break missingId;
      }

      id = R.id.btn_dispatch_tutorial;
      Button btnDispatchTutorial = (Button) rootView.findViewById(id);
      if (btnDispatchTutorial == null) {
        break missingId;
      }

      id = R.id.btn_dvir;
      Button btnDvir = (Button) rootView.findViewById(id);
      if (btnDvir == null) {
        break missingId;
      }

      id = R.id.btn_eld;
      Button btnEld = (Button) rootView.findViewById(id);
      if (btnEld == null) {
        break missingId;
      }

      id = R.id.btn_eld_installation;
      Button btnEldInstallation = (Button) rootView.findViewById(id);
      if (btnEldInstallation == null) {
        break missingId;
      }

      id = R.id.btn_email;
      // A Button found under this ID also passes, since Button is a TextView subclass.
      TextView btnEmail = (TextView) rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_graph;
      Button btnGraph = (Button) rootView.findViewById(id);
      if (btnGraph == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = (Button) rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_input;
      Button btnInput = (Button) rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_interactive_tutorials;
      Button btnInteractiveTutorials = (Button) rootView.findViewById(id);
      if (btnInteractiveTutorials == null) {
        break missingId;
      }

      id = R.id.btn_logbook;
      Button btnLogbook = (Button) rootView.findViewById(id);
      if (btnLogbook == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      Button btnManual = (Button) rootView.findViewById(id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_manuals;
      Button btnManuals = (Button) rootView.findViewById(id);
      if (btnManuals == null) {
        break missingId;
      }

      id = R.id.btn_perDiem;
      Button btnPerDiem = (Button) rootView.findViewById(id);
      if (btnPerDiem == null) {
        break missingId;
      }

      id = R.id.btn_videos;
      Button btnVideos = (Button) rootView.findViewById(id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = (LinearLayout) rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = (LinearLayout) rootView.findViewById(id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_dispatch_options;
      LinearLayout layoutDispatchOptions = (LinearLayout) rootView.findViewById(id);
      if (layoutDispatchOptions == null) {
        break missingId;
      }

      id = R.id.layout_eld_options;
      LinearLayout layoutEldOptions = (LinearLayout) rootView.findViewById(id);
      if (layoutEldOptions == null) {
        break missingId;
      }

      id = R.id.layout_interactive_default;
      LinearLayout layoutInteractiveDefault = (LinearLayout) rootView.findViewById(id);
      if (layoutInteractiveDefault == null) {
        break missingId;
      }

      id = R.id.layout_manuals;
      LinearLayout layoutManuals = (LinearLayout) rootView.findViewById(id);
      if (layoutManuals == null) {
        break missingId;
      }

      id = R.id.layout_videos;
      LinearLayout layoutVideos = (LinearLayout) rootView.findViewById(id);
      if (layoutVideos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has passed, so a root of
      // another type fails with ClassCastException at this point.
      return new SpotlightDialogBinding((FrameLayout) rootView, btnBack, btnCall, btnContact,
          btnDashboard, btnDispatch, btnDispatchBasics, btnDispatchTl, btnDispatchTutorial, btnDvir,
          btnEld, btnEldInstallation, btnEmail, btnGraph, btnHistory, btnInput,
          btnInteractiveTutorials, btnLogbook, btnManual, btnManuals, btnPerDiem, btnVideos,
          container, layoutContact, layoutDefault, layoutDispatchOptions, layoutEldOptions,
          layoutInteractiveDefault, layoutManuals, layoutVideos, title);
    }
    // Turns the numeric ID into its resource name, so a missing title yields a message ending in
    // id/title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with NullPointerException; the string is built with concat, not with
    // a formatter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
