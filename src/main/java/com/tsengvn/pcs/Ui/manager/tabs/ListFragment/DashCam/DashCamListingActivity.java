/*
 * Shows a paged list of dashcam events for a date range, optionally fixed to one truck passed in
 * through the intent. Initialize resets the filters to all four event kinds, no extra trucks and a
 * seven-day window, then calls getEvents. getEvents joins the filters with "|", works out a page
 * number and subscribes to LoadingHelper's request on a new thread, handling the result on the
 * main thread. A filter bottom sheet edits eventsList_Filter, truckList and the date strings in
 * place; APPLY reloads from page one and RESET runs Initialize again. The scroll listener asks for
 * the next page, and the isGettingData and isLastPage flags, kept current by the subscriber, guard
 * it.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Custom_Classes.DateRangePickerFragment;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EventsRes;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashCamListingActivity extends AppCompatActivity {

    /**
     * Empty means no fixed truck: the title stays generic, the dialog lets the user add trucks,
     * and getEvents joins truckList instead.
     */
    String truck_no = "";
    /**
     * Both range bounds hold a date and a time separated by spaces; the dialog shows only the part
     * before the first space, and getEvents sends the whole string.
     */
    String currentStartDate = "";
    String currentEndDate = "";
    /**
     * These four strings are what eventsList_Filter stores and what getEvents joins into the event
     * filter, so they must match the values the server expects.
     */
    private final String EVENT_ACCELERATION = "Accelerate";
    private final String EVENT_BRAKE = "Brake";
    private final String EVENT_SHOCK = "Shock";
    private final String EVENT_TURN = "Turn";
    Context context;
    Toolbar toolbar;
    ProgressBar spinner;
    ImageView iv_filter;
    RecyclerView rv_events;
    /**
     * Adapter for rv_events, rebuilt on every fresh load and updated in place after a scroll load.
     */
    DashCamListAdapter dashCamListingActivity;
    TimeDateUtil timeDateUtil;
    List<EventsRes.Event> eventList;
    /**
     * Set by the scroll listener before a page request and cleared in both onCompleted and
     * onError, so only one scroll load runs at a time.
     */
    boolean isGettingData = false;
    /**
     * Starts true, so scrolling cannot trigger paging until the first response sets it from the
     * page counts.
     */
    boolean isLastPage = true;
    /**
     * Event id from a notification, passed to each adapter the activity builds.
     */
    String notificationEventID = "";
    /**
     * Event kinds to request. The checkbox listeners change it in place, so unchecking and then
     * applying narrows the next request.
     */
    private List<String> eventsList_Filter;
    /**
     * Truck numbers typed into the dialog, kept across dialog openings until Initialize replaces
     * the list.
     */
    private List<String> truckList;
    /**
     * Latest response, which getEvents uses to work out the next page number and scroll target,
     * and isLastPage uses for the page counts.
     */
    EventsRes lastEventRes;
    LinearLayoutManager linearLayoutManager;
    ShimmerFrameLayout mShimmerViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashcamlisting);
        context = this;

        // Reads the optional truck number first, because the toolbar title and later filtering
        // depend on it.
        if (getIntent().hasExtra("truck_no")) {
            truck_no = getIntent().getStringExtra("truck_no");
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // With a truck number such as 12, the title becomes "Dashcam Events - Truck 12".
            if (truck_no.equals(""))
                getSupportActionBar().setTitle("Dashcam Events");
            else
                getSupportActionBar().setTitle("Dashcam Events - Truck " + truck_no);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        spinner = findViewById(R.id.spinner);
        iv_filter = findViewById(R.id.iv_filter);
        rv_events = findViewById(R.id.rv_events);
        linearLayoutManager = new LinearLayoutManager(context);
        rv_events.setLayoutManager(linearLayoutManager);

        // Registers the listener that loads further pages once the end of the list comes into
        // view.
        rv_events.addOnScrollListener(recyclerViewOnScrollListener);

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        timeDateUtil = new TimeDateUtil(context);

        if (getIntent().hasExtra("eventID"))
            notificationEventID = getIntent().getStringExtra("eventID");

        // Must run after timeDateUtil, rv_events and the shimmer view are assigned, because
        // Initialize uses timeDateUtil and getEvents uses those views straight away.
        Initialize();

        iv_filter.setOnClickListener(new View.OnClickListener() {
            // Belongs to this click listener, so it survives between dialog openings; it is reset
            // to the filter's real count each time the dialog opens.
            int checksSelected = 0;
            @Override
            public void onClick(final View v) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_events_filter, null);

                new BottomDialog.Builder(context)
                        .setTitle("Filter")
                        .setCustomView(view)
                        .setPositiveText("APPLY")
                        .setPositiveBackgroundColorResource(R.color.green)
                        .setPositiveTextColorResource(android.R.color.white)
                        .onPositive(new BottomDialog.ButtonCallback() {
                            @Override
                            public void onClick(BottomDialog dialog) {
                                dialog.dismiss();
                                // Reloads from page one with the filters the dialog already wrote
                                // into the fields, using the shimmer placeholder adapter.
                                getEvents(true, false);
                            }
                        })
                        .setNegativeText("RESET")
                        .setNegativeTextColorResource(R.color.red)
                        .onNegative(new BottomDialog.ButtonCallback() {
                            @Override
                            public void onClick(BottomDialog dialog) {
                                dialog.dismiss();
                                // Throws away all dialog edits by rebuilding the default filters
                                // and date range, then reloads.
                                Initialize();
                            }
                        })
                        .show();

                TextView tv_events_selected = view.findViewById(R.id.tv_events_selected);
                CheckBox checkAcceleration = view.findViewById(R.id.checkBox_acceleration);
                CheckBox checkBrake = view.findViewById(R.id.checkBox_brake);
                CheckBox checkTurn = view.findViewById(R.id.checkBox_turn);
                CheckBox checkShock = view.findViewById(R.id.checkBox_shock);

                // Checking the boxes here runs before their listeners are attached, so restoring
                // the saved state does not add duplicates to eventsList_Filter or change the count
                // twice.
                checksSelected = 0;
                if (eventsList_Filter.contains(EVENT_ACCELERATION)) {
                    checkAcceleration.setChecked(true);
                    checksSelected++;
                }
                if (eventsList_Filter.contains(EVENT_BRAKE)) {
                    checkBrake.setChecked(true);
                    checksSelected++;
                }
                if (eventsList_Filter.contains(EVENT_SHOCK)) {
                    checkShock.setChecked(true);
                    checksSelected++;
                }
                if (eventsList_Filter.contains(EVENT_TURN)) {
                    checkTurn.setChecked(true);
                    checksSelected++;
                }
                tv_events_selected.setText("Events - " + checksSelected + " Selected");
                // Each checkbox adds or removes its event name in eventsList_Filter straight away,
                // so changes take effect even if the dialog is closed without APPLY and later
                // reloads pick them up.
                checkAcceleration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            checksSelected++;
                            eventsList_Filter.add(EVENT_ACCELERATION);
                        }
                        else {
                            checksSelected--;
                            eventsList_Filter.remove(EVENT_ACCELERATION);
                        }
                        tv_events_selected.setText("Events - " + checksSelected + " Selected");
                    }
                });
                checkBrake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            checksSelected++;
                            eventsList_Filter.add(EVENT_BRAKE);
                        }
                        else {
                            checksSelected--;
                            eventsList_Filter.remove(EVENT_BRAKE);
                        }
                        tv_events_selected.setText("Events - " + checksSelected + " Selected");
                    }
                });
                checkTurn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            checksSelected++;
                            eventsList_Filter.add(EVENT_TURN);
                        }
                        else {
                            checksSelected--;
                            eventsList_Filter.remove(EVENT_TURN);
                        }
                        tv_events_selected.setText("Events - " + checksSelected + " Selected");
                    }
                });
                checkShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            checksSelected++;
                            eventsList_Filter.add(EVENT_SHOCK);
                        }
                        else {
                            checksSelected--;
                            eventsList_Filter.remove(EVENT_SHOCK);
                        }
                        tv_events_selected.setText("Events - " + checksSelected + " Selected");
                    }
                });

                final EditText materialSearchBar = view.findViewById(R.id.materialSearchBar);
                final LinearLayout layout_add = view.findViewById(R.id.layout_add);

                CardView cardAdd = view.findViewById(R.id.card_add);

                // With a truck fixed by the intent, only the search field is disabled and the
                // truck area is dimmed; getEvents ignores truckList in that case anyway.
                if (!truck_no.equals("")){
                    materialSearchBar.setEnabled(false);
                    layout_add.setAlpha(0.5f);
                    cardAdd.setAlpha(0.5f);
                }

                // Adds the typed text as a chip and to truckList, then clears the field; an empty
                // field still adds an empty entry.
                cardAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CardView cardView = new CardView(context);
                        cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        cardView.setRadius(15);

                        TextView textView = new TextView(context);
                        textView.setText(materialSearchBar.getText().toString());
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        paramsTextView.setMargins(15, 15, 15, 15);
                        textView.setLayoutParams(paramsTextView);

                        cardView.addView(textView);
                        LinearLayout.LayoutParams paramsCardView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        paramsCardView.setMargins(15, 15, 15, 15);
                        cardView.setLayoutParams(paramsCardView);
                        layout_add.addView(cardView);
                        // truckList only grows here, and only RESET through Initialize empties it;
                        // the dialog has no way to remove a single truck.
                        truckList.add(materialSearchBar.getText().toString());
                        materialSearchBar.getText().clear();
                    }
                });

                // Rebuilds chips for trucks added earlier, because the dialog view is inflated
                // fresh each time it opens.
                for (int i = 0; i < truckList.size(); i++) {
                    String selectedTruck = truckList.get(i);

                    CardView cardView = new CardView(context);
                    cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    cardView.setRadius(15);

                    TextView textView = new TextView(context);
                    textView.setText(selectedTruck);
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    LinearLayout.LayoutParams paramsTextView = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramsTextView.setMargins(15, 15, 15, 15);
                    textView.setLayoutParams(paramsTextView);

                    cardView.addView(textView);
                    LinearLayout.LayoutParams paramsCardView = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramsCardView.setMargins(15, 15, 15, 15);
                    cardView.setLayoutParams(paramsCardView);
                    layout_add.addView(cardView);
                }

                final TextView tv_date_range = view.findViewById(R.id.tv_date_range);
                final DateRangePickerFragment dateRangePickerFragment = new DateRangePickerFragment(false);
                // Only the date part is shown, so "05/01/2024 10:30 AM" displays as "05/01/2024".
                String[] tempStart = currentStartDate.split(" ");
                String[] tempEnd = currentEndDate.split(" ");
                tv_date_range.setText(tempStart[0] + " - " + tempEnd[0]);

                tv_date_range.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dateRangePickerFragment.initialize(new DateRangePickerFragment.OnDateRangeSelectedListener() {
                            @Override
                            public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                                // Starts from the current moment and replaces only day, month and
                                // year, so the time of day is left as it was; only the date part
                                // goes into the strings below.
                                Calendar calendarStartDate = Calendar.getInstance();
                                calendarStartDate.set(Calendar.DAY_OF_MONTH, startDay);
                                calendarStartDate.set(Calendar.MONTH, startMonth);
                                calendarStartDate.set(Calendar.YEAR, startYear);

                                Calendar calendarEndDate = Calendar.getInstance();
                                calendarEndDate.set(Calendar.DAY_OF_MONTH, endDay);
                                calendarEndDate.set(Calendar.MONTH, endMonth);
                                calendarEndDate.set(Calendar.YEAR, endYear);

                                String startDate = timeDateUtil.dateToString(calendarStartDate.getTime(), timeDateUtil.mdy);
                                String endDate = timeDateUtil.dateToString(calendarEndDate.getTime(), timeDateUtil.mdy);

                                // Rewrites both bounds to whole-day strings that getEvents will
                                // send; they stay changed even if the user then taps RESET, which
                                // replaces them again.
                                currentStartDate = startDate + " " + "00:00 AM";
                                currentEndDate = endDate + " " + "23:00 PM";

                                tv_date_range.setText(startDate + " - " + endDate);

                            }
                        }, false);
                        dateRangePickerFragment.show(getSupportFragmentManager(), "datePicker");
                    }
                });
            }
        });

    }

    /**
     * Restores every filter to its default: all four event kinds, no added trucks and the last
     * seven days, then starts a fresh shimmer load.
     */
    private void Initialize() {
        eventList = new ArrayList<>();
        // Fresh lists replace the old ones, so truck chips and checkbox choices from earlier
        // dialogs are gone after this runs.
        truckList = new ArrayList<>();
        eventsList_Filter = new ArrayList<>();
        eventsList_Filter.add(EVENT_ACCELERATION);
        eventsList_Filter.add(EVENT_BRAKE);
        eventsList_Filter.add(EVENT_SHOCK);
        eventsList_Filter.add(EVENT_TURN);

        // Default range: the last seven days up to now (UTC)
        String[] currentParts = timeDateUtil.getCurrentTime("MM/dd/yyyy hh:mm a", "UTC").split(" ");
        String curr = currentParts[0];
        // Steps the date part back one day at a time through getPrevDate seven times; the start
        // string then reuses today's time and AM/PM parts, which the code takes as the second and
        // third space-separated pieces.
        for (int i = 0; i < 7; i++) {
            curr = timeDateUtil.getPrevDate(curr);
        }

        String strStart = curr + " " + currentParts[1] + " " + currentParts[2];
        String strEnd = timeDateUtil.getCurrentTime("MM/dd/yyyy hh:mm a", "UTC");

        currentStartDate = strStart;
        currentEndDate = strEnd;

        // lastEventRes is not cleared here, but a non-scrolling load always asks for page one.
        getEvents(true, false);
    }

    /**
     * shouldShimmer picks a fresh load that swaps in a placeholder adapter; otherwise only the
     * spinner shows. isScrolling asks for the page after lastEventRes and appends it instead of
     * replacing the list.
     */
    private void getEvents(final boolean shouldShimmer, final boolean isScrolling) {
        // The placeholder adapter is built with eventList as it stands, before the request runs.
        if (shouldShimmer) {
            mShimmerViewContainer.startShimmer();
            dashCamListingActivity = new DashCamListAdapter(context, true, eventList, notificationEventID);
            rv_events.setAdapter(dashCamListingActivity);
        } else {
            spinner.setVisibility(View.VISIBLE);
        }
        LoadingHelper loadingHelper = new LoadingHelper(context);
        String filterEvent = "";
        String filterTruck = "";
        // Joins the chosen kinds with "|"; the default filter gives "Accelerate|Brake|Shock|Turn",
        // and an empty filter sends an empty string.
        for (int i = 0; i < eventsList_Filter.size(); i++) {
            if (i != 0) {
                filterEvent = filterEvent + "|";
            }
            filterEvent = filterEvent + eventsList_Filter.get(i);
        }

        // A truck from the intent overrides anything in truckList; otherwise trucks "12" and "40"
        // become "12|40", and no trucks gives an empty string.
        if (truck_no.equals("")) {
            for (int i = 0; i < truckList.size(); i++) {
                if (i != 0) {
                    filterTruck = filterTruck + "|";
                }
                filterTruck = filterTruck + truckList.get(i);
            }
        } else {
            filterTruck = truck_no;
        }

        // Page numbers start at one; a scroll load after page 2 asks for page 3.
        int currentPage = 1;
        if (lastEventRes != null && isScrolling) {
            currentPage = Integer.parseInt(lastEventRes.getBody().getPageNum()) + 1;
        }

        int positionToScrollTo = 0;
        // Scroll target is the first row of the new page: pageNum 2 and pageSize 50 give 100, and
        // the step below makes it 101.
        if (isScrolling && lastEventRes != null && lastEventRes.getBody().getEvents() != null
                && lastEventRes.getBody().getEvents().size() != 0) {
            int temp = 0;
            temp = Integer.parseInt(lastEventRes.getBody().getPageNum()) * Integer.parseInt(lastEventRes.getBody().getPageSize());
            positionToScrollTo = temp;
        }

        positionToScrollTo = positionToScrollTo + 1;
        final int newPositionToScrollTo = positionToScrollTo;
        // The network work runs on a new thread and the callbacks run on the main thread, so the
        // views and lists below are only touched on the main thread.
        loadingHelper.getEventWithMediaByDateRange(currentStartDate, currentEndDate, filterTruck, filterEvent, String.valueOf(currentPage))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EventsRes>() {

                    // Holds the value from onNext so onCompleted can use it once the stream
                    // finishes.
                    EventsRes events;

                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");
                        try {
                            // lastEventRes is stored before isLastPage runs, because isLastPage
                            // reads its page counts.
                            lastEventRes = events;
                            isLastPage = isLastPage();
                            // A fresh load clears eventList first. A scroll load appends the new
                            // page to the pages already listed.
                            if (!isScrolling)
                                eventList.clear();
                            eventList.addAll(events.getBody().getEvents());
                            // A fresh load replaces the placeholder adapter with a real one over
                            // eventList; a scroll load keeps the adapter and feeds it only the new
                            // page.
                            if (shouldShimmer) {
                                dashCamListingActivity = new DashCamListAdapter(context, false, eventList, notificationEventID);
                                rv_events.setAdapter(dashCamListingActivity);
                            } else {
                                dashCamListingActivity.updateLists(events.getBody().getEvents());
                                dashCamListingActivity.notifyDataSetChanged();
                                // Scrolls only when the target row exists, and snaps it to the top
                                // of the list so the first new row comes into view.
                                if (newPositionToScrollTo < eventList.size()) {
                                    RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                                        @Override
                                        protected int getVerticalSnapPreference() {
                                            return LinearSmoothScroller.SNAP_TO_START;
                                        }
                                    };
                                    smoothScroller.setTargetPosition(newPositionToScrollTo);
                                    linearLayoutManager.startSmoothScroll(smoothScroller);
                                }
                            }
                        } catch (final Exception e) {
                            // Any failure while reading the response is logged here, and the flags
                            // and loaders below are reset anyway.
                            Log.d(AppController.TAG, "onCompleted: " + e.toString());
                        }

                        // Resetting this, the shimmer and the spinner after the try block lets the
                        // scroll listener ask for more pages even when handling the response
                        // failed.
                        isGettingData = false;
                        mShimmerViewContainer.hideShimmer();
                        spinner.setVisibility(View.GONE);
                    }

                    // Last when the pages seen so far cover the total: total 120 with page 2 of
                    // size 50 gives 100, so more remain; page 3 gives 150, so it is the last page.
                    private boolean isLastPage() {
                        if (lastEventRes == null)
                            return true;
                        boolean isLast;
                        int total = Integer.parseInt(lastEventRes.getBody().getTotal());
                        int pageNumberReceived = Integer.parseInt(lastEventRes.getBody().getPageNum());
                        int pageSize = Integer.parseInt(lastEventRes.getBody().getPageSize());

                        if (total <= pageNumberReceived * pageSize) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }
                        return isLast;
                    }

                    // Clears the loading state as onCompleted does but leaves eventList,
                    // lastEventRes and isLastPage as they were, so a failed scroll load can be
                    // tried again.
                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                        isGettingData = false;
                        mShimmerViewContainer.hideShimmer();
                        spinner.setVisibility(View.GONE);
                        Toast.makeText(context, "Could not load events", Toast.LENGTH_SHORT).show();
                    }

                    // Only the most recent emission is kept; if several arrive, onCompleted sees
                    // the last one.
                    @Override
                    public void onNext(EventsRes _events) {
                        Log.d(AppController.TAG, "onNext: ");
                        events = _events;
                    }
                });
    }

    /**
     * Pages only after a first full page: for example, 8 visible rows from position 42 with 50
     * items gives 50 ≥ 50, and the total of 50 meets PAGE_SIZE, so the next page loads.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener
            = new RecyclerView.OnScrollListener() {

        // Stands apart from the pageSize the server returns; it is only used as the minimum list
        // length before paging starts.
        private final int PAGE_SIZE = 50;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Both guards must allow it: no request in flight, and the last response did not mark
            // the final page.
            if (!isGettingData && !isLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {
                    // The flag is set before the call, so later scroll events skip loading until
                    // onCompleted or onError clears it.
                    isGettingData = true;
                    getEvents(false, true);
                }
            }
        }
    };

    /**
     * The toolbar's up arrow, enabled in onCreate, behaves the same as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
