/*
 * Stores and reads StopLocal rows in the StopLocal table of a Room database, implementing StopDao
 * on one RoomDatabase handle that every member shares. Whole-entity writes go through three
 * adapters built once in the constructor: an insert-or-replace adapter, plus a delete adapter and
 * an update adapter keyed by the id column. Single-purpose column updates and deletes reuse shared
 * compiled statements keyed by idNo or loadOrTripIdNo. Each write runs as a suspend call through
 * CoroutinesRoom inside its own transaction; reads bind a pooled query and map every cursor column
 * into a new StopLocal, and getAllStopsByLoadId returns a Flow that queries again whenever the
 * table changes.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tsengvn.pcs.refactoring.domain.models.StopLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements every StopDao operation against the StopLocal table. Its only state is the database
 * handle and the statement objects that the constructor assigns once; none of them is reassigned
 * afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StopDao_Impl implements StopDao {
  // Handle to the Room database, shared by every adapter, statement and query below. All
  // transactions and cursors are opened through it.
  private final RoomDatabase __db;

  // Writes whole StopLocal rows with INSERT OR REPLACE and reports the resulting row keys.
  private final EntityInsertionAdapter<StopLocal> __insertionAdapterOfStopLocal;

  // Deletes whole StopLocal rows, matching them by the id column.
  private final EntityDeletionOrUpdateAdapter<StopLocal> __deletionAdapterOfStopLocal;

  // Overwrites whole StopLocal rows matched by the id column, and aborts on a constraint
  // violation.
  private final EntityDeletionOrUpdateAdapter<StopLocal> __updateAdapterOfStopLocal;

  // Each SharedSQLiteStatement holds one compiled statement that a caller acquires, binds, runs
  // and releases, and acquire and release must always be paired. The statements below all match
  // rows by idNo, except the last one, not by the id key that the adapters use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopComValues;

  // Changes only comValues.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopCompleted;

  // Changes only actualTimeIn and actualDate.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopArrived;

  // Changes only actualTimeIn, actualTimeout and actualDate.
  private final SharedSQLiteStatement __preparedStmtOfDocumentCheckFailure;

  // Writes dispatchStage together with the actual times, counts, references and date, but leaves
  // actualTemp and actualPallets as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopActualInt;

  // Sets dispatchDeliveryDone for one idNo.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopDelivery;

  // Writes only actualPieces and actualWeight.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopPiecesWeight;

  // Deletes by idNo, unlike the deletion adapter, which deletes by id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStop;

  // Deletes every stop whose loadOrTripIdNo matches, which may be many rows or none.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStopsWithLoadId;

  // Creates the three entity adapters and nine shared statements up front against the given
  // database. No SQL runs here; each object only supplies its SQL text when Room compiles it.
  public StopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a StopLocal into the 54 insert placeholders. Every position is set on each call, so a
    // statement reused for the next row in insertList never keeps a value left over from the
    // previous row.
    this.__insertionAdapterOfStopLocal = new EntityInsertionAdapter<StopLocal>(__db) {
      @Override
      public String createQuery() {
        // The 54 columns and 54 placeholders are bound in the same order by bind below. The first
        // placeholder is wrapped in nullif(?, 0), so an id of 0 becomes NULL and SQLite assigns a
        // new key, while any other id is stored as given. With OR REPLACE, a row that clashes on a
        // key or unique constraint is removed and the new row takes its place. So inserting a
        // StopLocal with id 12 over an existing id 12 overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `StopLocal` (`id`,`idNo`,`loadId`,`stopNo`,`typeSc`,`company`,`address`,`timeFrom`,`timeTo`,`notes`,`phone`,`scheduled`,`pdref`,`pieces`,`weight`,`seal`,`latitude`,`longitude`,`haz`,`msgLinkId`,`temp`,`space`,`dispatchStage`,`dispatchDeliveryDone`,`actualTimeIn`,`actualTimeout`,`actualPieces`,`actualWeight`,`actualSealNo`,`actualPallets`,`actualTemp`,`actualRefNo`,`actualContainer`,`actualChassis`,`shipDate`,`refNo`,`availFromDate`,`contact`,`availDate`,`directions`,`reference`,`poolYN`,`pickUpEq`,`dropEq`,`shipConsId`,`schedulePallets`,`schedulePiecess`,`scheduleWeight`,`scheduleTemp`,`scheduleContainer`,`scheduleChassis`,`comValues`,`loadOrTripIdNo`,`actualDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopLocal value) {
        // Position 1 feeds the nullif above. For a StopLocal built with id 0, the key actually
        // stored is the one SQLite picks, and insertAndReturnId hands that key back.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdNo());
        // Nullable object fields all follow one pattern: a null getter result binds SQL NULL,
        // because the typed bind calls take a value. The position numbers must stay aligned with
        // the column list in createQuery.
        if (value.getLoadId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoadId());
        }
        if (value.getStopNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStopNo());
        }
        if (value.getTypeSc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeSc());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        // timeFrom and timeTo are bound with no null check, so the row always gets a number in
        // these columns.
        stmt.bindLong(8, value.getTimeFrom());
        stmt.bindLong(9, value.getTimeTo());
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhone());
        }
        if (value.getScheduled() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduled());
        }
        if (value.getPdref() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPdref());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPieces());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getWeight());
        }
        if (value.getSeal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeal());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(17);
        } else {
          // Latitude and longitude are the only fields bound with bindDouble; the queries below
          // read them back with getFloat.
          stmt.bindDouble(17, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLongitude());
        }
        if (value.getHaz() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHaz());
        }
        if (value.getMsgLinkId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMsgLinkId());
        }
        if (value.getTemp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTemp());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSpace());
        }
        if (value.getDispatchStage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDispatchStage());
        }
        // SQLite has no boolean type, so dispatchDeliveryDone is stored as 1 for true and 0 for
        // false. The readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getDispatchDeliveryDone() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        stmt.bindLong(25, value.getActualTimeIn());
        stmt.bindLong(26, value.getActualTimeout());
        if (value.getActualPieces() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getActualPieces());
        }
        if (value.getActualWeight() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getActualWeight());
        }
        if (value.getActualSealNo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getActualSealNo());
        }
        if (value.getActualPallets() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getActualPallets());
        }
        if (value.getActualTemp() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getActualTemp());
        }
        if (value.getActualRefNo() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getActualRefNo());
        }
        if (value.getActualContainer() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getActualContainer());
        }
        if (value.getActualChassis() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getActualChassis());
        }
        if (value.getShipDate() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShipDate());
        }
        if (value.getRefNo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRefNo());
        }
        stmt.bindLong(37, value.getAvailFromDate());
        if (value.getContact() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getContact());
        }
        stmt.bindLong(39, value.getAvailDate());
        if (value.getDirections() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDirections());
        }
        if (value.getReference() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getReference());
        }
        if (value.getPoolYN() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPoolYN());
        }
        if (value.getPickUpEq() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPickUpEq());
        }
        if (value.getDropEq() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDropEq());
        }
        if (value.getShipConsId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getShipConsId());
        }
        if (value.getSchedulePallets() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getSchedulePallets());
        }
        if (value.getSchedulePiecess() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getSchedulePiecess());
        }
        if (value.getScheduleWeight() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getScheduleWeight());
        }
        if (value.getScheduleTemp() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getScheduleTemp());
        }
        if (value.getScheduleContainer() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getScheduleContainer());
        }
        if (value.getScheduleChassis() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getScheduleChassis());
        }
        if (value.getComValues() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getComValues());
        }
        // The last two columns are bound unconditionally. loadOrTripIdNo, which
        // deleteAllStopsWithLoadId and getAllStopsByLoadId filter on, therefore always holds a
        // number.
        stmt.bindLong(53, value.getLoadOrTripIdNo());
        stmt.bindLong(54, value.getActualDate());
      }
    };
    // Deletes by the id column only; every other field of the passed StopLocal is ignored. An
    // object whose other fields are out of date still removes the current row that has its id.
    this.__deletionAdapterOfStopLocal = new EntityDeletionOrUpdateAdapter<StopLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StopLocal` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopLocal value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all 54 columns of the row whose id matches. It needs 55 bindings because the id
    // appears once in SET and once in WHERE.
    this.__updateAdapterOfStopLocal = new EntityDeletionOrUpdateAdapter<StopLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // replacing rows, unlike the insert adapter. The exception skips setTransactionSuccessful
        // in the calling method, so the transaction rolls back. A StopLocal with no matching id
        // updates nothing and yields a count of 0.
        return "UPDATE OR ABORT `StopLocal` SET `id` = ?,`idNo` = ?,`loadId` = ?,`stopNo` = ?,`typeSc` = ?,`company` = ?,`address` = ?,`timeFrom` = ?,`timeTo` = ?,`notes` = ?,`phone` = ?,`scheduled` = ?,`pdref` = ?,`pieces` = ?,`weight` = ?,`seal` = ?,`latitude` = ?,`longitude` = ?,`haz` = ?,`msgLinkId` = ?,`temp` = ?,`space` = ?,`dispatchStage` = ?,`dispatchDeliveryDone` = ?,`actualTimeIn` = ?,`actualTimeout` = ?,`actualPieces` = ?,`actualWeight` = ?,`actualSealNo` = ?,`actualPallets` = ?,`actualTemp` = ?,`actualRefNo` = ?,`actualContainer` = ?,`actualChassis` = ?,`shipDate` = ?,`refNo` = ?,`availFromDate` = ?,`contact` = ?,`availDate` = ?,`directions` = ?,`reference` = ?,`poolYN` = ?,`pickUpEq` = ?,`dropEq` = ?,`shipConsId` = ?,`schedulePallets` = ?,`schedulePiecess` = ?,`scheduleWeight` = ?,`scheduleTemp` = ?,`scheduleContainer` = ?,`scheduleChassis` = ?,`comValues` = ?,`loadOrTripIdNo` = ?,`actualDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopLocal value) {
        // Positions 1 and 55 both take getId(). For a StopLocal with id 7 the statement becomes
        // SET id = 7 ... WHERE id = 7, so the key never changes through this path.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdNo());
        if (value.getLoadId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoadId());
        }
        if (value.getStopNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStopNo());
        }
        if (value.getTypeSc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeSc());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        stmt.bindLong(8, value.getTimeFrom());
        stmt.bindLong(9, value.getTimeTo());
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhone());
        }
        if (value.getScheduled() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScheduled());
        }
        if (value.getPdref() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPdref());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPieces());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getWeight());
        }
        if (value.getSeal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeal());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLongitude());
        }
        if (value.getHaz() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHaz());
        }
        if (value.getMsgLinkId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMsgLinkId());
        }
        if (value.getTemp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTemp());
        }
        if (value.getSpace() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSpace());
        }
        if (value.getDispatchStage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDispatchStage());
        }
        // Uses the same 1/0 encoding as the insert adapter, so rows written by either path read
        // back alike.
        final int _tmp;
        _tmp = value.getDispatchDeliveryDone() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        stmt.bindLong(25, value.getActualTimeIn());
        stmt.bindLong(26, value.getActualTimeout());
        if (value.getActualPieces() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getActualPieces());
        }
        if (value.getActualWeight() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getActualWeight());
        }
        if (value.getActualSealNo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getActualSealNo());
        }
        if (value.getActualPallets() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getActualPallets());
        }
        if (value.getActualTemp() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getActualTemp());
        }
        if (value.getActualRefNo() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getActualRefNo());
        }
        if (value.getActualContainer() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getActualContainer());
        }
        if (value.getActualChassis() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getActualChassis());
        }
        if (value.getShipDate() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShipDate());
        }
        if (value.getRefNo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getRefNo());
        }
        stmt.bindLong(37, value.getAvailFromDate());
        if (value.getContact() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getContact());
        }
        stmt.bindLong(39, value.getAvailDate());
        if (value.getDirections() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDirections());
        }
        if (value.getReference() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getReference());
        }
        if (value.getPoolYN() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPoolYN());
        }
        if (value.getPickUpEq() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPickUpEq());
        }
        if (value.getDropEq() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDropEq());
        }
        if (value.getShipConsId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getShipConsId());
        }
        if (value.getSchedulePallets() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getSchedulePallets());
        }
        if (value.getSchedulePiecess() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getSchedulePiecess());
        }
        if (value.getScheduleWeight() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getScheduleWeight());
        }
        if (value.getScheduleTemp() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getScheduleTemp());
        }
        if (value.getScheduleContainer() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getScheduleContainer());
        }
        if (value.getScheduleChassis() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getScheduleChassis());
        }
        if (value.getComValues() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getComValues());
        }
        stmt.bindLong(53, value.getLoadOrTripIdNo());
        stmt.bindLong(54, value.getActualDate());
        // This binding is the WHERE key. It must stay last because WHERE holds the last
        // placeholder in the SQL.
        stmt.bindLong(55, value.getId());
      }
    };
    // Targets idNo, so a caller holding a StopLocal must pass its idNo, not its id. If no row
    // matches, nothing happens and no error is raised.
    this.__preparedStmtOfUpdateStopComValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET comValues = ? WHERE idNo = ?";
        return _query;
      }
    };
    // Nine SET placeholders come first, then the idNo. actualTimeOut here refers to the
    // actualTimeout column; SQLite matches it because SQLite identifiers are case-insensitive.
    this.__preparedStmtOfUpdateStopCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET actualTimeIn = ?, actualTimeOut = ?, actualPieces = ?, actualWeight = ?, actualSealNo = ?, actualTemp = ?, actualRefNo = ?, actualContainer = ?, actualDate = ? WHERE idNo = ?";
        return _query;
      }
    };
    // Two SET placeholders come before the idNo, with time-in ahead of the date. The caller binds
    // in exactly that order.
    this.__preparedStmtOfUpdateStopArrived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET actualTimeIn = ?, actualDate = ? WHERE idNo = ?";
        return _query;
      }
    };
    // The three SET values precede the idNo. actualTimeOut again resolves to the actualTimeout
    // column regardless of case.
    this.__preparedStmtOfDocumentCheckFailure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET actualTimeIn = ?, actualTimeOut = ?, actualDate = ? WHERE idNo = ?";
        return _query;
      }
    };
    // Eleven placeholders: ten SET values, then idNo. The binding method below follows this order,
    // not its own parameter order.
    this.__preparedStmtOfUpdateStopActualInt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET dispatchStage = ?, actualTimeIn = ?, actualTimeOut = ?, actualPieces = ?, actualWeight = ?, actualSealNo = ?, actualRefNo = ?, actualContainer = ?, actualChassis = ?, actualDate = ? WHERE idNo = ?";
        return _query;
      }
    };
    // The single SET value is the 1/0 encoding of a boolean.
    this.__preparedStmtOfUpdateStopDelivery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET dispatchDeliveryDone = ? WHERE idNo = ?";
        return _query;
      }
    };
    // Leaves the scheduled and planned pieces and weight columns untouched.
    this.__preparedStmtOfUpdateStopPiecesWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE StopLocal SET actualPieces = ?, actualWeight = ? WHERE idNo = ?";
        return _query;
      }
    };
    // Removes rows by idNo; if several rows share an idNo, all of them are removed.
    this.__preparedStmtOfDeleteStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StopLocal WHERE idNo = ?";
        return _query;
      }
    };
    // loadOrTripIdNo is a numeric column, separate from the text loadId column, and it is the one
    // matched here.
    this.__preparedStmtOfDeleteAllStopsWithLoadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StopLocal WHERE loadOrTripIdNo = ?";
        return _query;
      }
    };
  }

  // Inserts one stop and returns its row key through the continuation. CoroutinesRoom.execute runs
  // the Callable with inTransaction true. The explicit begin, mark-successful and end sequence
  // commits only when insertAndReturnId returns normally; an exception skips
  // setTransactionSuccessful, and endTransaction rolls the write back.
  @Override
  public Object insert(final StopLocal obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the key of the written row. When the id was 0 this is the key SQLite chose,
          // and a caller needs it to address the row later through update or delete.
          long _result = __insertionAdapterOfStopLocal.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every stop in one transaction, so either all rows are written or, if one fails, none
  // are. An empty list commits nothing and returns an empty list.
  @Override
  public Object insertList(final List<? extends StopLocal> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned keys follow the order of obj, one per element, so index 2 of the result
          // belongs to obj.get(2).
          List<Long> _result = __insertionAdapterOfStopLocal.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one stop by id and returns how many rows were removed: 1 if the id existed and 0
  // otherwise.
  @Override
  public Object delete(final StopLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the affected-row count; because _total starts at 0, the result is
          // exactly that count.
          _total += __deletionAdapterOfStopLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes a batch by id within one transaction and returns the summed count. For three objects
  // where one id is absent from the table, the result is 2.
  @Override
  public Object deleteList(final List<? extends StopLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the delete once per element and adds up the per-element counts.
          _total += __deletionAdapterOfStopLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites one stop matched by id and returns 1 or 0. A conflict aborts the statement, rolls
  // the transaction back and reaches the suspending caller as an exception.
  @Override
  public Object update(final StopLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfStopLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates a batch in one transaction. If any element violates a constraint, the whole batch
  // rolls back, including elements already updated.
  @Override
  public Object updateList(final List<? extends StopLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The total is the number of rows changed; elements whose id matches no row add 0.
          _total += __updateAdapterOfStopLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets comValues on the rows whose idNo equals id and returns Unit. A null comValues clears the
  // column to NULL.
  @Override
  public Object updateStopComValues(final long id, final String comValues,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. It must be given back by the release call in the
        // finally block below, even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopComValues.acquire();
        int _argIndex = 1;
        if (comValues == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comValues);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // Binding happens before the transaction opens. Only the execute step sits inside it, so
        // the write commits or rolls back as one unit.
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so a call whose idNo matches nothing completes
          // normally with no change.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release runs after endTransaction, so the statement goes back to its shared slot only
          // once the transaction is closed. Without it, later callers would each compile a fresh
          // statement, because the slot would still count as in use.
          __preparedStmtOfUpdateStopComValues.release(_stmt);
        }
      }
    }, continuation);
  }

  // Records completion values for the stop with this idNo. Each int count is widened to long by
  // bindLong, so 12 pieces binds as 12L. actualContainer may be null, in which case it stores
  // NULL. actualChassis, actualPallets and dispatchStage stay unchanged.
  @Override
  public Object updateStopCompleted(final long id, final long actualTimeIn, final long actualTimeOut,
      final int actualPieces, final int actualWeight, final int actualSealNo, final int actualTemp,
      final int actualRefNo, final String actualContainer, final long actualDate,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopCompleted.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, actualTimeIn);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, actualTimeOut);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, actualPieces);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, actualWeight);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, actualSealNo);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, actualTemp);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, actualRefNo);
        _argIndex = 8;
        if (actualContainer == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actualContainer);
        }
        _argIndex = 9;
        _stmt.bindLong(_argIndex, actualDate);
        _argIndex = 10;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStopCompleted.release(_stmt);
        }
      }
    }, continuation);
  }

  // The parameters arrive as id, newDate, newTimeIn, but the SQL lists actualTimeIn before
  // actualDate. So newTimeIn goes to position 1 and newDate to position 2. A call with (5, 20,
  // 930) stores actualTimeIn 930 and actualDate 20 on the rows whose idNo is 5.
  @Override
  public Object updateStopArrived(final long id, final long newDate, final long newTimeIn,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopArrived.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newTimeIn);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newDate);
        _argIndex = 3;
        // The idNo is bound last, matching the WHERE placeholder at the end of the SQL.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStopArrived.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes time-in, time-out and date for the stop with this idNo. Counts, references and dispatch
  // fields keep their values.
  @Override
  public Object documentCheckFailure(final long id, final long actualTimeIn, final long actualTimeOut,
      final long actualDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDocumentCheckFailure.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, actualTimeIn);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, actualTimeOut);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, actualDate);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDocumentCheckFailure.release(_stmt);
        }
      }
    }, continuation);
  }

  // The parameter order differs from the SQL placeholder order, so each value is bound by its
  // column. The positions are: dispatchStage 1, actualTimeIn 2, actualTimeOut 3, actualPieces 4,
  // actualWeight 5, actualSealNo 6, actualRefNo 7, actualContainer 8, actualChassis 9, actualDate
  // 10 and idNo 11. Reordering the SQL means reordering these bindings to match. The three String
  // arguments may be null and then store NULL.
  @Override
  public Object updateStopActualInt(final long id, final String dispatchStage,
      final long actualTimeIn, final long actualTimeOut, final long actualDate, final String actualContainer,
      final String actualChassis, final int actualRefNo, final int actualPieces, final int actualWeight,
      final int actualSealNo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopActualInt.acquire();
        int _argIndex = 1;
        if (dispatchStage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dispatchStage);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, actualTimeIn);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, actualTimeOut);
        _argIndex = 4;
        // Position 4 is actualPieces, even though actualPieces comes near the end of the parameter
        // list.
        _stmt.bindLong(_argIndex, actualPieces);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, actualWeight);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, actualSealNo);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, actualRefNo);
        _argIndex = 8;
        if (actualContainer == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actualContainer);
        }
        _argIndex = 9;
        if (actualChassis == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actualChassis);
        }
        _argIndex = 10;
        // actualDate, which comes fifth among the parameters, binds at position 10 because the SQL
        // sets it last.
        _stmt.bindLong(_argIndex, actualDate);
        _argIndex = 11;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStopActualInt.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets dispatchDeliveryDone for the stop with this idNo. True binds 1 and false binds 0, the
  // same encoding the insert and update adapters use.
  @Override
  public Object updateStopDelivery(final long id, final boolean newDelivery,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopDelivery.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = newDelivery ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStopDelivery.release(_stmt);
        }
      }
    }, continuation);
  }

  // Overwrites actualPieces and actualWeight with non-null ints, so this path can never clear them
  // to NULL.
  @Override
  public Object updateStopPiecesWeight(final long id, final int newPieces, final int newWeight,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopPiecesWeight.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newPieces);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newWeight);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStopPiecesWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the rows with this idNo, which is a different column from the id that
  // delete(StopLocal) uses.
  @Override
  public Object deleteStop(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStop.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteStop.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes all stops of one load or trip with a single statement inside a transaction, so a
  // failure leaves every row in place.
  @Override
  public Object deleteAllStopsWithLoadId(final long loadOrTripIdNo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStopsWithLoadId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loadOrTripIdNo);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllStopsWithLoadId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads the stop whose idNo equals id, or null if there is none. The query is bound here on the
  // caller's thread. CoroutinesRoom.execute then runs the Callable with inTransaction false and a
  // cancellation signal, so cancelling the coroutine can stop the query.
  @Override
  public Object getStopById(final long id, final Continuation<? super StopLocal> continuation) {
    final String _sql = "SELECT * FROM StopLocal WHERE idNo = ?";
    // Borrows a pooled RoomSQLiteQuery sized for one argument. The finally block returns it to the
    // pool with release, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Created before the Callable, so CoroutinesRoom can cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StopLocal>() {
      @Override
      public StopLocal call() throws Exception {
        // Opens the cursor with the bound query. The finally block closes it whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, so the mapping
          // does not depend on the column order SELECT * returns. If a named column is absent from
          // the result, getColumnIndexOrThrow throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
          final int _cursorIndexOfStopNo = CursorUtil.getColumnIndexOrThrow(_cursor, "stopNo");
          final int _cursorIndexOfTypeSc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSc");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfPdref = CursorUtil.getColumnIndexOrThrow(_cursor, "pdref");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfSeal = CursorUtil.getColumnIndexOrThrow(_cursor, "seal");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHaz = CursorUtil.getColumnIndexOrThrow(_cursor, "haz");
          final int _cursorIndexOfMsgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLinkId");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cursorIndexOfDispatchStage = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchStage");
          final int _cursorIndexOfDispatchDeliveryDone = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchDeliveryDone");
          final int _cursorIndexOfActualTimeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTimeIn");
          final int _cursorIndexOfActualTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTimeout");
          final int _cursorIndexOfActualPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPieces");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfActualSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "actualSealNo");
          final int _cursorIndexOfActualPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPallets");
          final int _cursorIndexOfActualTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTemp");
          final int _cursorIndexOfActualRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRefNo");
          final int _cursorIndexOfActualContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "actualContainer");
          final int _cursorIndexOfActualChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "actualChassis");
          final int _cursorIndexOfShipDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipDate");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
          final int _cursorIndexOfAvailFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availFromDate");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfAvailDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availDate");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfPoolYN = CursorUtil.getColumnIndexOrThrow(_cursor, "poolYN");
          final int _cursorIndexOfPickUpEq = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpEq");
          final int _cursorIndexOfDropEq = CursorUtil.getColumnIndexOrThrow(_cursor, "dropEq");
          final int _cursorIndexOfShipConsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipConsId");
          final int _cursorIndexOfSchedulePallets = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulePallets");
          final int _cursorIndexOfSchedulePiecess = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulePiecess");
          final int _cursorIndexOfScheduleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleWeight");
          final int _cursorIndexOfScheduleTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTemp");
          final int _cursorIndexOfScheduleContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleContainer");
          final int _cursorIndexOfScheduleChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleChassis");
          final int _cursorIndexOfComValues = CursorUtil.getColumnIndexOrThrow(_cursor, "comValues");
          final int _cursorIndexOfLoadOrTripIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "loadOrTripIdNo");
          final int _cursorIndexOfActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDate");
          final StopLocal _result;
          // Only the first row is mapped. If several rows share the idNo the rest are ignored, and
          // an empty result falls through to null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read with getInt and idNo with getLong, matching the int and long constructor
            // parameters of StopLocal.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpIdNo;
            _tmpIdNo = _cursor.getLong(_cursorIndexOfIdNo);
            final String _tmpLoadId;
            if (_cursor.isNull(_cursorIndexOfLoadId)) {
              _tmpLoadId = null;
            } else {
              _tmpLoadId = _cursor.getString(_cursorIndexOfLoadId);
            }
            final Integer _tmpStopNo;
            // isNull is checked before each nullable read so that SQL NULL reaches StopLocal as
            // Java null. For Integer columns such as stopNo this is the only way to get null,
            // because getInt returns a primitive.
            if (_cursor.isNull(_cursorIndexOfStopNo)) {
              _tmpStopNo = null;
            } else {
              _tmpStopNo = _cursor.getInt(_cursorIndexOfStopNo);
            }
            final String _tmpTypeSc;
            if (_cursor.isNull(_cursorIndexOfTypeSc)) {
              _tmpTypeSc = null;
            } else {
              _tmpTypeSc = _cursor.getString(_cursorIndexOfTypeSc);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            // timeFrom, timeTo and the other long and boolean fields are read without a null test,
            // matching the unconditional binds in the adapters.
            final long _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
            final long _tmpTimeTo;
            _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpScheduled;
            if (_cursor.isNull(_cursorIndexOfScheduled)) {
              _tmpScheduled = null;
            } else {
              _tmpScheduled = _cursor.getString(_cursorIndexOfScheduled);
            }
            final String _tmpPdref;
            if (_cursor.isNull(_cursorIndexOfPdref)) {
              _tmpPdref = null;
            } else {
              _tmpPdref = _cursor.getString(_cursorIndexOfPdref);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final String _tmpSeal;
            if (_cursor.isNull(_cursorIndexOfSeal)) {
              _tmpSeal = null;
            } else {
              _tmpSeal = _cursor.getString(_cursorIndexOfSeal);
            }
            // Latitude is read with getFloat into a Float to fit the StopLocal constructor,
            // although the adapters bound it with bindDouble.
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final String _tmpHaz;
            if (_cursor.isNull(_cursorIndexOfHaz)) {
              _tmpHaz = null;
            } else {
              _tmpHaz = _cursor.getString(_cursorIndexOfHaz);
            }
            final String _tmpMsgLinkId;
            if (_cursor.isNull(_cursorIndexOfMsgLinkId)) {
              _tmpMsgLinkId = null;
            } else {
              _tmpMsgLinkId = _cursor.getString(_cursorIndexOfMsgLinkId);
            }
            final String _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            }
            final String _tmpSpace;
            if (_cursor.isNull(_cursorIndexOfSpace)) {
              _tmpSpace = null;
            } else {
              _tmpSpace = _cursor.getString(_cursorIndexOfSpace);
            }
            final String _tmpDispatchStage;
            if (_cursor.isNull(_cursorIndexOfDispatchStage)) {
              _tmpDispatchStage = null;
            } else {
              _tmpDispatchStage = _cursor.getString(_cursorIndexOfDispatchStage);
            }
            final boolean _tmpDispatchDeliveryDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispatchDeliveryDone);
            // Any nonzero stored value counts as true: 1 and 2 both read as true, and only 0 reads
            // as false.
            _tmpDispatchDeliveryDone = _tmp != 0;
            final long _tmpActualTimeIn;
            _tmpActualTimeIn = _cursor.getLong(_cursorIndexOfActualTimeIn);
            final long _tmpActualTimeout;
            _tmpActualTimeout = _cursor.getLong(_cursorIndexOfActualTimeout);
            final Integer _tmpActualPieces;
            if (_cursor.isNull(_cursorIndexOfActualPieces)) {
              _tmpActualPieces = null;
            } else {
              _tmpActualPieces = _cursor.getInt(_cursorIndexOfActualPieces);
            }
            final Integer _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getInt(_cursorIndexOfActualWeight);
            }
            final Integer _tmpActualSealNo;
            if (_cursor.isNull(_cursorIndexOfActualSealNo)) {
              _tmpActualSealNo = null;
            } else {
              _tmpActualSealNo = _cursor.getInt(_cursorIndexOfActualSealNo);
            }
            final Integer _tmpActualPallets;
            if (_cursor.isNull(_cursorIndexOfActualPallets)) {
              _tmpActualPallets = null;
            } else {
              _tmpActualPallets = _cursor.getInt(_cursorIndexOfActualPallets);
            }
            final Integer _tmpActualTemp;
            if (_cursor.isNull(_cursorIndexOfActualTemp)) {
              _tmpActualTemp = null;
            } else {
              _tmpActualTemp = _cursor.getInt(_cursorIndexOfActualTemp);
            }
            final Integer _tmpActualRefNo;
            if (_cursor.isNull(_cursorIndexOfActualRefNo)) {
              _tmpActualRefNo = null;
            } else {
              _tmpActualRefNo = _cursor.getInt(_cursorIndexOfActualRefNo);
            }
            final String _tmpActualContainer;
            if (_cursor.isNull(_cursorIndexOfActualContainer)) {
              _tmpActualContainer = null;
            } else {
              _tmpActualContainer = _cursor.getString(_cursorIndexOfActualContainer);
            }
            final String _tmpActualChassis;
            if (_cursor.isNull(_cursorIndexOfActualChassis)) {
              _tmpActualChassis = null;
            } else {
              _tmpActualChassis = _cursor.getString(_cursorIndexOfActualChassis);
            }
            final String _tmpShipDate;
            if (_cursor.isNull(_cursorIndexOfShipDate)) {
              _tmpShipDate = null;
            } else {
              _tmpShipDate = _cursor.getString(_cursorIndexOfShipDate);
            }
            final String _tmpRefNo;
            if (_cursor.isNull(_cursorIndexOfRefNo)) {
              _tmpRefNo = null;
            } else {
              _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            }
            final long _tmpAvailFromDate;
            _tmpAvailFromDate = _cursor.getLong(_cursorIndexOfAvailFromDate);
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final long _tmpAvailDate;
            _tmpAvailDate = _cursor.getLong(_cursorIndexOfAvailDate);
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            }
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final String _tmpPoolYN;
            if (_cursor.isNull(_cursorIndexOfPoolYN)) {
              _tmpPoolYN = null;
            } else {
              _tmpPoolYN = _cursor.getString(_cursorIndexOfPoolYN);
            }
            final String _tmpPickUpEq;
            if (_cursor.isNull(_cursorIndexOfPickUpEq)) {
              _tmpPickUpEq = null;
            } else {
              _tmpPickUpEq = _cursor.getString(_cursorIndexOfPickUpEq);
            }
            final String _tmpDropEq;
            if (_cursor.isNull(_cursorIndexOfDropEq)) {
              _tmpDropEq = null;
            } else {
              _tmpDropEq = _cursor.getString(_cursorIndexOfDropEq);
            }
            final String _tmpShipConsId;
            if (_cursor.isNull(_cursorIndexOfShipConsId)) {
              _tmpShipConsId = null;
            } else {
              _tmpShipConsId = _cursor.getString(_cursorIndexOfShipConsId);
            }
            final Integer _tmpSchedulePallets;
            if (_cursor.isNull(_cursorIndexOfSchedulePallets)) {
              _tmpSchedulePallets = null;
            } else {
              _tmpSchedulePallets = _cursor.getInt(_cursorIndexOfSchedulePallets);
            }
            final Integer _tmpSchedulePiecess;
            if (_cursor.isNull(_cursorIndexOfSchedulePiecess)) {
              _tmpSchedulePiecess = null;
            } else {
              _tmpSchedulePiecess = _cursor.getInt(_cursorIndexOfSchedulePiecess);
            }
            final Integer _tmpScheduleWeight;
            if (_cursor.isNull(_cursorIndexOfScheduleWeight)) {
              _tmpScheduleWeight = null;
            } else {
              _tmpScheduleWeight = _cursor.getInt(_cursorIndexOfScheduleWeight);
            }
            final Integer _tmpScheduleTemp;
            if (_cursor.isNull(_cursorIndexOfScheduleTemp)) {
              _tmpScheduleTemp = null;
            } else {
              _tmpScheduleTemp = _cursor.getInt(_cursorIndexOfScheduleTemp);
            }
            final String _tmpScheduleContainer;
            if (_cursor.isNull(_cursorIndexOfScheduleContainer)) {
              _tmpScheduleContainer = null;
            } else {
              _tmpScheduleContainer = _cursor.getString(_cursorIndexOfScheduleContainer);
            }
            final String _tmpScheduleChassis;
            if (_cursor.isNull(_cursorIndexOfScheduleChassis)) {
              _tmpScheduleChassis = null;
            } else {
              _tmpScheduleChassis = _cursor.getString(_cursorIndexOfScheduleChassis);
            }
            final String _tmpComValues;
            if (_cursor.isNull(_cursorIndexOfComValues)) {
              _tmpComValues = null;
            } else {
              _tmpComValues = _cursor.getString(_cursorIndexOfComValues);
            }
            final long _tmpLoadOrTripIdNo;
            _tmpLoadOrTripIdNo = _cursor.getLong(_cursorIndexOfLoadOrTripIdNo);
            final long _tmpActualDate;
            _tmpActualDate = _cursor.getLong(_cursorIndexOfActualDate);
            // The constructor arguments follow the table's column order. Adding a column means
            // adding its read here, its bind in both adapters, and its name in the SQL of the
            // insert and update adapters.
            _result = new StopLocal(_tmpId,_tmpIdNo,_tmpLoadId,_tmpStopNo,_tmpTypeSc,_tmpCompany,_tmpAddress,_tmpTimeFrom,_tmpTimeTo,_tmpNotes,_tmpPhone,_tmpScheduled,_tmpPdref,_tmpPieces,_tmpWeight,_tmpSeal,_tmpLatitude,_tmpLongitude,_tmpHaz,_tmpMsgLinkId,_tmpTemp,_tmpSpace,_tmpDispatchStage,_tmpDispatchDeliveryDone,_tmpActualTimeIn,_tmpActualTimeout,_tmpActualPieces,_tmpActualWeight,_tmpActualSealNo,_tmpActualPallets,_tmpActualTemp,_tmpActualRefNo,_tmpActualContainer,_tmpActualChassis,_tmpShipDate,_tmpRefNo,_tmpAvailFromDate,_tmpContact,_tmpAvailDate,_tmpDirections,_tmpReference,_tmpPoolYN,_tmpPickUpEq,_tmpDropEq,_tmpShipConsId,_tmpSchedulePallets,_tmpSchedulePiecess,_tmpScheduleWeight,_tmpScheduleTemp,_tmpScheduleContainer,_tmpScheduleChassis,_tmpComValues,_tmpLoadOrTripIdNo,_tmpActualDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on every path. After release
          // the query belongs to the pool again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow of every stop whose loadOrTripIdNo equals id. Calling this method runs no
  // query. The statement is bound now, but it executes only when the Flow is collected, and again
  // after each change to the StopLocal table.
  @Override
  public Flow<List<StopLocal>> getAllStopsByLoadId(final long id) {
    // loadOrTripidNo differs in case from the loadOrTripIdNo column. SQLite identifiers are
    // case-insensitive, so it matches the same column.
    final String _sql = "SELECT * FROM StopLocal WHERE loadOrTripidNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array tells Room which table's invalidations trigger a rerun. A write through
    // any method of this class touches StopLocal and therefore causes a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StopLocal"}, new Callable<List<StopLocal>>() {
      @Override
      public List<StopLocal> call() throws Exception {
        // The same bound query is executed on every rerun, so every emission uses the id passed
        // when the Flow was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
          final int _cursorIndexOfStopNo = CursorUtil.getColumnIndexOrThrow(_cursor, "stopNo");
          final int _cursorIndexOfTypeSc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSc");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
          final int _cursorIndexOfPdref = CursorUtil.getColumnIndexOrThrow(_cursor, "pdref");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfSeal = CursorUtil.getColumnIndexOrThrow(_cursor, "seal");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHaz = CursorUtil.getColumnIndexOrThrow(_cursor, "haz");
          final int _cursorIndexOfMsgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLinkId");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cursorIndexOfDispatchStage = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchStage");
          final int _cursorIndexOfDispatchDeliveryDone = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchDeliveryDone");
          final int _cursorIndexOfActualTimeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTimeIn");
          final int _cursorIndexOfActualTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTimeout");
          final int _cursorIndexOfActualPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPieces");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final int _cursorIndexOfActualSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "actualSealNo");
          final int _cursorIndexOfActualPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPallets");
          final int _cursorIndexOfActualTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "actualTemp");
          final int _cursorIndexOfActualRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "actualRefNo");
          final int _cursorIndexOfActualContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "actualContainer");
          final int _cursorIndexOfActualChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "actualChassis");
          final int _cursorIndexOfShipDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipDate");
          final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
          final int _cursorIndexOfAvailFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availFromDate");
          final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
          final int _cursorIndexOfAvailDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availDate");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfPoolYN = CursorUtil.getColumnIndexOrThrow(_cursor, "poolYN");
          final int _cursorIndexOfPickUpEq = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpEq");
          final int _cursorIndexOfDropEq = CursorUtil.getColumnIndexOrThrow(_cursor, "dropEq");
          final int _cursorIndexOfShipConsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipConsId");
          final int _cursorIndexOfSchedulePallets = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulePallets");
          final int _cursorIndexOfSchedulePiecess = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulePiecess");
          final int _cursorIndexOfScheduleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleWeight");
          final int _cursorIndexOfScheduleTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleTemp");
          final int _cursorIndexOfScheduleContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleContainer");
          final int _cursorIndexOfScheduleChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleChassis");
          final int _cursorIndexOfComValues = CursorUtil.getColumnIndexOrThrow(_cursor, "comValues");
          final int _cursorIndexOfLoadOrTripIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "loadOrTripIdNo");
          final int _cursorIndexOfActualDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDate");
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<StopLocal> _result = new ArrayList<StopLocal>(_cursor.getCount());
          // moveToNext, starting from before the first row, visits every row once. No ORDER BY is
          // given, so the list order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final StopLocal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpIdNo;
            _tmpIdNo = _cursor.getLong(_cursorIndexOfIdNo);
            final String _tmpLoadId;
            if (_cursor.isNull(_cursorIndexOfLoadId)) {
              _tmpLoadId = null;
            } else {
              _tmpLoadId = _cursor.getString(_cursorIndexOfLoadId);
            }
            final Integer _tmpStopNo;
            if (_cursor.isNull(_cursorIndexOfStopNo)) {
              _tmpStopNo = null;
            } else {
              _tmpStopNo = _cursor.getInt(_cursorIndexOfStopNo);
            }
            final String _tmpTypeSc;
            if (_cursor.isNull(_cursorIndexOfTypeSc)) {
              _tmpTypeSc = null;
            } else {
              _tmpTypeSc = _cursor.getString(_cursorIndexOfTypeSc);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
            final long _tmpTimeTo;
            _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpScheduled;
            if (_cursor.isNull(_cursorIndexOfScheduled)) {
              _tmpScheduled = null;
            } else {
              _tmpScheduled = _cursor.getString(_cursorIndexOfScheduled);
            }
            final String _tmpPdref;
            if (_cursor.isNull(_cursorIndexOfPdref)) {
              _tmpPdref = null;
            } else {
              _tmpPdref = _cursor.getString(_cursorIndexOfPdref);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final String _tmpSeal;
            if (_cursor.isNull(_cursorIndexOfSeal)) {
              _tmpSeal = null;
            } else {
              _tmpSeal = _cursor.getString(_cursorIndexOfSeal);
            }
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final String _tmpHaz;
            if (_cursor.isNull(_cursorIndexOfHaz)) {
              _tmpHaz = null;
            } else {
              _tmpHaz = _cursor.getString(_cursorIndexOfHaz);
            }
            final String _tmpMsgLinkId;
            if (_cursor.isNull(_cursorIndexOfMsgLinkId)) {
              _tmpMsgLinkId = null;
            } else {
              _tmpMsgLinkId = _cursor.getString(_cursorIndexOfMsgLinkId);
            }
            final String _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            }
            final String _tmpSpace;
            if (_cursor.isNull(_cursorIndexOfSpace)) {
              _tmpSpace = null;
            } else {
              _tmpSpace = _cursor.getString(_cursorIndexOfSpace);
            }
            final String _tmpDispatchStage;
            if (_cursor.isNull(_cursorIndexOfDispatchStage)) {
              _tmpDispatchStage = null;
            } else {
              _tmpDispatchStage = _cursor.getString(_cursorIndexOfDispatchStage);
            }
            final boolean _tmpDispatchDeliveryDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDispatchDeliveryDone);
            _tmpDispatchDeliveryDone = _tmp != 0;
            final long _tmpActualTimeIn;
            _tmpActualTimeIn = _cursor.getLong(_cursorIndexOfActualTimeIn);
            final long _tmpActualTimeout;
            _tmpActualTimeout = _cursor.getLong(_cursorIndexOfActualTimeout);
            final Integer _tmpActualPieces;
            if (_cursor.isNull(_cursorIndexOfActualPieces)) {
              _tmpActualPieces = null;
            } else {
              _tmpActualPieces = _cursor.getInt(_cursorIndexOfActualPieces);
            }
            final Integer _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getInt(_cursorIndexOfActualWeight);
            }
            final Integer _tmpActualSealNo;
            if (_cursor.isNull(_cursorIndexOfActualSealNo)) {
              _tmpActualSealNo = null;
            } else {
              _tmpActualSealNo = _cursor.getInt(_cursorIndexOfActualSealNo);
            }
            final Integer _tmpActualPallets;
            if (_cursor.isNull(_cursorIndexOfActualPallets)) {
              _tmpActualPallets = null;
            } else {
              _tmpActualPallets = _cursor.getInt(_cursorIndexOfActualPallets);
            }
            final Integer _tmpActualTemp;
            if (_cursor.isNull(_cursorIndexOfActualTemp)) {
              _tmpActualTemp = null;
            } else {
              _tmpActualTemp = _cursor.getInt(_cursorIndexOfActualTemp);
            }
            final Integer _tmpActualRefNo;
            if (_cursor.isNull(_cursorIndexOfActualRefNo)) {
              _tmpActualRefNo = null;
            } else {
              _tmpActualRefNo = _cursor.getInt(_cursorIndexOfActualRefNo);
            }
            final String _tmpActualContainer;
            if (_cursor.isNull(_cursorIndexOfActualContainer)) {
              _tmpActualContainer = null;
            } else {
              _tmpActualContainer = _cursor.getString(_cursorIndexOfActualContainer);
            }
            final String _tmpActualChassis;
            if (_cursor.isNull(_cursorIndexOfActualChassis)) {
              _tmpActualChassis = null;
            } else {
              _tmpActualChassis = _cursor.getString(_cursorIndexOfActualChassis);
            }
            final String _tmpShipDate;
            if (_cursor.isNull(_cursorIndexOfShipDate)) {
              _tmpShipDate = null;
            } else {
              _tmpShipDate = _cursor.getString(_cursorIndexOfShipDate);
            }
            final String _tmpRefNo;
            if (_cursor.isNull(_cursorIndexOfRefNo)) {
              _tmpRefNo = null;
            } else {
              _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
            }
            final long _tmpAvailFromDate;
            _tmpAvailFromDate = _cursor.getLong(_cursorIndexOfAvailFromDate);
            final String _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContact)) {
              _tmpContact = null;
            } else {
              _tmpContact = _cursor.getString(_cursorIndexOfContact);
            }
            final long _tmpAvailDate;
            _tmpAvailDate = _cursor.getLong(_cursorIndexOfAvailDate);
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
            }
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final String _tmpPoolYN;
            if (_cursor.isNull(_cursorIndexOfPoolYN)) {
              _tmpPoolYN = null;
            } else {
              _tmpPoolYN = _cursor.getString(_cursorIndexOfPoolYN);
            }
            final String _tmpPickUpEq;
            if (_cursor.isNull(_cursorIndexOfPickUpEq)) {
              _tmpPickUpEq = null;
            } else {
              _tmpPickUpEq = _cursor.getString(_cursorIndexOfPickUpEq);
            }
            final String _tmpDropEq;
            if (_cursor.isNull(_cursorIndexOfDropEq)) {
              _tmpDropEq = null;
            } else {
              _tmpDropEq = _cursor.getString(_cursorIndexOfDropEq);
            }
            final String _tmpShipConsId;
            if (_cursor.isNull(_cursorIndexOfShipConsId)) {
              _tmpShipConsId = null;
            } else {
              _tmpShipConsId = _cursor.getString(_cursorIndexOfShipConsId);
            }
            final Integer _tmpSchedulePallets;
            if (_cursor.isNull(_cursorIndexOfSchedulePallets)) {
              _tmpSchedulePallets = null;
            } else {
              _tmpSchedulePallets = _cursor.getInt(_cursorIndexOfSchedulePallets);
            }
            final Integer _tmpSchedulePiecess;
            if (_cursor.isNull(_cursorIndexOfSchedulePiecess)) {
              _tmpSchedulePiecess = null;
            } else {
              _tmpSchedulePiecess = _cursor.getInt(_cursorIndexOfSchedulePiecess);
            }
            final Integer _tmpScheduleWeight;
            if (_cursor.isNull(_cursorIndexOfScheduleWeight)) {
              _tmpScheduleWeight = null;
            } else {
              _tmpScheduleWeight = _cursor.getInt(_cursorIndexOfScheduleWeight);
            }
            final Integer _tmpScheduleTemp;
            if (_cursor.isNull(_cursorIndexOfScheduleTemp)) {
              _tmpScheduleTemp = null;
            } else {
              _tmpScheduleTemp = _cursor.getInt(_cursorIndexOfScheduleTemp);
            }
            final String _tmpScheduleContainer;
            if (_cursor.isNull(_cursorIndexOfScheduleContainer)) {
              _tmpScheduleContainer = null;
            } else {
              _tmpScheduleContainer = _cursor.getString(_cursorIndexOfScheduleContainer);
            }
            final String _tmpScheduleChassis;
            if (_cursor.isNull(_cursorIndexOfScheduleChassis)) {
              _tmpScheduleChassis = null;
            } else {
              _tmpScheduleChassis = _cursor.getString(_cursorIndexOfScheduleChassis);
            }
            final String _tmpComValues;
            if (_cursor.isNull(_cursorIndexOfComValues)) {
              _tmpComValues = null;
            } else {
              _tmpComValues = _cursor.getString(_cursorIndexOfComValues);
            }
            final long _tmpLoadOrTripIdNo;
            _tmpLoadOrTripIdNo = _cursor.getLong(_cursorIndexOfLoadOrTripIdNo);
            final long _tmpActualDate;
            _tmpActualDate = _cursor.getLong(_cursorIndexOfActualDate);
            // Each row becomes a new StopLocal, so successive emissions of the Flow share no
            // StopLocal objects.
            _item = new StopLocal(_tmpId,_tmpIdNo,_tmpLoadId,_tmpStopNo,_tmpTypeSc,_tmpCompany,_tmpAddress,_tmpTimeFrom,_tmpTimeTo,_tmpNotes,_tmpPhone,_tmpScheduled,_tmpPdref,_tmpPieces,_tmpWeight,_tmpSeal,_tmpLatitude,_tmpLongitude,_tmpHaz,_tmpMsgLinkId,_tmpTemp,_tmpSpace,_tmpDispatchStage,_tmpDispatchDeliveryDone,_tmpActualTimeIn,_tmpActualTimeout,_tmpActualPieces,_tmpActualWeight,_tmpActualSealNo,_tmpActualPallets,_tmpActualTemp,_tmpActualRefNo,_tmpActualContainer,_tmpActualChassis,_tmpShipDate,_tmpRefNo,_tmpAvailFromDate,_tmpContact,_tmpAvailDate,_tmpDirections,_tmpReference,_tmpPoolYN,_tmpPickUpEq,_tmpDropEq,_tmpShipConsId,_tmpSchedulePallets,_tmpSchedulePiecess,_tmpScheduleWeight,_tmpScheduleTemp,_tmpScheduleContainer,_tmpScheduleChassis,_tmpComValues,_tmpLoadOrTripIdNo,_tmpActualDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must survive for later reruns of this
          // Callable, so it is not released.
          _cursor.close();
        }
      }

      // The pooled query is released when the Callable is garbage-collected, that is, once nothing
      // still references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the comValues text of the stop with this idNo. idno in the SQL matches the idNo column
  // because SQLite identifiers are case-insensitive.
  @Override
  public Object getStopComValues(final long id, final Continuation<? super String> continuation) {
    final String _sql = "SELECT comValues FROM StopLocal WHERE idno =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Column 0 is the only selected column. The result is null both when no row matches and
          // when the row holds NULL, so the value alone cannot tell those two cases apart.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because no field of StopLocal needs a type converter. Every column binds
  // and reads through the built-in string, long, double and float calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
