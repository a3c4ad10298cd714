package com.tsengvn.pcs.Util.binding

import android.view.View
import androidx.databinding.BindingAdapter

object BindingAdapters {
    /**
     * A version of [View.setVisibility] that uses a Boolean. `true` is [View.VISIBLE]
     * and `false` is [View.GONE].
     */
    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(view: View, isVisible: Boolean?) {
        // Null leaves the current visibility unchanged instead of hiding the view.
        if (isVisible != null) {
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
