package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout resource {@code custom_tablayout_map.xml}.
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
public final class CustomTablayoutMapBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, reached through a field because the root carries this id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView text;

  private CustomTablayoutMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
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
  public static CustomTablayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the FrameLayout is detached and no parent generates its layout
    // params.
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
   * {@code root} is used to retrieve the layout params via the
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
  public static CustomTablayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated without attaching and then added by hand, so bind sees the FrameLayout itself.
    View rootView = inflater.inflate(R.layout.custom_tablayout_map, root, false);
    if (attachToRoot) {
      // Throws NullPointerException if attachToRoot is true and root is null.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the given {@code rootView} to a new instance of this class.
   *
   * @param rootView A view or view parent represented by the layout
   * resource {@code custom_tablayout_map.xml}.
   *
   * @return A new instance of this class bound to the layout resource.
   *
   * @throws NullPointerException if {@code rootView} is {@code null}.
   * @throws NullPointerException if any required view is {@code null}.
   *     Binding classes require all non-merge views in a layout be present.
   *     If this exception is thrown, look for typos in the layout resources
   *     as well as correct binding variable types to match its layout.
   */
  @NonNull
  public static CustomTablayoutMapBinding bind(@NonNull View rootView) {
    // No initial value is needed. Java accepts the read after the block because the only break
    // follows the assignment.
    int id;
    missingId: {
      // The root needs no lookup, so text is the only view that can be missing. A null rootView
      // passes this cast and fails at findViewById.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The same reference is passed twice, once as the binding root and once as the root field.
      return new CustomTablayoutMapBinding((FrameLayout) rootView, root, text);
    }
    // Can only name R.id.text, since that is the sole lookup that breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
