package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout resource {@code custom_textview_to_spinner.xml}.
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
public final class CustomTextviewToSpinnerBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; the whole layout is one TextView with this id.
   */
  @NonNull
  public final TextView textView1;

  private CustomTextviewToSpinnerBinding(@NonNull TextView rootView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  /**
   * {@inheritDoc}
   *
   * @return The root view of this binding,
   * in this case a {@code android.widget.TextView}.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding using the given {@code inflater}.
   *
   * @param inflater The layout inflater used to inflate the layout resource.
   * @return A new instance of this class bound to the inflated layout resource.
   */
  @NonNull
  public static CustomTextviewToSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the TextView is not attached and gets no parent layout params.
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
  public static CustomTextviewToSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with attach false and then added by hand, so bind receives the TextView and not the
    // parent.
    View rootView = inflater.inflate(R.layout.custom_textview_to_spinner, root, false);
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
   * resource {@code custom_textview_to_spinner.xml}.
   *
   * @return A new instance of this class bound to the layout resource.
   *
   * @throws NullPointerException if {@code rootView} is {@code null}.
   */
  @NonNull
  public static CustomTextviewToSpinnerBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and build a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    TextView textView1 = (TextView) rootView;

    return new CustomTextviewToSpinnerBinding((TextView) rootView, textView1);
  }
}
