/*
 * Gathers the sixteen views of the activity_codriver_login layout into public final fields: cards,
 * two EditTexts, a sign-in TextView, a ProgressBar, labels and nested LinearLayouts. inflate
 * builds the view tree from the layout resource and passes its top view to bind. bind resolves
 * every field by id in constructor-parameter order, and the private constructor only stores what
 * bind found. If any id is absent, binding fails at once with a NullPointerException carrying that
 * id's resource name, so callers get either a complete binding or none.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityCodriverLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass carrying btnSignIn binds here; a view of an
   * unrelated class under that id fails the cast in bind.
   */
  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final CardView cardPassword;

  @NonNull
  public final CardView cardUsername;

  @NonNull
  public final CardView container;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDriverName;

  /**
   * Private, so bind is the only way in; by the time it runs, each argument has passed a null
   * check.
   */
  private ActivityCodriverLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSignIn,
      @NonNull CardView cardLogin, @NonNull CardView cardPassword, @NonNull CardView cardUsername,
      @NonNull CardView container, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull LinearLayout layoutPassword, @NonNull LinearLayout layoutUsername,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root, @NonNull LinearLayout rootMain,
      @NonNull TextView tvEmail, @NonNull TextView tvPassword, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDriverName) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.cardLogin = cardLogin;
    this.cardPassword = cardPassword;
    this.cardUsername = cardUsername;
    this.container = container;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.layoutPassword = layoutPassword;
    this.layoutUsername = layoutUsername;
    this.progressBar = progressBar;
    this.root = root;
    this.rootMain = rootMain;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
    this.tvTitleDriverName = tvTitleDriverName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodriverLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated top view no layout params from a container, and false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodriverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout's top
    // view; the optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_codriver_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodriverLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but of an unrelated class throws ClassCastException here instead of reaching the
      // missing-view message.
      TextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      CardView cardLogin = rootView.findViewById(id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.card_password;
      CardView cardPassword = rootView.findViewById(id);
      if (cardPassword == null) {
        break missingId;
      }

      id = R.id.card_username;
      CardView cardUsername = rootView.findViewById(id);
      if (cardUsername == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root;
      // R.id.root is looked up as an ordinary child; findViewById also tests the top view itself,
      // so the top view would match if it carried this id.
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rootMain;
      LinearLayout rootMain = rootView.findViewById(id);
      if (rootMain == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDriverName;
      TextView tvTitleDriverName = rootView.findViewById(id);
      if (tvTitleDriverName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type
      // (cardPassword and cardUsername are both CardView), so swapping them compiles but binds the
      // wrong views.
      return new ActivityCodriverLoginBinding((RelativeLayout) rootView, btnSignIn, cardLogin,
          cardPassword, cardUsername, container, etPassword, etUsername, layoutPassword,
          layoutUsername, progressBar, root, rootMain, tvEmail, tvPassword, tvTitle,
          tvTitleDriverName);
    }
    // Only the first gap in lookup order is reported: with both etPassword and etUsername missing,
    // the break comes at etPassword and the message names R.id.etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local are both called missingId; Java keeps labels in a separate
    // namespace, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
