/*
 * Checks which times TimePickerHelper accepts when a new status is inserted among a day's turns.
 * Each case builds the same list of turns, optionally extended with later ones, and passes it with
 * a time to insertNewTimeStatus. It then reads the outcome from the view model's inserted flag.
 * The tests expect times inside a gap or after the last turn to be accepted. They expect refusal
 * for times before the gap, for a time equal to a turn's own time, and for gaps beside a status-3
 * turn.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.Utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tsengvn.pcs.bean.DispatchLoadListRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerHelperTest {

    private static DispatchLoadListRes.log_turns turn(String hours, String minutes, String status) {
        // Only the time and status vary. The time is given both as one hh:mm string and as
        // separate hours and minutes, and every remaining field is empty.
        return new DispatchLoadListRes.log_turns("1", "1", "", hours + ":" + minutes, hours, minutes, status,
                "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    // The second turn is dropped by TimePickerHelper, so the gap tested is 08:30 to 10:15 (then to any later turns).
    private static boolean inserted(String firstStatus, String hours, String minutes, DispatchLoadListRes.log_turns... later) {
        List<DispatchLoadListRes.log_turns> turns = new ArrayList<>();
        turns.add(turn("08", "30", firstStatus));
        turns.add(turn("00", "00", "1"));
        turns.add(turn("10", "15", "4"));
        // Extra turns are appended after 10:15, so each one closes the open-ended gap and may open
        // another.
        turns.addAll(java.util.Arrays.asList(later));
        NewStatusBottomSheetViewModel viewModel = new NewStatusBottomSheetViewModel();
        // The helper gets the application context and the list, and reports its decision only
        // through the view model passed to insertNewTimeStatus.
        new TimePickerHelper(RuntimeEnvironment.getApplication(), turns).insertNewTimeStatus(hours, minutes, viewModel);
        return viewModel.isTimeInserted();
    }

    @Test
    public void aTimeInsideTheGapIsAccepted() {
        assertTrue(inserted("1", "09", "00"));
        assertTrue(inserted("1", "08", "45"));
        assertTrue(inserted("1", "10", "10"));
    }

    @Test
    public void aTimeAfterTheLastTurnIsAccepted() {
        assertTrue(inserted("1", "11", "00"));
        assertTrue(inserted("1", "10", "20"));
    }

    @Test
    public void aTimeInALaterGapIsAccepted() {
        assertTrue(inserted("1", "11", "00", turn("12", "00", "1")));
        assertTrue(inserted("1", "10", "20", turn("12", "00", "1")));
        // 10:45 falls in the gap from 10:40 to 10:50 that the two appended turns form.
        assertTrue(inserted("1", "10", "45", turn("10", "40", "1"), turn("10", "50", "4")));
        // 10:15 is the existing turn's own time, so it lies in neither neighbouring gap and is
        // refused.
        assertFalse(inserted("1", "10", "15", turn("12", "00", "1")));
        // The gap from 10:15 to 12:00 is refused when the turn closing it has status 3. This
        // matches the gap opened by a status-3 turn in aGapNextToDrivingIsNotOffered.
        assertFalse(inserted("1", "11", "00", turn("12", "00", "3")));
    }

    @Test
    public void aTimeBeforeTheGapIsRejected() {
        assertFalse(inserted("1", "08", "20"));
        assertFalse(inserted("1", "07", "00"));
    }

    @Test
    public void aGapNextToDrivingIsNotOffered() {
        assertFalse(inserted("3", "09", "00"));
    }

    @Test(expected = NumberFormatException.class)
    public void aTimeThatIsNoNumberFails() {
        // The hours are read as a number, so a non-numeric value ends in NumberFormatException
        // instead of a refused time.
        inserted("1", "9h", "00");
    }
}
