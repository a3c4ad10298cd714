package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout resource {@code content_dispatch.xml}.
 * <p>
 * To get an instance of this class, call one of the class's {@code inflate} methods.
 * <p>
 * To bind this class to a layout that was already inflated, call the class's {@code bind} method.
 * <p>
 * To bind this class to a manually created layout view (e.g. a {@link android.view.ViewStub}),
 * call the class's {@code bind} method. The root view returned from the {@code getRoot} method will
 * be the root view passed to the {@code bind} method.
 *
 * <p><strong>Note:</strong> Views with IDs that have an underscore in them have those underscores
 * removed in the binding class field declarations. For example, in the layout, an ID {@code my_id}
 * will be used as {@code myId} in the binding class.
 */
public final class ContentDispatchBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root FrameLayout carries this id.
   */
  @NonNull
  public final FrameLayout dispatchActivity;

  private ContentDispatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dispatchActivity) {
    this.rootView = rootView;
    this.dispatchActivity = dispatchActivity;
  }

  /**
   * {@inheritDoc}
   *
   * @return The root view of this binding,
   * in this case a {@code android.widget.FrameLayout}.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding using the given {@code inflater}.
   *
   * @param inflater The layout inflater used to inflate the layout resource.
   * @return A new instance of this class bound to the inflated layout resource.
   */
  @NonNull
  public static ContentDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and its layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class using the given {@code inflater}
   * and optional {@code root} to retrieve layout parameters.
   * <p>
   * If {@code root} is non-null and {@code attachToRoot} is true, attach
   * the inflated layout as a child of {@code root}.
   * If {@code root} is null and {@code attachToRoot} is false, do not attach
   * the inflated layout as a child of {@code root}.
   * <p>
   * <em>Important:</em> Even if {@code attachToRoot} is false, this can
   * still cause a side effect if {@code root} is non-null. When this happens,
   * {@code root} is used to retrieve the layout parameters via the
   * {@code root.generateLayoutParams} method, thus triggering any caching
   * mechanisms relating to layout params in the view.
   *
   * @param inflater The layout inflater used to inflate the layout resource.
   * @param root The optional parent view that can be used to retrieve
   * layout params.
   * @param attachToRoot Whether to attach the inflated layout as
   * a child of {@code root}.
   * @return A new instance of this class bound to the inflated layout resource.
   */
  @NonNull
  public static ContentDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflated with attach false and then added by hand. This way bind receives the
    // inflated view, not the parent that inflate returns when it attaches.
    View rootView = inflater.inflate(R.layout.content_dispatch, root, false);
    if (attachToRoot) {
      // Throws NullPointerException if attachToRoot is true while root is null.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code rootView} to a new instance of this class.
   *
   * @param rootView A view or view parent represented by the layout
   * resource {@code content_dispatch.xml}.
   *
   * @return A new instance of this class bound to the layout resource.
   *
   * @throws NullPointerException if {@code rootView} is {@code null}.
   */
  @NonNull
  public static ContentDispatchBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    FrameLayout dispatchActivity = (FrameLayout) rootView;

    return new ContentDispatchBinding((FrameLayout) rootView, dispatchActivity);
  }
}
