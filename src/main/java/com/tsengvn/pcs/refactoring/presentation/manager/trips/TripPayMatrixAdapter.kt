/*
 * Shows a possibly null list of pay matrices as rows with name, ID, type and rate method. When a
 * row is tapped, its matrix ID and type are passed to itemSelectedCallback. A null list produces
 * no rows. The callback does nothing until a caller assigns one.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.refactoring.domain.models.MatrixListingResponseLocal

class TripPayMatrixAdapter(
    private val matrixListing: List<MatrixListingResponseLocal>?
) : RecyclerView.Adapter<TripPayMatrixAdapter.ViewHolder>() {

    /**
     * Receives the tapped matrix's ID and type. The ID is -1 and the type is empty when the entry
     * is missing.
     */
    var itemSelectedCallback: (Int, String) -> Unit = { _: Int, _: String  -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dispatch_pay_matrix_template,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.matrixName.text = matrixListing?.get(position)?.matrixName ?: ""
        holder.matrixNumber.text = matrixListing?.get(position)?.matrixID.toString()
        holder.matrixType.text = matrixListing?.get(position)?.matrixType ?: ""
        holder.matrixMethod.text = matrixListing?.get(position)?.rateMethod ?: ""

        holder.view.setOnClickListener {
            // The entry is looked up again at click time, using the position captured when the row
            // was bound.
            val matrixId = matrixListing?.get(position)?.matrixID ?: -1
            val matrixType = matrixListing?.get(position)?.matrixType ?: ""
            itemSelectedCallback(matrixId, matrixType)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return matrixListing?.size ?: 0
    }

    /**
     * Finds the four text views once per inflated row, so rebinding reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        val matrixName : TextView = itemView.findViewById(R.id.matrixName)
        val matrixNumber : TextView = itemView.findViewById(R.id.matrixNumber)
        val matrixType : TextView = itemView.findViewById(R.id.matrixType)
        val matrixMethod: TextView = itemView.findViewById(R.id.matrixMethod)
    }
}
