package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout resource {@code custom_tablayout_powerbi.xml}.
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
public final class CustomTablayoutPowerbiBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id below the root. The LinearLayout root is available only through getRoot.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private CustomTablayoutPowerbiBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  /**
   * {@inheritDoc}
   *
   * @return The root view of this binding,
   * in this case a {@code android.widget.LinearLayout}.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding using the given {@code inflater}.
   *
   * @param inflater The layout inflater used to inflate the layout resource.
   * @return A new instance of this class bound to the inflated layout resource.
   */
  @NonNull
  public static CustomTablayoutPowerbiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view stays detached and uses its own layout params.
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
  public static CustomTablayoutPowerbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached and added afterwards, so bind always receives the inflated LinearLayout
    // and not the parent.
    View rootView = inflater.inflate(R.layout.custom_tablayout_powerbi, root, false);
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
   * resource {@code custom_tablayout_powerbi.xml}.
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
  public static CustomTablayoutPowerbiBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Lookups run icon first, then title. If both are missing, only icon is reported.
    missingId: {
      id = R.id.icon;
      // There is no null check on rootView, so null fails here without a named message.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new CustomTablayoutPowerbiBinding((LinearLayout) rootView, icon, title);
    }
    // Throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
