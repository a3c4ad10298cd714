/*
 * Stores and reads ManagerTripLocal records in the SQLite table of that name through Room. Writes
 * go either through three entity adapters, which bind an object's fields by position to INSERT OR
 * REPLACE, DELETE and UPDATE statements, or through three shared single-purpose statements. Reads
 * turn each cursor row back into an object with the 36-argument constructor plus setLocked. Every
 * overriding method except count hands a Callable to CoroutinesRoom.execute: writes inside a
 * transaction, reads with a cancellation signal. The adapters, statements and one DateConverter
 * are built once and shared by all calls, and each bind position must match its SQL column list.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.refactoring.data.utils.converters.Converters;
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once, so the compiled-statement holders live as long as this DAO
 * and are reused by every call rather than rebuilt per operation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagerTripDao_Impl implements ManagerTripDao {
  // The database every statement is compiled against. It also supplies the transactions that the
  // write methods open, and it is the target of the DBUtil.query calls in the read methods.
  private final RoomDatabase __db;

  // Used by insert and insertList. The adapter compiles the INSERT OR REPLACE once and rebinds it
  // for each entity, so a row whose key already exists is replaced instead of raising a constraint
  // failure.
  private final EntityInsertionAdapter<ManagerTripLocal> __insertionAdapterOfManagerTripLocal;

  // Removes rows matched on id alone; no other field of the passed object takes part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<ManagerTripLocal> __deletionAdapterOfManagerTripLocal;

  // Overwrites every column of the row whose id equals the entity's id. It uses the same bind
  // layout as the insertion adapter, plus a 38th parameter for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ManagerTripLocal> __updateAdapterOfManagerTripLocal;

  // Backs updateStatus. A shared statement is handed out by acquire and taken back by release, so
  // each use must pair the two calls or the cached statement stays marked as in use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Backs setLock with the same acquire/release contract; it binds the new lock value first and
  // the id second.
  private final SharedSQLiteStatement __preparedStmtOfSetLock;

  // Backs deleteAll. It has no parameters, so acquiring it and calling executeUpdateDelete is the
  // whole operation.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Translates between Date fields and the Long values kept in the date columns. The same instance
  // serves the bind methods on the way in and the cursor readers on the way out, so changing it
  // changes both directions at once.
  private final Converters.Companion.DateConverter __dateConverter = new Converters.Companion.DateConverter();

  // Creates all six statement holders eagerly. Each only supplies a query string, and the compiled
  // statement is made when the holder is first used.
  public ManagerTripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagerTripLocal = new EntityInsertionAdapter<ManagerTripLocal>(__db) {
      // Binds one entity to the 37 placeholders of the INSERT below. Position n must be the n-th
      // column of that list: for example, 21 is tripStatus, 36 is officeCode and 37 is locked.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ManagerTripLocal value) {
        // The id is a primitive and is always bound. In the SQL it passes through nullif(?, 0), so
        // an id of 0 reaches the column as NULL and the table picks the key, which
        // insertAndReturnId then reports. Any nonzero id is written as given.
        stmt.bindLong(1, value.getId());
        // Each boxed field follows the same pattern: a null value is bound as SQL NULL, and
        // anything else with the typed bind for its column. This means no null is ever unboxed.
        if (value.getUnitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnitId());
        }
        if (value.getUnitNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitNumber());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDriverId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverName());
        }
        if (value.getCarrierId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCarrierId());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarrierName());
        }
        if (value.getCarrierContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCarrierContact());
        }
        if (value.getCarrierRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCarrierRef());
        }
        // coDriverId is held as text, unlike the numeric unit, driver, carrier, truck and trailer
        // ids. It is bound with bindString here and read back with getString.
        if (value.getCoDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCoDriverId());
        }
        if (value.getCoDriverName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoDriverName());
        }
        if (value.getTruckId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTruckId());
        }
        if (value.getTruckNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTruckNumber());
        }
        if (value.getTrailerId1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTrailerId1());
        }
        if (value.getTrailerNumber1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrailerNumber1());
        }
        if (value.getTrailerId2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTrailerId2());
        }
        if (value.getTrailerNumber2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTrailerNumber2());
        }
        // Dates pass through the converter first. A null result from dateToLong is bound as NULL;
        // otherwise the returned Long is stored as-is, so the column holds whatever number the
        // converter produces.
        final Long _tmp;
        _tmp = __dateConverter.dateToLong(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToLong(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        // tripMiles is bound as a double, while the read methods fetch it with getFloat into a
        // Float field.
        if (value.getTripMiles() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getTripMiles());
        }
        // The status string is stored exactly as the entity holds it. This path does not apply the
        // enum-to-text mapping that updateStatus and getByStatus use.
        if (value.getTripStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTripStatus());
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.dateToLong(value.getOriginTime());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_2);
        }
        if (value.getOriginLocationId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginLocationId());
        }
        if (value.getOriginAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOriginAddress());
        }
        if (value.getOriginCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOriginCity());
        }
        if (value.getOriginState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOriginState());
        }
        if (value.getOriginZip() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOriginZip());
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.dateToLong(value.getDestinationTime());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_3);
        }
        if (value.getDestinationLocationId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDestinationLocationId());
        }
        if (value.getDestinationAddress() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDestinationAddress());
        }
        if (value.getDestinationCity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDestinationCity());
        }
        if (value.getDestinationState() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDestinationState());
        }
        if (value.getDestinationZip() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDestinationZip());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getReferenceNumber());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPhoneNumber());
        }
        if (value.getOfficeCode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getOfficeCode());
        }
        // locked is a primitive with no null branch, so every inserted row carries an explicit
        // lock value.
        stmt.bindLong(37, value.getLocked());
      }

      // The column list below fixes the bind positions used above. Adding, removing or reordering
      // a column here needs the same change in bind and in the update adapter, and a new column
      // also needs its own cursor lookup in the read methods.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ManagerTripLocal` (`id`,`unitId`,`unitNumber`,`driverId`,`driverName`,`carrierId`,`carrierName`,`carrierContact`,`carrierRef`,`coDriverId`,`coDriverName`,`truckId`,`truckNumber`,`trailerId1`,`trailerNumber1`,`trailerId2`,`trailerNumber2`,`startDate`,`endDate`,`tripMiles`,`tripStatus`,`originTime`,`originLocationId`,`originAddress`,`originCity`,`originState`,`originZip`,`destinationTime`,`destinationLocationId`,`destinationAddress`,`destinationCity`,`destinationState`,`destinationZip`,`referenceNumber`,`phoneNumber`,`officeCode`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes by id only. handle returns how many rows went away, so a trip that is already gone
    // gives 0 rather than an error.
    this.__deletionAdapterOfManagerTripLocal = new EntityDeletionOrUpdateAdapter<ManagerTripLocal>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ManagerTripLocal value) {
        // The single parameter is the entity's id, filling the one placeholder in the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ManagerTripLocal` WHERE `id` = ?";
      }
    };
    // The update adapter binds the same 37 columns as the insert, in the same order, then the id
    // once more for the WHERE clause.
    this.__updateAdapterOfManagerTripLocal = new EntityDeletionOrUpdateAdapter<ManagerTripLocal>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, ManagerTripLocal value) {
        // Position 1 sets id to the entity's own id, so the SET leaves the key as it was. The same
        // value is matched again at position 38.
        stmt.bindLong(1, value.getId());
        if (value.getUnitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnitId());
        }
        if (value.getUnitNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitNumber());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDriverId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverName());
        }
        if (value.getCarrierId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCarrierId());
        }
        if (value.getCarrierName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarrierName());
        }
        if (value.getCarrierContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCarrierContact());
        }
        if (value.getCarrierRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCarrierRef());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(10);
        } else {
          // coDriverId goes in as text here too, matching the insertion adapter and the getString
          // reads.
          stmt.bindString(10, value.getCoDriverId());
        }
        if (value.getCoDriverName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoDriverName());
        }
        if (value.getTruckId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTruckId());
        }
        if (value.getTruckNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTruckNumber());
        }
        if (value.getTrailerId1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTrailerId1());
        }
        if (value.getTrailerNumber1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrailerNumber1());
        }
        if (value.getTrailerId2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTrailerId2());
        }
        if (value.getTrailerNumber2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTrailerNumber2());
        }
        final Long _tmp;
        // Date columns are converted exactly as on insert, so updating an unchanged entity writes
        // back the same numbers it was read with.
        _tmp = __dateConverter.dateToLong(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToLong(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        if (value.getTripMiles() == null) {
          stmt.bindNull(20);
        } else {
          // The double binding matches the insert, so an update and an insert of the same value
          // store the same number.
          stmt.bindDouble(20, value.getTripMiles());
        }
        if (value.getTripStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTripStatus());
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.dateToLong(value.getOriginTime());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_2);
        }
        if (value.getOriginLocationId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOriginLocationId());
        }
        if (value.getOriginAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOriginAddress());
        }
        if (value.getOriginCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOriginCity());
        }
        if (value.getOriginState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOriginState());
        }
        if (value.getOriginZip() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOriginZip());
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.dateToLong(value.getDestinationTime());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_3);
        }
        if (value.getDestinationLocationId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDestinationLocationId());
        }
        if (value.getDestinationAddress() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDestinationAddress());
        }
        if (value.getDestinationCity() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDestinationCity());
        }
        if (value.getDestinationState() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDestinationState());
        }
        if (value.getDestinationZip() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDestinationZip());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getReferenceNumber());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPhoneNumber());
        }
        if (value.getOfficeCode() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getOfficeCode());
        }
        // locked is written unconditionally, so an update always replaces the stored lock with the
        // entity's value. setLock changes that one column without rewriting the rest.
        stmt.bindLong(37, value.getLocked());
        // Position 38 feeds WHERE id = ?. If no row has this id, nothing changes and handle
        // returns 0; unlike insert, update never creates a row.
        stmt.bindLong(38, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception. The
        // transaction opened in update or updateList then ends without being marked successful,
        // and it rolls back.
        return "UPDATE OR ABORT `ManagerTripLocal` SET `id` = ?,`unitId` = ?,`unitNumber` = ?,`driverId` = ?,`driverName` = ?,`carrierId` = ?,`carrierName` = ?,`carrierContact` = ?,`carrierRef` = ?,`coDriverId` = ?,`coDriverName` = ?,`truckId` = ?,`truckNumber` = ?,`trailerId1` = ?,`trailerNumber1` = ?,`trailerId2` = ?,`trailerNumber2` = ?,`startDate` = ?,`endDate` = ?,`tripMiles` = ?,`tripStatus` = ?,`originTime` = ?,`originLocationId` = ?,`originAddress` = ?,`originCity` = ?,`originState` = ?,`originZip` = ?,`destinationTime` = ?,`destinationLocationId` = ?,`destinationAddress` = ?,`destinationCity` = ?,`destinationState` = ?,`destinationZip` = ?,`referenceNumber` = ?,`phoneNumber` = ?,`officeCode` = ?,`locked` = ? WHERE `id` = ?";
      }
    };
    // UPDATE that touches only tripStatus; the first placeholder takes the status text and the
    // second the id.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ManagerTripLocal SET tripStatus = ? WHERE id = ?";
        return _query;
      }
    };
    // Only the locked column changes; every other field of the row stays as stored.
    this.__preparedStmtOfSetLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ManagerTripLocal SET locked = ? WHERE id = ?";
        return _query;
      }
    };
    // An unconditional DELETE with no WHERE clause, so each use empties the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ManagerTripLocal";
        return _query;
      }
    };
  }

  // Resumes the caller with the row id of the inserted or replacing row. The true flag given to
  // execute marks this callable as a write.
  @Override
  public Object insert(final ManagerTripLocal trip, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin, mark successful only after the insert returns, end in finally. If
        // insertAndReturnId throws, setTransactionSuccessful is skipped, endTransaction rolls
        // back, and the exception reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfManagerTripLocal.insertAndReturnId(trip);
          // This must sit after the write and before endTransaction; moving it above the write
          // would commit even when the write failed.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The whole list is written in one transaction, so either every trip is stored or, on any
  // failure, none are. The returned ids follow the order of the input list, and an empty list
  // returns an empty id list.
  @Override
  public Object insertList(final List<? extends ManagerTripLocal> trips,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn on the same compiled statement. Because of
          // OR REPLACE, two elements with the same nonzero id leave only the later one in the
          // table.
          List<Long> _result = __insertionAdapterOfManagerTripLocal.insertAndReturnIdsList(trips);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The Integer result is the number of rows removed by the id match, 0 when no row had that id.
  @Override
  public Object delete(final ManagerTripLocal trip, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE once; the transaction makes the delete and its
          // count a single unit.
          int _total = __deletionAdapterOfManagerTripLocal.handle(trip);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple runs the delete once per element and sums the counts. For example, three trips
  // of which two exist give 2, all committed together or not at all.
  @Override
  public Object deleteList(final List<? extends ManagerTripLocal> trips,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfManagerTripLocal.handleMultiple(trips);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resumes with the number of rows changed; 0 means no row had the entity's id and nothing was
  // written.
  @Override
  public Object update(final ManagerTripLocal trip, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 38 parameters from the one entity and returns the changed-row count
          // of that single UPDATE.
          int _total = __updateAdapterOfManagerTripLocal.handle(trip);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every element is updated within one transaction and the total of changed rows is returned. A
  // failure on any element also rolls back the elements updated before it.
  @Override
  public Object updateList(final List<? extends ManagerTripLocal> trips,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfManagerTripLocal.handleMultiple(trips);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Maps the enum to its stored text, binds it with the id, and runs the single-column UPDATE. A
  // missing id changes nothing and raises no error.
  @Override
  public Object updateStatus(final int id, final EnumHelper.TripStatus newStatus,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one while the shared one is
        // in use elsewhere. The matching release is in the finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final String _tmp;
        // For example, ENROUTE becomes the text ENROUTE and a null status clears the column
        // through bindNull. A constant other than OPEN or ENROUTE throws IllegalArgumentException
        // here, inside the callable and before any transaction begins.
        _tmp = __TripStatus_enumToString(newStatus);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // Binding happens before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
          // The changed-row count is discarded, so the coroutine resumes with Unit whether or not
          // the id existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Placed after endTransaction inside finally, so the shared statement is handed back
          // whether the update committed or threw.
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // state is written as given, with no range check. The read methods bring it back through getInt
  // and setLocked.
  @Override
  public Object setLock(final int id, final int state, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLock.acquire();
        int _argIndex = 1;
        // The lock value goes at position 1 and the id at position 2, the order in which the
        // placeholders appear in the shared statement.
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // As in updateStatus, the number of rows changed is ignored and the coroutine resumes
          // with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally after the transaction ends, mirroring updateStatus.
          __preparedStmtOfSetLock.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row with one statement inside a transaction. Running it on an empty table is not
  // an error and still resumes with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the acquired statement goes straight to execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // A failure here skips the success mark, so endTransaction rolls the deletion back and
          // the table keeps its rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the whole table, ordered by ascending id, and maps each row to an object. An empty table
  // gives an empty list; the result is never null.
  @Override
  public Object getAll(final Continuation<? super List<ManagerTripLocal>> continuation) {
    final String _sql = "SELECT * FROM ManagerTripLocal ORDER BY id ASC";
    // acquire sizes a query holder for zero arguments from Room's shared pool of holders. The
    // release in the finally returns it to that pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is given to CoroutinesRoom.execute, which ties it to cancellation of the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the query runs as a single statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagerTripLocal>>() {
      @Override
      public List<ManagerTripLocal> call() throws Exception {
        // maybeCopy is false, so the rows are read straight from the returned cursor rather than
        // from a copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
          // throws if the result lacks any of them, so a missing column fails here instead of
          // producing half-filled objects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
          final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
          final int _cursorIndexOfCarrierContact = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierContact");
          final int _cursorIndexOfCarrierRef = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRef");
          final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
          final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
          final int _cursorIndexOfTruckId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckId");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfTrailerId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId1");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId2");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTripMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "tripMiles");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
          final int _cursorIndexOfOriginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "originTime");
          final int _cursorIndexOfOriginLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "originLocationId");
          final int _cursorIndexOfOriginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "originAddress");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "originState");
          final int _cursorIndexOfOriginZip = CursorUtil.getColumnIndexOrThrow(_cursor, "originZip");
          final int _cursorIndexOfDestinationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTime");
          final int _cursorIndexOfDestinationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLocationId");
          final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
          final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfDestinationState = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationState");
          final int _cursorIndexOfDestinationZip = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationZip");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "officeCode");
          // locked is looked up with the others but applied after construction, because the
          // constructor takes no lock argument.
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // The list is presized from the cursor's row count so it does not have to grow while
          // rows are added.
          final List<ManagerTripLocal> _result = new ArrayList<ManagerTripLocal>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and the
          // empty list is returned.
          while(_cursor.moveToNext()) {
            final ManagerTripLocal _item;
            final int _tmpId;
            // id is read without an isNull check, matching its primitive type in the entity.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpUnitId;
            // Nullable columns are tested with isNull before reading, so a NULL column becomes a
            // null Integer field instead of a number.
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final Integer _tmpCarrierId;
            if (_cursor.isNull(_cursorIndexOfCarrierId)) {
              _tmpCarrierId = null;
            } else {
              _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
            }
            final String _tmpCarrierName;
            if (_cursor.isNull(_cursorIndexOfCarrierName)) {
              _tmpCarrierName = null;
            } else {
              _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
            }
            final String _tmpCarrierContact;
            if (_cursor.isNull(_cursorIndexOfCarrierContact)) {
              _tmpCarrierContact = null;
            } else {
              _tmpCarrierContact = _cursor.getString(_cursorIndexOfCarrierContact);
            }
            final String _tmpCarrierRef;
            if (_cursor.isNull(_cursorIndexOfCarrierRef)) {
              _tmpCarrierRef = null;
            } else {
              _tmpCarrierRef = _cursor.getString(_cursorIndexOfCarrierRef);
            }
            // Read as text, mirroring the bindString used when the row was written.
            final String _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getString(_cursorIndexOfCoDriverId);
            }
            final String _tmpCoDriverName;
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpCoDriverName = null;
            } else {
              _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
            }
            final Integer _tmpTruckId;
            if (_cursor.isNull(_cursorIndexOfTruckId)) {
              _tmpTruckId = null;
            } else {
              _tmpTruckId = _cursor.getInt(_cursorIndexOfTruckId);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final Integer _tmpTrailerId1;
            if (_cursor.isNull(_cursorIndexOfTrailerId1)) {
              _tmpTrailerId1 = null;
            } else {
              _tmpTrailerId1 = _cursor.getInt(_cursorIndexOfTrailerId1);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final Integer _tmpTrailerId2;
            if (_cursor.isNull(_cursorIndexOfTrailerId2)) {
              _tmpTrailerId2 = null;
            } else {
              _tmpTrailerId2 = _cursor.getInt(_cursorIndexOfTrailerId2);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            // A NULL date column becomes a null Long, which is handed to longToDate like any other
            // value. What the Date field holds in that case is decided by the converter.
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.longToDate(_tmp_1);
            // The value was bound as a double and comes back at float precision in the Float
            // field.
            final Float _tmpTripMiles;
            if (_cursor.isNull(_cursorIndexOfTripMiles)) {
              _tmpTripMiles = null;
            } else {
              _tmpTripMiles = _cursor.getFloat(_cursorIndexOfTripMiles);
            }
            // The status comes back as the raw stored string, not as a TripStatus. A row last
            // touched by updateStatus therefore holds the text OPEN or ENROUTE here.
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final Date _tmpOriginTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOriginTime);
            }
            _tmpOriginTime = __dateConverter.longToDate(_tmp_2);
            final String _tmpOriginLocationId;
            if (_cursor.isNull(_cursorIndexOfOriginLocationId)) {
              _tmpOriginLocationId = null;
            } else {
              _tmpOriginLocationId = _cursor.getString(_cursorIndexOfOriginLocationId);
            }
            final String _tmpOriginAddress;
            if (_cursor.isNull(_cursorIndexOfOriginAddress)) {
              _tmpOriginAddress = null;
            } else {
              _tmpOriginAddress = _cursor.getString(_cursorIndexOfOriginAddress);
            }
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            final String _tmpOriginState;
            if (_cursor.isNull(_cursorIndexOfOriginState)) {
              _tmpOriginState = null;
            } else {
              _tmpOriginState = _cursor.getString(_cursorIndexOfOriginState);
            }
            final String _tmpOriginZip;
            if (_cursor.isNull(_cursorIndexOfOriginZip)) {
              _tmpOriginZip = null;
            } else {
              _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
            }
            final Date _tmpDestinationTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDestinationTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDestinationTime);
            }
            _tmpDestinationTime = __dateConverter.longToDate(_tmp_3);
            final String _tmpDestinationLocationId;
            if (_cursor.isNull(_cursorIndexOfDestinationLocationId)) {
              _tmpDestinationLocationId = null;
            } else {
              _tmpDestinationLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
            }
            final String _tmpDestinationAddress;
            if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
              _tmpDestinationAddress = null;
            } else {
              _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            }
            final String _tmpDestinationCity;
            if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
              _tmpDestinationCity = null;
            } else {
              _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
            }
            final String _tmpDestinationState;
            if (_cursor.isNull(_cursorIndexOfDestinationState)) {
              _tmpDestinationState = null;
            } else {
              _tmpDestinationState = _cursor.getString(_cursorIndexOfDestinationState);
            }
            final String _tmpDestinationZip;
            if (_cursor.isNull(_cursorIndexOfDestinationZip)) {
              _tmpDestinationZip = null;
            } else {
              _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            // officeCode is the last constructor argument; locked follows separately.
            final Integer _tmpOfficeCode;
            if (_cursor.isNull(_cursorIndexOfOfficeCode)) {
              _tmpOfficeCode = null;
            } else {
              _tmpOfficeCode = _cursor.getInt(_cursorIndexOfOfficeCode);
            }
            // Arguments follow column order from id through officeCode, 36 values in all. locked
            // is left out here and applied separately on the next line.
            _item = new ManagerTripLocal(_tmpId,_tmpUnitId,_tmpUnitNumber,_tmpDriverId,_tmpDriverName,_tmpCarrierId,_tmpCarrierName,_tmpCarrierContact,_tmpCarrierRef,_tmpCoDriverId,_tmpCoDriverName,_tmpTruckId,_tmpTruckNumber,_tmpTrailerId1,_tmpTrailerNumber1,_tmpTrailerId2,_tmpTrailerNumber2,_tmpStartDate,_tmpEndDate,_tmpTripMiles,_tmpTripStatus,_tmpOriginTime,_tmpOriginLocationId,_tmpOriginAddress,_tmpOriginCity,_tmpOriginState,_tmpOriginZip,_tmpDestinationTime,_tmpDestinationLocationId,_tmpDestinationAddress,_tmpDestinationCity,_tmpDestinationState,_tmpDestinationZip,_tmpReferenceNumber,_tmpPhoneNumber,_tmpOfficeCode);
            // locked is applied through the setter after construction, so the stored value
            // replaces whatever the constructor set.
            _item.setLocked(_cursor.getInt(_cursorIndexOfLocked));
            _result.add(_item);
          }
          // Rows arrive in ascending id order as requested by ORDER BY, and the list keeps that
          // order.
          return _result;
        } finally {
          // The cursor is closed and the query holder released in finally, so an exception while
          // mapping still frees both. The holder must not be used after release, because it
          // returns to a shared pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one trip by id and resolves to null when no row matches.
  @Override
  public Object getById(final int id, final Continuation<? super ManagerTripLocal> continuation) {
    // The query is parameterised, so the id is bound as a value rather than written into the SQL
    // text.
    final String _sql = "SELECT * FROM ManagerTripLocal WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before execute, on the caller's thread; the callable only runs the
    // already-bound query.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagerTripLocal>() {
      @Override
      public ManagerTripLocal call() throws Exception {
        // The cursor setup is the same as in getAll, filtered to the one id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
          final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
          final int _cursorIndexOfCarrierContact = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierContact");
          final int _cursorIndexOfCarrierRef = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRef");
          final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
          final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
          final int _cursorIndexOfTruckId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckId");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfTrailerId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId1");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId2");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTripMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "tripMiles");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
          final int _cursorIndexOfOriginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "originTime");
          final int _cursorIndexOfOriginLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "originLocationId");
          final int _cursorIndexOfOriginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "originAddress");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "originState");
          final int _cursorIndexOfOriginZip = CursorUtil.getColumnIndexOrThrow(_cursor, "originZip");
          final int _cursorIndexOfDestinationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTime");
          final int _cursorIndexOfDestinationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLocationId");
          final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
          final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfDestinationState = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationState");
          final int _cursorIndexOfDestinationZip = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationZip");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "officeCode");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final ManagerTripLocal _result;
          // Only the first row is mapped. The id match is expected to give at most one row, and
          // any further rows would be ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final Integer _tmpCarrierId;
            if (_cursor.isNull(_cursorIndexOfCarrierId)) {
              _tmpCarrierId = null;
            } else {
              _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
            }
            final String _tmpCarrierName;
            if (_cursor.isNull(_cursorIndexOfCarrierName)) {
              _tmpCarrierName = null;
            } else {
              _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
            }
            final String _tmpCarrierContact;
            if (_cursor.isNull(_cursorIndexOfCarrierContact)) {
              _tmpCarrierContact = null;
            } else {
              _tmpCarrierContact = _cursor.getString(_cursorIndexOfCarrierContact);
            }
            final String _tmpCarrierRef;
            if (_cursor.isNull(_cursorIndexOfCarrierRef)) {
              _tmpCarrierRef = null;
            } else {
              _tmpCarrierRef = _cursor.getString(_cursorIndexOfCarrierRef);
            }
            // coDriverId is read as text here as well, so it keeps the same type as in the list
            // readers.
            final String _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getString(_cursorIndexOfCoDriverId);
            }
            final String _tmpCoDriverName;
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpCoDriverName = null;
            } else {
              _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
            }
            final Integer _tmpTruckId;
            if (_cursor.isNull(_cursorIndexOfTruckId)) {
              _tmpTruckId = null;
            } else {
              _tmpTruckId = _cursor.getInt(_cursorIndexOfTruckId);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final Integer _tmpTrailerId1;
            if (_cursor.isNull(_cursorIndexOfTrailerId1)) {
              _tmpTrailerId1 = null;
            } else {
              _tmpTrailerId1 = _cursor.getInt(_cursorIndexOfTrailerId1);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final Integer _tmpTrailerId2;
            if (_cursor.isNull(_cursorIndexOfTrailerId2)) {
              _tmpTrailerId2 = null;
            } else {
              _tmpTrailerId2 = _cursor.getInt(_cursorIndexOfTrailerId2);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // The date conversion on read is identical to getAll, so both methods turn the same
            // stored number into the same Date.
            _tmpStartDate = __dateConverter.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.longToDate(_tmp_1);
            final Float _tmpTripMiles;
            if (_cursor.isNull(_cursorIndexOfTripMiles)) {
              _tmpTripMiles = null;
            } else {
              // Float read, as in getAll, of a value that was stored as a double.
              _tmpTripMiles = _cursor.getFloat(_cursorIndexOfTripMiles);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final Date _tmpOriginTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOriginTime);
            }
            _tmpOriginTime = __dateConverter.longToDate(_tmp_2);
            final String _tmpOriginLocationId;
            if (_cursor.isNull(_cursorIndexOfOriginLocationId)) {
              _tmpOriginLocationId = null;
            } else {
              _tmpOriginLocationId = _cursor.getString(_cursorIndexOfOriginLocationId);
            }
            final String _tmpOriginAddress;
            if (_cursor.isNull(_cursorIndexOfOriginAddress)) {
              _tmpOriginAddress = null;
            } else {
              _tmpOriginAddress = _cursor.getString(_cursorIndexOfOriginAddress);
            }
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            final String _tmpOriginState;
            if (_cursor.isNull(_cursorIndexOfOriginState)) {
              _tmpOriginState = null;
            } else {
              _tmpOriginState = _cursor.getString(_cursorIndexOfOriginState);
            }
            final String _tmpOriginZip;
            if (_cursor.isNull(_cursorIndexOfOriginZip)) {
              _tmpOriginZip = null;
            } else {
              _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
            }
            final Date _tmpDestinationTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDestinationTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDestinationTime);
            }
            _tmpDestinationTime = __dateConverter.longToDate(_tmp_3);
            final String _tmpDestinationLocationId;
            if (_cursor.isNull(_cursorIndexOfDestinationLocationId)) {
              _tmpDestinationLocationId = null;
            } else {
              _tmpDestinationLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
            }
            final String _tmpDestinationAddress;
            if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
              _tmpDestinationAddress = null;
            } else {
              _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            }
            final String _tmpDestinationCity;
            if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
              _tmpDestinationCity = null;
            } else {
              _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
            }
            final String _tmpDestinationState;
            if (_cursor.isNull(_cursorIndexOfDestinationState)) {
              _tmpDestinationState = null;
            } else {
              _tmpDestinationState = _cursor.getString(_cursorIndexOfDestinationState);
            }
            final String _tmpDestinationZip;
            if (_cursor.isNull(_cursorIndexOfDestinationZip)) {
              _tmpDestinationZip = null;
            } else {
              _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Integer _tmpOfficeCode;
            if (_cursor.isNull(_cursorIndexOfOfficeCode)) {
              _tmpOfficeCode = null;
            } else {
              _tmpOfficeCode = _cursor.getInt(_cursorIndexOfOfficeCode);
            }
            // Built with the same 36-value constructor order as the list readers, so a change to
            // the entity's constructor affects all four readers alike.
            _result = new ManagerTripLocal(_tmpId,_tmpUnitId,_tmpUnitNumber,_tmpDriverId,_tmpDriverName,_tmpCarrierId,_tmpCarrierName,_tmpCarrierContact,_tmpCarrierRef,_tmpCoDriverId,_tmpCoDriverName,_tmpTruckId,_tmpTruckNumber,_tmpTrailerId1,_tmpTrailerNumber1,_tmpTrailerId2,_tmpTrailerNumber2,_tmpStartDate,_tmpEndDate,_tmpTripMiles,_tmpTripStatus,_tmpOriginTime,_tmpOriginLocationId,_tmpOriginAddress,_tmpOriginCity,_tmpOriginState,_tmpOriginZip,_tmpDestinationTime,_tmpDestinationLocationId,_tmpDestinationAddress,_tmpDestinationCity,_tmpDestinationState,_tmpDestinationZip,_tmpReferenceNumber,_tmpPhoneNumber,_tmpOfficeCode);
            // The stored lock value overrides the constructor's, as in the list readers.
            _result.setLocked(_cursor.getInt(_cursorIndexOfLocked));
          } else {
            // With no matching row the coroutine resumes with null, so callers must handle a
            // missing trip.
            _result = null;
          }
          return _result;
        } finally {
          // Freed in finally as in getAll, whether or not a row was found.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Fetches every trip whose id appears in the array. The IN list is sized to the array when the
  // method is called.
  @Override
  public Object getByIds(final int[] ids, final Continuation<? super List<ManagerTripLocal>> continuation) {
    // The SQL cannot be a constant here, because the number of placeholders depends on ids.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ManagerTripLocal WHERE id IN (");
    final int _inputSize = ids.length;
    // Appends one placeholder per id, comma separated. For ids {3, 7, 9} the finished SQL is
    // SELECT * FROM ManagerTripLocal WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, since the IN list is the only source of parameters.
    final int _argCount = 0 + _inputSize;
    // The holder is sized to _argCount so every placeholder has a slot to bind into.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;

    // Binds the ids in array order to positions 1 to n. Continuing the example, 3 goes to position
    // 1, 7 to 2 and 9 to 3. A null array has already failed at ids.length above.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;

    }
    // As in the other readers, the signal lets cancellation of the caller reach the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagerTripLocal>>() {
      @Override
      public List<ManagerTripLocal> call() throws Exception {
        // The query runs inside the callable, while all binding was finished before execute was
        // called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
          final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
          final int _cursorIndexOfCarrierContact = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierContact");
          final int _cursorIndexOfCarrierRef = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRef");
          final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
          final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
          final int _cursorIndexOfTruckId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckId");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfTrailerId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId1");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId2");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTripMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "tripMiles");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
          final int _cursorIndexOfOriginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "originTime");
          final int _cursorIndexOfOriginLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "originLocationId");
          final int _cursorIndexOfOriginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "originAddress");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "originState");
          final int _cursorIndexOfOriginZip = CursorUtil.getColumnIndexOrThrow(_cursor, "originZip");
          final int _cursorIndexOfDestinationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTime");
          final int _cursorIndexOfDestinationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLocationId");
          final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
          final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfDestinationState = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationState");
          final int _cursorIndexOfDestinationZip = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationZip");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "officeCode");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // With no ORDER BY, row order follows the database's scan rather than the order of the
          // ids array. An id listed twice still yields its row once, and ids with no row are
          // simply absent.
          final List<ManagerTripLocal> _result = new ArrayList<ManagerTripLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ManagerTripLocal _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final Integer _tmpCarrierId;
            if (_cursor.isNull(_cursorIndexOfCarrierId)) {
              _tmpCarrierId = null;
            } else {
              _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
            }
            final String _tmpCarrierName;
            if (_cursor.isNull(_cursorIndexOfCarrierName)) {
              _tmpCarrierName = null;
            } else {
              _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
            }
            final String _tmpCarrierContact;
            if (_cursor.isNull(_cursorIndexOfCarrierContact)) {
              _tmpCarrierContact = null;
            } else {
              _tmpCarrierContact = _cursor.getString(_cursorIndexOfCarrierContact);
            }
            final String _tmpCarrierRef;
            if (_cursor.isNull(_cursorIndexOfCarrierRef)) {
              _tmpCarrierRef = null;
            } else {
              _tmpCarrierRef = _cursor.getString(_cursorIndexOfCarrierRef);
            }
            final String _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getString(_cursorIndexOfCoDriverId);
            }
            final String _tmpCoDriverName;
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpCoDriverName = null;
            } else {
              _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
            }
            final Integer _tmpTruckId;
            if (_cursor.isNull(_cursorIndexOfTruckId)) {
              _tmpTruckId = null;
            } else {
              _tmpTruckId = _cursor.getInt(_cursorIndexOfTruckId);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final Integer _tmpTrailerId1;
            if (_cursor.isNull(_cursorIndexOfTrailerId1)) {
              _tmpTrailerId1 = null;
            } else {
              _tmpTrailerId1 = _cursor.getInt(_cursorIndexOfTrailerId1);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final Integer _tmpTrailerId2;
            if (_cursor.isNull(_cursorIndexOfTrailerId2)) {
              _tmpTrailerId2 = null;
            } else {
              _tmpTrailerId2 = _cursor.getInt(_cursorIndexOfTrailerId2);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.longToDate(_tmp_1);
            final Float _tmpTripMiles;
            if (_cursor.isNull(_cursorIndexOfTripMiles)) {
              _tmpTripMiles = null;
            } else {
              _tmpTripMiles = _cursor.getFloat(_cursorIndexOfTripMiles);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final Date _tmpOriginTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOriginTime);
            }
            _tmpOriginTime = __dateConverter.longToDate(_tmp_2);
            final String _tmpOriginLocationId;
            if (_cursor.isNull(_cursorIndexOfOriginLocationId)) {
              _tmpOriginLocationId = null;
            } else {
              _tmpOriginLocationId = _cursor.getString(_cursorIndexOfOriginLocationId);
            }
            final String _tmpOriginAddress;
            if (_cursor.isNull(_cursorIndexOfOriginAddress)) {
              _tmpOriginAddress = null;
            } else {
              _tmpOriginAddress = _cursor.getString(_cursorIndexOfOriginAddress);
            }
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            final String _tmpOriginState;
            if (_cursor.isNull(_cursorIndexOfOriginState)) {
              _tmpOriginState = null;
            } else {
              _tmpOriginState = _cursor.getString(_cursorIndexOfOriginState);
            }
            final String _tmpOriginZip;
            if (_cursor.isNull(_cursorIndexOfOriginZip)) {
              _tmpOriginZip = null;
            } else {
              _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
            }
            final Date _tmpDestinationTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDestinationTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDestinationTime);
            }
            _tmpDestinationTime = __dateConverter.longToDate(_tmp_3);
            final String _tmpDestinationLocationId;
            if (_cursor.isNull(_cursorIndexOfDestinationLocationId)) {
              _tmpDestinationLocationId = null;
            } else {
              _tmpDestinationLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
            }
            final String _tmpDestinationAddress;
            if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
              _tmpDestinationAddress = null;
            } else {
              _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            }
            final String _tmpDestinationCity;
            if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
              _tmpDestinationCity = null;
            } else {
              _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
            }
            final String _tmpDestinationState;
            if (_cursor.isNull(_cursorIndexOfDestinationState)) {
              _tmpDestinationState = null;
            } else {
              _tmpDestinationState = _cursor.getString(_cursorIndexOfDestinationState);
            }
            final String _tmpDestinationZip;
            if (_cursor.isNull(_cursorIndexOfDestinationZip)) {
              _tmpDestinationZip = null;
            } else {
              _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Integer _tmpOfficeCode;
            if (_cursor.isNull(_cursorIndexOfOfficeCode)) {
              _tmpOfficeCode = null;
            } else {
              _tmpOfficeCode = _cursor.getInt(_cursorIndexOfOfficeCode);
            }
            // Each row maps through the same constructor and setLocked pair used by the other
            // readers.
            _item_1 = new ManagerTripLocal(_tmpId,_tmpUnitId,_tmpUnitNumber,_tmpDriverId,_tmpDriverName,_tmpCarrierId,_tmpCarrierName,_tmpCarrierContact,_tmpCarrierRef,_tmpCoDriverId,_tmpCoDriverName,_tmpTruckId,_tmpTruckNumber,_tmpTrailerId1,_tmpTrailerNumber1,_tmpTrailerId2,_tmpTrailerNumber2,_tmpStartDate,_tmpEndDate,_tmpTripMiles,_tmpTripStatus,_tmpOriginTime,_tmpOriginLocationId,_tmpOriginAddress,_tmpOriginCity,_tmpOriginState,_tmpOriginZip,_tmpDestinationTime,_tmpDestinationLocationId,_tmpDestinationAddress,_tmpDestinationCity,_tmpDestinationState,_tmpDestinationZip,_tmpReferenceNumber,_tmpPhoneNumber,_tmpOfficeCode);
            _item_1.setLocked(_cursor.getInt(_cursorIndexOfLocked));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor is closed, as in getAll, so the pooled holder is returned on
          // both the normal and the error path.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Selects trips whose stored status text equals the text this enum value maps to.
  @Override
  public Object getByStatus(final EnumHelper.TripStatus status,
      final Continuation<? super List<ManagerTripLocal>> continuation) {
    // Plain equality on the stored string, so only exact text matches are returned.
    final String _sql = "SELECT * FROM ManagerTripLocal WHERE tripStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The conversion runs synchronously in this method, before execute is called. A constant other
    // than OPEN or ENROUTE therefore throws IllegalArgumentException straight to the caller, and
    // no query runs.
    _tmp = __TripStatus_enumToString(status);
    // A null status binds NULL. In SQL, tripStatus = NULL is never true, so the result is an empty
    // list even when rows have a NULL status.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The signal is created only after binding succeeds, so an enum that cannot be converted never
    // reaches this line.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagerTripLocal>>() {
      @Override
      public List<ManagerTripLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierId");
          final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
          final int _cursorIndexOfCarrierContact = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierContact");
          final int _cursorIndexOfCarrierRef = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRef");
          final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
          final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
          final int _cursorIndexOfTruckId = CursorUtil.getColumnIndexOrThrow(_cursor, "truckId");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfTrailerId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId1");
          final int _cursorIndexOfTrailerNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber1");
          final int _cursorIndexOfTrailerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId2");
          final int _cursorIndexOfTrailerNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber2");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTripMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "tripMiles");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
          final int _cursorIndexOfOriginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "originTime");
          final int _cursorIndexOfOriginLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "originLocationId");
          final int _cursorIndexOfOriginAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "originAddress");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "originCity");
          final int _cursorIndexOfOriginState = CursorUtil.getColumnIndexOrThrow(_cursor, "originState");
          final int _cursorIndexOfOriginZip = CursorUtil.getColumnIndexOrThrow(_cursor, "originZip");
          final int _cursorIndexOfDestinationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTime");
          final int _cursorIndexOfDestinationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLocationId");
          final int _cursorIndexOfDestinationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAddress");
          final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCity");
          final int _cursorIndexOfDestinationState = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationState");
          final int _cursorIndexOfDestinationZip = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationZip");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "officeCode");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // When nothing matches, the loop never runs and an empty list is returned.
          final List<ManagerTripLocal> _result = new ArrayList<ManagerTripLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ManagerTripLocal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            }
            final String _tmpUnitNumber;
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null;
            } else {
              _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
            }
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final Integer _tmpCarrierId;
            if (_cursor.isNull(_cursorIndexOfCarrierId)) {
              _tmpCarrierId = null;
            } else {
              _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
            }
            final String _tmpCarrierName;
            if (_cursor.isNull(_cursorIndexOfCarrierName)) {
              _tmpCarrierName = null;
            } else {
              _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
            }
            final String _tmpCarrierContact;
            if (_cursor.isNull(_cursorIndexOfCarrierContact)) {
              _tmpCarrierContact = null;
            } else {
              _tmpCarrierContact = _cursor.getString(_cursorIndexOfCarrierContact);
            }
            final String _tmpCarrierRef;
            if (_cursor.isNull(_cursorIndexOfCarrierRef)) {
              _tmpCarrierRef = null;
            } else {
              _tmpCarrierRef = _cursor.getString(_cursorIndexOfCarrierRef);
            }
            final String _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getString(_cursorIndexOfCoDriverId);
            }
            final String _tmpCoDriverName;
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpCoDriverName = null;
            } else {
              _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
            }
            final Integer _tmpTruckId;
            if (_cursor.isNull(_cursorIndexOfTruckId)) {
              _tmpTruckId = null;
            } else {
              _tmpTruckId = _cursor.getInt(_cursorIndexOfTruckId);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final Integer _tmpTrailerId1;
            if (_cursor.isNull(_cursorIndexOfTrailerId1)) {
              _tmpTrailerId1 = null;
            } else {
              _tmpTrailerId1 = _cursor.getInt(_cursorIndexOfTrailerId1);
            }
            final String _tmpTrailerNumber1;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber1)) {
              _tmpTrailerNumber1 = null;
            } else {
              _tmpTrailerNumber1 = _cursor.getString(_cursorIndexOfTrailerNumber1);
            }
            final Integer _tmpTrailerId2;
            if (_cursor.isNull(_cursorIndexOfTrailerId2)) {
              _tmpTrailerId2 = null;
            } else {
              _tmpTrailerId2 = _cursor.getInt(_cursorIndexOfTrailerId2);
            }
            final String _tmpTrailerNumber2;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber2)) {
              _tmpTrailerNumber2 = null;
            } else {
              _tmpTrailerNumber2 = _cursor.getString(_cursorIndexOfTrailerNumber2);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.longToDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.longToDate(_tmp_1);
            final Float _tmpTripMiles;
            if (_cursor.isNull(_cursorIndexOfTripMiles)) {
              _tmpTripMiles = null;
            } else {
              _tmpTripMiles = _cursor.getFloat(_cursorIndexOfTripMiles);
            }
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              // The status is returned as the stored string; the enum used for the lookup is not
              // reattached to the objects.
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            final Date _tmpOriginTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOriginTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfOriginTime);
            }
            _tmpOriginTime = __dateConverter.longToDate(_tmp_2);
            final String _tmpOriginLocationId;
            if (_cursor.isNull(_cursorIndexOfOriginLocationId)) {
              _tmpOriginLocationId = null;
            } else {
              _tmpOriginLocationId = _cursor.getString(_cursorIndexOfOriginLocationId);
            }
            final String _tmpOriginAddress;
            if (_cursor.isNull(_cursorIndexOfOriginAddress)) {
              _tmpOriginAddress = null;
            } else {
              _tmpOriginAddress = _cursor.getString(_cursorIndexOfOriginAddress);
            }
            final String _tmpOriginCity;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOriginCity = null;
            } else {
              _tmpOriginCity = _cursor.getString(_cursorIndexOfOriginCity);
            }
            final String _tmpOriginState;
            if (_cursor.isNull(_cursorIndexOfOriginState)) {
              _tmpOriginState = null;
            } else {
              _tmpOriginState = _cursor.getString(_cursorIndexOfOriginState);
            }
            final String _tmpOriginZip;
            if (_cursor.isNull(_cursorIndexOfOriginZip)) {
              _tmpOriginZip = null;
            } else {
              _tmpOriginZip = _cursor.getString(_cursorIndexOfOriginZip);
            }
            final Date _tmpDestinationTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDestinationTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDestinationTime);
            }
            _tmpDestinationTime = __dateConverter.longToDate(_tmp_3);
            final String _tmpDestinationLocationId;
            if (_cursor.isNull(_cursorIndexOfDestinationLocationId)) {
              _tmpDestinationLocationId = null;
            } else {
              _tmpDestinationLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
            }
            final String _tmpDestinationAddress;
            if (_cursor.isNull(_cursorIndexOfDestinationAddress)) {
              _tmpDestinationAddress = null;
            } else {
              _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            }
            final String _tmpDestinationCity;
            if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
              _tmpDestinationCity = null;
            } else {
              _tmpDestinationCity = _cursor.getString(_cursorIndexOfDestinationCity);
            }
            final String _tmpDestinationState;
            if (_cursor.isNull(_cursorIndexOfDestinationState)) {
              _tmpDestinationState = null;
            } else {
              _tmpDestinationState = _cursor.getString(_cursorIndexOfDestinationState);
            }
            final String _tmpDestinationZip;
            if (_cursor.isNull(_cursorIndexOfDestinationZip)) {
              _tmpDestinationZip = null;
            } else {
              _tmpDestinationZip = _cursor.getString(_cursorIndexOfDestinationZip);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Integer _tmpOfficeCode;
            if (_cursor.isNull(_cursorIndexOfOfficeCode)) {
              _tmpOfficeCode = null;
            } else {
              _tmpOfficeCode = _cursor.getInt(_cursorIndexOfOfficeCode);
            }
            _item = new ManagerTripLocal(_tmpId,_tmpUnitId,_tmpUnitNumber,_tmpDriverId,_tmpDriverName,_tmpCarrierId,_tmpCarrierName,_tmpCarrierContact,_tmpCarrierRef,_tmpCoDriverId,_tmpCoDriverName,_tmpTruckId,_tmpTruckNumber,_tmpTrailerId1,_tmpTrailerNumber1,_tmpTrailerId2,_tmpTrailerNumber2,_tmpStartDate,_tmpEndDate,_tmpTripMiles,_tmpTripStatus,_tmpOriginTime,_tmpOriginLocationId,_tmpOriginAddress,_tmpOriginCity,_tmpOriginState,_tmpOriginZip,_tmpDestinationTime,_tmpDestinationLocationId,_tmpDestinationAddress,_tmpDestinationCity,_tmpDestinationState,_tmpDestinationZip,_tmpReferenceNumber,_tmpPhoneNumber,_tmpOfficeCode);
            _item.setLocked(_cursor.getInt(_cursorIndexOfLocked));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Unlike the other methods, this one blocks. It takes no Continuation, runs the query on the
  // calling thread, and returns a plain int.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM ManagerTripLocal";
    // A zero-argument holder, released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking read inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, holding 0 for an empty table. The else branch only covers
      // a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The holder goes back to the pool only after the cursor is closed, on both the return and
      // the exception path.
      _statement.release();
    }
  }

  // Reports no converters that must be supplied from outside; the date converter is created
  // directly by this class at its field declaration.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the enum to the text stored in tripStatus, used by updateStatus for writing and by
  // getByStatus for matching. Only OPEN and ENROUTE have a mapping.
  private String __TripStatus_enumToString(final EnumHelper.TripStatus _value) {
    // A null value passes through as null, so callers can bind SQL NULL instead of failing.
    if (_value == null) {
      return null;
    } else switch (_value) {
      case OPEN: return "OPEN";
      case ENROUTE: return "ENROUTE";
      // Any other constant throws. An enum value without a case here makes updateStatus and
      // getByStatus fail for that value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
