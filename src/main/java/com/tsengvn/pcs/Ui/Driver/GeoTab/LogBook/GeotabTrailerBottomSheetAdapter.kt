/*
 * Shows each GeotabTrailer in geotabTrailers as one inflated row and reports taps through
 * itemSelectedCallback. The list is public and can be replaced, but the adapter sends no change
 * notification itself.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R

class GeotabTrailerBottomSheetAdapter: RecyclerView.Adapter<GeotabTrailerBottomSheetAdapter.ViewHolder>() {

    var geotabTrailers = ArrayList<GeotabTrailer>()

    // Callback invoked when an item in this RecyclerView is clicked
    var itemSelectedCallback: (GeotabTrailer) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_geotab_trailer_template, parent, false)
        return  ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data: GeotabTrailer = geotabTrailers[position]

        holder.trailerNameValueTV.text = data.name
        // An empty or whitespace-only comment is shown as "N/A".
        holder.trailerCommentValueTV.text = data.comment.ifBlank { "N/A" }

        holder.view.apply {
            // Recycled rows get a new listener that captures this position's trailer, so a tap
            // reports the data currently bound to the row.
            setOnClickListener(null)
            setOnClickListener {
                itemSelectedCallback(data)
            }
        }

    }

    override fun getItemCount(): Int {
        return geotabTrailers.size
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val view = itemView
        val trailerNameValueTV = itemView.findViewById<TextView>(R.id.tvNameValue)
        val trailerCommentValueTV = itemView.findViewById<TextView>(R.id.tvCommentValue)

    }
}
