/*
 * Turns a list of duty-status turns into swipeable RecyclerView rows and lets the user change a
 * row's status and save it. onBindViewHolder reads each turn's codeStatus and specialStatus to set
 * a short label, lights the matching status circle and hides the circles that do not apply. Its
 * click handlers either hand the turn's data to the hosting LogBookFragNew (notes, map and time
 * picker screens) or stage a new status in the shared StatusValues and relabel the row's edit
 * button "Save". Pressing "Save" runs handleSave, which turns the label back into numeric codes
 * and writes them to the local database. It then sends the change over one of two paths chosen by
 * getIsGeoTab, clears StatusValues and asks the fragment to rebuild. Three adapter fields are
 * shared by all rows, so at most one row's swipe menu and one row's edit panel are tracked as open
 * at a time.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.SMLogRes;
import com.tsengvn.pcs.bean.SMLogTurnRes;
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.StatusValues;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapter for the log book's duty-status list; each position is one entry of listOfTurns, and the
 * open-row fields below are shared by every holder it binds.
 */
public class DutyStatusAdapter extends RecyclerView.Adapter<DutyStatusAdapter.ViewHolder> {
    /**
     * Used to inflate rows, build preference and database helpers, and show toasts from the click
     * handlers.
     */
    private Context context;
    /**
     * The list passed in is kept by reference and changed in place, so the caller's list loses its
     * second entry as well.
     */
    DutyStatusAdapter(Context context, LogBookFragNew logBookFragNew, List<DispatchLoadListRes.log_turns> listOfTurns, StatusValues statusValues) {
        this.context = context;
        this.logBookFragNew = logBookFragNew;
        // Drops the entry at index 1 before binding, so [A, B, C] becomes [A, C] and row 1 shows
        // C. With fewer than two entries remove(1) throws, and the empty catch keeps the list as
        // it was.
        try {
            listOfTurns.remove(1);
        } catch (Exception e) {

        }
        // The adapter keeps the same list object it just changed; it does not make a copy.
        this.listOfTurns = listOfTurns;
        // These helpers are built once per adapter and reused on every bind, so preference changes
        // are read at bind time, not at construction.
        timeDateUtil = new TimeDateUtil(context);
        pref_general = new SaveData.General(context);
        prefUserDate = new SaveData.UserData(context);
        // StatusValues is the object the caller passed in; the circle handlers write the staged
        // status into it and handleSave clears it.
        this.statusValues = statusValues;
    }

    /**
     * Row positions index straight into this list, so any later change to it must be followed by a
     * RecyclerView notify to keep the rows in line.
     */
    List<DispatchLoadListRes.log_turns> listOfTurns;
    TimeDateUtil timeDateUtil;
    SaveData.General pref_general;
    SaveData.UserData prefUserDate;
    StatusValues statusValues;
    /**
     * The row whose swipe menu opened most recently; when another row opens, this one is closed
     * first, so two menus are not left open together.
     */
    SwipeLayout openedSwipeLayout;
    /**
     * The swipe layout hidden by the open edit panel, kept so it can be shown again when another
     * row's edit panel takes over.
     */
    SwipeLayout openEditSwipeLayout;
    /**
     * The edit panel that is open now, or null if none has been opened yet; compared by reference
     * against each row's panel.
     */
    ConstraintLayout openedEditLayout;
    /**
     * Host screen that shows the notes, map and time picker views and rebuilds the list after a
     * save.
     */
    LogBookFragNew logBookFragNew;

    /**
     * Swaps in new data and applies the same removal of index 1 as the constructor, but checks the
     * size first instead of catching the exception. It does not notify RecyclerView, so the caller
     * has to do that for the rows to redraw.
     */
    public void updateList(List<DispatchLoadListRes.log_turns> listOfTurns, StatusValues statusValues) {
        if (listOfTurns.size() > 1) {
            listOfTurns.remove(1);
        }
        this.listOfTurns = listOfTurns;
        this.statusValues = statusValues;
    }
    /**
     * Every row uses the same layout, and the view type is passed through to the holder unchanged.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.record_of_duty_status_layout, parent, false);
        return new ViewHolder(view, viewType);
    }

    /**
     * Binds a recycled holder to the turn at this position, so every view state and listener set
     * here replaces whatever the holder showed for a previous turn.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // Dark mode recolors the background, the three arrow icons, the text fields and the status
        // card; nothing in this block runs when the preference is off.
        if (pref_general.getIsDarkMode()) {
            viewHolder.root.setBackgroundColor(Color.parseColor("#33343B"));
            viewHolder.notesCarrot.setImageResource(R.drawable.ic_white_right_arrow);
            viewHolder.locationCarrot.setImageResource(R.drawable.ic_white_right_arrow);
            viewHolder.timeCarrot.setImageResource(R.drawable.ic_white_right_arrow);
            viewHolder.timeText.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.notesText.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.locationText.setTextColor(Color.parseColor("#FFFFFF"));

            viewHolder.timeAndLocation.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.notesText.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.locationText.setTextColor(Color.parseColor("#FFFFFF"));

            viewHolder.statusCardViewBackground.setCardBackgroundColor(Color.parseColor("#424242"));


        }

        // Both codes are numeric strings, and specialStatus takes priority over codeStatus when it
        // is not "0".
        String codeStatus = listOfTurns.get(position).getCodeStatus();
        String specialStatus = listOfTurns.get(position).getSpecialStatus();

        // With specialStatus "0" the label comes from codeStatus: "1" OFF, "2" SB, "3" DR, "4" ON.
        // Otherwise specialStatus "1" gives PC, "2" YM and "3" WT, whatever codeStatus says.
        // Example: code "4" with special "2" gives YM. A value that matches no case leaves the
        // label as it was on the holder's previous bind.
        if (specialStatus.equals("0")) {
            switch (codeStatus) {
                case "1":
                    viewHolder.floatingActionButtonTV.setText("OFF");
                    break;
                case "2":
                    viewHolder.floatingActionButtonTV.setText("SB");
                    break;
                case "3":
                    viewHolder.floatingActionButtonTV.setText("DR");
                    break;
                case "4":
                    viewHolder.floatingActionButtonTV.setText("ON");
                    break;
            }
        } else {
            if (specialStatus.equals("1")) {
                viewHolder.floatingActionButtonTV.setText("PC");
            } else if (specialStatus.equals("2")) {
                viewHolder.floatingActionButtonTV.setText("YM");
            } else if (specialStatus.equals("3")) {
                viewHolder.floatingActionButtonTV.setText("WT");
            }
        }

        // The notes go to both text views; notesTextView is the one handleSave later reads when
        // "Save" is pressed.
        viewHolder.notesTextView.setText(listOfTurns.get(position).getTxtNotes());
        viewHolder.notesText.setText(listOfTurns.get(position).getTxtNotes());
        // Hours and minutes are joined as "hours:minutes", for example "13:05", and passed with
        // the patterns "HH:mm" and "h:mm a" to get the display time used in every field below.
        String time = timeDateUtil.formatStringDate(listOfTurns.get(position).getCodeHours() + ":" + listOfTurns.get(position).getCodeMinutes(),"HH:mm", "h:mm a");
        String city = listOfTurns.get(position).getCity();
        String state = listOfTurns.get(position).getState();
        String latitude = listOfTurns.get(position).getLatitude();
        String longitude = listOfTurns.get(position).getLongitude();

        // Location text appears only when city and state are both non-empty, giving "time | city,
        // state" in the summary and "city, state" in the location field. If either is empty, the
        // summary shows only the time and the location field is cleared.
        if (!city.equals("") && !state.equals("")) {
            viewHolder.timeAndLocation.setText(time + " | " + city + ", " + state);
            viewHolder.locationText.setText(city + ", " + state);
        } else {
            viewHolder.timeAndLocation.setText(time);
            viewHolder.locationText.setText("");
        }

        // A row's end time is the next turn's start time. With three turns, row 1 reads "Start t1
        // | End t2", while the last row has no next turn and reads only "Start t2".
        if (position < listOfTurns.size() - 1) {
            int nextPosition = position + 1;
            String nextTime = "Start " + time + " | " + "End " + timeDateUtil.formatStringDate(listOfTurns.get(nextPosition).getCodeHours() + ":" + listOfTurns.get(nextPosition).getCodeMinutes(),"HH:mm", "h:mm a");
            viewHolder.timeText.setText(nextTime);
        } else {
            viewHolder.timeText.setText("Start " + time);
        }

        //make the proper circle blue
        if (prefUserDate.getIsGeoTab()) {
            // SB, OFF and ON rows look the same except for which circle is blue: OFF, SB and ON
            // are shown, and DR, PC and YM are hidden.
            if (viewHolder.floatingActionButtonTV.getText().equals("SB")) {
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("OFF")) {
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);
            } else if (viewHolder.floatingActionButtonTV.getText().equals("ON")) {
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("DR")) {
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                // A driving row shows only its own DR circle, so no other status can be picked on
                // it.
                viewHolder.drButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.GONE);
                viewHolder.onButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.GONE);
                viewHolder.drButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("PC")) {
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);
                viewHolder.pcButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("YM")) {
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);
                viewHolder.ymButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Without getIsGeoTab, SB, OFF and ON rows also offer PC and YM; only DR is hidden.
            if (viewHolder.floatingActionButtonTV.getText().equals("SB")) {
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.VISIBLE);
                viewHolder.ymButton.setVisibility(View.VISIBLE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("OFF")) {
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.VISIBLE);
                viewHolder.ymButton.setVisibility(View.VISIBLE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);
            } else if (viewHolder.floatingActionButtonTV.getText().equals("ON")) {
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.VISIBLE);
                viewHolder.ymButton.setVisibility(View.VISIBLE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("DR")) {
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setVisibility(View.GONE);
                viewHolder.offButton.setVisibility(View.GONE);
                viewHolder.onButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.GONE);
                viewHolder.drButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("PC")) {
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.ymButton.setVisibility(View.VISIBLE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);
                viewHolder.pcButton.setVisibility(View.VISIBLE);

            } else if (viewHolder.floatingActionButtonTV.getText().equals("YM")) {
                viewHolder.ymButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);
                viewHolder.drButton.setVisibility(View.GONE);
                viewHolder.pcButton.setVisibility(View.VISIBLE);
                viewHolder.offButton.setVisibility(View.VISIBLE);
                viewHolder.onButton.setVisibility(View.VISIBLE);
                viewHolder.sbButton.setVisibility(View.VISIBLE);
                viewHolder.ymButton.setVisibility(View.VISIBLE);
            }
        }





        // The swipe menu slides in next to the row content instead of being shown behind it.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The holder is recycled, so the listener from its last bind is removed first; without
        // this, each rebind would add one more listener and every open would run them all.
        viewHolder.swipeLayout.removeSwipeListener(viewHolder.swipeListener);
        viewHolder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Tracks the open menu by reference across all rows. The first open is just
                // recorded; opening a different row closes the stored one and records the new one;
                // reopening the same row does nothing.
                if(openedSwipeLayout == null)
                {
                    openedSwipeLayout = viewHolder.swipeLayout;
                }
                else
                {
                    if(openedSwipeLayout != viewHolder.swipeLayout)
                    {
                        openedSwipeLayout.close();
                        openedSwipeLayout = viewHolder.swipeLayout;
                    }
                }
            }

        };
        viewHolder.swipeLayout.addSwipeListener(viewHolder.swipeListener);
        // Opens this row's swipe menu from a button instead of a swipe gesture.
        viewHolder.showEditDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.swipeLayout.open(false);
            }
        });

        // Swaps the row's swipe content for its edit panel. If another row's panel was open, that
        // panel is hidden and its swipe layout shown again, so only one row is in edit mode.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.swipeLayout.setVisibility(View.GONE);
                String locationText = viewHolder.getItemId() + "";
                viewHolder.editViewLayout.setVisibility(View.VISIBLE);
                if(openedEditLayout == null)
                {
                    openedEditLayout = viewHolder.editViewLayout;
                    openEditSwipeLayout = viewHolder.swipeLayout;

                    // A newly opened panel starts as "Done", so leaving it does not save until a
                    // circle handler relabels it "Save".
                    viewHolder.editTextDone.setText("Done");
                }
                else
                {
                    if(openedEditLayout != viewHolder.editViewLayout) {
                        openedEditLayout.setVisibility(View.GONE);
                        openEditSwipeLayout.setVisibility(View.VISIBLE);
                        openedEditLayout = viewHolder.editViewLayout;
                        openEditSwipeLayout = viewHolder.swipeLayout;
                        viewHolder.editTextDone.setText("Done");
                    }

                }
            }
        });

        // Leaves edit mode without saving and asks the fragment to set up the list again, so the
        // row is drawn again from the list's data.
        viewHolder.returnFromEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.swipeLayout.setVisibility(View.VISIBLE);
                viewHolder.editViewLayout.setVisibility(View.GONE);
                viewHolder.editTextDone.setText("Done");
                logBookFragNew.setUpRecyclerView();
            }
        });

        // The same button ends editing in both cases; it saves first only when a circle was picked
        // since the panel opened. The position passed is the one this bind received.
        viewHolder.editTextDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is "Save" only after one of the status circle handlers accepted a
                // change on this row.
                if (viewHolder.editTextDone.getText().equals("Save")) {
                    handleSave(position,
                            viewHolder.floatingActionButtonTV.getText().toString(),
                            viewHolder.notesTextView.getText().toString());
                }

                viewHolder.swipeLayout.setVisibility(View.VISIBLE);
                viewHolder.editViewLayout.setVisibility(View.GONE);
                viewHolder.editTextDone.setText("Done");

            }
        });

        // Opens the notes screen with this turn's notes, codeTimes, turnDateTime and logID, and
        // passes the notesText view along to the fragment; the edit panel is closed first.
        viewHolder.notesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.swipeLayout.setVisibility(View.VISIBLE);
                viewHolder.editViewLayout.setVisibility(View.GONE);
                String notes = listOfTurns.get(position).getTxtNotes();
                String codeTimes = listOfTurns.get(position).getCodeTimes();
                String turnTime = listOfTurns.get(position).getTurnDateTime();
                String logID = listOfTurns.get(position).getLogID();
                logBookFragNew.showNotesFragment(viewHolder.notesText, position, logBookFragNew, notes, codeTimes, turnTime, logID);
                viewHolder.editTextDone.setText("Done");
            }
        });

        // Same action as tapping the notes text, started from the arrow icon.
        viewHolder.notesCarrot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.swipeLayout.setVisibility(View.VISIBLE);
                viewHolder.editViewLayout.setVisibility(View.GONE);
                viewHolder.editTextDone.setText("Done");
                String notes = listOfTurns.get(position).getTxtNotes();
                String codeTimes = listOfTurns.get(position).getCodeTimes();
                String turnTime = listOfTurns.get(position).getTurnDateTime();
                String logID = listOfTurns.get(position).getLogID();
                logBookFragNew.showNotesFragment(viewHolder.notesText, position, logBookFragNew, notes, codeTimes, turnTime, logID);
            }
        });

        // Picks one of three map screens from this turn's location data; all of them receive the
        // turn's times, status codes, logID and the locationText view.
        viewHolder.locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String turnLatitude = listOfTurns.get(position).getLatitude();
                String turnLongitude = listOfTurns.get(position).getLongitude();
                String cityAndState = listOfTurns.get(position).getCity() + "," + listOfTurns.get(position).getState();
                String turnDateTime = listOfTurns.get(position).getTurnDateTime();
                String codeTimes = listOfTurns.get(position).getCodeTimes();
                String codeStatus = listOfTurns.get(position).getCodeStatus();
                String specialStatus = listOfTurns.get(position).getSpecialStatus();
                String logID = listOfTurns.get(position).getLogID();
                String codeHours = listOfTurns.get(position).getCodeHours();
                String codeMinutes = listOfTurns.get(position).getCodeMinutes();

                if (turnLatitude.equals("") || turnLongitude.equals("")) {
                    // Without coordinates there is nothing to place on the map
                    logBookFragNew.showEmptyMapFragment(position, logBookFragNew, viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);

                } else {
                    // With coordinates present, city and state both empty give the string "," and
                    // the plain map screen. Any other value, such as "X,Y", goes to the screen
                    // that also takes the city and state text.
                    if (cityAndState.equals(",")) {
                        // The coordinates are stored as strings and parsed to doubles only here,
                        // when the map is opened.
                        logBookFragNew.showMapFragment(Double.parseDouble(turnLatitude), Double.parseDouble(turnLongitude), position, logBookFragNew, viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);

                    } else {
                        logBookFragNew.showMapFragmentWCityState(cityAndState, Double.parseDouble(turnLatitude), Double.parseDouble(turnLongitude), position, logBookFragNew,
                                viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);
                    }
                }

            }
        });

        // Same routing as tapping the location text, with two differences: null or whitespace-only
        // coordinates count as missing, and any exception thrown while routing, such as from
        // parseDouble, falls back to the empty map screen.
        viewHolder.locationCarrot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String turnLatitude = listOfTurns.get(position).getLatitude();
                String turnLongitude = listOfTurns.get(position).getLongitude();
                String cityAndState = listOfTurns.get(position).getCity() + "," + listOfTurns.get(position).getState();
                String turnDateTime = listOfTurns.get(position).getTurnDateTime();
                String codeTimes = listOfTurns.get(position).getCodeTimes();
                String codeStatus = listOfTurns.get(position).getCodeStatus();
                String specialStatus = listOfTurns.get(position).getSpecialStatus();
                String logID = listOfTurns.get(position).getLogID();
                String codeHours = listOfTurns.get(position).getCodeHours();
                String codeMinutes = listOfTurns.get(position).getCodeMinutes();

                try {
                    boolean latIsNull = turnLatitude == null || turnLatitude.trim().isEmpty();
                    boolean lngIsNull = turnLongitude == null || turnLongitude.trim().isEmpty();
                    if (latIsNull || lngIsNull) {
                        logBookFragNew.showEmptyMapFragment(position, logBookFragNew, viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);

                    } else {
                        if (cityAndState.equals(",")) {
                            logBookFragNew.showMapFragment(Double.parseDouble(turnLatitude), Double.parseDouble(turnLongitude), position, logBookFragNew, viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);

                        } else {
                            logBookFragNew.showMapFragmentWCityState(cityAndState, Double.parseDouble(turnLatitude), Double.parseDouble(turnLongitude), position, logBookFragNew,
                                    viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);
                        }
                    }
                } catch (Exception e) {
                    logBookFragNew.showEmptyMapFragment(position, logBookFragNew, viewHolder.locationText, turnDateTime, codeTimes, codeStatus, specialStatus, logID, codeHours, codeMinutes);
                }
            }
        });

        // Opens the time picker only on a row whose start time may move. The first row, or the
        // only row, is refused. So is a row that is DR, PC or YM, or a row whose previous turn is
        // DR, since moving this start would change that drive's length.
        viewHolder.timeCarrot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String turnDateTime = listOfTurns.get(position).getTurnDateTime();
                String codeTimes = listOfTurns.get(position).getCodeTimes();
                if (listOfTurns.size() == 1 || position == 0) {
                    Toast.makeText(context, "First status time can not be modified", Toast.LENGTH_SHORT).show();
                } else {
                    // The codes are parsed as integers here, so codeStatus 3 is DR, and
                    // specialStatus 1 and 2 are PC and YM, matching the labels set in bind.
                    if (Integer.parseInt(listOfTurns.get(position).getCodeStatus()) == 3 ||
                            Integer.parseInt(listOfTurns.get(position).getSpecialStatus()) == 2 ||
                            Integer.parseInt(listOfTurns.get(position).getSpecialStatus()) == 1 ||
                            Integer.parseInt(listOfTurns.get(position-1).getCodeStatus()) == 3) {
                        Toast.makeText(context, "You cannot modify drive time, yard move, or personal conveyance time", Toast.LENGTH_SHORT).show();
                    } else {
                        // The previous turn's start is passed as the lower limit for the new time.
                        String beforeHour = listOfTurns.get(position - 1).getCodeHours();
                        String beforeMinute = listOfTurns.get(position - 1).getCodeMinutes();

                        // These stay null on the last row, where there is no following turn.
                        // Example: with four turns, position 2 gets turn 1 as its before time and
                        // turn 3 as its next time, while position 3 gets a null next time.
                        String nextHour = null;
                        String nextMinute = null;

                        if (position != listOfTurns.size() - 1) {
                            nextHour = listOfTurns.get(position + 1).getCodeHours();
                            nextMinute = listOfTurns.get(position + 1).getCodeMinutes();
                        }

                        logBookFragNew.showTimePickerFragment(viewHolder.timeText, nextHour, nextMinute,beforeHour,
                                beforeMinute, turnDateTime, codeTimes, position);
                    }
                }
            }
        });

        // Same rules and picker call as the time arrow above.
        viewHolder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String turnDateTime = listOfTurns.get(position).getTurnDateTime();
                String codeTimes = listOfTurns.get(position).getCodeTimes();
                if (listOfTurns.size() == 1 || position == 0) {
                    Toast.makeText(context, "First status time can not be modified", Toast.LENGTH_SHORT).show();
                } else {
                    if (Integer.parseInt(listOfTurns.get(position).getCodeStatus()) == 3 ||
                            Integer.parseInt(listOfTurns.get(position).getSpecialStatus()) == 2 ||
                            Integer.parseInt(listOfTurns.get(position).getSpecialStatus()) == 1 ||
                            Integer.parseInt(listOfTurns.get(position-1).getCodeStatus()) == 3) {
                        Toast.makeText(context, "You cannot modify drive time, yard move, or personal conveyance time", Toast.LENGTH_SHORT).show();
                    } else {
                        String beforeHour = listOfTurns.get(position - 1).getCodeHours();
                        String beforeMinute = listOfTurns.get(position - 1).getCodeMinutes();

                        String nextHour = null;
                        String nextMinute = null;

                        if (position != listOfTurns.size() - 1) {
                            nextHour = listOfTurns.get(position + 1).getCodeHours();
                            nextMinute = listOfTurns.get(position + 1).getCodeMinutes();
                        }

                        logBookFragNew.showTimePickerFragment(viewHolder.timeText, nextHour, nextMinute,beforeHour,
                                beforeMinute, turnDateTime, codeTimes, position);
                    }
                }
            }
        });

        // Stages OFF for this row: it lights the OFF circle, sets the label and records the
        // position and status in StatusValues. Nothing is saved until the button, now relabelled
        // "Save", is pressed.
        viewHolder.offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handlers read the holder's current adapter position instead of the
                // value captured at bind time.
                int position = viewHolder.getAdapterPosition();
                if (canStatusBeChanged(position)) {
                    viewHolder.offButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                    viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);

                    viewHolder.floatingActionButtonTV.setText("OFF");
                    // The position is stored as a string, so handleSave and the fragment read it
                    // from StatusValues in that form.
                    statusValues.statusPosition.set(String.valueOf(viewHolder.getAdapterPosition()));
                    statusValues.status.set("OFF");
                    viewHolder.editTextDone.setText("Save");
                } else {
                    Toast.makeText(context, "Sorry, you can not modify this status", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stages SB the same way OFF is staged.
        viewHolder.sbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (canStatusBeChanged(position)) {
                    viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.sbButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                    viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);

                    viewHolder.floatingActionButtonTV.setText("SB");
                    statusValues.statusPosition.set(String.valueOf(viewHolder.getAdapterPosition()));
                    statusValues.status.set("SB");
                    viewHolder.editTextDone.setText("Save");
                } else {
                    Toast.makeText(context, "Sorry, you can not modify this status", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stages ON the same way OFF is staged.
        viewHolder.onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (canStatusBeChanged(position)) {
                    viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.onButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                    viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                    viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);

                    viewHolder.floatingActionButtonTV.setText("ON");
                    statusValues.statusPosition.set(String.valueOf(viewHolder.getAdapterPosition()));
                    statusValues.status.set("ON");
                    viewHolder.editTextDone.setText("Save");
                } else {
                    Toast.makeText(context, "Sorry, you can not modify this status", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When getIsGeoTab is true, the PC and YM circles only show a refusal, even on rows where
        // bind made them visible. Both listeners are set again on every bind, so each row follows
        // the preference read at its latest bind.
        if (prefUserDate.getIsGeoTab()) {
            viewHolder.pcButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context,"Sorry, you can not modify status to Personal Conveyance", Toast.LENGTH_SHORT).show();
                }
            });

            viewHolder.ymButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context,"Sorry, you can not modify status to Yard Moves", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Without getIsGeoTab, PC and YM are staged on the rows canStatusBeChanged allows,
            // as the other circles are.
            viewHolder.pcButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same check and staging steps as the OFF, SB and ON circles, this
                    // time with the label PC.
                    if (canStatusBeChanged(viewHolder.getAdapterPosition())) {
                        viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.ymButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.pcButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);

                        viewHolder.floatingActionButtonTV.setText("PC");
                        statusValues.statusPosition.set(String.valueOf(viewHolder.getAdapterPosition()));
                        statusValues.status.set("PC");
                        viewHolder.editTextDone.setText("Save");
                    } else {
                        Toast.makeText(context, "Sorry, you can not modify this status", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            viewHolder.ymButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stages YM under the same check as the other circles.
                    if (canStatusBeChanged(viewHolder.getAdapterPosition())) {
                        viewHolder.offButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.sbButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.onButton.setBackgroundResource(R.drawable.ic_white_circle);
                        viewHolder.ymButton.setBackgroundResource(R.drawable.ic_record_of_duty_status_blue);
                        viewHolder.pcButton.setBackgroundResource(R.drawable.ic_white_circle);

                        viewHolder.floatingActionButtonTV.setText("YM");
                        statusValues.statusPosition.set(String.valueOf(viewHolder.getAdapterPosition()));
                        statusValues.status.set("YM");
                        viewHolder.editTextDone.setText("Save");
                    } else {
                        Toast.makeText(context, "Sorry, you can not modify this status", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * A status may be changed unless the turn is driving (code "3"), PC (special "1") or YM
     * (special "2"). Example: code "1" with special "3" (WT) returns true, while code "4" with
     * special "2" returns false.
     */
    private boolean canStatusBeChanged(int position) {
        return !listOfTurns.get(position).getCodeStatus().equals("3") && !listOfTurns.get(position).getSpecialStatus().equals("1") && !listOfTurns.get(position).getSpecialStatus().equals("2");
    }

    /**
     * Reverses the bind mapping: the label becomes a status code and a special code, with special
     * "0" for the plain statuses. Examples: "PC" gives "1" and "1", "YM" gives "4" and "2", "WT"
     * gives "1" and "3". A label that matches no case is passed on unchanged as the status code,
     * with special "0".
     */
    private void handleSave(int position, String status, String notes) {
        String dotStatus = status;
        String specialStatus = "0";
        switch (status) {
            case "OFF":
                dotStatus = "1";
                break;
            case "SB":
                dotStatus = "2";
                break;
            case "DR":
                dotStatus = "3";
                break;
            case "ON":
                dotStatus = "4";
                break;
            case "PC":
                dotStatus = "1";
                specialStatus = "1";
                break;
            case "YM":
                dotStatus = "4";
                specialStatus = "2";
                break;
            case "WT":
                dotStatus = "1";
                specialStatus = "3";
        }

        PCSApp application = new PCSApp();
        // The local row to update is picked by the turn's timeCode, rowNumber and turnDateTime,
        // and the new codes are written before any network call starts.
        application.getDatabaseInstance().updateSMLogTurnStatus(
                dotStatus,
                specialStatus,
                listOfTurns.get(position).getTimeCode(),
                listOfTurns.get(position).getRowNumber(),
                listOfTurns.get(position).getTurnDateTime()
        );

        // Reads the stored logs for one fixed date string. For each turn it sets special codes
        // "1", "2" and "3" to their labels on the returned object, leaving any other value as it
        // is, and writes the code status and code time to the debug log.
        SQLiteDBHandler sqLiteDBHandler = new SQLiteDBHandler(context);
        List<SMLogRes> smLogResList1 = sqLiteDBHandler.getSMLogByDate("06/09/2021");
        for (int i = 0; i < smLogResList1.size(); i++) {
            List<SMLogTurnRes> smLogTurnRes = smLogResList1.get(i).getLogTurns();
            for (int j = 0; j < smLogTurnRes.size(); j++) {
                String specialS = smLogTurnRes.get(j).getSpecialStatus();
                switch (specialS) {
                    case "1":
                        specialS = "PC";
                        break;
                    case "2":
                        specialS = "YM";
                        break;
                    case "3":
                        specialS = "WT";
                        break;
                }
                smLogTurnRes.get(j).setSpecialStatus(specialS);
                Log.d("random", smLogTurnRes.get(j).getCodeStatus() + " ==== " + smLogTurnRes.get(j).getCodeTime());
            }
        }

        // getIsGeoTab picks the sync path. When true, the helper's observable runs on a new thread
        // and reports back on the main thread. Otherwise PCSApp.sendMassLogTurnOnline is called
        // with the turn's turnDateTime, a label naming this caller and two true flags.
        if (new SaveData.UserData(context).getIsGeoTab()) {
            new RecordsOfDutyStatusHelper(context).updateRecordOfDutyStatus(dotStatus, listOfTurns.get(position).getLogID(), specialStatus, listOfTurns.get(position).getLatitude(), listOfTurns.get(position).getLongitude())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d(AppController.TAG, "onCompleted: ");
                        }

                        // A failed update is logged with its error and shown to the user, and the
                        // local write above stays as it is.
                        @Override
                        public void onError(Throwable e) {
                            Log.d(AppController.TAG, "onError: ", e);
                            Toast.makeText(context, "Duty status could not be updated on the server", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(String s) {
                            // Each emitted value only writes a debug line; nothing in this
                            // subscriber changes the list or the screen.
                            Log.d(AppController.TAG, "onNext: ");
                        }
                    });
        } else {
            application.sendMassLogTurnOnline(listOfTurns.get(position).getTurnDateTime(),
                    "modify Status DutyStatusAdapter", true, true);
        }

        // subscribe returns without waiting for the server, so the staged status is cleared before
        // the remote result is known.
        statusValues.status.set("");
        statusValues.oldStatus.set("");
        statusValues.statusPosition.set("");
        // When hasGetLast14DaysCallStarted reports true, none of the three fragment refresh calls
        // run here.
        APIHelperGeoTab helperGeoTab = new APIHelperGeoTab(context);
        if (!helperGeoTab.hasGetLast14DaysCallStarted()) {
            logBookFragNew.updateAdapter();
            logBookFragNew.updateGraph();
            logBookFragNew.setUpRecyclerView();
        }
    }

    /**
     * Counts the list as kept after the index-1 removal in the constructor or updateList.
     */
    @Override
    public int getItemCount() {
        return listOfTurns.size();
    }

    /**
     * Caches the row's views once per inflated row so that each bind only sets their state and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        /**
         * Kept on the holder so the next bind can remove the listener the previous bind added.
         */
        SimpleSwipeListener swipeListener;
        ConstraintLayout root;
        CardView editButton;
        ConstraintLayout editViewLayout;
        TextView editTextDone;
        TextView timeText;
        TextView notesText;
        TextView locationText;
        ConstraintLayout offButton;
        ConstraintLayout sbButton;
        ConstraintLayout onButton;
        ConstraintLayout pcButton;
        ConstraintLayout ymButton;
        ConstraintLayout drButton;
        TextView sbButtonText;
        TextView floatingActionButtonTV;
        TextView timeAndLocation;
        TextView notesTextView;
        Button showEditDeleteButton;
        ImageView notesCarrot;
        ImageView locationCarrot;
        ImageView timeCarrot;
        ImageView returnFromEditButton;
        CardView statusCardViewBackground;
        /**
         * Lets outside code replace the row's start and end time text, as the time picker's
         * result.
         */
        public void setTimePickerTimeHelper(String time) {
            timeText.setText(time);
        }
        /**
         * Looks up every view by id once; the bound data and listeners are set later in
         * onBindViewHolder.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            swipeLayout =(SwipeLayout)itemView.findViewById(R.id.swipe);
            root = (ConstraintLayout)itemView.findViewById(R.id.root);
            editButton = (CardView) itemView.findViewById(R.id.edit_button);
            editViewLayout = (ConstraintLayout) itemView.findViewById(R.id.edit_view_layout);
            editTextDone = (TextView) itemView.findViewById(R.id.editTextDone);
            timeText = (TextView)  itemView.findViewById(R.id.time_edit_text);
            notesText = (TextView)  itemView.findViewById(R.id.notes_edit_text);
            locationText = (TextView)  itemView.findViewById(R.id.location_edit_text);
            offButton = (ConstraintLayout) itemView.findViewById(R.id.off_button);
            sbButton = (ConstraintLayout) itemView.findViewById(R.id.sb_button);
            onButton = (ConstraintLayout) itemView.findViewById(R.id.on_button);
            pcButton = (ConstraintLayout) itemView.findViewById(R.id.pc_button);
            ymButton = (ConstraintLayout) itemView.findViewById(R.id.ym_button);
            drButton = (ConstraintLayout) itemView.findViewById(R.id.dr_button);
            sbButtonText = (TextView) itemView.findViewById(R.id.sb_button_text);
            floatingActionButtonTV = (TextView) itemView.findViewById(R.id.floating_action_button_TV);
            timeAndLocation = (TextView) itemView.findViewById(R.id.time_duration_location);
            notesTextView = (TextView) itemView.findViewById(R.id.notesTextView);
            showEditDeleteButton = (Button) itemView.findViewById(R.id.show_edit_delete_button);
            notesCarrot = (ImageView) itemView.findViewById(R.id.image_view_notes_carrot);
            locationCarrot = (ImageView) itemView.findViewById(R.id.image_view_location_carrot);
            timeCarrot = (ImageView) itemView.findViewById(R.id.image_view_time_carrot);
            // The status card that dark mode gives its own background color.
            statusCardViewBackground = (CardView) itemView.findViewById(R.id.cardView11);
            returnFromEditButton = (ImageView) itemView.findViewById(R.id.return_from_edit_button);


        }
    }
}
