/*
 * Shows one driver's monthly scorecards for the past year as a horizontal, page-snapping card list
 * and as a line graph of scores. onCreate looks the driver up by the id passed in the intent, sets
 * up the toolbar, then calls getScoreCard, which shows placeholder cards while the request runs on
 * a new background thread. When the request completes on the main thread, the response is stored
 * in scoreCardRes, a real adapter replaces the placeholders, and setUpGraph draws the graph.
 * Tapping a graph point calls displayScore, which scrolls the list toward the matching month. The
 * layout manager and the response are fields shared by these later steps.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.ScoreCard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.DateAsXAxisLabelFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.ScoreCardRes;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriverScoreCardActivity extends AppCompatActivity {

    Context context;

    GraphView graphView;

    /**
     * Kept as a field so the delayed scroll and displayScore start their smooth scrolls on the
     * same list.
     */
    RecyclerView.LayoutManager layoutManager;

    /**
     * Loaded from the local database in onCreate; it supplies the toolbar title and the user id
     * sent with the request.
     */
    DriverModel.tblEntities driver;

    /**
     * Null until onCompleted assigns it; setUpGraph and displayScore read it only after that.
     */
    ScoreCardRes scoreCardRes;

    ShimmerFrameLayout shimmer_view_container;

    /**
     * Held so onDestroy can unsubscribe and callbacks stop after the activity is gone.
     */
    Subscription scoreCardSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_score_card);

        context = this;

        String userId = getIntent().getStringExtra("driver_idno");
        driver = PCSApp.getInstance()
            .getDatabaseInstance()
            .getDriver(userId);
        shimmer_view_container = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        //setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(driver.getCompanyName()+"'s Scorecard");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);
        }

        graphView = (GraphView) findViewById(R.id.graph);

        getScoreCard();

    }

    public void getScoreCard() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_months);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // scoreCardRes is still null here, but with isPlaceHolder true the adapter reports three
        // items and binds nothing, so the null is never read.
        DriverScoreCardAdapter adapter = new DriverScoreCardAdapter(context, scoreCardRes, true);
        recyclerView.setAdapter(adapter);


        LoadingHelper loadingHelper = new LoadingHelper(context);

        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        String currentDateLog = timeDateUtil.getLogDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        Calendar c = Calendar.getInstance();
        // If the log date can't be parsed, the calendar keeps the current time and the range start
        // is computed from now instead.
        try {
            c.setTime(sdf.parse(currentDateLog));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Steps back 365 days rather than one calendar year; the start is formatted in the same
        // MM/dd/yyyy form as the end date.
        c.add(Calendar.DATE, -365);
        String yearAgoDateLog = sdf.format(c.getTime());

        scoreCardSubscription = loadingHelper.getScoreCardWithDriverID(driver.getUserID(), yearAgoDateLog, currentDateLog)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ScoreCardRes>() {

                // Holds the last emitted response; the UI is built only in onCompleted, so if
                // several values arrive only the last is shown.
                ScoreCardRes events;

                @Override
                public void onCompleted() {
                    Log.d(AppController.TAG, "onCompleted: ");
                    // If onNext never ran this stores null; the new adapter then fails inside its
                    // try blocks, reports one item and shows its no-events view.
                    scoreCardRes = events;
                    shimmer_view_container.hideShimmer();

                    DriverScoreCardAdapter adapter = new DriverScoreCardAdapter(context, scoreCardRes, false);
                    recyclerView.setAdapter(adapter);

                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);

                    ScrollingPagerIndicator recyclerIndicator = (ScrollingPagerIndicator) findViewById(R.id.indicator_stops);
                    recyclerIndicator.attachToRecyclerView(recyclerView);

                    // The graph and the auto-scroll need at least one card: setUpGraph reads index
                    // 0 and the scroll targets the last index.
                    if (events != null && scoreCardRes.getBody().getTblScoreCards().size() > 0) {
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };
                        smoothScroller.setTargetPosition(scoreCardRes.getBody().getTblScoreCards().size() - 1);
                        // Scrolls to the newest (last) card 500 ms after completion, posted on the
                        // main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutManager.startSmoothScroll(smoothScroller);
                            }
                        }, 500);

                        setUpGraph();

                    }

                }

                @Override
                public void onError(Throwable e) {
                    // On error the shimmer stops and the placeholder items are replaced by the empty state.
                    Log.d(AppController.TAG, "onError: ");
                    shimmer_view_container.hideShimmer();
                    recyclerView.setAdapter(new DriverScoreCardAdapter(context, null, false));
                    Toast.makeText(context, "Could not load scorecard", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(ScoreCardRes events) {
                    Log.d(AppController.TAG, "onNext: ");
                    this.events = events;
                }
            });
    }

    private void setUpGraph(){
        // Only reached with a non-empty list, so index 0 exists.
        List<ScoreCardRes.TblScoreCard> tblScoreCards = scoreCardRes.getBody().getTblScoreCards();
        DataPoint[] dataPoints = new DataPoint[tblScoreCards.size()];

        Calendar c = Calendar.getInstance();
        ScoreCardRes.TblScoreCard point = tblScoreCards.get(0);
        // Calendar months are zero-based, so card month "11" becomes MONTH 10; only the first
        // card's month and year are read, and the day is pinned to 15.
        c.set(Calendar.MONTH, Integer.parseInt(point.getMonth())-1);
        c.set(Calendar.YEAR, Integer.parseInt(point.getYear()));
        c.set(Calendar.DATE,15);
        Date d = c.getTime();
        int score = (int)point.getScore();
        dataPoints[0] = new DataPoint(d, score);

        // Each later point is one month after the previous one via Calendar.add, which rolls the
        // year over (November, December, then January of the next year); later cards' own month
        // fields are not read.
        for (int i = 1; i < tblScoreCards.size(); i++) {
            ScoreCardRes.TblScoreCard p = tblScoreCards.get(i);
            c.add(Calendar.MONTH, +1);
            c.set(Calendar.DATE,15);
            d = c.getTime();
            score = (int)p.getScore();
            dataPoints[i] = new DataPoint(d, score);
        }
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoints);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(20);

        graphView.addSeries(series);

        graphView.getViewport().setScrollable(true);

        // The Y axis is fixed at 0 to 100, the same range the adapter's score arc uses.
        graphView.getViewport().setMaxY(100);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setYAxisBoundsManual(true);

        // With three points the window spans indices 0 to 2; with ten it spans 0 to 4 and the rest
        // is reached by scrolling.
        graphView.getViewport().setMinX(dataPoints[0].getX());
        // show at most five months at once
        graphView.getViewport().setMaxX(dataPoints[Math.min(4, dataPoints.length - 1)].getX());
        graphView.getViewport().setXAxisBoundsManual(true);

        graphView.getGridLabelRenderer().setVerticalLabelsColor(Color.TRANSPARENT);
        graphView.getGridLabelRenderer().setHorizontalLabelsColor(Color.BLACK);
        graphView.getGridLabelRenderer().setGridColor(Color.TRANSPARENT);
        graphView.getGridLabelRenderer().setPadding(16);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(90);
        // Moves the window to the newest months, in line with the list's scroll to its last card.
        graphView.getViewport().scrollToEnd();
        graphView.getViewport().computeScroll();

        // X values are dates, so labels are shown as month/two-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("M/yy", Locale.US);
        graphView.getGridLabelRenderer().setLabelFormatter(new DateAsXAxisLabelFormatter(this, formatter));
        graphView.getGridLabelRenderer().setNumVerticalLabels(5);

        series.setOnDataPointTapListener(new OnDataPointTapListener() {
            @Override
            public void onTap(Series series, DataPointInterface dataPoint) {
                // getX is the tapped point's date as a double; displayScore maps it back to a card
                // position.
                displayScore(dataPoint.getX());
            }
        });
        graphView.getGridLabelRenderer().setHumanRounding(false);
    }

    /**
     * Builds an M/yyyy string from the tapped value and compares it with each card's month + "/" +
     * year, so an unpadded month such as "3" matches "3/" from the formatter.
     */
    public void displayScore(double date){
        String day = String.valueOf(System.currentTimeMillis() + ((long)(date*1000)));
        day = day.substring(0,10);
        long resp = Long.parseLong(day);
        Date d = new Date(resp*1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("M/yyyy", Locale.US);
        String dateFormated = sdf.format(d);

        int position = -1;

        for (int i = 0; i < scoreCardRes.getBody().getTblScoreCards().size(); i++) {
            ScoreCardRes.TblScoreCard card = scoreCardRes.getBody().getTblScoreCards().get(i);
            if ((card.getMonth() + "/" + card.getYear()).equals(dateFormated)){
                position = i;
                break;
            }
        }

        // When no card matches, the list scrolls to the last card.
        if (position == -1) position = scoreCardRes.getBody().getTblScoreCards()
            .size() - 1;

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);

    }

    @Override
    protected void onDestroy() {
        // Null if the subscription was never created.
        if (scoreCardSubscription != null) scoreCardSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // The home button hides the action bar and closes the screen.
                getSupportActionBar().hide();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
