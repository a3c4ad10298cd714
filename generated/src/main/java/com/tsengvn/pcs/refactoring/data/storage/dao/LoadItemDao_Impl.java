/*
 * Maps LoadItem objects to and from rows of the LoadItem table in a Room-managed SQLite database,
 * implementing LoadItemDao. The constructor builds three statement adapters that hold the SQL for
 * insert-or-replace, delete and update, and each adapter's bind method copies a LoadItem's values
 * into numbered placeholders. The suspend write methods run those adapters inside explicit
 * transactions and report row ids or changed-row counts. The read methods run SELECT queries, find
 * each column by name, copy every cell into a local with a NULL check, and pass the 76 values to
 * the LoadItem constructor in parameter order. Three converter fields, shared by the write and
 * read paths, turn the LoadStatus, LoadClass and IntermodalLoadType values into stored strings and
 * back, and getLoadItem alone returns an RxJava Flowable that re-runs its query whenever the table
 * changes.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tsengvn.pcs.ui.manager.Models.IntermodalLoadType;
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoadTypeConverter;
import com.tsengvn.pcs.ui.manager.Models.LoadClass;
import com.tsengvn.pcs.ui.manager.Models.LoadClassConverter;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadStatus;
import com.tsengvn.pcs.ui.manager.Models.LoadStatusConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every operation in this class runs through the one RoomDatabase held in __db. Writes go through
 * the three adapter fields inside transactions that this class opens and closes itself. Reads go
 * through DBUtil.query over pooled RoomSQLiteQuery objects that each method acquires and must hand
 * back. The adapters and converters are created once per instance and reused by every call, so one
 * instance can serve many operations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoadItemDao_Impl implements LoadItemDao {
  // The database that every adapter, transaction and query in this class uses. The constructor
  // hands it to the three adapters, the write methods open and close transactions on it, and the
  // read methods pass it to DBUtil.query, CoroutinesRoom.execute and RxRoom.createFlowable.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement for one item or a list of items and reports the SQLite
  // row id of each row it writes. Only insert and insertList use it, and both call it inside a
  // transaction they opened.
  private final EntityInsertionAdapter<LoadItem> __insertionAdapterOfLoadItem;

  // Runs the DELETE keyed on the loadID and tripID pair of each item it receives and reports how
  // many rows each run removed. delete and deleteList add those counts up into their results.
  private final EntityDeletionOrUpdateAdapter<LoadItem> __deletionAdapterOfLoadItem;

  // Runs the UPDATE that rewrites all 76 columns of the row matched on loadID and tripID and
  // reports how many rows changed. update and updateList return the sum of those counts.
  private final EntityDeletionOrUpdateAdapter<LoadItem> __updateAdapterOfLoadItem;

  // Turns a LoadStatus into the text stored in the loadStat column, and turns that text back into
  // a LoadStatus. The insert and update bind code and all three read paths share this single
  // instance, so a status written by one path is read back the same way by the others.
  private final LoadStatusConverter __loadStatusConverter = new LoadStatusConverter();

  // Converts between LoadClass and the text in the loadClass column (column 25 in the write
  // statements). The insert, update and read paths all use this one instance.
  private final LoadClassConverter __loadClassConverter = new LoadClassConverter();

  // Converts between IntermodalLoadType and the text in the intermodalLoadType column (column 59
  // in the write statements). It is used on the same paths as the other two converters.
  private final IntermodalLoadTypeConverter __intermodalLoadTypeConverter = new IntermodalLoadTypeConverter();

  // Stores the database and creates the three adapters against it. No SQL runs here; each adapter
  // holds its SQL text and binding code until a write method uses it. The callers must use this
  // instance with the same database it was built on, because the transactions and the adapters all
  // act on __db.
  public LoadItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery and bind must agree column for column, because bind fills
    // placeholders only by position and SQLite cannot detect a value bound to the wrong column
    // when both are text.
    this.__insertionAdapterOfLoadItem = new EntityInsertionAdapter<LoadItem>(__db) {
      @Override
      public String createQuery() {
        // The statement names 76 columns and has 76 placeholders, and placeholder n receives the
        // nth column, so adding or moving a column means changing this list and the matching bind
        // index together. Because of OR REPLACE, a row that clashes with an existing row on a
        // unique or primary key is deleted and this row is written in its place. Re-inserting a
        // load therefore overwrites the stored copy instead of failing.
        return "INSERT OR REPLACE INTO `LoadItem` (`loadID`,`lateDate`,`fT`,`satStatus`,`milesBilled`,`totalWeight`,`xStopsYN`,`deliveryDate`,`deliveryTime`,`delWindow`,`consName`,`consAddress`,`consCity`,`consSt`,`consZone`,`consZip`,`unitNumber`,`carrierNumber`,`driverName`,`truckNumber`,`billToName`,`billToRef`,`txtNotes`,`loadStat`,`loadClass`,`showAvailPU`,`showPickupDate`,`showPickupTime`,`showPUWindow`,`fromName`,`fromAddress`,`fromCity`,`fromState`,`fromZip`,`fromZone`,`selectedYN`,`availableEnroute`,`lB`,`carrierRate`,`pallets`,`palletExchange`,`totalPieces`,`totalAsWeight`,`totalSpace`,`sealNo`,`reqTemp`,`hazardousYN`,`carrierComment`,`trailerNumber1`,`trailerNumber2`,`dropDate`,`userName`,`curLat`,`curLon`,`curCity`,`curState`,`stopCount`,`stat`,`intermodalLoadType`,`optionCode`,`lE`,`container`,`chassis`,`eTA`,`notify`,`lFD`,`cutoff`,`availDel`,`releaseNumber`,`bookingNo`,`vesselName`,`tripID`,`type`,`preloadTrailerID1`,`preloadTrailerID2`,`dispatchRecordID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this once for each item, just before the statement executes. Every
      // getter is checked for null first, because bindString does not accept null; a null field is
      // stored as SQL NULL through bindNull. The indexes are 1-based and follow the column list
      // above.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoadItem value) {
        // Index 1 is loadID, the first column in the list. Together with tripID at index 72, it
        // forms the pair that the delete and update statements later match on, so a value written
        // here decides which later deletes and updates can find this row.
        if (value.getLoadID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadID());
        }
        if (value.getLateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLateDate());
        }
        if (value.getFT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFT());
        }
        if (value.getSatStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSatStatus());
        }
        // milesBilled and totalWeight are bound as strings like the other plain fields. The text
        // is stored exactly as the model holds it, and nothing here parses or checks it as a
        // number.
        if (value.getMilesBilled() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMilesBilled());
        }
        if (value.getTotalWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalWeight());
        }
        if (value.getXStopsYN() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getXStopsYN());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryDate());
        }
        if (value.getDeliveryTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryTime());
        }
        if (value.getDelWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDelWindow());
        }
        // Indexes 11 to 16 carry the consName through consZip columns in the same order as the
        // INSERT column list. If that block of the list is edited, these indexes must be shifted
        // to match.
        if (value.getConsName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConsName());
        }
        if (value.getConsAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConsAddress());
        }
        if (value.getConsCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConsCity());
        }
        if (value.getConsSt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConsSt());
        }
        if (value.getConsZone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConsZone());
        }
        if (value.getConsZip() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConsZip());
        }
        // unitNumber, carrierNumber, driverName and truckNumber (indexes 17 to 20) follow the same
        // pattern: a null getter gives NULL, and any other value, including an empty string, is
        // stored unchanged.
        if (value.getUnitNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnitNumber());
        }
        if (value.getCarrierNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCarrierNumber());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDriverName());
        }
        if (value.getTruckNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTruckNumber());
        }
        if (value.getBillToName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBillToName());
        }
        if (value.getBillToRef() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillToRef());
        }
        if (value.getTxtNotes() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTxtNotes());
        }
        // loadStat is not bound directly. The converter first turns the LoadStatus into a string,
        // and it is the string's nullness, not the enum's, that chooses between bindNull and
        // bindString. If the converter returns null for a status, column 24 is stored as NULL.
        final String _tmp;
        _tmp = __loadStatusConverter.fromLoadStatus(value.getLoadStat());
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp);
        }
        final String _tmp_1;
        // Column 25 follows the same two steps through the LoadClass converter: convert first,
        // then bind NULL or the resulting string.
        _tmp_1 = __loadClassConverter.fromLoadClass(value.getLoadClass());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        // Indexes 26 to 29 are the showAvailPU, showPickupDate, showPickupTime and showPUWindow
        // columns, all stored as plain text with the usual null check.
        if (value.getShowAvailPU() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShowAvailPU());
        }
        if (value.getShowPickupDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShowPickupDate());
        }
        if (value.getShowPickupTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShowPickupTime());
        }
        if (value.getShowPUWindow() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShowPUWindow());
        }
        // Indexes 30 to 35 are the from* address columns. They follow the same order as the cons*
        // block at 11 to 16, with fromZip before fromZone.
        if (value.getFromName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFromName());
        }
        if (value.getFromAddress() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFromAddress());
        }
        if (value.getFromCity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFromCity());
        }
        if (value.getFromState() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFromState());
        }
        if (value.getFromZip() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFromZip());
        }
        if (value.getFromZone() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFromZone());
        }
        // selectedYN is stored as the model's string as-is. No yes/no check is made here, so any
        // text the model holds is written unchanged.
        if (value.getSelectedYN() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSelectedYN());
        }
        if (value.getAvailableEnroute() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAvailableEnroute());
        }
        if (value.getLB() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLB());
        }
        if (value.getCarrierRate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCarrierRate());
        }
        if (value.getPallets() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPallets());
        }
        if (value.getPalletExchange() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPalletExchange());
        }
        if (value.getTotalPieces() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTotalPieces());
        }
        if (value.getTotalAsWeight() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTotalAsWeight());
        }
        if (value.getTotalSpace() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTotalSpace());
        }
        if (value.getSealNo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSealNo());
        }
        if (value.getReqTemp() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getReqTemp());
        }
        if (value.getHazardousYN() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getHazardousYN());
        }
        if (value.getCarrierComment() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCarrierComment());
        }
        // trailerNumber1 and trailerNumber2 take indexes 49 and 50. They are separate columns, so
        // a null in the first does not move the second into its place.
        if (value.getTrailerNumber1() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTrailerNumber1());
        }
        if (value.getTrailerNumber2() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTrailerNumber2());
        }
        if (value.getDropDate() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDropDate());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getUserName());
        }
        // curLat and curLon go through bindString like the other text fields. They are stored as
        // the strings the model holds, and no number is parsed or formatted here.
        if (value.getCurLat() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCurLat());
        }
        if (value.getCurLon() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCurLon());
        }
        if (value.getCurCity() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getCurCity());
        }
        if (value.getCurState() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurState());
        }
        if (value.getStopCount() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getStopCount());
        }
        if (value.getStat() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getStat());
        }
        final String _tmp_2;
        // Column 59 receives the string form of the IntermodalLoadType. As with columns 24 and 25,
        // a null from the converter is stored as NULL rather than causing an error.
        _tmp_2 = __intermodalLoadTypeConverter.fromIntermodalLoadType(value.getIntermodalLoadType());
        if (_tmp_2 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, _tmp_2);
        }
        if (value.getOptionCode() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getOptionCode());
        }
        if (value.getLE() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getLE());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getContainer());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getChassis());
        }
        if (value.getETA() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getETA());
        }
        if (value.getNotify() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getNotify());
        }
        if (value.getLFD() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getLFD());
        }
        if (value.getCutoff() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getCutoff());
        }
        if (value.getAvailDel() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getAvailDel());
        }
        if (value.getReleaseNumber() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getReleaseNumber());
        }
        if (value.getBookingNo() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getBookingNo());
        }
        if (value.getVesselName() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getVesselName());
        }
        // tripID sits at index 72 in this statement. In the delete statement it is placeholder 2,
        // and in the update statement it is bound twice, at 72 and at 78, so its getter feeds
        // several placeholders.
        if (value.getTripID() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getTripID());
        }
        if (value.getType() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getType());
        }
        if (value.getPreloadTrailerID1() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getPreloadTrailerID1());
        }
        if (value.getPreloadTrailerID2() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getPreloadTrailerID2());
        }
        // dispatchRecordID is the only column bound with bindLong. A non-null value is unboxed and
        // passed as a long, so it is stored as an integer rather than as text. The read paths read
        // it back with getInt.
        if (value.getDispatchRecordID() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, value.getDispatchRecordID());
        }
      }
    };
    // Delete adapter. Only the two key columns are bound, so every other field on the item plays
    // no part in choosing which row to remove.
    this.__deletionAdapterOfLoadItem = new EntityDeletionOrUpdateAdapter<LoadItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on loadID and tripID together. When one of them is bound as NULL, the test `= ?`
        // gives NULL rather than true, so an item with a null loadID or tripID deletes nothing and
        // adds 0 to the count.
        return "DELETE FROM `LoadItem` WHERE `loadID` = ? AND `tripID` = ?";
      }

      // Binds loadID at 1 and tripID at 2, in the order they appear in the WHERE clause. Swapping
      // them would match a row only if the two values happened to be equal.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoadItem value) {
        if (value.getLoadID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadID());
        }
        if (value.getTripID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripID());
        }
      }
    };
    // Update adapter. Its bind fills 78 placeholders: the 76 SET columns in insert order, followed
    // by the two WHERE keys.
    this.__updateAdapterOfLoadItem = new EntityDeletionOrUpdateAdapter<LoadItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception. Inside
        // update or updateList, that exception skips setTransactionSuccessful, so endTransaction
        // rolls the whole batch back. The WHERE keys come from the same item as the SET values, so
        // loadID and tripID are rewritten with themselves. An update therefore cannot move a row
        // to a new key, and an item whose key pair is not stored changes 0 rows.
        return "UPDATE OR ABORT `LoadItem` SET `loadID` = ?,`lateDate` = ?,`fT` = ?,`satStatus` = ?,`milesBilled` = ?,`totalWeight` = ?,`xStopsYN` = ?,`deliveryDate` = ?,`deliveryTime` = ?,`delWindow` = ?,`consName` = ?,`consAddress` = ?,`consCity` = ?,`consSt` = ?,`consZone` = ?,`consZip` = ?,`unitNumber` = ?,`carrierNumber` = ?,`driverName` = ?,`truckNumber` = ?,`billToName` = ?,`billToRef` = ?,`txtNotes` = ?,`loadStat` = ?,`loadClass` = ?,`showAvailPU` = ?,`showPickupDate` = ?,`showPickupTime` = ?,`showPUWindow` = ?,`fromName` = ?,`fromAddress` = ?,`fromCity` = ?,`fromState` = ?,`fromZip` = ?,`fromZone` = ?,`selectedYN` = ?,`availableEnroute` = ?,`lB` = ?,`carrierRate` = ?,`pallets` = ?,`palletExchange` = ?,`totalPieces` = ?,`totalAsWeight` = ?,`totalSpace` = ?,`sealNo` = ?,`reqTemp` = ?,`hazardousYN` = ?,`carrierComment` = ?,`trailerNumber1` = ?,`trailerNumber2` = ?,`dropDate` = ?,`userName` = ?,`curLat` = ?,`curLon` = ?,`curCity` = ?,`curState` = ?,`stopCount` = ?,`stat` = ?,`intermodalLoadType` = ?,`optionCode` = ?,`lE` = ?,`container` = ?,`chassis` = ?,`eTA` = ?,`notify` = ?,`lFD` = ?,`cutoff` = ?,`availDel` = ?,`releaseNumber` = ?,`bookingNo` = ?,`vesselName` = ?,`tripID` = ?,`type` = ?,`preloadTrailerID1` = ?,`preloadTrailerID2` = ?,`dispatchRecordID` = ? WHERE `loadID` = ? AND `tripID` = ?";
      }

      // Positions 1 to 76 repeat the insert bind exactly. A change to either bind method must also
      // be made in the other, or an inserted row and an updated row would receive different values
      // for the same item.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoadItem value) {
        if (value.getLoadID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadID());
        }
        if (value.getLateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLateDate());
        }
        if (value.getFT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFT());
        }
        if (value.getSatStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSatStatus());
        }
        if (value.getMilesBilled() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMilesBilled());
        }
        if (value.getTotalWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalWeight());
        }
        if (value.getXStopsYN() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getXStopsYN());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryDate());
        }
        if (value.getDeliveryTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeliveryTime());
        }
        if (value.getDelWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDelWindow());
        }
        if (value.getConsName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConsName());
        }
        if (value.getConsAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConsAddress());
        }
        if (value.getConsCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConsCity());
        }
        if (value.getConsSt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConsSt());
        }
        if (value.getConsZone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConsZone());
        }
        if (value.getConsZip() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConsZip());
        }
        if (value.getUnitNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnitNumber());
        }
        if (value.getCarrierNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCarrierNumber());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDriverName());
        }
        if (value.getTruckNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTruckNumber());
        }
        if (value.getBillToName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBillToName());
        }
        if (value.getBillToRef() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillToRef());
        }
        if (value.getTxtNotes() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTxtNotes());
        }
        // This is the same converter step as in the insert path, so a LoadStatus is stored the
        // same way whether its row was inserted or updated.
        final String _tmp;
        _tmp = __loadStatusConverter.fromLoadStatus(value.getLoadStat());
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp);
        }
        // The LoadClass value for column 25 goes through the same shared converter instance that
        // the insert and read paths use.
        final String _tmp_1;
        _tmp_1 = __loadClassConverter.fromLoadClass(value.getLoadClass());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        if (value.getShowAvailPU() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShowAvailPU());
        }
        if (value.getShowPickupDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShowPickupDate());
        }
        if (value.getShowPickupTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShowPickupTime());
        }
        if (value.getShowPUWindow() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShowPUWindow());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFromName());
        }
        if (value.getFromAddress() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFromAddress());
        }
        if (value.getFromCity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFromCity());
        }
        if (value.getFromState() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFromState());
        }
        if (value.getFromZip() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFromZip());
        }
        if (value.getFromZone() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFromZone());
        }
        if (value.getSelectedYN() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSelectedYN());
        }
        if (value.getAvailableEnroute() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAvailableEnroute());
        }
        if (value.getLB() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLB());
        }
        if (value.getCarrierRate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCarrierRate());
        }
        if (value.getPallets() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPallets());
        }
        if (value.getPalletExchange() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPalletExchange());
        }
        if (value.getTotalPieces() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTotalPieces());
        }
        if (value.getTotalAsWeight() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTotalAsWeight());
        }
        if (value.getTotalSpace() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTotalSpace());
        }
        if (value.getSealNo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSealNo());
        }
        if (value.getReqTemp() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getReqTemp());
        }
        if (value.getHazardousYN() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getHazardousYN());
        }
        if (value.getCarrierComment() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCarrierComment());
        }
        if (value.getTrailerNumber1() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTrailerNumber1());
        }
        if (value.getTrailerNumber2() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTrailerNumber2());
        }
        if (value.getDropDate() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDropDate());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getUserName());
        }
        if (value.getCurLat() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCurLat());
        }
        if (value.getCurLon() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCurLon());
        }
        if (value.getCurCity() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getCurCity());
        }
        if (value.getCurState() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCurState());
        }
        if (value.getStopCount() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getStopCount());
        }
        if (value.getStat() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getStat());
        }
        // Column 59 again takes the converted IntermodalLoadType string, so the stored text
        // matches what the read paths expect to convert back.
        final String _tmp_2;
        _tmp_2 = __intermodalLoadTypeConverter.fromIntermodalLoadType(value.getIntermodalLoadType());
        if (_tmp_2 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, _tmp_2);
        }
        if (value.getOptionCode() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getOptionCode());
        }
        if (value.getLE() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getLE());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getContainer());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getChassis());
        }
        if (value.getETA() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getETA());
        }
        if (value.getNotify() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getNotify());
        }
        if (value.getLFD() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getLFD());
        }
        if (value.getCutoff() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getCutoff());
        }
        if (value.getAvailDel() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getAvailDel());
        }
        if (value.getReleaseNumber() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getReleaseNumber());
        }
        if (value.getBookingNo() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getBookingNo());
        }
        if (value.getVesselName() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getVesselName());
        }
        if (value.getTripID() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getTripID());
        }
        if (value.getType() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getType());
        }
        if (value.getPreloadTrailerID1() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getPreloadTrailerID1());
        }
        if (value.getPreloadTrailerID2() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getPreloadTrailerID2());
        }
        // As in the insert bind, dispatchRecordID is bound as a long, and NULL is used only when
        // the getter returns null.
        if (value.getDispatchRecordID() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, value.getDispatchRecordID());
        }
        // Placeholders 77 and 78 are the WHERE keys. They come from the same getters as positions
        // 1 and 72, so an item with loadID L and tripID T updates only the row stored with the
        // pair (L, T).
        if (value.getLoadID() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getLoadID());
        }
        if (value.getTripID() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getTripID());
        }
      }
    };
  }

  // Writes one item and resumes the calling coroutine with its row id. The Object return type
  // follows the Kotlin suspend-function convention: the value returned is either the result itself
  // or the marker showing that the call suspended, and the continuation later receives the result.
  @Override
  public Object insert(final LoadItem loadItem, final Continuation<? super Long> continuation) {
    // The true flag marks this work as transactional. The coroutine stays suspended until the
    // callable returns, and then resumes with the returned value or with the exception the
    // callable threw.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // This is an explicit transaction. endTransaction, in the finally block, commits only if
        // setTransactionSuccessful was reached first; otherwise it rolls back.
        __db.beginTransaction();
        try {
          // Runs the INSERT OR REPLACE through bind and returns SQLite's row id for the row
          // written. When an older row was replaced, the id is that of the newly written row.
          long result = __insertionAdapterOfLoadItem.insertAndReturnId(loadItem);
          // This line is reached only if the insert did not throw. Without it, endTransaction
          // would roll the insert back even when it succeeded.
          __db.setTransactionSuccessful();
          return result;
        } finally {
          // Runs on success and on failure, so the transaction is always closed. On failure the
          // exception still propagates to the suspended caller after the rollback.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every item in one transaction and resumes with their row ids in list order, so three
  // items give a list of three ids and an empty list gives an empty list. If the third of five
  // items fails, the first two are rolled back with it and nothing is written.
  @Override
  public Object insertList(final List<? extends LoadItem> loadItems,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the same statement once per item and calls bind again each
          // time, so items may differ freely in which fields are null.
          List<Long> _result = __insertionAdapterOfLoadItem.insertAndReturnIdsList(loadItems);
          __db.setTransactionSuccessful();
          // Returned only after setTransactionSuccessful. The ids reflect rows that will be
          // committed when endTransaction runs in the finally block.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose loadID and tripID equal the item's and resumes with the number of rows
  // removed. The result is 0 when nothing matched, which is not treated as an error.
  @Override
  public Object delete(final LoadItem loadItem, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at 0 and receives the adapter's count. For a single item that count is
          // the number of rows that had the item's key pair.
          int _total = 0;
          _total += __deletionAdapterOfLoadItem.handle(loadItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each item's row in one transaction and resumes with the summed count. For example,
  // deleting two items of which only one key pair is stored returns 1, and an empty list returns
  // 0.
  @Override
  public Object deleteList(final List<? extends LoadItem> loadItems,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the delete once per item and adds up the rows each run affected,
          // so items that match nothing simply add 0.
          _total += __deletionAdapterOfLoadItem.handleMultiple(loadItems);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row that matches the item's loadID and tripID with all of the item's
  // fields and resumes with the number of rows changed. The result is 0 when no row has that pair;
  // in that case no row is created.
  @Override
  public Object update(final LoadItem loadItem, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Uses the update adapter. Its 78 bindings include the two WHERE keys taken from this
          // same item.
          _total += __updateAdapterOfLoadItem.handle(loadItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates every item in one transaction and resumes with the total number of rows changed. An
  // ABORT on any item throws and undoes the updates already made for earlier items in the list.
  @Override
  public Object updateList(final List<? extends LoadItem> loadItems,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple adds up the per-item counts, so a list of three where one pair is
          // missing yields 2.
          _total += __updateAdapterOfLoadItem.handleMultiple(loadItems);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads every row of LoadItem into a list, one LoadItem per row, in the order the cursor returns
  // them. An empty table gives an empty list, not null.
  @Override
  public Object getAllLoads(final Continuation<? super List<LoadItem>> continuation) {
    // There is no WHERE and no ORDER BY, so the result holds all rows in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM LoadItem";
    // Takes a query object from Room's pool, sized for zero arguments. It must be released exactly
    // once, which the finally block below does after the cursor has closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to execute so that cancelling the calling coroutine can also cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this is a plain read that is not wrapped in a transaction. The list is built
    // inside the callable and handed to the continuation when it returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoadItem>>() {
      @Override
      public List<LoadItem> call() throws Exception {
        // false asks DBUtil.query to return the cursor as-is instead of first copying it into
        // memory, so rows are read while the cursor is open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop, so the code does not
          // depend on the column order that SELECT * produces. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing, and that exception reaches the caller
          // through the continuation.
          final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfFT = CursorUtil.getColumnIndexOrThrow(_cursor, "fT");
          final int _cursorIndexOfSatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "satStatus");
          final int _cursorIndexOfMilesBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "milesBilled");
          final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
          final int _cursorIndexOfXStopsYN = CursorUtil.getColumnIndexOrThrow(_cursor, "xStopsYN");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfDelWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "delWindow");
          final int _cursorIndexOfConsName = CursorUtil.getColumnIndexOrThrow(_cursor, "consName");
          final int _cursorIndexOfConsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "consAddress");
          final int _cursorIndexOfConsCity = CursorUtil.getColumnIndexOrThrow(_cursor, "consCity");
          final int _cursorIndexOfConsSt = CursorUtil.getColumnIndexOrThrow(_cursor, "consSt");
          final int _cursorIndexOfConsZone = CursorUtil.getColumnIndexOrThrow(_cursor, "consZone");
          final int _cursorIndexOfConsZip = CursorUtil.getColumnIndexOrThrow(_cursor, "consZip");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfCarrierNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierNumber");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfBillToName = CursorUtil.getColumnIndexOrThrow(_cursor, "billToName");
          final int _cursorIndexOfBillToRef = CursorUtil.getColumnIndexOrThrow(_cursor, "billToRef");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfLoadStat = CursorUtil.getColumnIndexOrThrow(_cursor, "loadStat");
          final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
          final int _cursorIndexOfShowAvailPU = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailPU");
          final int _cursorIndexOfShowPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showPickupDate");
          final int _cursorIndexOfShowPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showPickupTime");
          final int _cursorIndexOfShowPUWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "showPUWindow");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
          final int _cursorIndexOfFromCity = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCity");
          final int _cursorIndexOfFromState = CursorUtil.getColumnIndexOrThrow(_cursor, "fromState");
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZip");
          final int _cursorIndexOfFromZone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZone");
          final int _cursorIndexOfSelectedYN = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedYN");
          final int _cursorIndexOfAvailableEnroute = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEnroute");
          final int _cursorIndexOfLB = CursorUtil.getColumnIndexOrThrow(_cursor, "lB");
          final int _cursorIndexOfCarrierRate = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRate");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfPalletExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "palletExchange");
          final int _cursorIndexOfTotalPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPieces");
          final int _cursorIndexOfTotalAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAsWeight");
          final int _cursorIndexOfTotalSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSpace");
          final int _cursorIndexOfSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNo");
          final int _cursorIndexOfReqTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "reqTemp");
          final int _cursorIndexOfHazardousYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazardousYN");
          final int _cursorIndexOfCarrierComment = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierComment");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfDropDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dropDate");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCurLat = CursorUtil.getColumnIndexOrThrow(_cursor, "curLat");
          final int _cursorIndexOfCurLon = CursorUtil.getColumnIndexOrThrow(_cursor, "curLon");
          final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
          final int _cursorIndexOfCurState = CursorUtil.getColumnIndexOrThrow(_cursor, "curState");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCount");
          final int _cursorIndexOfStat = CursorUtil.getColumnIndexOrThrow(_cursor, "stat");
          final int _cursorIndexOfIntermodalLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "intermodalLoadType");
          final int _cursorIndexOfOptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "optionCode");
          final int _cursorIndexOfLE = CursorUtil.getColumnIndexOrThrow(_cursor, "lE");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
          final int _cursorIndexOfETA = CursorUtil.getColumnIndexOrThrow(_cursor, "eTA");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
          final int _cursorIndexOfLFD = CursorUtil.getColumnIndexOrThrow(_cursor, "lFD");
          final int _cursorIndexOfCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "cutoff");
          final int _cursorIndexOfAvailDel = CursorUtil.getColumnIndexOrThrow(_cursor, "availDel");
          final int _cursorIndexOfReleaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNumber");
          final int _cursorIndexOfBookingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNo");
          final int _cursorIndexOfVesselName = CursorUtil.getColumnIndexOrThrow(_cursor, "vesselName");
          final int _cursorIndexOfTripID = CursorUtil.getColumnIndexOrThrow(_cursor, "tripID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPreloadTrailerID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "preloadTrailerID1");
          final int _cursorIndexOfPreloadTrailerID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "preloadTrailerID2");
          final int _cursorIndexOfDispatchRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchRecordID");
          // The list is presized to the row count, so adding rows does not have to grow it.
          final List<LoadItem> _result = new ArrayList<LoadItem>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits each row once and does
          // nothing when the result is empty.
          while(_cursor.moveToNext()) {
            final LoadItem _item;
            final String _tmpLoadID;
            // isNull is tested before each read, so a NULL cell becomes a Java null explicitly
            // instead of depending on what the getter returns for a NULL cell. The same two-branch
            // pattern repeats for every text column below.
            if (_cursor.isNull(_cursorIndexOfLoadID)) {
              _tmpLoadID = null;
            } else {
              _tmpLoadID = _cursor.getString(_cursorIndexOfLoadID);
            }
            final String _tmpLateDate;
            if (_cursor.isNull(_cursorIndexOfLateDate)) {
              _tmpLateDate = null;
            } else {
              _tmpLateDate = _cursor.getString(_cursorIndexOfLateDate);
            }
            final String _tmpFT;
            if (_cursor.isNull(_cursorIndexOfFT)) {
              _tmpFT = null;
            } else {
              _tmpFT = _cursor.getString(_cursorIndexOfFT);
            }
            final String _tmpSatStatus;
            if (_cursor.isNull(_cursorIndexOfSatStatus)) {
              _tmpSatStatus = null;
            } else {
              _tmpSatStatus = _cursor.getString(_cursorIndexOfSatStatus);
            }
            final String _tmpMilesBilled;
            if (_cursor.isNull(_cursorIndexOfMilesBilled)) {
              _tmpMilesBilled = null;
            } else {
              _tmpMilesBilled = _cursor.getString(_cursorIndexOfMilesBilled);
            }
            final String _tmpTotalWeight;
            if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
              _tmpTotalWeight = null;
            } else {
              _tmpTotalWeight = _cursor.getString(_cursorIndexOfTotalWeight);
            }
            // xStopsYN, like the other text columns, comes back exactly as it was stored. Any text
            // written through bindString is read back unchanged.
            final String _tmpXStopsYN;
            if (_cursor.isNull(_cursorIndexOfXStopsYN)) {
              _tmpXStopsYN = null;
            } else {
              _tmpXStopsYN = _cursor.getString(_cursorIndexOfXStopsYN);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final String _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getString(_cursorIndexOfDeliveryTime);
            }
            final String _tmpDelWindow;
            if (_cursor.isNull(_cursorIndexOfDelWindow)) {
              _tmpDelWindow = null;
            } else {
              _tmpDelWindow = _cursor.getString(_cursorIndexOfDelWindow);
            }
            final String _tmpConsName;
            if (_cursor.isNull(_cursorIndexOfConsName)) {
              _tmpConsName = null;
            } else {
              _tmpConsName = _cursor.getString(_cursorIndexOfConsName);
            }
            final String _tmpConsAddress;
            if (_cursor.isNull(_cursorIndexOfConsAddress)) {
              _tmpConsAddress = null;
            } else {
              _tmpConsAddress = _cursor.getString(_cursorIndexOfConsAddress);
            }
            final String _tmpConsCity;
            if (_cursor.isNull(_cursorIndexOfConsCity)) {
              _tmpConsCity = null;
            } else {
              _tmpConsCity = _cursor.getString(_cursorIndexOfConsCity);
            }
            final String _tmpConsSt;
            if (_cursor.isNull(_cursorIndexOfConsSt)) {
              _tmpConsSt = null;
            } else {
              _tmpConsSt = _cursor.getString(_cursorIndexOfConsSt);
            }
            final String _tmpConsZone;
            if (_cursor.isNull(_cursorIndexOfConsZone)) {
              _tmpConsZone = null;
            } else {
              _tmpConsZone = _cursor.getString(_cursorIndexOfConsZone);
            }
            final String _tmpConsZip;
            if (_cursor.isNull(_cursorIndexOfConsZip)) {
              _tmpConsZip = null;
            } else {
              _tmpConsZip = _cursor.getString(_cursorIndexOfConsZip);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final String _tmpCarrierNumber;
            if (_cursor.isNull(_cursorIndexOfCarrierNumber)) {
              _tmpCarrierNumber = null;
            } else {
              _tmpCarrierNumber = _cursor.getString(_cursorIndexOfCarrierNumber);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final String _tmpBillToName;
            if (_cursor.isNull(_cursorIndexOfBillToName)) {
              _tmpBillToName = null;
            } else {
              _tmpBillToName = _cursor.getString(_cursorIndexOfBillToName);
            }
            final String _tmpBillToRef;
            if (_cursor.isNull(_cursorIndexOfBillToRef)) {
              _tmpBillToRef = null;
            } else {
              _tmpBillToRef = _cursor.getString(_cursorIndexOfBillToRef);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            // loadStat is read as text first and then handed to the converter. The converter
            // receives null when the column is NULL, and it decides what LoadStatus that becomes.
            final String _tmpLoadStat;
            if (_cursor.isNull(_cursorIndexOfLoadStat)) {
              _tmpLoadStat = null;
            } else {
              _tmpLoadStat = _cursor.getString(_cursorIndexOfLoadStat);
            }
            final LoadStatus _tmpLoadStat_1;
            _tmpLoadStat_1 = __loadStatusConverter.toLoadStatus(_tmpLoadStat);
            final String _tmpLoadClass;
            if (_cursor.isNull(_cursorIndexOfLoadClass)) {
              _tmpLoadClass = null;
            } else {
              _tmpLoadClass = _cursor.getString(_cursorIndexOfLoadClass);
            }
            // loadClass follows the same read-then-convert order. The string local holds the raw
            // cell, and the _1 local holds the converted value passed to the constructor.
            final LoadClass _tmpLoadClass_1;
            _tmpLoadClass_1 = __loadClassConverter.toLoadClass(_tmpLoadClass);
            final String _tmpShowAvailPU;
            if (_cursor.isNull(_cursorIndexOfShowAvailPU)) {
              _tmpShowAvailPU = null;
            } else {
              _tmpShowAvailPU = _cursor.getString(_cursorIndexOfShowAvailPU);
            }
            final String _tmpShowPickupDate;
            if (_cursor.isNull(_cursorIndexOfShowPickupDate)) {
              _tmpShowPickupDate = null;
            } else {
              _tmpShowPickupDate = _cursor.getString(_cursorIndexOfShowPickupDate);
            }
            final String _tmpShowPickupTime;
            if (_cursor.isNull(_cursorIndexOfShowPickupTime)) {
              _tmpShowPickupTime = null;
            } else {
              _tmpShowPickupTime = _cursor.getString(_cursorIndexOfShowPickupTime);
            }
            final String _tmpShowPUWindow;
            if (_cursor.isNull(_cursorIndexOfShowPUWindow)) {
              _tmpShowPUWindow = null;
            } else {
              _tmpShowPUWindow = _cursor.getString(_cursorIndexOfShowPUWindow);
            }
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpFromAddress;
            if (_cursor.isNull(_cursorIndexOfFromAddress)) {
              _tmpFromAddress = null;
            } else {
              _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
            }
            final String _tmpFromCity;
            if (_cursor.isNull(_cursorIndexOfFromCity)) {
              _tmpFromCity = null;
            } else {
              _tmpFromCity = _cursor.getString(_cursorIndexOfFromCity);
            }
            final String _tmpFromState;
            if (_cursor.isNull(_cursorIndexOfFromState)) {
              _tmpFromState = null;
            } else {
              _tmpFromState = _cursor.getString(_cursorIndexOfFromState);
            }
            final String _tmpFromZip;
            if (_cursor.isNull(_cursorIndexOfFromZip)) {
              _tmpFromZip = null;
            } else {
              _tmpFromZip = _cursor.getString(_cursorIndexOfFromZip);
            }
            final String _tmpFromZone;
            if (_cursor.isNull(_cursorIndexOfFromZone)) {
              _tmpFromZone = null;
            } else {
              _tmpFromZone = _cursor.getString(_cursorIndexOfFromZone);
            }
            final String _tmpSelectedYN;
            if (_cursor.isNull(_cursorIndexOfSelectedYN)) {
              _tmpSelectedYN = null;
            } else {
              _tmpSelectedYN = _cursor.getString(_cursorIndexOfSelectedYN);
            }
            final String _tmpAvailableEnroute;
            if (_cursor.isNull(_cursorIndexOfAvailableEnroute)) {
              _tmpAvailableEnroute = null;
            } else {
              _tmpAvailableEnroute = _cursor.getString(_cursorIndexOfAvailableEnroute);
            }
            // All columns from here on use the same NULL check. A cell holding an empty string is
            // not NULL, so it reaches the model as "" rather than null.
            final String _tmpLB;
            if (_cursor.isNull(_cursorIndexOfLB)) {
              _tmpLB = null;
            } else {
              _tmpLB = _cursor.getString(_cursorIndexOfLB);
            }
            final String _tmpCarrierRate;
            if (_cursor.isNull(_cursorIndexOfCarrierRate)) {
              _tmpCarrierRate = null;
            } else {
              _tmpCarrierRate = _cursor.getString(_cursorIndexOfCarrierRate);
            }
            final String _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getString(_cursorIndexOfPallets);
            }
            final String _tmpPalletExchange;
            if (_cursor.isNull(_cursorIndexOfPalletExchange)) {
              _tmpPalletExchange = null;
            } else {
              _tmpPalletExchange = _cursor.getString(_cursorIndexOfPalletExchange);
            }
            final String _tmpTotalPieces;
            if (_cursor.isNull(_cursorIndexOfTotalPieces)) {
              _tmpTotalPieces = null;
            } else {
              _tmpTotalPieces = _cursor.getString(_cursorIndexOfTotalPieces);
            }
            final String _tmpTotalAsWeight;
            if (_cursor.isNull(_cursorIndexOfTotalAsWeight)) {
              _tmpTotalAsWeight = null;
            } else {
              _tmpTotalAsWeight = _cursor.getString(_cursorIndexOfTotalAsWeight);
            }
            final String _tmpTotalSpace;
            if (_cursor.isNull(_cursorIndexOfTotalSpace)) {
              _tmpTotalSpace = null;
            } else {
              _tmpTotalSpace = _cursor.getString(_cursorIndexOfTotalSpace);
            }
            final String _tmpSealNo;
            if (_cursor.isNull(_cursorIndexOfSealNo)) {
              _tmpSealNo = null;
            } else {
              _tmpSealNo = _cursor.getString(_cursorIndexOfSealNo);
            }
            final String _tmpReqTemp;
            if (_cursor.isNull(_cursorIndexOfReqTemp)) {
              _tmpReqTemp = null;
            } else {
              _tmpReqTemp = _cursor.getString(_cursorIndexOfReqTemp);
            }
            final String _tmpHazardousYN;
            if (_cursor.isNull(_cursorIndexOfHazardousYN)) {
              _tmpHazardousYN = null;
            } else {
              _tmpHazardousYN = _cursor.getString(_cursorIndexOfHazardousYN);
            }
            final String _tmpCarrierComment;
            if (_cursor.isNull(_cursorIndexOfCarrierComment)) {
              _tmpCarrierComment = null;
            } else {
              _tmpCarrierComment = _cursor.getString(_cursorIndexOfCarrierComment);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            final String _tmpDropDate;
            if (_cursor.isNull(_cursorIndexOfDropDate)) {
              _tmpDropDate = null;
            } else {
              _tmpDropDate = _cursor.getString(_cursorIndexOfDropDate);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpCurLat;
            if (_cursor.isNull(_cursorIndexOfCurLat)) {
              _tmpCurLat = null;
            } else {
              _tmpCurLat = _cursor.getString(_cursorIndexOfCurLat);
            }
            final String _tmpCurLon;
            if (_cursor.isNull(_cursorIndexOfCurLon)) {
              _tmpCurLon = null;
            } else {
              _tmpCurLon = _cursor.getString(_cursorIndexOfCurLon);
            }
            final String _tmpCurCity;
            if (_cursor.isNull(_cursorIndexOfCurCity)) {
              _tmpCurCity = null;
            } else {
              _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
            }
            final String _tmpCurState;
            if (_cursor.isNull(_cursorIndexOfCurState)) {
              _tmpCurState = null;
            } else {
              _tmpCurState = _cursor.getString(_cursorIndexOfCurState);
            }
            final String _tmpStopCount;
            if (_cursor.isNull(_cursorIndexOfStopCount)) {
              _tmpStopCount = null;
            } else {
              _tmpStopCount = _cursor.getString(_cursorIndexOfStopCount);
            }
            final String _tmpStat;
            if (_cursor.isNull(_cursorIndexOfStat)) {
              _tmpStat = null;
            } else {
              _tmpStat = _cursor.getString(_cursorIndexOfStat);
            }
            final String _tmpIntermodalLoadType;
            if (_cursor.isNull(_cursorIndexOfIntermodalLoadType)) {
              _tmpIntermodalLoadType = null;
            } else {
              _tmpIntermodalLoadType = _cursor.getString(_cursorIndexOfIntermodalLoadType);
            }
            // The intermodalLoadType text goes through the shared converter, just as it did when
            // written at column 59.
            final IntermodalLoadType _tmpIntermodalLoadType_1;
            _tmpIntermodalLoadType_1 = __intermodalLoadTypeConverter.toIntermodalLoadType(_tmpIntermodalLoadType);
            final String _tmpOptionCode;
            if (_cursor.isNull(_cursorIndexOfOptionCode)) {
              _tmpOptionCode = null;
            } else {
              _tmpOptionCode = _cursor.getString(_cursorIndexOfOptionCode);
            }
            final String _tmpLE;
            if (_cursor.isNull(_cursorIndexOfLE)) {
              _tmpLE = null;
            } else {
              _tmpLE = _cursor.getString(_cursorIndexOfLE);
            }
            final String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
              _tmpContainer = null;
            } else {
              _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }
            final String _tmpChassis;
            if (_cursor.isNull(_cursorIndexOfChassis)) {
              _tmpChassis = null;
            } else {
              _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
            }
            final String _tmpETA;
            if (_cursor.isNull(_cursorIndexOfETA)) {
              _tmpETA = null;
            } else {
              _tmpETA = _cursor.getString(_cursorIndexOfETA);
            }
            final String _tmpNotify;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _cursor.getString(_cursorIndexOfNotify);
            }
            final String _tmpLFD;
            if (_cursor.isNull(_cursorIndexOfLFD)) {
              _tmpLFD = null;
            } else {
              _tmpLFD = _cursor.getString(_cursorIndexOfLFD);
            }
            final String _tmpCutoff;
            if (_cursor.isNull(_cursorIndexOfCutoff)) {
              _tmpCutoff = null;
            } else {
              _tmpCutoff = _cursor.getString(_cursorIndexOfCutoff);
            }
            final String _tmpAvailDel;
            if (_cursor.isNull(_cursorIndexOfAvailDel)) {
              _tmpAvailDel = null;
            } else {
              _tmpAvailDel = _cursor.getString(_cursorIndexOfAvailDel);
            }
            final String _tmpReleaseNumber;
            if (_cursor.isNull(_cursorIndexOfReleaseNumber)) {
              _tmpReleaseNumber = null;
            } else {
              _tmpReleaseNumber = _cursor.getString(_cursorIndexOfReleaseNumber);
            }
            final String _tmpBookingNo;
            if (_cursor.isNull(_cursorIndexOfBookingNo)) {
              _tmpBookingNo = null;
            } else {
              _tmpBookingNo = _cursor.getString(_cursorIndexOfBookingNo);
            }
            final String _tmpVesselName;
            if (_cursor.isNull(_cursorIndexOfVesselName)) {
              _tmpVesselName = null;
            } else {
              _tmpVesselName = _cursor.getString(_cursorIndexOfVesselName);
            }
            final String _tmpTripID;
            if (_cursor.isNull(_cursorIndexOfTripID)) {
              _tmpTripID = null;
            } else {
              _tmpTripID = _cursor.getString(_cursorIndexOfTripID);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPreloadTrailerID1;
            if (_cursor.isNull(_cursorIndexOfPreloadTrailerID1)) {
              _tmpPreloadTrailerID1 = null;
            } else {
              _tmpPreloadTrailerID1 = _cursor.getString(_cursorIndexOfPreloadTrailerID1);
            }
            final String _tmpPreloadTrailerID2;
            if (_cursor.isNull(_cursorIndexOfPreloadTrailerID2)) {
              _tmpPreloadTrailerID2 = null;
            } else {
              _tmpPreloadTrailerID2 = _cursor.getString(_cursorIndexOfPreloadTrailerID2);
            }
            // dispatchRecordID is the one numeric read. getInt fills a boxed Integer, and the
            // isNull check keeps a NULL as null instead of the 0 that getInt gives for it.
            final Integer _tmpDispatchRecordID;
            if (_cursor.isNull(_cursorIndexOfDispatchRecordID)) {
              _tmpDispatchRecordID = null;
            } else {
              _tmpDispatchRecordID = _cursor.getInt(_cursorIndexOfDispatchRecordID);
            }
            // The 76 arguments are positional and must follow the order of the LoadItem
            // constructor's parameters. The locals are named after their columns, so the order can
            // be checked against the column list. Two adjacent String columns in the wrong order
            // would compile and silently swap fields.
            _item = new LoadItem(_tmpLoadID,_tmpLateDate,_tmpFT,_tmpSatStatus,_tmpMilesBilled,_tmpTotalWeight,_tmpXStopsYN,_tmpDeliveryDate,_tmpDeliveryTime,_tmpDelWindow,_tmpConsName,_tmpConsAddress,_tmpConsCity,_tmpConsSt,_tmpConsZone,_tmpConsZip,_tmpUnitNumber,_tmpCarrierNumber,_tmpDriverName,_tmpTruckNumber,_tmpBillToName,_tmpBillToRef,_tmpTxtNotes,_tmpLoadStat_1,_tmpLoadClass_1,_tmpShowAvailPU,_tmpShowPickupDate,_tmpShowPickupTime,_tmpShowPUWindow,_tmpFromName,_tmpFromAddress,_tmpFromCity,_tmpFromState,_tmpFromZip,_tmpFromZone,_tmpSelectedYN,_tmpAvailableEnroute,_tmpLB,_tmpCarrierRate,_tmpPallets,_tmpPalletExchange,_tmpTotalPieces,_tmpTotalAsWeight,_tmpTotalSpace,_tmpSealNo,_tmpReqTemp,_tmpHazardousYN,_tmpCarrierComment,_tmpTrailerNumber1,_tmpTrailerNumber2,_tmpDropDate,_tmpUserName,_tmpCurLat,_tmpCurLon,_tmpCurCity,_tmpCurState,_tmpStopCount,_tmpStat,_tmpIntermodalLoadType_1,_tmpOptionCode,_tmpLE,_tmpContainer,_tmpChassis,_tmpETA,_tmpNotify,_tmpLFD,_tmpCutoff,_tmpAvailDel,_tmpReleaseNumber,_tmpBookingNo,_tmpVesselName,_tmpTripID,_tmpType,_tmpPreloadTrailerID1,_tmpPreloadTrailerID2,_tmpDispatchRecordID);
            _result.add(_item);
          }
          // Returned once all rows are mapped. The finally block still runs first, closing the
          // cursor and releasing the statement.
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so the pooled statement goes
          // back to the pool only after its cursor is finished.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Fetches the row with the given loadID as a one-shot suspend read and resumes with null when
  // there is none. If several rows share the loadID, for instance with different tripIDs, only the
  // first row the cursor yields is returned. With no ORDER BY, which row that is is not fixed.
  @Override
  public Object getLoad(final String id, final Continuation<? super LoadItem> continuation) {
    // Filters on loadID only. Unlike the delete and update statements, tripID plays no part in
    // this lookup.
    final String _sql = "SELECT * FROM LoadItem WHERE loadID = ?";
    // The pool slot is sized for one argument, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound on the caller's thread, before execute runs. A null id binds NULL, and
    // `loadID = NULL` is never true, so a null id always resumes with null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This signal lets cancelling the calling coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoadItem>() {
      @Override
      public LoadItem call() throws Exception {
        // This is the same query call as in getAllLoads, with the one bound argument already set
        // on the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name again for this query. A missing column throws
          // here, before any row is read.
          final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfFT = CursorUtil.getColumnIndexOrThrow(_cursor, "fT");
          final int _cursorIndexOfSatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "satStatus");
          final int _cursorIndexOfMilesBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "milesBilled");
          final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
          final int _cursorIndexOfXStopsYN = CursorUtil.getColumnIndexOrThrow(_cursor, "xStopsYN");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfDelWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "delWindow");
          final int _cursorIndexOfConsName = CursorUtil.getColumnIndexOrThrow(_cursor, "consName");
          final int _cursorIndexOfConsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "consAddress");
          final int _cursorIndexOfConsCity = CursorUtil.getColumnIndexOrThrow(_cursor, "consCity");
          final int _cursorIndexOfConsSt = CursorUtil.getColumnIndexOrThrow(_cursor, "consSt");
          final int _cursorIndexOfConsZone = CursorUtil.getColumnIndexOrThrow(_cursor, "consZone");
          final int _cursorIndexOfConsZip = CursorUtil.getColumnIndexOrThrow(_cursor, "consZip");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfCarrierNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierNumber");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfBillToName = CursorUtil.getColumnIndexOrThrow(_cursor, "billToName");
          final int _cursorIndexOfBillToRef = CursorUtil.getColumnIndexOrThrow(_cursor, "billToRef");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfLoadStat = CursorUtil.getColumnIndexOrThrow(_cursor, "loadStat");
          final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
          final int _cursorIndexOfShowAvailPU = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailPU");
          final int _cursorIndexOfShowPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showPickupDate");
          final int _cursorIndexOfShowPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showPickupTime");
          final int _cursorIndexOfShowPUWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "showPUWindow");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
          final int _cursorIndexOfFromCity = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCity");
          final int _cursorIndexOfFromState = CursorUtil.getColumnIndexOrThrow(_cursor, "fromState");
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZip");
          final int _cursorIndexOfFromZone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZone");
          final int _cursorIndexOfSelectedYN = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedYN");
          final int _cursorIndexOfAvailableEnroute = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEnroute");
          final int _cursorIndexOfLB = CursorUtil.getColumnIndexOrThrow(_cursor, "lB");
          final int _cursorIndexOfCarrierRate = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRate");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfPalletExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "palletExchange");
          final int _cursorIndexOfTotalPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPieces");
          final int _cursorIndexOfTotalAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAsWeight");
          final int _cursorIndexOfTotalSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSpace");
          final int _cursorIndexOfSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNo");
          final int _cursorIndexOfReqTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "reqTemp");
          final int _cursorIndexOfHazardousYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazardousYN");
          final int _cursorIndexOfCarrierComment = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierComment");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfDropDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dropDate");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCurLat = CursorUtil.getColumnIndexOrThrow(_cursor, "curLat");
          final int _cursorIndexOfCurLon = CursorUtil.getColumnIndexOrThrow(_cursor, "curLon");
          final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
          final int _cursorIndexOfCurState = CursorUtil.getColumnIndexOrThrow(_cursor, "curState");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCount");
          final int _cursorIndexOfStat = CursorUtil.getColumnIndexOrThrow(_cursor, "stat");
          final int _cursorIndexOfIntermodalLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "intermodalLoadType");
          final int _cursorIndexOfOptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "optionCode");
          final int _cursorIndexOfLE = CursorUtil.getColumnIndexOrThrow(_cursor, "lE");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
          final int _cursorIndexOfETA = CursorUtil.getColumnIndexOrThrow(_cursor, "eTA");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
          final int _cursorIndexOfLFD = CursorUtil.getColumnIndexOrThrow(_cursor, "lFD");
          final int _cursorIndexOfCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "cutoff");
          final int _cursorIndexOfAvailDel = CursorUtil.getColumnIndexOrThrow(_cursor, "availDel");
          final int _cursorIndexOfReleaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNumber");
          final int _cursorIndexOfBookingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNo");
          final int _cursorIndexOfVesselName = CursorUtil.getColumnIndexOrThrow(_cursor, "vesselName");
          final int _cursorIndexOfTripID = CursorUtil.getColumnIndexOrThrow(_cursor, "tripID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPreloadTrailerID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "preloadTrailerID1");
          final int _cursorIndexOfPreloadTrailerID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "preloadTrailerID2");
          final int _cursorIndexOfDispatchRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchRecordID");
          final LoadItem _result;
          // moveToFirst is false for an empty cursor, which sends control to the else branch.
          // Otherwise only the first row is mapped, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpLoadID;
            if (_cursor.isNull(_cursorIndexOfLoadID)) {
              _tmpLoadID = null;
            } else {
              _tmpLoadID = _cursor.getString(_cursorIndexOfLoadID);
            }
            final String _tmpLateDate;
            if (_cursor.isNull(_cursorIndexOfLateDate)) {
              _tmpLateDate = null;
            } else {
              _tmpLateDate = _cursor.getString(_cursorIndexOfLateDate);
            }
            final String _tmpFT;
            if (_cursor.isNull(_cursorIndexOfFT)) {
              _tmpFT = null;
            } else {
              _tmpFT = _cursor.getString(_cursorIndexOfFT);
            }
            final String _tmpSatStatus;
            if (_cursor.isNull(_cursorIndexOfSatStatus)) {
              _tmpSatStatus = null;
            } else {
              _tmpSatStatus = _cursor.getString(_cursorIndexOfSatStatus);
            }
            final String _tmpMilesBilled;
            if (_cursor.isNull(_cursorIndexOfMilesBilled)) {
              _tmpMilesBilled = null;
            } else {
              _tmpMilesBilled = _cursor.getString(_cursorIndexOfMilesBilled);
            }
            final String _tmpTotalWeight;
            if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
              _tmpTotalWeight = null;
            } else {
              _tmpTotalWeight = _cursor.getString(_cursorIndexOfTotalWeight);
            }
            final String _tmpXStopsYN;
            if (_cursor.isNull(_cursorIndexOfXStopsYN)) {
              _tmpXStopsYN = null;
            } else {
              _tmpXStopsYN = _cursor.getString(_cursorIndexOfXStopsYN);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final String _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getString(_cursorIndexOfDeliveryTime);
            }
            final String _tmpDelWindow;
            if (_cursor.isNull(_cursorIndexOfDelWindow)) {
              _tmpDelWindow = null;
            } else {
              _tmpDelWindow = _cursor.getString(_cursorIndexOfDelWindow);
            }
            final String _tmpConsName;
            if (_cursor.isNull(_cursorIndexOfConsName)) {
              _tmpConsName = null;
            } else {
              _tmpConsName = _cursor.getString(_cursorIndexOfConsName);
            }
            final String _tmpConsAddress;
            if (_cursor.isNull(_cursorIndexOfConsAddress)) {
              _tmpConsAddress = null;
            } else {
              _tmpConsAddress = _cursor.getString(_cursorIndexOfConsAddress);
            }
            final String _tmpConsCity;
            if (_cursor.isNull(_cursorIndexOfConsCity)) {
              _tmpConsCity = null;
            } else {
              _tmpConsCity = _cursor.getString(_cursorIndexOfConsCity);
            }
            final String _tmpConsSt;
            if (_cursor.isNull(_cursorIndexOfConsSt)) {
              _tmpConsSt = null;
            } else {
              _tmpConsSt = _cursor.getString(_cursorIndexOfConsSt);
            }
            final String _tmpConsZone;
            if (_cursor.isNull(_cursorIndexOfConsZone)) {
              _tmpConsZone = null;
            } else {
              _tmpConsZone = _cursor.getString(_cursorIndexOfConsZone);
            }
            final String _tmpConsZip;
            if (_cursor.isNull(_cursorIndexOfConsZip)) {
              _tmpConsZip = null;
            } else {
              _tmpConsZip = _cursor.getString(_cursorIndexOfConsZip);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final String _tmpCarrierNumber;
            if (_cursor.isNull(_cursorIndexOfCarrierNumber)) {
              _tmpCarrierNumber = null;
            } else {
              _tmpCarrierNumber = _cursor.getString(_cursorIndexOfCarrierNumber);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final String _tmpBillToName;
            if (_cursor.isNull(_cursorIndexOfBillToName)) {
              _tmpBillToName = null;
            } else {
              _tmpBillToName = _cursor.getString(_cursorIndexOfBillToName);
            }
            final String _tmpBillToRef;
            if (_cursor.isNull(_cursorIndexOfBillToRef)) {
              _tmpBillToRef = null;
            } else {
              _tmpBillToRef = _cursor.getString(_cursorIndexOfBillToRef);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            final String _tmpLoadStat;
            if (_cursor.isNull(_cursorIndexOfLoadStat)) {
              _tmpLoadStat = null;
            } else {
              _tmpLoadStat = _cursor.getString(_cursorIndexOfLoadStat);
            }
            // The loadStat text goes through the same LoadStatus converter that the write paths
            // used, so the value read back matches the one stored.
            final LoadStatus _tmpLoadStat_1;
            _tmpLoadStat_1 = __loadStatusConverter.toLoadStatus(_tmpLoadStat);
            final String _tmpLoadClass;
            if (_cursor.isNull(_cursorIndexOfLoadClass)) {
              _tmpLoadClass = null;
            } else {
              _tmpLoadClass = _cursor.getString(_cursorIndexOfLoadClass);
            }
            final LoadClass _tmpLoadClass_1;
            _tmpLoadClass_1 = __loadClassConverter.toLoadClass(_tmpLoadClass);
            final String _tmpShowAvailPU;
            if (_cursor.isNull(_cursorIndexOfShowAvailPU)) {
              _tmpShowAvailPU = null;
            } else {
              _tmpShowAvailPU = _cursor.getString(_cursorIndexOfShowAvailPU);
            }
            final String _tmpShowPickupDate;
            if (_cursor.isNull(_cursorIndexOfShowPickupDate)) {
              _tmpShowPickupDate = null;
            } else {
              _tmpShowPickupDate = _cursor.getString(_cursorIndexOfShowPickupDate);
            }
            final String _tmpShowPickupTime;
            if (_cursor.isNull(_cursorIndexOfShowPickupTime)) {
              _tmpShowPickupTime = null;
            } else {
              _tmpShowPickupTime = _cursor.getString(_cursorIndexOfShowPickupTime);
            }
            final String _tmpShowPUWindow;
            if (_cursor.isNull(_cursorIndexOfShowPUWindow)) {
              _tmpShowPUWindow = null;
            } else {
              _tmpShowPUWindow = _cursor.getString(_cursorIndexOfShowPUWindow);
            }
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpFromAddress;
            if (_cursor.isNull(_cursorIndexOfFromAddress)) {
              _tmpFromAddress = null;
            } else {
              _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
            }
            final String _tmpFromCity;
            if (_cursor.isNull(_cursorIndexOfFromCity)) {
              _tmpFromCity = null;
            } else {
              _tmpFromCity = _cursor.getString(_cursorIndexOfFromCity);
            }
            final String _tmpFromState;
            if (_cursor.isNull(_cursorIndexOfFromState)) {
              _tmpFromState = null;
            } else {
              _tmpFromState = _cursor.getString(_cursorIndexOfFromState);
            }
            final String _tmpFromZip;
            if (_cursor.isNull(_cursorIndexOfFromZip)) {
              _tmpFromZip = null;
            } else {
              _tmpFromZip = _cursor.getString(_cursorIndexOfFromZip);
            }
            final String _tmpFromZone;
            if (_cursor.isNull(_cursorIndexOfFromZone)) {
              _tmpFromZone = null;
            } else {
              _tmpFromZone = _cursor.getString(_cursorIndexOfFromZone);
            }
            final String _tmpSelectedYN;
            if (_cursor.isNull(_cursorIndexOfSelectedYN)) {
              _tmpSelectedYN = null;
            } else {
              _tmpSelectedYN = _cursor.getString(_cursorIndexOfSelectedYN);
            }
            final String _tmpAvailableEnroute;
            if (_cursor.isNull(_cursorIndexOfAvailableEnroute)) {
              _tmpAvailableEnroute = null;
            } else {
              _tmpAvailableEnroute = _cursor.getString(_cursorIndexOfAvailableEnroute);
            }
            final String _tmpLB;
            if (_cursor.isNull(_cursorIndexOfLB)) {
              _tmpLB = null;
            } else {
              _tmpLB = _cursor.getString(_cursorIndexOfLB);
            }
            final String _tmpCarrierRate;
            if (_cursor.isNull(_cursorIndexOfCarrierRate)) {
              _tmpCarrierRate = null;
            } else {
              _tmpCarrierRate = _cursor.getString(_cursorIndexOfCarrierRate);
            }
            final String _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getString(_cursorIndexOfPallets);
            }
            final String _tmpPalletExchange;
            if (_cursor.isNull(_cursorIndexOfPalletExchange)) {
              _tmpPalletExchange = null;
            } else {
              _tmpPalletExchange = _cursor.getString(_cursorIndexOfPalletExchange);
            }
            final String _tmpTotalPieces;
            if (_cursor.isNull(_cursorIndexOfTotalPieces)) {
              _tmpTotalPieces = null;
            } else {
              _tmpTotalPieces = _cursor.getString(_cursorIndexOfTotalPieces);
            }
            final String _tmpTotalAsWeight;
            if (_cursor.isNull(_cursorIndexOfTotalAsWeight)) {
              _tmpTotalAsWeight = null;
            } else {
              _tmpTotalAsWeight = _cursor.getString(_cursorIndexOfTotalAsWeight);
            }
            final String _tmpTotalSpace;
            if (_cursor.isNull(_cursorIndexOfTotalSpace)) {
              _tmpTotalSpace = null;
            } else {
              _tmpTotalSpace = _cursor.getString(_cursorIndexOfTotalSpace);
            }
            final String _tmpSealNo;
            if (_cursor.isNull(_cursorIndexOfSealNo)) {
              _tmpSealNo = null;
            } else {
              _tmpSealNo = _cursor.getString(_cursorIndexOfSealNo);
            }
            final String _tmpReqTemp;
            if (_cursor.isNull(_cursorIndexOfReqTemp)) {
              _tmpReqTemp = null;
            } else {
              _tmpReqTemp = _cursor.getString(_cursorIndexOfReqTemp);
            }
            final String _tmpHazardousYN;
            if (_cursor.isNull(_cursorIndexOfHazardousYN)) {
              _tmpHazardousYN = null;
            } else {
              _tmpHazardousYN = _cursor.getString(_cursorIndexOfHazardousYN);
            }
            final String _tmpCarrierComment;
            if (_cursor.isNull(_cursorIndexOfCarrierComment)) {
              _tmpCarrierComment = null;
            } else {
              _tmpCarrierComment = _cursor.getString(_cursorIndexOfCarrierComment);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            final String _tmpDropDate;
            if (_cursor.isNull(_cursorIndexOfDropDate)) {
              _tmpDropDate = null;
            } else {
              _tmpDropDate = _cursor.getString(_cursorIndexOfDropDate);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpCurLat;
            if (_cursor.isNull(_cursorIndexOfCurLat)) {
              _tmpCurLat = null;
            } else {
              _tmpCurLat = _cursor.getString(_cursorIndexOfCurLat);
            }
            final String _tmpCurLon;
            if (_cursor.isNull(_cursorIndexOfCurLon)) {
              _tmpCurLon = null;
            } else {
              _tmpCurLon = _cursor.getString(_cursorIndexOfCurLon);
            }
            final String _tmpCurCity;
            if (_cursor.isNull(_cursorIndexOfCurCity)) {
              _tmpCurCity = null;
            } else {
              _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
            }
            final String _tmpCurState;
            if (_cursor.isNull(_cursorIndexOfCurState)) {
              _tmpCurState = null;
            } else {
              _tmpCurState = _cursor.getString(_cursorIndexOfCurState);
            }
            final String _tmpStopCount;
            if (_cursor.isNull(_cursorIndexOfStopCount)) {
              _tmpStopCount = null;
            } else {
              _tmpStopCount = _cursor.getString(_cursorIndexOfStopCount);
            }
            final String _tmpStat;
            if (_cursor.isNull(_cursorIndexOfStat)) {
              _tmpStat = null;
            } else {
              _tmpStat = _cursor.getString(_cursorIndexOfStat);
            }
            final String _tmpIntermodalLoadType;
            if (_cursor.isNull(_cursorIndexOfIntermodalLoadType)) {
              _tmpIntermodalLoadType = null;
            } else {
              _tmpIntermodalLoadType = _cursor.getString(_cursorIndexOfIntermodalLoadType);
            }
            // Reads the IntermodalLoadType with the same two steps as getAllLoads: take the raw
            // text, then convert it.
            final IntermodalLoadType _tmpIntermodalLoadType_1;
            _tmpIntermodalLoadType_1 = __intermodalLoadTypeConverter.toIntermodalLoadType(_tmpIntermodalLoadType);
            final String _tmpOptionCode;
            if (_cursor.isNull(_cursorIndexOfOptionCode)) {
              _tmpOptionCode = null;
            } else {
              _tmpOptionCode = _cursor.getString(_cursorIndexOfOptionCode);
            }
            final String _tmpLE;
            if (_cursor.isNull(_cursorIndexOfLE)) {
              _tmpLE = null;
            } else {
              _tmpLE = _cursor.getString(_cursorIndexOfLE);
            }
            final String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
              _tmpContainer = null;
            } else {
              _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }
            final String _tmpChassis;
            if (_cursor.isNull(_cursorIndexOfChassis)) {
              _tmpChassis = null;
            } else {
              _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
            }
            final String _tmpETA;
            if (_cursor.isNull(_cursorIndexOfETA)) {
              _tmpETA = null;
            } else {
              _tmpETA = _cursor.getString(_cursorIndexOfETA);
            }
            final String _tmpNotify;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _cursor.getString(_cursorIndexOfNotify);
            }
            final String _tmpLFD;
            if (_cursor.isNull(_cursorIndexOfLFD)) {
              _tmpLFD = null;
            } else {
              _tmpLFD = _cursor.getString(_cursorIndexOfLFD);
            }
            final String _tmpCutoff;
            if (_cursor.isNull(_cursorIndexOfCutoff)) {
              _tmpCutoff = null;
            } else {
              _tmpCutoff = _cursor.getString(_cursorIndexOfCutoff);
            }
            final String _tmpAvailDel;
            if (_cursor.isNull(_cursorIndexOfAvailDel)) {
              _tmpAvailDel = null;
            } else {
              _tmpAvailDel = _cursor.getString(_cursorIndexOfAvailDel);
            }
            final String _tmpReleaseNumber;
            if (_cursor.isNull(_cursorIndexOfReleaseNumber)) {
              _tmpReleaseNumber = null;
            } else {
              _tmpReleaseNumber = _cursor.getString(_cursorIndexOfReleaseNumber);
            }
            final String _tmpBookingNo;
            if (_cursor.isNull(_cursorIndexOfBookingNo)) {
              _tmpBookingNo = null;
            } else {
              _tmpBookingNo = _cursor.getString(_cursorIndexOfBookingNo);
            }
            final String _tmpVesselName;
            if (_cursor.isNull(_cursorIndexOfVesselName)) {
              _tmpVesselName = null;
            } else {
              _tmpVesselName = _cursor.getString(_cursorIndexOfVesselName);
            }
            final String _tmpTripID;
            if (_cursor.isNull(_cursorIndexOfTripID)) {
              _tmpTripID = null;
            } else {
              _tmpTripID = _cursor.getString(_cursorIndexOfTripID);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPreloadTrailerID1;
            if (_cursor.isNull(_cursorIndexOfPreloadTrailerID1)) {
              _tmpPreloadTrailerID1 = null;
            } else {
              _tmpPreloadTrailerID1 = _cursor.getString(_cursorIndexOfPreloadTrailerID1);
            }
            final String _tmpPreloadTrailerID2;
            if (_cursor.isNull(_cursorIndexOfPreloadTrailerID2)) {
              _tmpPreloadTrailerID2 = null;
            } else {
              _tmpPreloadTrailerID2 = _cursor.getString(_cursorIndexOfPreloadTrailerID2);
            }
            // As in getAllLoads, a NULL dispatchRecordID stays null instead of becoming 0.
            final Integer _tmpDispatchRecordID;
            if (_cursor.isNull(_cursorIndexOfDispatchRecordID)) {
              _tmpDispatchRecordID = null;
            } else {
              _tmpDispatchRecordID = _cursor.getInt(_cursorIndexOfDispatchRecordID);
            }
            // This is the same positional constructor call as in getAllLoads. All three read paths
            // must be changed together whenever the LoadItem constructor changes.
            _result = new LoadItem(_tmpLoadID,_tmpLateDate,_tmpFT,_tmpSatStatus,_tmpMilesBilled,_tmpTotalWeight,_tmpXStopsYN,_tmpDeliveryDate,_tmpDeliveryTime,_tmpDelWindow,_tmpConsName,_tmpConsAddress,_tmpConsCity,_tmpConsSt,_tmpConsZone,_tmpConsZip,_tmpUnitNumber,_tmpCarrierNumber,_tmpDriverName,_tmpTruckNumber,_tmpBillToName,_tmpBillToRef,_tmpTxtNotes,_tmpLoadStat_1,_tmpLoadClass_1,_tmpShowAvailPU,_tmpShowPickupDate,_tmpShowPickupTime,_tmpShowPUWindow,_tmpFromName,_tmpFromAddress,_tmpFromCity,_tmpFromState,_tmpFromZip,_tmpFromZone,_tmpSelectedYN,_tmpAvailableEnroute,_tmpLB,_tmpCarrierRate,_tmpPallets,_tmpPalletExchange,_tmpTotalPieces,_tmpTotalAsWeight,_tmpTotalSpace,_tmpSealNo,_tmpReqTemp,_tmpHazardousYN,_tmpCarrierComment,_tmpTrailerNumber1,_tmpTrailerNumber2,_tmpDropDate,_tmpUserName,_tmpCurLat,_tmpCurLon,_tmpCurCity,_tmpCurState,_tmpStopCount,_tmpStat,_tmpIntermodalLoadType_1,_tmpOptionCode,_tmpLE,_tmpContainer,_tmpChassis,_tmpETA,_tmpNotify,_tmpLFD,_tmpCutoff,_tmpAvailDel,_tmpReleaseNumber,_tmpBookingNo,_tmpVesselName,_tmpTripID,_tmpType,_tmpPreloadTrailerID1,_tmpPreloadTrailerID2,_tmpDispatchRecordID);
          } else {
            // When no row matches, the suspend caller receives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the statement is released. Both happen per call here
          // because this callable runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flowable that emits the row with the given loadID and queries again each time the
  // LoadItem table is invalidated. A write through this DAO's adapters therefore gives subscribers
  // a fresh item. The same single-row rules as getLoad apply: the first matching row is used, with
  // no ORDER BY.
  @Override
  public Flowable<LoadItem> getLoadItem(final String id) {
    // The SQL is the same as in getLoad. Only the way results are delivered differs.
    final String _sql = "SELECT * FROM LoadItem WHERE loadID = ?";
    // The statement is acquired and bound once here and then reused by every re-run of the
    // callable, so the id is fixed for the life of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since `loadID = NULL` never matches, every run for a null id finds no
    // row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table array names the tables whose invalidation triggers a re-query; here only writes to
    // LoadItem do. false means the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"LoadItem"}, new Callable<LoadItem>() {
      @Override
      public LoadItem call() throws Exception {
        // Each re-run opens a new cursor over the same bound statement and reads the current
        // contents of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up on every run, because each run gets a new cursor.
          final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfFT = CursorUtil.getColumnIndexOrThrow(_cursor, "fT");
          final int _cursorIndexOfSatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "satStatus");
          final int _cursorIndexOfMilesBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "milesBilled");
          final int _cursorIndexOfTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWeight");
          final int _cursorIndexOfXStopsYN = CursorUtil.getColumnIndexOrThrow(_cursor, "xStopsYN");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfDelWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "delWindow");
          final int _cursorIndexOfConsName = CursorUtil.getColumnIndexOrThrow(_cursor, "consName");
          final int _cursorIndexOfConsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "consAddress");
          final int _cursorIndexOfConsCity = CursorUtil.getColumnIndexOrThrow(_cursor, "consCity");
          final int _cursorIndexOfConsSt = CursorUtil.getColumnIndexOrThrow(_cursor, "consSt");
          final int _cursorIndexOfConsZone = CursorUtil.getColumnIndexOrThrow(_cursor, "consZone");
          final int _cursorIndexOfConsZip = CursorUtil.getColumnIndexOrThrow(_cursor, "consZip");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfCarrierNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierNumber");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfBillToName = CursorUtil.getColumnIndexOrThrow(_cursor, "billToName");
          final int _cursorIndexOfBillToRef = CursorUtil.getColumnIndexOrThrow(_cursor, "billToRef");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfLoadStat = CursorUtil.getColumnIndexOrThrow(_cursor, "loadStat");
          final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
          final int _cursorIndexOfShowAvailPU = CursorUtil.getColumnIndexOrThrow(_cursor, "showAvailPU");
          final int _cursorIndexOfShowPickupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showPickupDate");
          final int _cursorIndexOfShowPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showPickupTime");
          final int _cursorIndexOfShowPUWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "showPUWindow");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
          final int _cursorIndexOfFromCity = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCity");
          final int _cursorIndexOfFromState = CursorUtil.getColumnIndexOrThrow(_cursor, "fromState");
          final int _cursorIndexOfFromZip = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZip");
          final int _cursorIndexOfFromZone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZone");
          final int _cursorIndexOfSelectedYN = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedYN");
          final int _cursorIndexOfAvailableEnroute = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEnroute");
          final int _cursorIndexOfLB = CursorUtil.getColumnIndexOrThrow(_cursor, "lB");
          final int _cursorIndexOfCarrierRate = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRate");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfPalletExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "palletExchange");
          final int _cursorIndexOfTotalPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPieces");
          final int _cursorIndexOfTotalAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAsWeight");
          final int _cursorIndexOfTotalSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSpace");
          final int _cursorIndexOfSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNo");
          final int _cursorIndexOfReqTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "reqTemp");
          final int _cursorIndexOfHazardousYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazardousYN");
          final int _cursorIndexOfCarrierComment = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierComment");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfDropDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dropDate");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCurLat = CursorUtil.getColumnIndexOrThrow(_cursor, "curLat");
          final int _cursorIndexOfCurLon = CursorUtil.getColumnIndexOrThrow(_cursor, "curLon");
          final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
          final int _cursorIndexOfCurState = CursorUtil.getColumnIndexOrThrow(_cursor, "curState");
          final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCount");
          final int _cursorIndexOfStat = CursorUtil.getColumnIndexOrThrow(_cursor, "stat");
          final int _cursorIndexOfIntermodalLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "intermodalLoadType");
          final int _cursorIndexOfOptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "optionCode");
          final int _cursorIndexOfLE = CursorUtil.getColumnIndexOrThrow(_cursor, "lE");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
          final int _cursorIndexOfETA = CursorUtil.getColumnIndexOrThrow(_cursor, "eTA");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
          final int _cursorIndexOfLFD = CursorUtil.getColumnIndexOrThrow(_cursor, "lFD");
          final int _cursorIndexOfCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "cutoff");
          final int _cursorIndexOfAvailDel = CursorUtil.getColumnIndexOrThrow(_cursor, "availDel");
          final int _cursorIndexOfReleaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNumber");
          final int _cursorIndexOfBookingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNo");
          final int _cursorIndexOfVesselName = CursorUtil.getColumnIndexOrThrow(_cursor, "vesselName");
          final int _cursorIndexOfTripID = CursorUtil.getColumnIndexOrThrow(_cursor, "tripID");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPreloadTrailerID1 = CursorUtil.getColumnIndexOrThrow(_cursor, "preloadTrailerID1");
          final int _cursorIndexOfPreloadTrailerID2 = CursorUtil.getColumnIndexOrThrow(_cursor, "preloadTrailerID2");
          final int _cursorIndexOfDispatchRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchRecordID");
          final LoadItem _result;
          // Only the first row is mapped. If a write removes the matching row, this run takes the
          // else branch below.
          if(_cursor.moveToFirst()) {
            final String _tmpLoadID;
            if (_cursor.isNull(_cursorIndexOfLoadID)) {
              _tmpLoadID = null;
            } else {
              _tmpLoadID = _cursor.getString(_cursorIndexOfLoadID);
            }
            final String _tmpLateDate;
            if (_cursor.isNull(_cursorIndexOfLateDate)) {
              _tmpLateDate = null;
            } else {
              _tmpLateDate = _cursor.getString(_cursorIndexOfLateDate);
            }
            final String _tmpFT;
            if (_cursor.isNull(_cursorIndexOfFT)) {
              _tmpFT = null;
            } else {
              _tmpFT = _cursor.getString(_cursorIndexOfFT);
            }
            final String _tmpSatStatus;
            if (_cursor.isNull(_cursorIndexOfSatStatus)) {
              _tmpSatStatus = null;
            } else {
              _tmpSatStatus = _cursor.getString(_cursorIndexOfSatStatus);
            }
            final String _tmpMilesBilled;
            if (_cursor.isNull(_cursorIndexOfMilesBilled)) {
              _tmpMilesBilled = null;
            } else {
              _tmpMilesBilled = _cursor.getString(_cursorIndexOfMilesBilled);
            }
            final String _tmpTotalWeight;
            if (_cursor.isNull(_cursorIndexOfTotalWeight)) {
              _tmpTotalWeight = null;
            } else {
              _tmpTotalWeight = _cursor.getString(_cursorIndexOfTotalWeight);
            }
            final String _tmpXStopsYN;
            if (_cursor.isNull(_cursorIndexOfXStopsYN)) {
              _tmpXStopsYN = null;
            } else {
              _tmpXStopsYN = _cursor.getString(_cursorIndexOfXStopsYN);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final String _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getString(_cursorIndexOfDeliveryTime);
            }
            final String _tmpDelWindow;
            if (_cursor.isNull(_cursorIndexOfDelWindow)) {
              _tmpDelWindow = null;
            } else {
              _tmpDelWindow = _cursor.getString(_cursorIndexOfDelWindow);
            }
            final String _tmpConsName;
            if (_cursor.isNull(_cursorIndexOfConsName)) {
              _tmpConsName = null;
            } else {
              _tmpConsName = _cursor.getString(_cursorIndexOfConsName);
            }
            final String _tmpConsAddress;
            if (_cursor.isNull(_cursorIndexOfConsAddress)) {
              _tmpConsAddress = null;
            } else {
              _tmpConsAddress = _cursor.getString(_cursorIndexOfConsAddress);
            }
            final String _tmpConsCity;
            if (_cursor.isNull(_cursorIndexOfConsCity)) {
              _tmpConsCity = null;
            } else {
              _tmpConsCity = _cursor.getString(_cursorIndexOfConsCity);
            }
            final String _tmpConsSt;
            if (_cursor.isNull(_cursorIndexOfConsSt)) {
              _tmpConsSt = null;
            } else {
              _tmpConsSt = _cursor.getString(_cursorIndexOfConsSt);
            }
            final String _tmpConsZone;
            if (_cursor.isNull(_cursorIndexOfConsZone)) {
              _tmpConsZone = null;
            } else {
              _tmpConsZone = _cursor.getString(_cursorIndexOfConsZone);
            }
            final String _tmpConsZip;
            if (_cursor.isNull(_cursorIndexOfConsZip)) {
              _tmpConsZip = null;
            } else {
              _tmpConsZip = _cursor.getString(_cursorIndexOfConsZip);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final String _tmpCarrierNumber;
            if (_cursor.isNull(_cursorIndexOfCarrierNumber)) {
              _tmpCarrierNumber = null;
            } else {
              _tmpCarrierNumber = _cursor.getString(_cursorIndexOfCarrierNumber);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final String _tmpBillToName;
            if (_cursor.isNull(_cursorIndexOfBillToName)) {
              _tmpBillToName = null;
            } else {
              _tmpBillToName = _cursor.getString(_cursorIndexOfBillToName);
            }
            final String _tmpBillToRef;
            if (_cursor.isNull(_cursorIndexOfBillToRef)) {
              _tmpBillToRef = null;
            } else {
              _tmpBillToRef = _cursor.getString(_cursorIndexOfBillToRef);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            final String _tmpLoadStat;
            if (_cursor.isNull(_cursorIndexOfLoadStat)) {
              _tmpLoadStat = null;
            } else {
              _tmpLoadStat = _cursor.getString(_cursorIndexOfLoadStat);
            }
            // The shared LoadStatus converter is used here as well, so emitted items convert the
            // stored text the same way as getLoad does.
            final LoadStatus _tmpLoadStat_1;
            _tmpLoadStat_1 = __loadStatusConverter.toLoadStatus(_tmpLoadStat);
            final String _tmpLoadClass;
            if (_cursor.isNull(_cursorIndexOfLoadClass)) {
              _tmpLoadClass = null;
            } else {
              _tmpLoadClass = _cursor.getString(_cursorIndexOfLoadClass);
            }
            final LoadClass _tmpLoadClass_1;
            _tmpLoadClass_1 = __loadClassConverter.toLoadClass(_tmpLoadClass);
            final String _tmpShowAvailPU;
            if (_cursor.isNull(_cursorIndexOfShowAvailPU)) {
              _tmpShowAvailPU = null;
            } else {
              _tmpShowAvailPU = _cursor.getString(_cursorIndexOfShowAvailPU);
            }
            final String _tmpShowPickupDate;
            if (_cursor.isNull(_cursorIndexOfShowPickupDate)) {
              _tmpShowPickupDate = null;
            } else {
              _tmpShowPickupDate = _cursor.getString(_cursorIndexOfShowPickupDate);
            }
            final String _tmpShowPickupTime;
            if (_cursor.isNull(_cursorIndexOfShowPickupTime)) {
              _tmpShowPickupTime = null;
            } else {
              _tmpShowPickupTime = _cursor.getString(_cursorIndexOfShowPickupTime);
            }
            final String _tmpShowPUWindow;
            if (_cursor.isNull(_cursorIndexOfShowPUWindow)) {
              _tmpShowPUWindow = null;
            } else {
              _tmpShowPUWindow = _cursor.getString(_cursorIndexOfShowPUWindow);
            }
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpFromAddress;
            if (_cursor.isNull(_cursorIndexOfFromAddress)) {
              _tmpFromAddress = null;
            } else {
              _tmpFromAddress = _cursor.getString(_cursorIndexOfFromAddress);
            }
            final String _tmpFromCity;
            if (_cursor.isNull(_cursorIndexOfFromCity)) {
              _tmpFromCity = null;
            } else {
              _tmpFromCity = _cursor.getString(_cursorIndexOfFromCity);
            }
            final String _tmpFromState;
            if (_cursor.isNull(_cursorIndexOfFromState)) {
              _tmpFromState = null;
            } else {
              _tmpFromState = _cursor.getString(_cursorIndexOfFromState);
            }
            final String _tmpFromZip;
            if (_cursor.isNull(_cursorIndexOfFromZip)) {
              _tmpFromZip = null;
            } else {
              _tmpFromZip = _cursor.getString(_cursorIndexOfFromZip);
            }
            final String _tmpFromZone;
            if (_cursor.isNull(_cursorIndexOfFromZone)) {
              _tmpFromZone = null;
            } else {
              _tmpFromZone = _cursor.getString(_cursorIndexOfFromZone);
            }
            final String _tmpSelectedYN;
            if (_cursor.isNull(_cursorIndexOfSelectedYN)) {
              _tmpSelectedYN = null;
            } else {
              _tmpSelectedYN = _cursor.getString(_cursorIndexOfSelectedYN);
            }
            final String _tmpAvailableEnroute;
            if (_cursor.isNull(_cursorIndexOfAvailableEnroute)) {
              _tmpAvailableEnroute = null;
            } else {
              _tmpAvailableEnroute = _cursor.getString(_cursorIndexOfAvailableEnroute);
            }
            final String _tmpLB;
            if (_cursor.isNull(_cursorIndexOfLB)) {
              _tmpLB = null;
            } else {
              _tmpLB = _cursor.getString(_cursorIndexOfLB);
            }
            final String _tmpCarrierRate;
            if (_cursor.isNull(_cursorIndexOfCarrierRate)) {
              _tmpCarrierRate = null;
            } else {
              _tmpCarrierRate = _cursor.getString(_cursorIndexOfCarrierRate);
            }
            final String _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getString(_cursorIndexOfPallets);
            }
            final String _tmpPalletExchange;
            if (_cursor.isNull(_cursorIndexOfPalletExchange)) {
              _tmpPalletExchange = null;
            } else {
              _tmpPalletExchange = _cursor.getString(_cursorIndexOfPalletExchange);
            }
            final String _tmpTotalPieces;
            if (_cursor.isNull(_cursorIndexOfTotalPieces)) {
              _tmpTotalPieces = null;
            } else {
              _tmpTotalPieces = _cursor.getString(_cursorIndexOfTotalPieces);
            }
            final String _tmpTotalAsWeight;
            if (_cursor.isNull(_cursorIndexOfTotalAsWeight)) {
              _tmpTotalAsWeight = null;
            } else {
              _tmpTotalAsWeight = _cursor.getString(_cursorIndexOfTotalAsWeight);
            }
            final String _tmpTotalSpace;
            if (_cursor.isNull(_cursorIndexOfTotalSpace)) {
              _tmpTotalSpace = null;
            } else {
              _tmpTotalSpace = _cursor.getString(_cursorIndexOfTotalSpace);
            }
            final String _tmpSealNo;
            if (_cursor.isNull(_cursorIndexOfSealNo)) {
              _tmpSealNo = null;
            } else {
              _tmpSealNo = _cursor.getString(_cursorIndexOfSealNo);
            }
            final String _tmpReqTemp;
            if (_cursor.isNull(_cursorIndexOfReqTemp)) {
              _tmpReqTemp = null;
            } else {
              _tmpReqTemp = _cursor.getString(_cursorIndexOfReqTemp);
            }
            final String _tmpHazardousYN;
            if (_cursor.isNull(_cursorIndexOfHazardousYN)) {
              _tmpHazardousYN = null;
            } else {
              _tmpHazardousYN = _cursor.getString(_cursorIndexOfHazardousYN);
            }
            final String _tmpCarrierComment;
            if (_cursor.isNull(_cursorIndexOfCarrierComment)) {
              _tmpCarrierComment = null;
            } else {
              _tmpCarrierComment = _cursor.getString(_cursorIndexOfCarrierComment);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            final String _tmpDropDate;
            if (_cursor.isNull(_cursorIndexOfDropDate)) {
              _tmpDropDate = null;
            } else {
              _tmpDropDate = _cursor.getString(_cursorIndexOfDropDate);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpCurLat;
            if (_cursor.isNull(_cursorIndexOfCurLat)) {
              _tmpCurLat = null;
            } else {
              _tmpCurLat = _cursor.getString(_cursorIndexOfCurLat);
            }
            final String _tmpCurLon;
            if (_cursor.isNull(_cursorIndexOfCurLon)) {
              _tmpCurLon = null;
            } else {
              _tmpCurLon = _cursor.getString(_cursorIndexOfCurLon);
            }
            final String _tmpCurCity;
            if (_cursor.isNull(_cursorIndexOfCurCity)) {
              _tmpCurCity = null;
            } else {
              _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
            }
            final String _tmpCurState;
            if (_cursor.isNull(_cursorIndexOfCurState)) {
              _tmpCurState = null;
            } else {
              _tmpCurState = _cursor.getString(_cursorIndexOfCurState);
            }
            final String _tmpStopCount;
            if (_cursor.isNull(_cursorIndexOfStopCount)) {
              _tmpStopCount = null;
            } else {
              _tmpStopCount = _cursor.getString(_cursorIndexOfStopCount);
            }
            final String _tmpStat;
            if (_cursor.isNull(_cursorIndexOfStat)) {
              _tmpStat = null;
            } else {
              _tmpStat = _cursor.getString(_cursorIndexOfStat);
            }
            final String _tmpIntermodalLoadType;
            if (_cursor.isNull(_cursorIndexOfIntermodalLoadType)) {
              _tmpIntermodalLoadType = null;
            } else {
              _tmpIntermodalLoadType = _cursor.getString(_cursorIndexOfIntermodalLoadType);
            }
            final IntermodalLoadType _tmpIntermodalLoadType_1;
            _tmpIntermodalLoadType_1 = __intermodalLoadTypeConverter.toIntermodalLoadType(_tmpIntermodalLoadType);
            final String _tmpOptionCode;
            if (_cursor.isNull(_cursorIndexOfOptionCode)) {
              _tmpOptionCode = null;
            } else {
              _tmpOptionCode = _cursor.getString(_cursorIndexOfOptionCode);
            }
            final String _tmpLE;
            if (_cursor.isNull(_cursorIndexOfLE)) {
              _tmpLE = null;
            } else {
              _tmpLE = _cursor.getString(_cursorIndexOfLE);
            }
            final String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
              _tmpContainer = null;
            } else {
              _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }
            final String _tmpChassis;
            if (_cursor.isNull(_cursorIndexOfChassis)) {
              _tmpChassis = null;
            } else {
              _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
            }
            final String _tmpETA;
            if (_cursor.isNull(_cursorIndexOfETA)) {
              _tmpETA = null;
            } else {
              _tmpETA = _cursor.getString(_cursorIndexOfETA);
            }
            final String _tmpNotify;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _cursor.getString(_cursorIndexOfNotify);
            }
            final String _tmpLFD;
            if (_cursor.isNull(_cursorIndexOfLFD)) {
              _tmpLFD = null;
            } else {
              _tmpLFD = _cursor.getString(_cursorIndexOfLFD);
            }
            final String _tmpCutoff;
            if (_cursor.isNull(_cursorIndexOfCutoff)) {
              _tmpCutoff = null;
            } else {
              _tmpCutoff = _cursor.getString(_cursorIndexOfCutoff);
            }
            final String _tmpAvailDel;
            if (_cursor.isNull(_cursorIndexOfAvailDel)) {
              _tmpAvailDel = null;
            } else {
              _tmpAvailDel = _cursor.getString(_cursorIndexOfAvailDel);
            }
            final String _tmpReleaseNumber;
            if (_cursor.isNull(_cursorIndexOfReleaseNumber)) {
              _tmpReleaseNumber = null;
            } else {
              _tmpReleaseNumber = _cursor.getString(_cursorIndexOfReleaseNumber);
            }
            final String _tmpBookingNo;
            if (_cursor.isNull(_cursorIndexOfBookingNo)) {
              _tmpBookingNo = null;
            } else {
              _tmpBookingNo = _cursor.getString(_cursorIndexOfBookingNo);
            }
            final String _tmpVesselName;
            if (_cursor.isNull(_cursorIndexOfVesselName)) {
              _tmpVesselName = null;
            } else {
              _tmpVesselName = _cursor.getString(_cursorIndexOfVesselName);
            }
            final String _tmpTripID;
            if (_cursor.isNull(_cursorIndexOfTripID)) {
              _tmpTripID = null;
            } else {
              _tmpTripID = _cursor.getString(_cursorIndexOfTripID);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPreloadTrailerID1;
            if (_cursor.isNull(_cursorIndexOfPreloadTrailerID1)) {
              _tmpPreloadTrailerID1 = null;
            } else {
              _tmpPreloadTrailerID1 = _cursor.getString(_cursorIndexOfPreloadTrailerID1);
            }
            final String _tmpPreloadTrailerID2;
            if (_cursor.isNull(_cursorIndexOfPreloadTrailerID2)) {
              _tmpPreloadTrailerID2 = null;
            } else {
              _tmpPreloadTrailerID2 = _cursor.getString(_cursorIndexOfPreloadTrailerID2);
            }
            // As in the other read paths, the NULL check on dispatchRecordID keeps a NULL as null
            // instead of 0.
            final Integer _tmpDispatchRecordID;
            if (_cursor.isNull(_cursorIndexOfDispatchRecordID)) {
              _tmpDispatchRecordID = null;
            } else {
              _tmpDispatchRecordID = _cursor.getInt(_cursorIndexOfDispatchRecordID);
            }
            // This is the same positional constructor call as in the other two read paths, and it
            // must be kept in step with them.
            _result = new LoadItem(_tmpLoadID,_tmpLateDate,_tmpFT,_tmpSatStatus,_tmpMilesBilled,_tmpTotalWeight,_tmpXStopsYN,_tmpDeliveryDate,_tmpDeliveryTime,_tmpDelWindow,_tmpConsName,_tmpConsAddress,_tmpConsCity,_tmpConsSt,_tmpConsZone,_tmpConsZip,_tmpUnitNumber,_tmpCarrierNumber,_tmpDriverName,_tmpTruckNumber,_tmpBillToName,_tmpBillToRef,_tmpTxtNotes,_tmpLoadStat_1,_tmpLoadClass_1,_tmpShowAvailPU,_tmpShowPickupDate,_tmpShowPickupTime,_tmpShowPUWindow,_tmpFromName,_tmpFromAddress,_tmpFromCity,_tmpFromState,_tmpFromZip,_tmpFromZone,_tmpSelectedYN,_tmpAvailableEnroute,_tmpLB,_tmpCarrierRate,_tmpPallets,_tmpPalletExchange,_tmpTotalPieces,_tmpTotalAsWeight,_tmpTotalSpace,_tmpSealNo,_tmpReqTemp,_tmpHazardousYN,_tmpCarrierComment,_tmpTrailerNumber1,_tmpTrailerNumber2,_tmpDropDate,_tmpUserName,_tmpCurLat,_tmpCurLon,_tmpCurCity,_tmpCurState,_tmpStopCount,_tmpStat,_tmpIntermodalLoadType_1,_tmpOptionCode,_tmpLE,_tmpContainer,_tmpChassis,_tmpETA,_tmpNotify,_tmpLFD,_tmpCutoff,_tmpAvailDel,_tmpReleaseNumber,_tmpBookingNo,_tmpVesselName,_tmpTripID,_tmpType,_tmpPreloadTrailerID1,_tmpPreloadTrailerID2,_tmpDispatchRecordID);
          } else {
            // With no matching row the callable returns null. RxJava streams cannot carry null, so
            // such a run has no item to deliver.
            _result = null;
          }
          // The mapped item is handed to the Flowable. The finally block below runs before control
          // leaves this method.
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement must stay alive for the next
          // re-run.
          _cursor.close();
        }
      }

      // Returns the shared statement to Room's pool once the callable object is garbage collected.
      // No single run of the callable can tell whether it is the last one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no converter instances from outside. The three converters it uses
  // are created in its own fields, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
