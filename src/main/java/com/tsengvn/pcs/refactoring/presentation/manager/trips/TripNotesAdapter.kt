/*
 * Shows trip notes through data binding. Each row's layout gets its note as the tripNote binding
 * variable. submitList replaces the whole list at once and redraws every row.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.BR
import com.tsengvn.pcs.databinding.ItemTripNoteBinding
import com.tsengvn.pcs.refactoring.domain.models.TripNote

class TripNotesAdapter : RecyclerView.Adapter<TripNotesAdapter.TripNoteViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to a caller's list only appear after
     * another submitList.
     */
    private val items = mutableListOf<TripNote>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripNoteViewHolder {
        val binding =
            ItemTripNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TripNoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TripNoteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(notes: List<TripNote>) {
        items.clear()
        items.addAll(notes)

        // No diff is computed, so the whole data set is reported changed and every visible row
        // rebinds.
        notifyDataSetChanged()
    }

    class TripNoteViewHolder(private val binding: ItemTripNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tripNote: TripNote) {
            binding.apply {
                // Bound only through the generated BR id. The layout's tripNote variable must
                // accept a TripNote.
                setVariable(BR.tripNote, tripNote)
            }
        }
    }
}
