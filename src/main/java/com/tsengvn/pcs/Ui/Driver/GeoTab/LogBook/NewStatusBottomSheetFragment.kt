/*
 * A bottom sheet for inserting a new duty status at a chosen time on the date passed in.
 * onCreateView loads that date's log turns from the local SQLite handler and shows the current HQ
 * time. It then draws the day's graph and totals, wires the status, location, time and notes
 * controls, and hands the chosen time to TimePickerHelper. The same view model instance goes to
 * TimePickerHelper and to the time picker dialog, and the save handler reads its isTimeInserted
 * flag before it sends anything. A successful save runs through RecordsOfDutyStatusHelper as an Rx
 * stream, refreshes the parent LogBookFragNew and removes this sheet.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.jjoe64.graphview.GraphView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.AppController
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.bean.DispatchLoadListRes
import com.tsengvn.pcs.databinding.FragmentAddStatusBinding
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsMapFragment
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsNotesFragment
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsSingleTimePickerFragment
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.NewStatusBottomSheetViewModel
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.TimePickerHelper
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * passedDate is the key for loading log turns and for drawing the graph, and logBookFragNew is the
 * screen whose graph and adapter are refreshed after a successful save.
 */
class NewStatusBottomSheetFragment(val passedDate: String, logBookFragNew: LogBookFragNew) : SuperBottomSheetFragment() {
    var logBookFragNew: LogBookFragNew? = logBookFragNew
    var cContext: Context? = null
    /**
     * Holds one of "OFF", "ON", "SB", "D", "PC" or "YM", set by the status buttons. It stays null
     * until a button is tapped, and saving is refused with a toast while it is null.
     */
    var selectedStatus: String? = null
    lateinit var db: SQLiteDBHandler

    /**
     * Filled by drawLog. When the list is non-empty, indices 0 to 3 go to offTotalOriginal,
     * sbTotalOriginal, drTotalOriginal and onTotalOriginal, and the list is then cleared.
     */
    var listOfTotalsOriginal: ArrayList<String>? = null
    /**
     * Loaded once in onCreateView for passedDate and read later by TimePickerHelper and by the
     * time picker dialog when it opens.
     */
    var listOfTurns: List<DispatchLoadListRes.log_turns>? = null

    var graphAdapter: com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter? = null
    var graph: GraphView? = null

    private var minUpdateReceiver: BroadcastReceiver? = null
    lateinit var binding: FragmentAddStatusBinding
    /**
     * One instance is shared with TimePickerHelper and ELDLogsSingleTimePickerFragment, so their
     * result decides whether the save button may insert a status.
     */
    val newStatusBottomSheetViewModel = NewStatusBottomSheetViewModel()
    private lateinit var timeDateUtil: TimeDateUtil
    /**
     * Assigned from the activity's supportFragmentManager when save is pressed; the Rx callbacks
     * use it to remove this sheet.
     */
    var myFM: FragmentManager? = null
    var mActivity: FragmentActivity? = null
    lateinit var apiHelper: APIHelperGeoTab
    /**
     * The order of steps matters: timeDateUtil and db must exist before listOfTurns is loaded,
     * init must set cContext before insertNewTimeStatusLogic uses it, and tvCurrentTime must be
     * filled before that method parses it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAddStatusBinding.inflate(inflater, container, false)
        timeDateUtil = TimeDateUtil(requireActivity().applicationContext)
        db = SQLiteDBHandler(requireActivity().applicationContext)
        listOfTurns = db.getAllLogTurnsByDate(passedDate)
        // Formatted as "h:mm a" in the HQ zone, for example "2:05 PM". This text is what both
        // insertNewTimeStatusLogic and the save handler parse.
        val currentTime = timeDateUtil.getCurrentTime("h:mm a", timeDateUtil.TIMEZONE_HQ)
        binding.tvCurrentTime.setText(currentTime)
        init();
        addListeners();
        setUpGraph();
        setUpButtons();
        setUpTimeLayout();
        setUpNotesLayout();
        insertNewTimeStatusLogic()

        return binding.root
    }


    /**
     * cContext is captured here because TimePickerHelper and RecordsOfDutyStatusHelper receive it
     * later.
     */
    fun init() {
        cContext = context
        apiHelper = APIHelperGeoTab(requireActivity().applicationContext)
    }

    fun addListeners() {
        // Going back removes the sheet without saving anything.
        binding.btnBack.setOnClickListener {
            fragmentManager!!.beginTransaction().remove(this@NewStatusBottomSheetFragment).commit()
        }
    }
    /**
     * Splits the displayed time into an hour and a minute string, using the local zone on both
     * sides so no shift is applied. For example, "2:05 PM" gives "14" and "05", and "9:07 AM"
     * gives "9" and "07" because "H" adds no padding. Both values go to TimePickerHelper along
     * with the shared view model.
     */
    private fun insertNewTimeStatusLogic() {
        val hours = timeDateUtil.formatString("h:mm a", "H",
            binding.tvCurrentTime.text.toString(), timeDateUtil.TIMEZONE_LOCAL, timeDateUtil.TIMEZONE_LOCAL)

        val minutes = timeDateUtil.formatString("h:mm a", "mm",
            binding.tvCurrentTime.text.toString(), timeDateUtil.TIMEZONE_LOCAL, timeDateUtil.TIMEZONE_LOCAL)
        val timePickerHelper = TimePickerHelper(cContext,listOfTurns)
        timePickerHelper.insertNewTimeStatus(hours,minutes,newStatusBottomSheetViewModel)
    }
    /**
     * Each GraphAdapter call returns the graph, and graph is reassigned to the latest result.
     * drawLog runs once here. When it returns a non-empty list, that list must hold at least four
     * entries, or the get calls throw.
     */
    private fun setUpGraph() {
        graph = binding.graphView
        graphAdapter = com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter(context, graph)
        graph = graphAdapter?.graph
        graph = graphAdapter?.setUpGraph()
        graph = graphAdapter?.drawTicks()
        //DRAW ONE TIME HERE
        listOfTotalsOriginal = graphAdapter?.drawLog(passedDate)
        if (listOfTotalsOriginal!!.size > 0) {
            binding.offTotalOriginal.text = listOfTotalsOriginal?.get(0)
            binding.sbTotalOriginal.text = listOfTotalsOriginal?.get(1)
            binding.drTotalOriginal.text = listOfTotalsOriginal?.get(2)
            binding.onTotalOriginal.text = listOfTotalsOriginal?.get(3)
            listOfTotalsOriginal?.clear()
        }
    }

     /**
      * Repeats only the drawing part of setUpGraph and leaves axes and ticks alone. It depends on
      * graphAdapter, so it must not run before setUpGraph.
      */
     fun updateGraph() {
        listOfTotalsOriginal = graphAdapter!!.drawLog(passedDate)
        if (listOfTotalsOriginal!!.size > 0) {
            binding.offTotalOriginal.text = listOfTotalsOriginal?.get(0)
            binding.sbTotalOriginal.text = listOfTotalsOriginal?.get(1)
            binding.drTotalOriginal.text = listOfTotalsOriginal?.get(2)
            binding.onTotalOriginal.text = listOfTotalsOriginal?.get(3)
            listOfTotalsOriginal?.clear()
        }
    }

    /**
     * The six status buttons act as a radio group. Each click turns its own button blue, resets
     * the other five to white and stores its status code. Adding a status means editing every
     * handler.
     */
    private fun setUpButtons() {
        //BUTTON STATUS CLICK LISTENERS
        binding.offButton.setOnClickListener {
            binding.offButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue)
            binding.sbButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.onButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.pcButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.ymButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.drButton.setBackgroundResource(R.drawable.ic_white_circle)
            selectedStatus = "OFF"
        }
        binding.onButton.setOnClickListener {
            binding.onButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue)
            binding.sbButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.offButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.pcButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.ymButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.drButton.setBackgroundResource(R.drawable.ic_white_circle)
            selectedStatus = "ON"
        }
        binding.sbButton.setOnClickListener {
            binding.sbButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue)
            binding.offButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.onButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.pcButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.ymButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.drButton.setBackgroundResource(R.drawable.ic_white_circle)
            selectedStatus = "SB"
        }
        binding.drButton.setOnClickListener {
            binding.drButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue)
            binding.sbButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.onButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.pcButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.ymButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.offButton.setBackgroundResource(R.drawable.ic_white_circle)
            selectedStatus = "D"
        }
        binding.pcButton.setOnClickListener {
            binding.pcButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue)
            binding.sbButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.onButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.offButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.ymButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.drButton.setBackgroundResource(R.drawable.ic_white_circle)
            selectedStatus = "PC"
        }
        binding.ymButton.setOnClickListener {
            binding.ymButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue)
            binding.sbButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.onButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.pcButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.offButton.setBackgroundResource(R.drawable.ic_white_circle)
            binding.drButton.setBackgroundResource(R.drawable.ic_white_circle)
            selectedStatus = "YM"
        }
        // The map picker writes city, state, latitude and longitude straight into these four text
        // views, and the save handler reads them back as text.
        binding.locationLayout.setOnClickListener{
            val eldLogsMapFragment = ELDLogsMapFragment(binding.newCityTV,binding.newStateTV,binding.latitudeTV,binding.longTV)
            eldLogsMapFragment.show(childFragmentManager, "ELDLogsMapFragment")
        }
        // This is a touch listener rather than a click listener. ACTION_DOWN darkens the button
        // and ACTION_UP performs the save. The button is disabled on ACTION_UP so a second tap
        // cannot start another insert. It is enabled again only on a validation failure or when
        // the save completes.
        binding.insertSaveButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.insertSaveButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                //prevent double click with double tap
                binding.insertSaveButton.setClickable(false)
                binding.insertSaveButton.setEnabled(false)
                binding.insertSaveButton.setBackgroundResource(R.drawable.ic_bacground_login)
                myFM = activity!!.supportFragmentManager
                // If no valid time was inserted, the status is not sent; the button is enabled
                // again and a short toast is shown.
                if (newStatusBottomSheetViewModel.isTimeInserted) {
                    val recordsOfDutyStatusHelper = RecordsOfDutyStatusHelper(cContext)
                    // This holds the chosen time reformatted to 24 hours. For example, "2:05 PM"
                    // becomes "14:05", in the HQ zone on both sides.
                    val time = timeDateUtil.formatString("h:mm a", "HH:mm",
                        binding.tvCurrentTime.text as String, timeDateUtil.TIMEZONE_HQ, timeDateUtil.TIMEZONE_HQ)
                    // The progress dialog cannot be cancelled and is shown before the status
                    // check. Every branch below dismisses it.
                    val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                    sweetAlertDialog.titleText = "Please wait"
                    sweetAlertDialog.setCancelable(false)
                    sweetAlertDialog.show()
                    if (selectedStatus == null) {
                        sweetAlertDialog.dismiss()
                        binding.insertSaveButton.setClickable(true)
                        binding.insertSaveButton.setEnabled(true)
                        Toast.makeText(context, "Please select a status", Toast.LENGTH_SHORT).show()
                    } else {
                        // The one status code is converted twice, once into a PCS status and once
                        // into a special status. The date comes from timeDateUtil.logDate. The
                        // insert runs on a new thread, and its callbacks run on the main thread so
                        // they can touch views.
                        recordsOfDutyStatusHelper.addRecordOfDutyStatusWithLocation(
                            timeDateUtil.logDate,
                            time,
                            recordsOfDutyStatusHelper.convertToPCSStatus(selectedStatus),
                            binding.notesHint.text.toString(),
                            recordsOfDutyStatusHelper.convertToPCSSpecialStatus(selectedStatus),
                            binding.newCityTV.text.toString(),binding.newStateTV.text.toString(),binding.latitudeTV.text.toString(),
                            binding.longTV.text.toString(),true
                        ).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Subscriber<String?>() {
                                override fun onCompleted() {
                                    Log.d(AppController.TAG, "onCompleted: ")
                                    sweetAlertDialog.dismiss()
                                    binding.insertSaveButton.setClickable(true)
                                    binding.insertSaveButton.setEnabled(true)
                                    // For GeoTab users, the parent is refreshed only if
                                    // hasGetLast14DaysCallStarted reports false. For all other
                                    // users it is always refreshed.
                                    if (SaveData.UserData(requireActivity().applicationContext).isGeoTab) {
                                        if (!APIHelperGeoTab(requireActivity().applicationContext).hasGetLast14DaysCallStarted()) {
                                            logBookFragNew!!.updateGraph()
                                            logBookFragNew!!.updateAdapter()
                                        }
                                    } else {
                                        logBookFragNew!!.updateGraph()
                                        logBookFragNew!!.updateAdapter()
                                    }
                                    // Removes the sheet after the parent has been refreshed.
                                    myFM!!.beginTransaction().remove(this@NewStatusBottomSheetFragment).commit()
                                }

                                // On failure the dialog is dismissed, the error message is shown
                                // in a long toast and the sheet is removed. The button is not
                                // enabled again here because the sheet goes away.
                                override fun onError(e: Throwable) {
                                    Log.d(AppController.TAG, "onError: " + e.message, e)
                                    sweetAlertDialog.dismiss()
                                    Toast.makeText(context, "Unable to add status: " + e.message, Toast.LENGTH_LONG).show()
                                    myFM!!.beginTransaction().remove(this@NewStatusBottomSheetFragment).commit()
                                }

                                // Emitted values are only logged; completion alone drives the UI.
                                override fun onNext(s: String?) {
                                    Log.d(AppController.TAG, "onNext: ")
                                }
                            })
                    }
                } else {
                    binding.insertSaveButton.setClickable(true)
                    binding.insertSaveButton.setEnabled(true)
                    Toast.makeText(context, "Unable to add status", Toast.LENGTH_SHORT).show()
                }

            }
            // Returning true consumes every touch event, so no click listener on this button would
            // fire.
            true
        }
    }

    /**
     * The picker receives tvCurrentTime, the day's turns and the shared view model. The text it
     * writes there is what the save handler later parses as the status time.
     */
    private fun setUpTimeLayout() {
        binding.timeLayout.setOnClickListener {
            val eldLogsSingleTimePickerFragment = ELDLogsSingleTimePickerFragment(binding.tvCurrentTime,listOfTurns,newStatusBottomSheetViewModel)
            eldLogsSingleTimePickerFragment.show(fragmentManager!!, "ELDLogsSingleTimePicker")
        }
    }

    /**
     * The notes dialog writes into notesHint, and the save handler sends that text as the status
     * note.
     */
    private fun setUpNotesLayout() {
        binding.noteLayout.setOnClickListener {
            val eldLogsNotesFragment = ELDLogsNotesFragment(binding.notesHint)
            eldLogsNotesFragment.show(fragmentManager!!, "ELDLogsNotesFragment")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The unregister runs only when a receiver is set, and any exception it throws is swallowed so
     * pausing never crashes.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (minUpdateReceiver != null) context!!.unregisterReceiver(minUpdateReceiver)
        } catch (e: Exception) {
        }
    }
    /**
     * Gives the sheet a transparent background, so only the inflated layout's own colours show.
     */
    override fun getBackgroundColor(): Int {
        return resources.getColor(R.color.transparent)
    }

    /**
     * Works together with isSheetAlwaysExpanded returning true, so the sheet opens at full height
     * rather than at a peek.
     */
    override fun getPeekHeight(): Int {
        return -1
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }

}
