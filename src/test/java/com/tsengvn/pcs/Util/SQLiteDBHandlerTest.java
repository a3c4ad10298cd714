/*
 * Exercises SQLiteDBHandler table by table against a fresh database on the Robolectric application
 * context. Rows go in through the add methods, and the tests check what the lookups, updates and
 * deletes return. The private helpers fill the long positional argument lists with blanks and set
 * only the fields the tests read, such as ids, dates, statuses, times and totals. Several tests
 * pin down the ordering and de-duplication the handler performs. A few rely on keys shared between
 * tables, such as the shipping id that links a stop to its commodities.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A plain Application keeps the app's own Application class and its startup from running in these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLiteDBHandlerTest {

    private Context context;
    private SQLiteDBHandler db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = new SQLiteDBHandler(context);
    }

    @After
    public void tearDown() {
        // Closing after each test releases the connection; Robolectric gives the next test a new
        // application with its own data.
        db.close();
    }

    /**
     * Adds a load keyed by idno with the given load id and status. updateLoadStatus finds the load
     * by its load id, not by its idno.
     */
    private void addLoad(String idno, String loadId, String status) {
        db.addLoadData(idno, loadId, "Houston, TX", "Dallas, TX", "TL", status, "", "", "", "T1", "TR1", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "Driver", "", "", "240", "", "", "", "", "");
    }

    /**
     * Adds a stop under a load's idno and sets its shipping id to the idno plus -sc. This is the
     * value that addCommodity's shipId ties commodities to.
     */
    private void addStop(String loadIdno, String idno, String stopNo) {
        db.addStopData(loadIdno, idno, stopNo, "Shipper", "Acme", "1 Main St", "", "", "Pickup", "false", "L1", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", idno + "-sc",
                "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Adds a commodity under a load id, linked to a stop through that stop's shipping id.
     */
    private void addCommodity(String idno, String loadId, String shipId) {
        db.addCommodityData(idno, loadId, "", "", "Steel", "", "", "10", "", "", "", "", "", "", "500", "", "", "", "", "", "",
                "", "", "", "", "", "", shipId, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Adds one duty status change to the day's turn log, with log id L plus the date. The time is
     * stored as hours:minutes, so 9 and 30 give 9:30 with no leading zero, which the ordering
     * checks rely on. The last argument is the field that lets removeDuplicateStatuses keep two
     * equal statuses apart.
     */
    private void addTurn(String date, String hours, String minutes, String status, String special) {
        db.addSMLogTurnData(context, "L" + date, "7", date, hours + ":" + minutes, hours, minutes, status, "",
                hours + minutes + status, date + " " + hours + ":" + minutes, "Driver", "", "", hours + minutes, "",
                "29.7", "-95.3", "Houston", "TX", "0", special);
    }

    /**
     * Adds a day's log that is blank except for its id, date and the four totals 1:00 to 4:00 that
     * getSMLogTotals later returns.
     */
    private void addLog(String date) {
        String[] v = new String[58];
        Arrays.fill(v, "");
        db.addSMLogsData("L" + date, date, v[2], v[3], "7", "Driver", v[6], v[7], v[8], "T1", v[10], v[11], v[12], v[13], v[14],
                v[15], v[16], v[17], v[18], "1:00", "2:00", "3:00", "4:00", "0", v[24], v[25], v[26], v[27], v[28], v[29], v[30],
                v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46],
                v[47], v[48], v[49], v[50], v[51], v[52], v[53], v[54], v[55], v[56], v[57]);
    }

    @Test
    public void loadsAndStops_storedReadBackAndUpdated() {
        addLoad("100", "L-1", "Assigned");
        assertTrue(db.CheckIfLoadExists("100"));
        assertFalse(db.CheckIfLoadHistoryExists("100"));
        assertEquals("L-1", db.getLoad("100").getLoad_id());
        // An unknown idno yields null rather than an empty load.
        assertNull(db.getLoad("999"));

        // The status is changed by load id, and the change shows when the load is read back by its
        // idno.
        db.updateLoadStatus("L-1", "In Progress");
        assertEquals("In Progress", db.getLoad("100").getStatus());

        addStop("100", "s2", "2");
        addStop("100", "s10", "10");
        addStop("100", "s1", "1");
        // Stops come back in numeric order of stop number, 1, 2, 10; a text sort would have put 10
        // before 2.
        List<DispatchLoadListRes.Stops> stops = db.getAllStops("100");
        assertEquals(Arrays.asList("1", "2", "10"), Arrays.asList(stops.get(0).getStop_no(), stops.get(1).getStop_no(), stops.get(2).getStop_no()));

        db.deleteAllStopsWithLoadIDNO("100");
        db.deleteLoad("100");
        // Once the stops and the load are both deleted, the stop lookup returns an empty list, not
        // null.
        assertTrue(db.getAllStops("100").isEmpty());
        assertFalse(db.CheckIfLoadExists("100"));
    }

    @Test
    public void updateStopCompleted_keepsCommodityValuesOnStopAndCommodities() {
        addStop("100", "s1", "1");
        addCommodity("c1", "L-1", "s1-sc");
        addCommodity("c2", "L-1", "s1-sc");
        // Both commodities share the shipping id s1-sc. The stored value below shows that get(0)
        // is c1, the one added first.
        List<DispatchLoadListRes.Coms> coms = db.getAllCommodityWithShipConID("s1-sc");
        coms.get(0).setActualPieces("9");
        coms.get(0).setActualWeight("450");
        coms.get(1).setActualPieces("1");
        coms.get(1).setActualWeight("50");

        // Completing the stop saves the edited commodity list along with the times; the fourth
        // argument becomes the stop's actual time out.
        db.updateStopCompleted("s1", "01/02/2024", "10:00 AM", "11:00 AM", "10", "500", "S", "R", "", "", "Pickup - Completed", coms);

        // The stop keeps each commodity's actuals as idno,pieces,weight, with entries joined by a
        // bar: here c1,9,450 and c2,1,50.
        assertEquals("c1,9,450|c2,1,50", db.getStopComValues("s1"));
        // The same actuals are also written to the commodity rows themselves.
        assertEquals("9", db.getAllCommodityWithLoadID("L-1").get(0).getActualPieces());
        assertEquals("11:00 AM", db.getStop("s1").getActualtimeout());

        // Clearing by shipping id blanks the actual pieces, which then read back as an empty
        // string.
        db.deleteCommodityActualPiecesWeight("s1-sc");
        assertEquals("", db.getAllCommodityWithLoadID("L-1").get(0).getActualPieces());
    }

    @Test
    public void eld_onlyOneDeviceIsActive() {
        db.addELDData("B1", "", "", "", "", "", "", "", "");
        db.addELDData("B2", "", "", "", "", "", "", "", "");
        assertTrue(db.CheckIfELDExists());
        // Adding devices makes none of them active.
        assertFalse(db.CheckIfActiveELDExists());

        db.switchELDToActive("B1");
        // Switching a second device to active deactivates the first, so only B2 is returned as
        // active.
        db.switchELDToActive("B2");
        assertEquals("B2", db.getActiveELD().getEld_name());
        assertEquals(2, db.getAllELD().size());

        // Invalidating the active device does not fall back to B1; afterwards no device is active.
        db.invalidateELD("B2");
        assertFalse(db.CheckIfActiveELDExists());
        db.deleteELD("B1");
        // Deleting B1 leaves only B2 of the two devices added.
        assertEquals(1, db.getAllELD().size());
    }

    @Test
    public void offlineQueue_datesByActionAndDeleteByActionAndId() {
        db.addOfflineData("ELD_New_Day", "", "", "", "01/02/2024", "", "", "", "");
        db.addOfflineData("ELD_New_Day", "", "", "", "01/02/2024", "", "", "", "");
        db.addOfflineData("ELD_New_Day", "", "", "", "01/03/2024", "", "", "", "");
        db.addOfflineData("UpdateArrived", "s1", "1", "2", "", "", "", "", "");

        // Each date is listed once for the given action, so the two 01/02/2024 rows give a single
        // entry.
        assertEquals(Arrays.asList("01/02/2024", "01/03/2024"), db.getAllOffLineDates("ELD_New_Day"));
        assertTrue(db.CheckIfOfflineExistsWithAction("UpdateArrived"));

        // The log id is set by date, so only the 01/03/2024 row gets 555 and can then be deleted
        // by it.
        db.updateOfflineLogId("555", "01/03/2024");
        db.deleteOffline("ELD_New_Day", "555");
        assertEquals(Arrays.asList("01/02/2024"), db.getAllOffLineDates("ELD_New_Day"));
        // For UpdateArrived, the id matched is the second value the row was added with, s1.
        db.deleteOffline("UpdateArrived", "s1");
        assertFalse(db.CheckIfOfflineExistsWithAction("UpdateArrived"));
        // The four rows, less the 01/03/2024 row and the UpdateArrived row, leave the two
        // 01/02/2024 rows.
        assertEquals(2, db.getAllOffline().size());
    }

    @Test
    public void dailyLogs_finalizeCertifyTotalsAndDateOrder() {
        addLog("01/05/2024");
        addLog("12/31/2023");
        // Days are ordered by date, so 12/31/2023 comes before 01/05/2024 even though it sorts
        // after it as text.
        assertEquals(Arrays.asList("12/31/2023", "01/05/2024"), db.getAllSMLogsDays());
        assertEquals(2, db.getNumberOfSMLogsDates());
        assertFalse(db.checkSMLogsDateisEmpty());

        assertFalse(db.checkIfSMLogIsFinal("01/05/2024"));
        db.finalizeSMLog("01/05/2024");
        assertTrue(db.checkIfSMLogIsFinal("01/05/2024"));
        db.unFinalizeSMLog("01/05/2024");
        assertFalse(db.checkIfSMLogIsFinal("01/05/2024"));

        // Both logs start uncertified; certifying one leaves only the other in the uncertified
        // list.
        assertTrue(db.CheckIfUnCertifiedLogsExist());
        db.certifySMLog("01/05/2024");
        assertTrue(db.checkIfSMLogIsCertified("01/05/2024"));
        assertEquals(1, db.getAllUncertifiedSMLogs().size());
        assertEquals("12/31/2023", db.getAllUncertifiedSMLogs().get(0).getLogDate());

        // The totals come back in the order addLog passed them.
        assertEquals(Arrays.asList("1:00", "2:00", "3:00", "4:00"), db.getSMLogTotals("01/05/2024"));
        db.updateSMLogTotals("01/05/2024", "5:00", "6:00", "7:00", "8:00");
        // updateSMLogTotals takes the four totals in the reverse of the order they are read back:
        // 5:00 to 8:00 passed in reads back as 8:00 to 5:00.
        assertEquals(Arrays.asList("8:00", "7:00", "6:00", "5:00"), db.getSMLogTotals("01/05/2024"));

        // The shipping number is the fourth argument and the destination city the seventh; each is
        // read back through a different lookup.
        db.updateFormAndManner("01/05/2024", "T9", "TR9", "BOL1", "Houston", "TX", "Dallas", "TX", "note", "240");
        assertEquals("BOL1", db.getFormAndManner("01/05/2024").getShippingNum());
        assertEquals("Dallas", db.getSMLogFMbyDate("01/05/2024").toCity);
    }

    @Test
    public void logTurns_byTimeOrOpeningAndEndFirstWithCurrentStatus() {
        String date = "01/05/2024";
        addTurn(date, "00", "00", "1", "0");
        addTurn(date, "24", "00", "1", "0");
        addTurn(date, "9", "30", "3", "0");
        addTurn(date, "06", "15", "4", "0");

        // The four turns were added out of time order: 00:00, 24:00, 9:30 and 06:15.
        assertEquals(4, db.SMLogTurnTotalTurnsPerDay(date));
        // Statuses come back in numeric time order: 00:00, 06:15, 9:30, 24:00. A text sort would
        // put 24:00 before 9:30 and give 1, 4, 1, 3.
        assertEquals(Arrays.asList("1", "4", "3", "1"), db.getAllSMLogTurnStatus(date));
        // In this lookup index 1 is the 24:00 turn, so it lists the day's opening and closing
        // turns first.
        assertEquals("24:00", db.SMLogTurnGetCodeHours(date, 1) + ":" + db.SMLogTurnGetCodeMins(date, 1));
        // This lookup orders by time alone, so index 1 is 06:15.
        assertEquals("06:15", db.SMLogTurnGetCodeTime(date, 1));
        // An index past the four turns gives an empty string instead of an error.
        assertEquals("", db.SMLogTurnGetCodeTime(date, 4));
        // The current status is taken from the last turn before the 24:00 end, the 9:30 turn with
        // status 3, and 9:30 is also its start time.
        assertEquals("3", db.SMLogTurnGetCodeCurrentStatus(date));
        assertEquals("9:30", db.SMLogTurnGetCodeStatusStartTime(date));
        // The last inserted turn is the 06:15 one with status 4, whatever its place in time.
        assertEquals("4", db.SMLogTurnGetInsertedLastStatus(date));
        assertTrue(db.checkIfSMLogTurnExists(date, "06:15"));

        // This rewrites the 00:00 turn, which is index 0 in the opening-first order read back
        // below.
        db.update00StatusSMLogTurn(date, "2");
        assertEquals("2", db.SMLogTurnGetCodeStatus(date, 0));

        // The row number found by time is the row that updateSMLogTurnStatus changes; after that
        // change, getStatus reports personal conveyance.
        int rowNumber = db.SMLogTurnGetLogID(date, "9:30");
        db.updateSMLogTurnStatus("1", "1", "930", rowNumber, date);
        assertEquals(EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE, db.getStatus());

        // Only the most recently inserted turn is removed, which takes the count from four to
        // three.
        db.deleteLastInserted();
        assertEquals(3, db.SMLogTurnTotalTurnsPerDay(date));
    }

    @Test
    public void removeDuplicateStatuses_dropsRepeatedTurnsOnly() {
        String date = "01/05/2024";
        addTurn(date, "00", "00", "1", "0");
        addTurn(date, "05", "00", "1", "0");
        addTurn(date, "06", "00", "3", "0");
        addTurn(date, "07", "00", "3", "2");
        addTurn(date, "24", "00", "3", "2");

        // 05:00 repeats both the status and the last field of 00:00, so it is dropped. 07:00
        // repeats status 3 but its last field differs from 06:00, so it stays. 24:00 matches 07:00
        // in both and is still kept as the day's end.
        db.removeDuplicateStatuses(date);

        assertEquals(Arrays.asList("00:00", "06:00", "07:00", "24:00"), db.getAllSMLogTurnTimes(date));
    }

    @Test
    public void carrierEdits_unansweredUntilResponded() {
        db.addCarrierEditData("m1", "Pending");
        db.addCarrierEditData("m2", "Pending");
        // Both edits were added as Pending, so unanswered edits exist.
        assertTrue(db.CheckIfCarrierEdit_UnrespondedExists());

        // Answering m1 takes it out of the unanswered list and leaves m2.
        db.updateCarrierEditToResponded("m1", "Accepted");
        List<DispatchLoadListRes.Carrier_Edits> open = db.getCarrierEdits_UnResponded();
        assertEquals(1, open.size());
        assertEquals("m2", open.get(0).getIdno());

        db.deleteSelectedCarrierEditLog("m2");
        // Deleting the only remaining unanswered edit leaves none.
        assertFalse(db.CheckIfCarrierEdit_UnrespondedExists());
    }

    @Test
    public void conversations_keepDispatchOfficeOnesAndReadReceiptsOnce() {
        // This conversation carries the dispatch office's sender name in its fourth field, and the
        // delete below keeps it.
        db.addConversation("abc123", "", "", "PCS Software", "", "", "", "", "", "", "", "", "", "", "");
        db.addConversation("k1", "Ann", "ann@x", "Bob", "bob@x", "", "", "", "", "", "", "hi", "", "Bob", "");
        // A second add with key k1 replaces the first rather than adding a row, so two
        // conversations remain and k1 shows its later last message.
        db.addConversation("k1", "Ann", "ann@x", "Bob", "bob@x", "", "", "", "", "", "", "hello", "", "Bob", "");
        assertEquals(2, db.getAllConversations().size());
        assertEquals("hello", db.getConversation("k1").getConversation_last_message());

        // each refresh adds the conversation's messages again: one row per message
        for (int i = 0; i < 2; i++) db.addMessage("k1", "m1", "01/05/2024 10:00:00", "hi", "", "", "", "", "", "", "Bob", "bob@x", "", "");
        db.updateMessageReadReceipt("m1", "Ann", "ann@x");
        // Marking the same reader twice records the email only once.
        db.updateMessageReadReceipt("m1", "Ann", "ann@x");
        assertEquals(1, db.getAllMessagesForConversation("k1").size());
        ConversationModel.Conversation.Messages message = db.getAllMessagesForConversation("k1").get(0);
        assertEquals(Arrays.asList("ann@x"), message.getMessages_read_receipt_email());

        // This keeps the dispatch office conversation and removes k1; the message delete that
        // follows removes k1's messages.
        db.deleteAllConversations();
        db.deleteAllNonPCSMessages_New();
        assertTrue(db.checkIfConversationExists("abc123"));
        assertFalse(db.checkIfConversationExists("k1"));
        assertFalse(db.checkIfMessageExistsWithConversationKey("k1"));
    }

    @Test
    public void drivers_listedTwiceAtOnceAreStoredOnce() {
        String[] v = new String[33];
        Arrays.fill(v, "");
        // Adding the same driver twice, with 501 in both id fields, still stores a single row.
        for (int i = 0; i < 2; i++) db.addDriver("501", "John Smith", v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], "501", v[31], v[32]);
        assertEquals(1, db.getAllDrivers().size());
    }

    @Test
    public void dvirReport_emptyUntilAddedThenDefectsKept() {
        // An unknown report id returns an empty report with a blank id, not null.
        assertEquals("", db.getDVIRReport("01/05/2024-1").id);

        db.addDVIRReport("01/05/2024-1", "", "", "", "", "Pre-Trip", "false", "false", "", "false", "", "", "", "", "", "", "", "");
        DVIRReport report = db.getDVIRReport("01/05/2024-1");
        assertEquals("Pre-Trip", report.tripType);
        report.inspectedTruck = true;
        report.defects.add(new DVIRDefect("7", "Brakes", "worn", true, false, "1", "TK", true, "d1", ""));
        // The update saves both the changed inspection flag and the new defect list.
        db.updateDVIRReport(report);

        DVIRReport stored = db.getDVIRReport("01/05/2024-1");
        assertTrue(stored.inspectedTruck);
        assertEquals("Brakes", stored.defects.get(0).name);

        // Deleting all defects empties the report's defect list but leaves the report itself
        // readable.
        db.deleteAllDVIRDefect();
        assertTrue(db.getDVIRReport("01/05/2024-1").defects.isEmpty());
    }

    @Test
    public void units_availableUntilEnroute() {
        String[] v = new String[60];
        Arrays.fill(v, "");
        db.addUnit("1", "U1", v[2], "Driver", v[4], v[5], v[6], "T1", v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15],
                v[16], v[17], v[18], v[19], v[20], v[21], "Available", v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30],
                v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46],
                v[47], v[48], v[49], v[50], v[51], v[52], v[53], v[54], v[55], v[56], v[57], v[58], v[59]);
        // The unit is found by its unit name, U1, and by its truck number, T1, for pay
        // calculation.
        assertTrue(db.checkIfUnitExists("U1"));
        assertEquals("T1", db.getUnitForCalcPayInfo("T1").getTruckNumber());
        // Its status was added as Available, so it is listed.
        assertEquals(1, db.getAvailableUnits().size());

        // Marking the unit en route removes it from the available units.
        db.updateUnitToEnroute("U1");
        assertTrue(db.getAvailableUnits().isEmpty());
    }
}
