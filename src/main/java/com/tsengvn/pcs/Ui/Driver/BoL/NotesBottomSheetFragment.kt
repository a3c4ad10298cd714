/*
 * Shows a bottom sheet for editing the notes, quantity and weight of one BoL stop row, stored
 * through SQLiteDBHandler. onCreateView binds the views, reads stopID, shipmentID and
 * currentPosition from the arguments, then calls setUpUi. setUpUi fills the fields from the stored
 * row and wires the save button. Saving writes the three values, notifies the hosting
 * BolMainActivity and removes the sheet. In dark mode the default colors are replaced.
 */
package com.tsengvn.pcs.ui.Driver.BoL

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData

class NotesBottomSheetFragment: SuperBottomSheetFragment() {

    private var notesFieldCardView: CardView? = null
    private var notesTitle: TextView? = null
    private var textViewQuantity: TextView? = null
    private var textViewWeight: TextView? = null
    private var notesBackground: ConstraintLayout? = null
    var pref_general: SaveData.General? = null
    var db: SQLiteDBHandler? = null
    private var editTextNotes: EditText? = null
    private var editTextQuantity: EditText? = null
    private var editTextWeight: EditText? = null
    private var saveButton: CardView? = null
    private var stopID: String = ""
    private var shipmentID: String = ""
    /**
     * Index into the list from getBolStop(shipmentID) that this sheet edits; it is also handed
     * back to the activity on save.
     */
    private var currentPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_notes_sheet, container, false)
        editTextNotes = rootView.findViewById(R.id.editTextNotes)
        editTextQuantity = rootView.findViewById(R.id.editText_Quantity)
        editTextWeight= rootView.findViewById(R.id.editText_Weight)
        saveButton = rootView.findViewById(R.id.saveButton)
        notesFieldCardView = rootView.findViewById(R.id.notesFieldCardView)
        notesTitle = rootView.findViewById(R.id.notesTitle)
        textViewQuantity = rootView.findViewById(R.id.textView_Quantity)
        textViewWeight = rootView.findViewById(R.id.textView_Weight)
        notesBackground = rootView.findViewById(R.id.notesBackground)
        // The database handler and preferences are built from the fragment's context on each view
        // creation, before setUpUi uses them.
        db = SQLiteDBHandler(context)
        // The arguments bundle must be set before the sheet is shown, because the !! throws when
        // it is missing.
        stopID = arguments!!.getString("stopID").toString()
        shipmentID = arguments!!.getString("shipmentID").toString()
        currentPosition = arguments!!.getInt("currentPosition")
        pref_general = SaveData.General(context)
        // setUpUi runs last because it reads every view, the ids and pref_general assigned above.
        setUpUi()
        return rootView
    }

    private fun setUpUi() {
        // The rows are read once, so the fields show the stored values from when the sheet opened,
        // and currentPosition must be a valid index into them.
        val rows = db!!.getBolStop(shipmentID)
        editTextNotes?.setText(rows?.get(currentPosition)?.notes.toString())
        editTextQuantity?.setText(rows?.get(currentPosition)?.notesQty.toString())
        editTextWeight?.setText(rows?.get(currentPosition)?.notesWt.toString())
        saveButton?.setOnClickListener(View.OnClickListener {
            // Each value is written as its own update keyed by stopID and shipmentID, and saved
            // exactly as typed.
            db?.updateBolNotes(stopID, shipmentID, editTextNotes?.text.toString())
            db?.updateBolNotesQty(stopID, shipmentID, editTextQuantity?.text.toString())
            db?.updateBolNotesWt(stopID, shipmentID, editTextWeight?.text.toString())
            (context as BolMainActivity).updateNoteCards(true)
            (context as BolMainActivity).updateNoteCardCallback(currentPosition, shipmentID)
            // The sheet is removed only after the database writes and both activity callbacks, so
            // the activity refreshes from the saved data.
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        })

        // Only dark mode changes colors; otherwise the layout's own colors stay.
        if (pref_general?.isDarkMode == true){
            textViewQuantity!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            editTextNotes!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            editTextQuantity!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            editTextWeight!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            notesFieldCardView!!.setCardBackgroundColor(resources.getColor(R.color.DarkMode_CardViews))
            notesTitle!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            textViewQuantity!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            textViewWeight!!.setTextColor(resources.getColor(R.color.DarkMode_Text))
            notesBackground!!.setBackgroundColor(resources.getColor(R.color.DarkMode_Background))
        }
    }

    override fun getPeekHeight(): Int {
        return -1
    }

}
