/*
 * Shows dispatch items (loads, trips and reservations) as cards in a RecyclerView, and opens the
 * matching detail screen when a card is tapped. The list passed in only decides each row's
 * position and kind. Every bind and every tap re-reads the full record from the local SQLite
 * handler by idno, using the current tables or the history tables according to the
 * currentOrHistory flag. getItemViewType picks the layout, and ViewHolder.init looks up only the
 * views for that kind, so each bind branch must touch only the fields its type initialised. For a
 * current TL load with no stops stored locally, a tap runs getDispatchByID, which posts to the
 * dispatch API, writes the returned loads and stops into the database, then opens the TL screen
 * from the stored rows.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.CommonUtils
import com.tsengvn.pcs.Util.Constants
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.Util.WebViewActivity
import com.tsengvn.pcs.bean.DispatchLoadListRes
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopListActivity_INT
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopListActivity_LTL
import com.tsengvn.pcs.ui.Driver.Dispatch.Reservation.DispatchReservationDetailsFragment
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopListActivity_TL
import com.tsengvn.pcs.ui.Driver.Main.MainActivity

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * The context is cast to MainActivity for TL taps, LTL taps and the server-fetch path, so those
 * taps need a MainActivity context. INT taps go through resultLauncher instead. Reservation taps
 * use plain startActivity on the context. The constructor parameters are copied into the fields
 * below in init.
 */
class StopListAdapter_Main(context: Context, loadItems: List<*>?, currentOrHistory: Boolean, isPlaceHolder: Boolean, resultLauncher: ActivityResultLauncher<Intent>) : RecyclerView.Adapter<StopListAdapter_Main.ViewHolder>() {


    /**
     * Read once in init from SaveData.General and applied as each holder is created. A change to
     * the setting only shows after a new adapter is built, or after holders are recreated by an
     * adapter built while dark mode was on.
     */
    var isDarkMode = false
    /**
     * Request codes for startActivityForResult on MainActivity. TL taps and getDispatchByID use
     * 118 and LTL taps use 119, so MainActivity's onActivityResult tells the screens apart by
     * these numbers.
     */
    val STOP_LIST_ACTIVITY_CODE = 118
    val STOP_LIST_ACTIVITY_CODE_LTL = 119
    val STOP_LIST_ACTIVITY_CODE_INT = 120
    /**
     * Assigned inside getDispatchByID just before the response is parsed. No other shown code
     * reads it, so it is never touched before that assignment.
     */
    private lateinit var gson: Gson
    private var context: Context

    /**
     * Mixed list whose elements are DispatchLoadListRes.Loads, Trips or ReposReservations. The
     * element decides the view type and supplies the idno, but the shown data is always reloaded
     * from db. getItemCount dereferences it with !!, so a null list throws as soon as the
     * RecyclerView asks for the count.
     */
    private var loadItems: List<*>? = null
    /**
     * True reads the current tables (getLoad, getTrip, getReservation); false reads the history
     * tables. The same value goes to each detail screen as the "CurrentOrHistory" extra and is
     * recorded as a Firebase key on every tap.
     */
    private var currentOrHistory: Boolean
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Shared database handler taken from the PCSApp singleton at construction. Binds, taps and the
     * background import all use this one instance.
     */
    var db: SQLiteDBHandler
    /**
     * When true, every row inflates the placeholder layout, the holder looks up no views, and
     * binding returns at once. The row count still follows loadItems, and getItemViewType still
     * inspects each element.
     */
    var isPlaceHolder: Boolean

    init {
        this.context = context
        this.loadItems = loadItems
        this.currentOrHistory = currentOrHistory
        this.resultLauncher = resultLauncher
        db = PCSApp.getInstance().getDatabaseInstance()

        // Only a true setting changes isDarkMode. Otherwise it keeps its false default.
        val modeUtil = SaveData.General(context)
        if(modeUtil.getIsDarkMode()) {
            isDarkMode = true
        }
        this.isPlaceHolder = isPlaceHolder

    }


    /**
     * Maps the type from getItemViewType to a layout. INT loads, TL loads and trips share
     * item_dispatch_load_list; reservations have their own layout. In placeholder mode the type is
     * ignored for the layout but still handed to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View? = null
        if (isPlaceHolder) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_dispatch_load_placeholder, parent, false)
        } else {
            if (viewType == Constants.DISPATCH_LOAD_INT) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_dispatch_load_list, parent, false)
            } else if (viewType == Constants.DISPATCH_LOAD_TL) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_dispatch_load_list, parent, false)
            } else if (viewType == Constants.DISPATCH_LOAD_TRIP) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_dispatch_load_list, parent, false)
            } else if (viewType == Constants.DISPATCH_LOAD_RESERVATION) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.item_dispatch_list_item_reservation, parent, false)
            }
        }
        // The viewType is passed on so the holder's init binds the fields that match the layout
        // just inflated.
        return ViewHolder(view!!, viewType)
    }

    /**
     * Fetches the record for the row's idno from db instead of trusting the list element, so the
     * card reflects the stored state at bind time. Any exception thrown while reading or filling
     * the views is caught, and the card is hidden rather than shown half-filled.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            if (isPlaceHolder) {
                return
            }
            // Holders are recycled, so a holder hidden by an earlier failed bind must be made
            // visible again before it is filled.
            holder.currView.visibility = View.VISIBLE
            if ((loadItems!![position] is DispatchLoadListRes.Loads)) {
                var load: DispatchLoadListRes.Loads? = null
                // Current rows come from getLoad and history rows from getLoadHistory, both keyed
                // by the idno of the list element.
                if (currentOrHistory) {
                    load = db!!.getLoad((loadItems!![position] as DispatchLoadListRes.Loads).getIdno())
                } else {
                    load = db!!.getLoadHistory((loadItems!![position] as DispatchLoadListRes.Loads).getIdno())
                    // In history, a load still marked "In Progress" is shown as "Completed". The
                    // code calls setStatus on the returned object and writes nothing back to db
                    // here.
                    if (load.getStatus().equals("In Progress")) {
                        load.setStatus("Completed")
                    }
                }
                // TL and INT loads share one layout, so both branches fill the same views the same
                // way and attach a DetailsClick built from the reloaded load. A load whose class
                // matches neither sets no text and no listener.
                if (load.getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_TL)) {
                    holder.txtLoadId.setText(load.getLoad_id())
                    holder.txtStatus.setText(load.getStatus())
                    holder.txtPu.setText(load.getPickup_address())
                    holder.txtTo.setText(load.getShip_address())
                    holder.txtNotes.setText(load.getNotes())
                    holder.currView.setOnClickListener(DetailsClick(load))
                } else if (load.getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_INT)) {
                    holder.txtLoadId.setText(load.getLoad_id())
                    holder.txtStatus.setText(load.getStatus())
                    holder.txtPu.setText(load.getPickup_address())
                    holder.txtTo.setText(load.getShip_address())
                    holder.txtNotes.setText(load.getNotes())
                    holder.currView.setOnClickListener(DetailsClick(load))
                }
                // The notes row is hidden whenever the notes text is empty. It is checked after
                // the text is set so that a recycled holder gets the right visibility on each
                // bind.
                if (holder.txtNotes.getText().toString().equals("")) {
                    holder.layout_notes.visibility = View.GONE
                } else {
                    holder.layout_notes.visibility = View.VISIBLE
                }
            }
            //Trip
            else if ((loadItems!![position] is DispatchLoadListRes.Trips)) {
                var trip: DispatchLoadListRes.Trips? = null
                if (currentOrHistory) {
                    // Trips are reloaded the same way, through getTrip or getTripHistory by idno.
                    trip = db!!.getTrip((loadItems!![position] as DispatchLoadListRes.Trips).getIdno())
                } else {
                    trip = db!!.getTripHistory((loadItems!![position] as DispatchLoadListRes.Trips).getIdno())
                    // The same history rule as loads applies: "In Progress" is displayed as
                    // "Completed" on the in-memory object only.
                    if(trip!!.getStatus().equals("In Progress")) {
                        trip!!.setStatus("Completed")
                    }
                }
                // Trips reuse the load layout, so the label view is overwritten to read "Trip:".
                // Each bind of a trip sets it again.
                holder.txtLoadORTrip.setText("Trip:")
                holder.txtTripId.setText(trip!!.trip_id)
                holder.txtTripStatus.setText(trip!!.status)
                // The pickup and delivery lines start with the trip's start and end dates. An
                // address is appended after one space unless it is exactly ", ". For example, date
                // text D with address "Reno, NV" shows "D Reno, NV", while ", " leaves just D.
                holder.txtTripPu.setText(trip!!.start_date)
                holder.txtTripTo.setText(trip!!.end_date)
                if(!trip!!.getPickup_address().equals(", ")) {
                    holder.txtTripPu.setText(holder.txtTripPu.getText().toString() + " " + trip!!.getPickup_address())
                }
                if(!trip!!.getShip_address().equals(", ")) {
                    holder.txtTripTo.setText(holder.txtTripTo.getText().toString() + " " + trip!!.getShip_address())
                }
                holder.txtTripNotes.setText(trip!!.notes)
                holder.currView.setOnClickListener(DetailsClick(trip))
                // Same empty-notes rule as loads, applied to the trip notes view.
                if (holder.txtTripNotes.getText().toString().equals("")) {
                    holder.layout_notes.visibility = View.GONE
                } else {
                    holder.layout_notes.visibility = View.VISIBLE
                }
            } else if (loadItems!![position] is DispatchLoadListRes.ReposReservations) {
                var reservation: DispatchLoadListRes.ReposReservations? = null
                if (currentOrHistory) {
                    reservation = db!!.getReservation((loadItems!![position] as DispatchLoadListRes.ReposReservations).getIdno())
                } else {
                    reservation = db!!.getReservationHistory((loadItems!![position] as DispatchLoadListRes.ReposReservations).getIdno())
                }
                holder.txtReservationId.setText(reservation!!.getTitle())
                holder.txtReservationPosted.setText(reservation!!.getPost_date())
                holder.currView.setOnClickListener(DetailsClick(reservation))
            }
        } catch (e: Exception) {
            holder.currView.visibility = View.GONE
        }
    }

    /**
     * The count is the full list size in both normal and placeholder mode.
     */
    override fun getItemCount(): Int {
        return loadItems!!.size
    }

    /**
     * Loads map by load_class: the INT class gives DISPATCH_LOAD_INT and the TL class gives
     * DISPATCH_LOAD_TL. Trips give DISPATCH_LOAD_TRIP and reservations give
     * DISPATCH_LOAD_RESERVATION. Any other element, including a load of another class, falls
     * through to 1. The result of the super call is discarded.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        if ((loadItems!![position] is DispatchLoadListRes.Loads)) {
            if ((loadItems!![position] as DispatchLoadListRes.Loads).getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_INT)) {
                return Constants.DISPATCH_LOAD_INT
            } else if ((loadItems!![position] as DispatchLoadListRes.Loads).getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_TL)) {
                return Constants.DISPATCH_LOAD_TL
            }
        } else if (loadItems!![position] is DispatchLoadListRes.Trips) {
            return Constants.DISPATCH_LOAD_TRIP
        } else if ((loadItems!![position] is DispatchLoadListRes.ReposReservations)) {
            return Constants.DISPATCH_LOAD_RESERVATION
        }
        return 1
    }

    /**
     * One listener per bound card. Exactly one of load, trip or reposReservations is set by the
     * constructor used, and idno is copied from it. onClick tests them in that order to choose the
     * screen.
     */
    private inner class DetailsClick : View.OnClickListener {
        var url: String? = null
        var load: DispatchLoadListRes.Loads? = null
        var idno: String? = null
        var reposReservations: DispatchLoadListRes.ReposReservations? = null
        var trip: DispatchLoadListRes.Trips? = null

        /**
         * idno is set only for INT or TL loads. A load of another class keeps idno null, and
         * onClick also does nothing for it beyond the Firebase keys.
         */
        constructor(load: DispatchLoadListRes.Loads) {
            this.load = load
            if (load.getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_INT)) {
                Log.d("ItemView ", "Loads_INT")
                idno = load.getIdno()
            } else if (load.getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_TL)) {
                Log.d("ItemView ", "Loads_TL")
                idno = load.getIdno()
            }
        }

        /**
         * Trips and reservations always copy their idno, with no class check.
         */
        constructor(trip: DispatchLoadListRes.Trips) {
            this.trip = trip
            idno = trip.getIdno()
        }

        constructor(reposReservations: DispatchLoadListRes.ReposReservations) {
            this.reposReservations = reposReservations
            Log.d("ItemView ", "RESERVATION")
            idno = reposReservations.getIdno()
        }

        /**
         * Records analytics, re-reads the tapped record from db by idno at tap time, attaches its
         * stops, and starts the detail screen. The current-or-history Firebase key is set before
         * any branch, so every tap records it.
         */
        override fun onClick(v: View) {
            // A local copy lets the reloaded record replace it without changing the listener's
            // field. The next tap starts again from the originally bound load and re-reads the
            // latest row.
            var load: DispatchLoadListRes.Loads? = this.load

            //-----Firebase Analytics
            Util.setFirebaseKey(Util.KEY_CURRENTORHISTORY, currentOrHistory)

            if (load != null) {
                // The load-id key is set only when load_id is non-null, so a tap on a load without
                // one leaves the previous key value in place.
                if (load!!.load_id != null) {
                    Util.setFirebaseKey(Util.KEY_LOADID, load!!.load_id)
                }
                if (load!!.getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_INT)) {
                    //INT
                    if (currentOrHistory) {
                        Util.setFirebaseEvent(context, "Stop_INT_Android")
                        // The INT record is reread by idno, and its stops are read separately
                        // because the screen receives the load with stops attached.
                        load = db!!.getLoad(idno)
                        val stops: List<DispatchLoadListRes.Stops?>? = db!!.getAllStops(idno)
                        // Stops are attached only when the status is neither "Cancelled" nor
                        // "Rejected". Otherwise the screen gets the load without the stops list
                        // read here.
                        if (!load!!.getStatus().equals("Cancelled") && !load!!.getStatus().equals("Rejected")) {
                            load!!.stops = stops
                        }
                        val bundle = Bundle()
                        bundle.putSerializable(Constants.DISPATCH_LOAD_INT_DETAILS, load)
                        bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                        val intent = Intent(context, StopListActivity_INT::class.java)
                        intent.putExtras(bundle)
                        // INT goes through the ActivityResultLauncher given to the constructor, so
                        // its result reaches that launcher's callback rather than MainActivity's
                        // onActivityResult. resultLauncher must be non-null for this tap.
                        resultLauncher!!.launch(intent)
                    } else {
                        Util.setFirebaseEvent(context, "Stop_INT_History_Android")
                        // The history INT path differs from the current one only in the analytics
                        // event name and the use of getLoadHistory. The bundle keys and the target
                        // screen are the same.
                        load = db!!.getLoadHistory(idno)
                        val stops: List<DispatchLoadListRes.Stops?>? = db!!.getAllStops(idno)
                        if (!load!!.getStatus().equals("Cancelled") && !load!!.getStatus().equals("Rejected")) {
                            load!!.stops = stops
                        }
                        val bundle = Bundle()
                        bundle.putSerializable(Constants.DISPATCH_LOAD_INT_DETAILS, load)
                        bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                        val intent = Intent(context, StopListActivity_INT::class.java)
                        intent.putExtras(bundle)
                        resultLauncher!!.launch(intent)
                    }
                } else if (load!!.getLoad_class().equals(Constants.DISPATCH_LOAD_TYPE_TL)) {
                    //TL
                    if (currentOrHistory) {
                        Util.setFirebaseEvent(context, "Stop_TL_Android")
                        load = db!!.getLoad(idno)
                        val stops: List<DispatchLoadListRes.Stops?>? = db!!.getAllStops(idno)
                        // Commodities are looked up by load_id, not by idno, unlike the stops.
                        val coms: List<DispatchLoadListRes.Coms?>? =
                            db!!.getAllCommodityWithLoadID(load!!.getLoad_id())
                        // The current TL path opens the screen only when local stops exist. A null
                        // or empty list hands off to the server fetch, which opens the screen
                        // itself when it finishes.
                        if (stops != null && stops.size != 0) {
                            // For TL only "Cancelled" withholds the stops; INT also withholds them
                            // for "Rejected".
                            if (!load!!.getStatus().equals("Cancelled")) {
                                load!!.stops = stops
                            }
                            // Commodities are attached only when the list is non-empty, so the
                            // screen sees the load's own coms value otherwise.
                            if (coms!!.size != 0) {
                                load!!.coms = coms
                            }
                            val bundle = Bundle()
                            bundle.putSerializable(Constants.DISPATCH_LOAD_TL_DETAILS, load)
                            bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                            val intent = Intent(context, StopListActivity_TL::class.java)
                            intent.putExtras(bundle)
                            (context as MainActivity).startActivityForResult(
                                intent,
                                STOP_LIST_ACTIVITY_CODE
                            )
                        } else {
                            // No stops stored locally yet; fetch the load from the server first
                            getDispatchByID().execute(load!!.getLoad_id())
                        }
                    } else {
                        Util.setFirebaseEvent(context, "Stop_TL_History_Android")
                        // The history TL path never fetches from the server and attaches stops
                        // even when the list is empty. A failure reading history or casting the
                        // context is caught and shown as a short toast instead of crashing.
                        try {
                            load = db!!.getLoadHistory(idno)
                            val stops: List<DispatchLoadListRes.Stops?>? =
                                db!!.getAllStops(idno)
                            if (!load!!.getStatus().equals("Cancelled")) {
                                load!!.stops = stops
                            }
                            val bundle = Bundle()
                            bundle.putSerializable(Constants.DISPATCH_LOAD_TL_DETAILS, load)
                            bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                            val intent = Intent(context, StopListActivity_TL::class.java)
                            intent.putExtras(bundle)
                            (context as MainActivity).startActivityForResult(
                                intent,
                                STOP_LIST_ACTIVITY_CODE
                            )
                        } catch (e: Exception) {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            } else if (trip != null) {
                if (trip!!.getTrip_id() != null) {
                    Util.setFirebaseKey(Util.KEY_LOADID, trip!!.getTrip_id())
                }
                //LTL
                Util.setFirebaseEvent(context, "Stop_LTL_Android_Live")
                if (currentOrHistory) {
                    Log.d("GOTO -> ", "Loads_LTL detailsView")
                    // This local trip hides the listener's field. Stops are always attached,
                    // whatever the trip's status, because trips have no status check here.
                    val trip: DispatchLoadListRes.Trips? = db!!.getTrip(idno)
                    val stops: List<DispatchLoadListRes.Stops?>? = db!!.getAllStops(idno)
                    trip!!.setStops(stops)
                    val bundle = Bundle()
                    bundle.putSerializable(Constants.DISPATCH_TRIP_DETAILS, trip)
                    bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                    val intent = Intent(context, StopListActivity_LTL::class.java)
                    intent.putExtras(bundle)
                    (context as MainActivity).startActivityForResult(
                        intent,
                        STOP_LIST_ACTIVITY_CODE_LTL
                    )
                } else {
                    Log.d("GOTO -> ", "Loads_LTL detailsView")
                    val trip: DispatchLoadListRes.Trips? = db!!.getTripHistory(idno)
                    val stops: List<DispatchLoadListRes.Stops?>? = db!!.getAllStops(idno)
                    trip!!.setStops(stops)
                    val bundle = Bundle()
                    bundle.putSerializable(Constants.DISPATCH_TRIP_DETAILS, trip)
                    bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                    val intent = Intent(context, StopListActivity_LTL::class.java)
                    intent.putExtras(bundle)
                    (context as MainActivity).startActivityForResult(
                        intent,
                        STOP_LIST_ACTIVITY_CODE_LTL
                    )
                }
            } else if (reposReservations != null) {
                // For reservations the load-id analytics key comes from the reservation's own
                // load_id when one is present.
                if (reposReservations!!.getLoad_id() != null) {
                    Util.setFirebaseKey(Util.KEY_LOADID, reposReservations!!.getLoad_id())
                }
                Log.d("GOTO -> ", "RESERVATION detailsView")
                var reservation: DispatchLoadListRes.ReposReservations? = null
                if (currentOrHistory) {
                    Util.setFirebaseEvent(context, "Stop_Reservation_Android")
                    // The reservation is reread from the current or history table. No stops or
                    // commodities are attached to it.
                    reservation = db!!.getReservation(idno)
                } else {
                    Util.setFirebaseEvent(context, "Stop_Reservation_History_Android")
                    reservation = db!!.getReservationHistory(idno)
                }
                val bundle = Bundle()
                bundle.putSerializable(Constants.DISPATCH_RESERVATION_DETAILS, reservation)
                bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                // The reservation screen is started with plain startActivity, so no result comes
                // back to the list, unlike the other item kinds.
                val intent = Intent(context, DispatchReservationDetailsFragment::class.java)
                intent.putExtras(bundle)
                context!!.startActivity(intent)
            }
        }
    }

    /**
     * Only the fields for the given viewType are assigned; the rest stay uninitialised lateinit
     * and throw if read. Placeholder holders assign none of them, which is why binding returns
     * early in placeholder mode. Reservation holders never assign layout_notes.
     */
    inner class ViewHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {
        lateinit var currView: CardView
        lateinit var txtLoadId: TextView
        lateinit var txtStatus: TextView
        lateinit var txtPu: TextView
        lateinit var txtTo: TextView
        lateinit var txtNotes: TextView
        lateinit var txtTripId: TextView
        lateinit var txtTripStatus: TextView
        lateinit var txtTripPu: TextView
        lateinit var txtTripTo: TextView
        lateinit var txtTripNotes: TextView
        lateinit var txtLoadORTrip: TextView
        lateinit var txtReservationId: TextView
        lateinit var txtReservationPosted: TextView
        lateinit var layout_notes: LinearLayout

        init {
            if (!isPlaceHolder) {
                // INT and TL share one layout, so they share the same view ids and lookups.
                if (viewType == Constants.DISPATCH_LOAD_INT || viewType == Constants.DISPATCH_LOAD_TL) {
                    currView = view.findViewById(R.id.dispatch_load_list_view_card)
                    txtLoadId = view.findViewById(R.id.dispatch_load_list_load)
                    txtStatus = view.findViewById(R.id.dispatch_load_list_status)
                    txtPu = view.findViewById(R.id.dispatch_load_list_pu)
                    txtTo = view.findViewById(R.id.dispatch_load_list_delivery)
                    txtNotes = view.findViewById(R.id.dispatch_load_list_notes)
                    layout_notes = view.findViewById(R.id.layout_notes)

                    // Dark mode recolours the card background, the value texts and their heading
                    // labels, and tints the arrow. All colours come from resources through the
                    // adapter's context.
                    if(isDarkMode) {
                        currView.setCardBackgroundColor(context!!.getResources().getColor(R.color.DarkMode_CardViews));

                        txtLoadId.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtStatus.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtPu.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtTo.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtNotes.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));

                        var loadMode: TextView = view.findViewById(R.id.dispatch_load_list_load_v);
                        loadMode.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        var statusHead: TextView = view.findViewById(R.id.dispatch_load_list_status_head);
                        statusHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        var puHead: TextView = view.findViewById(R.id.dispatch_load_list_pu_head);
                        puHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        var toHead: TextView = view.findViewById(R.id.dispatch_load_list_delivery_head);
                        toHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));

                        var arrow: ImageView = view.findViewById(R.id.dispatch_load_list_arrow);
                        arrow.setColorFilter(context!!.getResources().getColor(R.color.DarkMode_Orange));
                    }
                } else if (viewType == Constants.DISPATCH_LOAD_TRIP) {
                    // Trip holders read the same ids as loads but store them in the trip fields,
                    // so binding a trip must use the txtTrip* views.
                    currView = view.findViewById(R.id.dispatch_load_list_view_card)
                    txtTripId = view.findViewById(R.id.dispatch_load_list_load)
                    txtTripStatus = view.findViewById(R.id.dispatch_load_list_status)
                    txtTripPu = view.findViewById(R.id.dispatch_load_list_pu)
                    txtTripTo = view.findViewById(R.id.dispatch_load_list_delivery)
                    txtTripNotes = view.findViewById(R.id.dispatch_load_list_notes)
                    // This is the label view that binding overwrites with "Trip:". Load holders
                    // never store it, so load binding cannot change it.
                    txtLoadORTrip = view.findViewById(R.id.dispatch_load_list_load_v)
                    layout_notes = view.findViewById(R.id.layout_notes)

                    if(isDarkMode) {
                        currView.setCardBackgroundColor(context!!.getResources().getColor(R.color.DarkMode_CardViews));

                        txtTripId.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtTripStatus.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtTripPu.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtTripTo.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtTripNotes.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtLoadORTrip.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));

                        var loadMode: TextView = view.findViewById(R.id.dispatch_load_list_load_v);
                        loadMode.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        var statusHead: TextView = view.findViewById(R.id.dispatch_load_list_status_head);
                        statusHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        var puHead: TextView = view.findViewById(R.id.dispatch_load_list_pu_head);
                        puHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        var toHead: TextView = view.findViewById(R.id.dispatch_load_list_delivery_head);
                        toHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        // Only the trip branch recolours the notes heading in dark mode.
                        var noteHead: TextView = view.findViewById(R.id.dispatch_load_list_notes_head);
                        noteHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));

                        var arrow: ImageView = view.findViewById(R.id.dispatch_load_list_arrow);
                        arrow.setColorFilter(context!!.getResources().getColor(R.color.DarkMode_Orange));
                    }
                } else if (viewType == Constants.DISPATCH_LOAD_RESERVATION) {
                    // Reservation cards have their own ids and no notes row, matching the
                    // reservation bind, which never touches layout_notes.
                    currView =
                        view.findViewById(R.id.item_dispatch_list_item_reservation_card_view)
                    txtReservationId =
                        view.findViewById(R.id.dispatch_list_item_reservation_head)
                    txtReservationPosted =
                        view.findViewById(R.id.dispatch_list_item_reservation_posted)

                    if(isDarkMode){
                        currView.setCardBackgroundColor(context!!.getResources().getColor(R.color.DarkMode_CardViews));

                        txtReservationId.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));
                        txtReservationPosted.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));

                        var postedHead: TextView = view.findViewById(R.id.dispatch_list_item_reservation_Posted_head);
                        postedHead.setTextColor(context!!.getResources().getColor(R.color.DarkMode_Text));

                        var arrow: ImageView = view.findViewById(R.id.dispatch_list_item_reservation_arrow);
                        arrow.setColorFilter(context!!.getResources().getColor(R.color.DarkMode_Orange));
                    }
                }
            }
        }
    }

    /**
     * Fetches one dispatch by load id when a current TL load has no stops locally. It shows a
     * progress dialog on the UI thread, downloads and imports loads and stops off the UI thread,
     * then reads them back and opens the TL screen in onPostExecute. As an AsyncTask, each
     * instance can run only once, so each tap creates a new one.
     */
    private inner class getDispatchByID : AsyncTask<String?, String?, String?>() {
        private var load_idno: String? = null
        private var load_id: String? = null
        private var resp: String? = null
        lateinit var progressDialog: ProgressDialog
        /**
         * Posts the saved customer id, customer letter and driver id as form fields, with the load
         * id in the query string, then parses the JSON body with Gson into DispatchLoadListRes
         * before writing each load and its stops to db.
         */
        override fun doInBackground(vararg params: String?): String? {
            publishProgress("Loading...") // Calls onProgressUpdate()
            // The only argument is the load_id passed to execute from the TL tap.
            load_id = params[0]
            try {
                // Reading the saved user data and building the request sit inside the outer try,
                // so a failure there returns with load_idno still null.
                val userData = SaveData.UserData(context)
                val customerID = userData.customerID
                val customerLetter = userData.customerLetter
                val userID = userData.userID

                val body: FormBody = FormBody.Builder()
                    .add("customer_id", customerID)
                    .add("customer_letter", customerLetter)
                    .add("driver_id", userID)
                    .build()
                val client =
                    OkHttpClient()
                val request: Request = Request.Builder()
                    .url("https://dispatch.example/api/Dispatches/GetDispatchByID?loadid=$load_id")
                    .post(body)
                    .build()
                try {
                    val response: Response = client.newCall(request).execute()
                    // A non-success response is closed and nothing is imported, so load_idno stays
                    // null and onPostExecute reads back with null.
                    if (response.isSuccessful()) {
                        gson = Gson()
                        val resDispatch_detail: DispatchLoadListRes =
                            gson!!.fromJson(response.body()!!.string(), DispatchLoadListRes::class.java)

                        // Loops over every returned load. Each field passes through
                        // removeNullItems so nulls become "" before the db write.
                        if (resDispatch_detail.body.loads != null) {
                            var i: Int = 0
                            while (i < resDispatch_detail.body.loads.size) {
                                // load_idno is overwritten on each pass, so the stops inserted
                                // below are linked to the current load. The value returned at the
                                // end is the idno of the last load in the list.
                                load_idno = removeNullItems(resDispatch_detail.body.loads.get(i).idno)
                                val load_id: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).load_id
                                )
                                val pickup_address: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).pickup_address
                                )
                                val ship_address: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).ship_address
                                )
                                val load_class: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).load_class
                                )
                                val status: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).status
                                )
                                val notes: String = removeNullItems(resDispatch_detail.body.loads.get(i).notes)
                                val equipment: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).equipment
                                )
                                val equipmentx: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).equipmentx
                                )
                                // Several locals take a field with another name: truck_no to
                                // unit_no, trailer_no to back_no, haz to spec, bookingno to
                                // booking, dispnotes to dispatchnotes and io to io_loaded.
                                // addLoadData takes its arguments by position, so their order must
                                // match its parameters.
                                val unit_no: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).truck_no
                                )
                                val back_no: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).trailer_no
                                )
                                val temp: String = removeNullItems(resDispatch_detail.body.loads.get(i).temp)
                                val commodity: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).commodity
                                )
                                val spec: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).haz
                                )
                                val weight: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).weight
                                )
                                val pieces: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).pieces
                                )
                                val pallet: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).pallets
                                )
                                val seal_no: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).seal
                                )
                                val miles: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).miles
                                )
                                val container: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).container
                                )
                                val chasis: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).chassis
                                )
                                val vessel: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).vessel
                                )
                                val booking: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).bookingno
                                )
                                val steamshipline: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).steamshipline
                                )
                                val releasenumber: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).releasenumber
                                )
                                val drivername: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).drivername
                                )
                                val codrivername: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).codrivername
                                )
                                val dispatchnotes: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).dispnotes
                                )
                                val io_loaded: String = removeNullItems(resDispatch_detail.body.loads.get(i).io)
                                val driverpay: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).driverpay
                                )
                                val driverpaycd: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).driverpaycd
                                )
                                val udid: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).userID
                                )
                                val codriverid: String = removeNullItems(
                                    resDispatch_detail.body.loads.get(i).codriverid
                                )
                                // Stops are taken as returned, without removeNullItems, because
                                // this is a list rather than a string.
                                val stops: List<DispatchLoadListRes.Stops> = resDispatch_detail.body.loads.get(i).stops
                                // An existing row with the same idno is deleted and then re-added,
                                // so a re-fetch replaces the stored row with server data. Both
                                // branches pass identical arguments. miles is passed after
                                // dispatchnotes, not beside the other numbers, which matters
                                // because the arguments are positional.
                                if (db!!.CheckIfLoadExists(resDispatch_detail.body.loads.get(i).idno)) {
                                    db!!.deleteLoad(resDispatch_detail.body.loads.get(i).idno)
                                    db!!.addLoadData(
                                        load_idno,
                                        load_id,
                                        pickup_address,
                                        ship_address,
                                        load_class,
                                        status,
                                        notes,
                                        equipment,
                                        equipmentx,
                                        unit_no,
                                        back_no,
                                        temp,
                                        commodity,
                                        spec,
                                        weight,
                                        pieces,
                                        pallet,
                                        seal_no,
                                        container,
                                        chasis,
                                        vessel,
                                        booking,
                                        steamshipline,
                                        releasenumber,
                                        drivername,
                                        codrivername,
                                        dispatchnotes,
                                        miles,
                                        io_loaded,
                                        driverpay,
                                        driverpaycd,
                                        udid,
                                        codriverid
                                    )
                                } else {
                                    db!!.addLoadData(
                                        load_idno,
                                        load_id,
                                        pickup_address,
                                        ship_address,
                                        load_class,
                                        status,
                                        notes,
                                        equipment,
                                        equipmentx,
                                        unit_no,
                                        back_no,
                                        temp,
                                        commodity,
                                        spec,
                                        weight,
                                        pieces,
                                        pallet,
                                        seal_no,
                                        container,
                                        chasis,
                                        vessel,
                                        booking,
                                        steamshipline,
                                        releasenumber,
                                        drivername,
                                        codrivername,
                                        dispatchnotes,
                                        miles,
                                        io_loaded,
                                        driverpay,
                                        driverpaycd,
                                        udid,
                                        codriverid
                                    )
                                }
                                // A load without stops moves straight to the next load. i is
                                // incremented here because continue skips the increment at the end
                                // of the outer loop.
                                if (stops.size == 0) {
                                    i++
                                    continue
                                }
                                // Each stop is normalised and stored under load_idno, the parent
                                // load's idno.
                                var j: Int = 0
                                while (j < stops.size) {
                                    // This is the stop's own idno, the key for the exists, delete
                                    // and add calls below. It is distinct from load_idno.
                                    val idno: String = removeNullItems(stops.get(j).idno)
                                    val stop_no: String = removeNullItems(stops.get(j).stop_no)
                                    val type: String = removeNullItems(stops.get(j).typesc)
                                    val company: String = removeNullItems(stops.get(j).company)
                                    val address: String = removeNullItems(stops.get(j).address)
                                    val latitude: String = removeNullItems(stops.get(j).latitude)
                                    val longitude: String = removeNullItems(stops.get(j).longitude)
                                    val stage: String = removeNullItems(stops.get(j).dispatch_stage)
                                    val done: String = removeNullItems(
                                        stops.get(j).dispatch_delivery_done
                                    )
                                    val contact: String = removeNullItems(stops.get(j).contact)
                                    val date: String = removeNullItems(stops.get(j).avail_date)
                                    val timefrom: String = removeNullItems(stops.get(j).time_from)
                                    val timeto: String = removeNullItems(stops.get(j).time_to)
                                    val note: String = removeNullItems(stops.get(j).notes)
                                    val phone: String = removeNullItems(stops.get(j).phone)
                                    val reference: String = removeNullItems(stops.get(j).reference)
                                    val scheduled: String = removeNullItems(stops.get(j).scheduled)
                                    val pdref: String = removeNullItems(stops.get(j).pdref)
                                    val poolyn: String = removeNullItems(stops.get(j).poolyn)
                                    val pickupeq: String = removeNullItems(stops.get(j).pickupeq)
                                    val dropeq: String = removeNullItems(stops.get(j).dropeq)
                                    val actualtimein: String = removeNullItems(
                                        stops.get(j).actualtimein
                                    )
                                    val actualtimeout: String = removeNullItems(
                                        stops.get(j).actualtimeout
                                    )
                                    val actualpieces: String = removeNullItems(
                                        stops.get(j).actualpieces
                                    )
                                    val actualweight: String = removeNullItems(
                                        stops.get(j).actualweight
                                    )
                                    val actualsealno: String = removeNullItems(
                                        stops.get(j).actualsealno
                                    )
                                    val actualpallets: String = removeNullItems(
                                        stops.get(j).actualpallets
                                    )
                                    val actualtemp: String = removeNullItems(stops.get(j).actualtemp)
                                    val actualrefno: String = removeNullItems(
                                        stops.get(j).actualrefno
                                    )
                                    val actualcontainer: String = removeNullItems(
                                        stops.get(j).actualcontainer
                                    )
                                    val actualchassis: String = removeNullItems(
                                        stops.get(j).actualchassis
                                    )
                                    val direction: String = removeNullItems(stops.get(j).directions)
                                    // Some sources differ from their names: the haz argument comes
                                    // from shipconsid, com_haz from the stop's haz, schedulepieces
                                    // from schedulepiecess and startdate from availfromdate.
                                    val haz: String = removeNullItems(stops.get(j).shipconsid)
                                    val startdate: String = removeNullItems(
                                        stops.get(j).availfromdate
                                    )
                                    val schedulepallets: String = removeNullItems(
                                        stops.get(j).schedulepallets
                                    )
                                    val schedulepieces: String = removeNullItems(
                                        stops.get(j).schedulepiecess
                                    )
                                    val scheduleweight: String = removeNullItems(
                                        stops.get(j).scheduleweight
                                    )
                                    val scheduletemp: String = removeNullItems(
                                        stops.get(j).scheduletemp
                                    )
                                    val schedulecontainer: String = removeNullItems(
                                        stops.get(j).schedulecontainer
                                    )
                                    val schedulechassis: String = removeNullItems(
                                        stops.get(j).schedulechassis
                                    )
                                    val com_value: String = removeNullItems(
                                        stops.get(j).com_values
                                    )
                                    val com_haz: String = removeNullItems(stops.get(j).haz)
                                    // Stops are replaced the same way as loads: delete by stop
                                    // idno if present, then add. The literal "" arguments blank
                                    // those columns on every import, overwriting whatever an
                                    // earlier write stored there.
                                    if (db!!.CheckIfStopExists(resDispatch_detail.body.loads.get(i).stops.get(j).idno)) {
                                        db!!.deleteStop(resDispatch_detail.body.loads.get(i).stops.get(j).idno)
                                        db!!.addStopData(
                                            load_idno,
                                            idno,
                                            stop_no,
                                            type,
                                            company,
                                            address,
                                            latitude,
                                            longitude,
                                            stage,
                                            done,
                                            "",
                                            contact,
                                            date,
                                            timefrom,
                                            timeto,
                                            "",
                                            "",
                                            note,
                                            "",
                                            phone,
                                            reference,
                                            scheduled,
                                            pdref,
                                            "",
                                            "",
                                            poolyn,
                                            pickupeq,
                                            dropeq,
                                            actualtimein,
                                            actualtimeout,
                                            actualpieces,
                                            actualweight,
                                            actualsealno,
                                            actualpallets,
                                            actualtemp,
                                            actualrefno,
                                            actualcontainer,
                                            actualchassis,
                                            direction,
                                            haz,
                                            "",
                                            startdate,
                                            schedulepallets,
                                            schedulepieces,
                                            scheduleweight,
                                            scheduletemp,
                                            schedulecontainer,
                                            schedulechassis,
                                            com_value,
                                            com_haz
                                        )
                                    } else {
                                        db!!.addStopData(
                                            load_idno,
                                            idno,
                                            stop_no,
                                            type,
                                            company,
                                            address,
                                            latitude,
                                            longitude,
                                            stage,
                                            done,
                                            "",
                                            contact,
                                            date,
                                            timefrom,
                                            timeto,
                                            "",
                                            "",
                                            note,
                                            "",
                                            phone,
                                            reference,
                                            scheduled,
                                            pdref,
                                            "",
                                            "",
                                            poolyn,
                                            pickupeq,
                                            dropeq,
                                            actualtimein,
                                            actualtimeout,
                                            actualpieces,
                                            actualweight,
                                            actualsealno,
                                            actualpallets,
                                            actualtemp,
                                            actualrefno,
                                            actualcontainer,
                                            actualchassis,
                                            direction,
                                            haz,
                                            "",
                                            startdate,
                                            schedulepallets,
                                            schedulepieces,
                                            scheduleweight,
                                            scheduletemp,
                                            schedulecontainer,
                                            schedulechassis,
                                            com_value,
                                            com_haz
                                        )
                                    }
                                    // Next stop of the current load.
                                    j++
                                }
                                // Next load. This is reached only for loads that had at least one
                                // stop.
                                i++
                            }
                        }
                    } else {
                        // Only the non-success branch closes the response here.
                        response.close()
                    }
                } catch (e: Exception) {
                    // Parse and database errors end the import here. Rows written before the error
                    // stay in the database, and onPostExecute gets a null idno.
                    e.printStackTrace()
                    load_idno = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resp = e.message
            }
            // Returns the idno of the last load processed. It is null if the call failed, if the
            // body had no loads, or if an exception hit during the import.
            return load_idno
        }

        override fun onProgressUpdate(vararg values: String?) {
        }

        /**
         * Runs on the UI thread before doInBackground, so the lateinit progressDialog is always
         * assigned before onPostExecute dismisses it.
         */
        override fun onPreExecute() {
            progressDialog = ProgressDialog.show(context, "Loading", "Please wait...")
        }

        /**
         * Runs on the UI thread with the idno returned by doInBackground. It reads that load and
         * its stops from the same table family the tap used, and opens the TL screen under request
         * code 118. Any failure, including a null or missing result, ends in a long "Something
         * went wrong" toast.
         */
        override fun onPostExecute(result: String?) {
            try {
                // The dialog is dismissed first, so it closes even when the read-back fails.
                progressDialog.dismiss()
                var load: DispatchLoadListRes.Loads? = null
                var stops: MutableList<DispatchLoadListRes.Stops?>? = null
                if (currentOrHistory) {
                    load = db!!.getLoad(result)
                    stops = db!!.getAllStops(result)
                } else {
                    load = db!!.getLoadHistory(result)
                    stops = db!!.getAllStops(result)
                }

                // Same Cancelled rule as the TL tap. Here the stops are attached even if the
                // import wrote none, unlike the tap path, which required a non-empty list before
                // opening.
                if (!load!!.getStatus().equals("Cancelled")) {
                    load!!.stops = stops
                }
                val bundle = Bundle()
                bundle.putSerializable(Constants.DISPATCH_LOAD_TL_DETAILS, load)
                bundle.putSerializable("CurrentOrHistory", currentOrHistory)
                val intent = Intent(context, StopListActivity_TL::class.java)
                intent.putExtras(bundle)
                (context as MainActivity).startActivityForResult(intent, STOP_LIST_ACTIVITY_CODE)
            } catch (e: Exception) {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Turns the URL into a Uri with the user's parameters through parseUrl. When the Observable
     * emits on the main thread, it starts WebViewActivity with the adapter's context cast to
     * Activity.
     */
    private fun openWeb(activity: Activity, url: String) {
        parseUrl(url).subscribe(object : Action1<Uri> {
            override fun call(uri: Uri) {
                openWebScreen(context as Activity, uri)
            }
        })
    }

    /**
     * Passes the finished Uri as a string in the "url" extra, and starts the screen from the given
     * activity.
     */
    private fun openWebScreen(activity: Activity, uri: Uri) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", uri.toString())
        activity.startActivity(intent)
    }

    /**
     * The map step runs on the io scheduler and the Uri is delivered on the Android main thread.
     * It reads the saved user data, builds the encoded id with CommonUtils.getWebParams from the
     * trimmed customer id, user id and letter, and appends it as an "id" query parameter. For a
     * URL already holding "a=1", the result has "a=1&id=" followed by the URL-encoded value.
     */
    private fun parseUrl(url: String): Observable<Uri> {
        return Observable.just(url).map(object : Func1<String?, Uri> {
            override fun call(stringUrl: String?): Uri {
                val userData = SaveData.UserData(context)
                val customerID = userData.customerID
                var customerLetter = userData.customerLetter
                // Only an exact empty string becomes "A". The check runs before trimming, so a
                // letter of spaces passes it and reaches getWebParams as "" after trim.
                if (customerLetter == "") {
                    customerLetter = "A"
                }
                val userID = userData.userID
                val encText: String =
                    CommonUtils.getWebParams(
                        customerID.trim(),
                        userID.trim(),
                        customerLetter.trim())
                return Uri.parse(stringUrl).buildUpon().appendQueryParameter("id", encText)
                    .build()
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Maps null to "" and returns any other value unchanged, so every value passed to the db add
     * calls is non-null.
     */
    fun removeNullItems(value: String?): String {
        return value ?: ""
    }
}
