/*
 * Decides whether a time, given as hour and minute strings, may be inserted among a list of log
 * turns, and writes the verdict to the view model's time-inserted flag. The constructor first
 * drops the second turn from the caller's list. insertNewTimeStatus then accepts a time later than
 * the last turn. It also accepts a time strictly inside the gap between two consecutive turns when
 * neither has status code "3". Times are compared by parsed hour, then by minute.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.Utilities;

import android.content.Context;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.util.List;

public class TimePickerHelper
{
    Context context;
    SQLiteDBHandler database;
    TimeDateUtil timeDateUtil;

    SaveData.ELD prefELD;
    SaveData.General prefGeneral;
    SaveData.UserData prefUserData;

    List<DispatchLoadListRes.log_turns> listOfTurns;

    public TimePickerHelper(Context context, List<DispatchLoadListRes.log_turns> listOfTurns)
    {
        this.context = context;
        database = PCSApp.getInstance().getDatabaseInstance();
        timeDateUtil = new TimeDateUtil(context);

        prefUserData = new SaveData.UserData(context);
        prefGeneral = new SaveData.General(context);
        prefELD = new SaveData.ELD(context);

        // Removes the element at index 1 from the list that was passed in, so the caller's list
        // loses it too.
        if(listOfTurns.size() >= 2)
            listOfTurns.remove(1);

        this.listOfTurns = listOfTurns;
    }

    /**
     * Integer.parseInt throws NumberFormatException unless hours, minutes and every turn's hour
     * and minute codes are integer strings. The flag is not reset first: with an empty list, or
     * when no branch sets it, it keeps its earlier value.
     */
    public void insertNewTimeStatus(String hours, String minutes, NewStatusBottomSheetViewModel bottomSheetViewModel)
    {
        for (int i = 0; i < listOfTurns.size(); i++)
        {
            // Checked against the last turn on every pass: with a last turn of 17:40, both 18:05
            // and (through the next check) 17:45 are accepted at once.
            if(Integer.parseInt(hours) > Integer.parseInt(listOfTurns.get(listOfTurns.size() - 1).getCodeHours()))
            {
                bottomSheetViewModel.setTimeInserted(true);
                break;
            }
            if(Integer.parseInt(hours) == Integer.parseInt(listOfTurns.get(listOfTurns.size() - 1).getCodeHours()))
                if(Integer.parseInt(minutes) > Integer.parseInt(listOfTurns.get(listOfTurns.size() - 1).getCodeMinutes()))
                {
                    bottomSheetViewModel.setTimeInserted(true);
                    break;
                }

            // The last turn starts no gap, so both branches just move on.
            if(i == listOfTurns.size() - 1)
            {
                if(!listOfTurns.get(i).getCodeStatus().equals("3"))
                {
                    continue;
                }
                else
                    continue;
            }
            else
            {
                // A gap is skipped when either of its boundary turns has status "3".
                if(listOfTurns.get(i).getCodeStatus().equals("3"))
                {
                    continue;
                }

                if(listOfTurns.get(i + 1).getCodeStatus().equals("3"))
                {
                    continue;
                }

                // Turns i and i+1 bound a gap. With 08:30 and 10:15, 09:00 is accepted, 08:20 is
                // rejected (same hour, not after :30) and 10:10 is accepted (before :15). A time
                // that is not inside the gap is rejected, and a later gap may still accept it.
                if(Integer.parseInt(hours) > Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                        (Integer.parseInt(hours) < Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())))
                {
                    bottomSheetViewModel.setTimeInserted(true);
                    break;
                }
                else if(Integer.parseInt(hours) == Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                        (Integer.parseInt(hours) < Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())))
                {
                    if(Integer.parseInt(minutes) > Integer.parseInt(listOfTurns.get(i).getCodeMinutes()))
                    {
                        bottomSheetViewModel.setTimeInserted(true);
                        break;
                    }
                    else
                    {
                        bottomSheetViewModel.setTimeInserted(false);
                        break;
                    }
                }
                else if(Integer.parseInt(hours) > Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                        (Integer.parseInt(hours) == Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())))
                {
                    if(Integer.parseInt(minutes) < Integer.parseInt(listOfTurns.get(i + 1).getCodeMinutes()))
                    {
                        bottomSheetViewModel.setTimeInserted(true);
                        break;
                    }
                    else
                    {
                        // This branch does not break, so a later gap can still turn this false
                        // into true.
                        bottomSheetViewModel.setTimeInserted(false);
                    }
                }
                else if(Integer.parseInt(hours) == Integer.parseInt(listOfTurns.get(i).getCodeHours()) &&
                        (Integer.parseInt(hours) == Integer.parseInt(listOfTurns.get(i + 1).getCodeHours())))
                {
                    // Both boundaries are in the same hour: with 10:10 and 10:40, 10:20 is
                    // accepted while 10:10 and 10:40 are not.
                    bottomSheetViewModel.setTimeInserted(
                            Integer.parseInt(minutes) > Integer.parseInt(listOfTurns.get(i).getCodeMinutes()) &&
                            Integer.parseInt(minutes) < Integer.parseInt(listOfTurns.get(i + 1).getCodeMinutes()));
                    if(bottomSheetViewModel.isTimeInserted())
                        break;
                }
                else
                {
                    // The time is outside this gap; the loop goes on, and a later gap may still
                    // accept it.
                    bottomSheetViewModel.setTimeInserted(false);
                }
            }
        }
    }
}
