/*
 * Shows each pay matrix as a row with its name, number, type and rate method, and hands the number
 * of a tapped row to itemSelectedCallback. A null list yields no rows, and a null entry or field
 * shows as empty text.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R

// Lists the pay matrices and reports the matrix number the user picks
class CalcPayMatrixAdapter(val calcPayMatrix: List<MatrixListingModel?>?): RecyclerView.Adapter<CalcPayMatrixAdapter.ViewHolder>() {
    // Create callback here to pass back the matrix number the user selected
    var itemSelectedCallback: (selectedMatrixNo: String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.dispatch_pay_matrix_template, parent, false)
        return ViewHolder(listItem)
    }

    /**
     * Each field falls back to an empty string when the list, the entry or the field is null; the
     * ID is turned into text with toString, so a matrixID of 12 shows as "12" and a null one as
     * "".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.matrixName.text = calcPayMatrix?.get(position)?.matrixName?:""
        holder.matrixNumber.text = (calcPayMatrix?.get(position)?.matrixID?:"").toString()
        holder.matrixType.text = calcPayMatrix?.get(position)?.matrixType?:""
        holder.matrixMethod.text = calcPayMatrix?.get(position)?.rateMethod?:""

        // The listener reads the number back from the row's own TextView, so the callback gets the
        // displayed text rather than the model object.
        holder.view.setOnClickListener {
            itemSelectedCallback.invoke(holder.matrixNumber.text as String)
        }
    }

    override fun getItemCount(): Int {
        return calcPayMatrix?.size ?: 0
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val view = itemView
        val matrixName = itemView.findViewById<TextView>(R.id.matrixName)
        val matrixNumber = itemView.findViewById<TextView>(R.id.matrixNumber)
        val matrixType = itemView.findViewById<TextView>(R.id.matrixType)
        val matrixMethod = itemView.findViewById<TextView>(R.id.matrixMethod)

    }
}
