/*
 * Maps TruckLocal objects to and from rows of the TruckLocal SQLite table through Room, and
 * exposes each DAO operation as a suspending call. The constructor builds, once per database, the
 * insert, delete and update adapters and two reusable delete statements. Each write method hands a
 * Callable to CoroutinesRoom.execute that opens a transaction, runs one of those, marks the
 * transaction successful and ends it in a finally block. The two reads bind their query, run it
 * with a cancellation signal, and copy cursor rows into TruckLocal objects through the same
 * column-by-column null checks. Bind positions, column lists and constructor argument order must
 * stay aligned across the insert, update and read paths.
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

import com.tsengvn.pcs.refactoring.domain.models.TruckLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TruckDao against a single RoomDatabase. All state is final and created in the
 * constructor, and the adapters and shared statements hold SQL that every later call reuses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TruckDao_Impl implements TruckDao {
  // Database every operation runs against; it also supplies the begin, success and end calls
  // wrapped around each write.
  private final RoomDatabase __db;

  // Writes a whole TruckLocal with INSERT OR REPLACE; used by insert and insertList.
  private final EntityInsertionAdapter<TruckLocal> __insertionAdapterOfTruckLocal;

  // Deletes by truckID only; used by delete and deleteList.
  private final EntityDeletionOrUpdateAdapter<TruckLocal> __deletionAdapterOfTruckLocal;

  // Overwrites all 25 columns of the row whose truckID matches; used by update and updateList.
  private final EntityDeletionOrUpdateAdapter<TruckLocal> __updateAdapterOfTruckLocal;

  // Reusable DELETE by id for deleteTruck; it must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTruck;

  // Reusable DELETE of every row, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and statement up front. Each one only supplies its SQL text and binding
  // code, and they all compile against the database passed in.
  public TruckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTruckLocal = new EntityInsertionAdapter<TruckLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row violating a uniqueness constraint is deleted and the new row
        // written in its place, instead of the insert failing. The 25 backticked columns map one
        // to one to the 25 placeholders, in the order bind fills them.
        return "INSERT OR REPLACE INTO `TruckLocal` (`truckID`,`truckNumber`,`make`,`model`,`modelYear`,`vin`,`licenseNo`,`licenseSt`,`dateInSvc`,`estODO`,`posStatus`,`posTripType`,`gpsSys`,`gpsID`,`unitID`,`posDate`,`posCity`,`posState`,`posZip`,`posLat`,`posLon`,`loadCapacity`,`driverName`,`posTripRef`,`locked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 25 in column-list order. Nullable fields bind SQL NULL when null,
      // while truckID, dateInSvc, posDate and locked are bound directly as primitives and have no
      // null case.
      @Override
      public void bind(SupportSQLiteStatement stmt, TruckLocal value) {
        stmt.bindLong(1, value.getTruckID());
        // Each nullable String getter is checked before binding because bindString does not take
        // null. The same check-then-bind pattern repeats down to index 24.
        if (value.getTruckNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckNumber());
        }
        if (value.getMake() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getModelYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelYear());
        }
        if (value.getVin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVin());
        }
        if (value.getLicenseNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicenseNo());
        }
        if (value.getLicenseSt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLicenseSt());
        }
        // dateInSvc is a primitive long and is written as-is, so a value of 0 is stored as 0, not
        // NULL.
        stmt.bindLong(9, value.getDateInSvc());
        if (value.getEstODO() == null) {
          stmt.bindNull(10);
        } else {
          // estODO is an Integer, unboxed and widened to long for bindLong. The read methods bring
          // it back with getInt, which holds any value that fit in an Integer.
          stmt.bindLong(10, value.getEstODO());
        }
        if (value.getPosStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosStatus());
        }
        if (value.getPosTripType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPosTripType());
        }
        if (value.getGpsSys() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGpsSys());
        }
        if (value.getGpsID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGpsID());
        }
        if (value.getUnitID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnitID());
        }
        // posDate, like dateInSvc, is always written as a number from here, never as NULL.
        stmt.bindLong(16, value.getPosDate());
        if (value.getPosCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPosCity());
        }
        if (value.getPosState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPosState());
        }
        if (value.getPosZip() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPosZip());
        }
        // Latitude and longitude are the only columns bound as doubles; a null Double becomes SQL
        // NULL rather than 0.0.
        if (value.getPosLat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPosLat());
        }
        if (value.getPosLon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getPosLon());
        }
        // loadCapacity goes through the same Integer-to-long path as estODO, with NULL kept for a
        // null value.
        if (value.getLoadCapacity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLoadCapacity());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDriverName());
        }
        if (value.getPosTripRef() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPosTripRef());
        }
        // locked is bound last, at index 25. The read methods do not pass it to the constructor
        // but set it afterwards, so this column must stay in the list for the value to round-trip.
        stmt.bindLong(25, value.getLocked());
      }
    };
    // Shares its base class with the update adapter but compiles its own DELETE; handle reports
    // how many rows were removed.
    this.__deletionAdapterOfTruckLocal = new EntityDeletionOrUpdateAdapter<TruckLocal>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so all other fields of the passed object are ignored; an object
        // whose truckID matches no row deletes nothing.
        return "DELETE FROM `TruckLocal` WHERE `truckID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TruckLocal value) {
        // Position 1 is the only placeholder in the DELETE.
        stmt.bindLong(1, value.getTruckID());
      }
    };
    // Delete and update share EntityDeletionOrUpdateAdapter because both bind one entity and
    // report the number of affected rows.
    this.__updateAdapterOfTruckLocal = new EntityDeletionOrUpdateAdapter<TruckLocal>(__db) {
      @Override
      public String createQuery() {
        // Has 26 placeholders: 1 to 25 set every column, truckID included, and 26 is the WHERE
        // key. OR ABORT makes a constraint violation abort this statement and throw, which leaves
        // the surrounding transaction without its success mark.
        return "UPDATE OR ABORT `TruckLocal` SET `truckID` = ?,`truckNumber` = ?,`make` = ?,`model` = ?,`modelYear` = ?,`vin` = ?,`licenseNo` = ?,`licenseSt` = ?,`dateInSvc` = ?,`estODO` = ?,`posStatus` = ?,`posTripType` = ?,`gpsSys` = ?,`gpsID` = ?,`unitID` = ?,`posDate` = ?,`posCity` = ?,`posState` = ?,`posZip` = ?,`posLat` = ?,`posLon` = ?,`loadCapacity` = ?,`driverName` = ?,`posTripRef` = ?,`locked` = ? WHERE `truckID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TruckLocal value) {
        // Index 1 rewrites truckID with the same value used in the WHERE at index 26, so the key
        // itself never changes through update.
        stmt.bindLong(1, value.getTruckID());
        if (value.getTruckNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTruckNumber());
        }
        if (value.getMake() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getModelYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelYear());
        }
        if (value.getVin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVin());
        }
        if (value.getLicenseNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicenseNo());
        }
        if (value.getLicenseSt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLicenseSt());
        }
        // Indices 2 to 25 bind exactly as in the insert adapter; a change to one binding must be
        // mirrored in both adapters.
        stmt.bindLong(9, value.getDateInSvc());
        if (value.getEstODO() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEstODO());
        }
        if (value.getPosStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosStatus());
        }
        if (value.getPosTripType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPosTripType());
        }
        if (value.getGpsSys() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGpsSys());
        }
        if (value.getGpsID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGpsID());
        }
        if (value.getUnitID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnitID());
        }
        // posDate sits at index 16 in both adapters, between unitID and posCity, matching the SET
        // list order.
        stmt.bindLong(16, value.getPosDate());
        if (value.getPosCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPosCity());
        }
        if (value.getPosState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPosState());
        }
        if (value.getPosZip() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPosZip());
        }
        if (value.getPosLat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getPosLat());
        }
        if (value.getPosLon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getPosLon());
        }
        if (value.getLoadCapacity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLoadCapacity());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDriverName());
        }
        if (value.getPosTripRef() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPosTripRef());
        }
        // locked at 25 is the last SET column; the extra truckID binding comes after it.
        stmt.bindLong(25, value.getLocked());
        // Binds the key for the WHERE clause. Example: a TruckLocal with truckID 7 and a new make
        // rewrites all columns of the row whose truckID is 7. If no row has 7, handle returns 0.
        stmt.bindLong(26, value.getTruckID());
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands the same statement out again on
    // later calls.
    this.__preparedStmtOfDeleteTruck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Written without backticks, unlike the adapter SQL, but it targets the same table and key
        // column.
        final String _query = "DELETE FROM TruckLocal WHERE truckID = ?";
        return _query;
      }
    };
    // Used only by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in TruckLocal is removed.
        final String _query = "DELETE FROM TruckLocal";
        return _query;
      }
    };
  }

  // Returns Object because it is the Java form of a Kotlin suspend function: the Long row id
  // arrives through the continuation, or is returned directly if execution finishes without
  // suspending.
  @Override
  public Object insert(final TruckLocal obj, final Continuation<? super Long> continuation) {
    // The true flag marks this as a transactional write, so Room runs the Callable on its
    // transaction executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order is begin, setTransactionSuccessful, then endTransaction in finally. If the
        // insert throws, endTransaction runs without the success mark and the transaction rolls
        // back.
        __db.beginTransaction();
        try {
          // Yields the SQLite rowid of the inserted row.
          long _result = __insertionAdapterOfTruckLocal.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction, so either all rows are written or, on an exception,
  // none are.
  @Override
  public Object insertList(final List<? extends TruckLocal> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Row ids come back in the same order as the input list; an empty list gives an empty
          // result.
          List<Long> _result = __insertionAdapterOfTruckLocal.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the number of rows deleted, 0 or 1 for one object matched on truckID.
  @Override
  public Object delete(final TruckLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the adapter's count, which is what the caller receives.
        int _total = 0;
        __db.beginTransaction();
        try {
          // A throw here skips setTransactionSuccessful, so the finally rolls the delete back.
          _total +=__deletionAdapterOfTruckLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every listed object in one transaction; the result is the total number of rows
  // removed.
  @Override
  public Object deleteList(final List<? extends TruckLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and sums the affected rows. With three
          // objects of which two exist in the table, the result is 2.
          _total +=__deletionAdapterOfTruckLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the number of rows changed, which is 0 when no row has the object's truckID.
  @Override
  public Object update(final TruckLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // If the update throws under OR ABORT, setTransactionSuccessful is skipped and the
          // finally rolls the transaction back.
          _total +=__updateAdapterOfTruckLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the total number of rows changed across the list.
  @Override
  public Object updateList(final List<? extends TruckLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Every element is updated inside one transaction, so one failing element rolls back the
          // updates already applied to earlier elements.
          _total +=__updateAdapterOfTruckLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by raw id instead of by object. No count is returned, so a missing id completes the
  // same way as a found one.
  @Override
  public Object deleteTruck(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement, and the finally block returns it with release
        // even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTruck.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; binding alone does not touch the table.
        _stmt.bindLong(_argIndex, id);
        // The single DELETE still runs inside its own transaction, like the adapter-based writes.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in the finally after endTransaction, so a failed delete does not keep the
          // statement out of reuse.
          __preparedStmtOfDeleteTruck.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears the table in a single transaction and, like deleteTruck, reports no count.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Has no parameters to bind; the shared statement runs exactly as compiled.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned to the shared holder on every path, including when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads every row. The query has no ORDER BY, so the list follows whatever order SQLite returns.
  @Override
  public Object getAllTrucks(final Continuation<? super List<TruckLocal>> continuation) {
    final String _sql = "SELECT * FROM TruckLocal";
    // Takes a pooled query object with 0 bind arguments; the finally block releases it after the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TruckLocal>>() {
      @Override
      public List<TruckLocal> call() throws Exception {
        // Runs the query against __db; the finally block closes the returned cursor however the
        // mapping ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop. A column missing from the
          // result makes getColumnIndexOrThrow throw instead of reading from a wrong index.
          final int _cursorIndexOfTruckID = CursorUtil.getColumnIndexOrThrow(_cursor, "truckID");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
          final int _cursorIndexOfLicenseSt = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseSt");
          final int _cursorIndexOfDateInSvc = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInSvc");
          final int _cursorIndexOfEstODO = CursorUtil.getColumnIndexOrThrow(_cursor, "estODO");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfGpsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSys");
          final int _cursorIndexOfGpsID = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsID");
          final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "unitID");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "posLat");
          final int _cursorIndexOfPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "posLon");
          final int _cursorIndexOfLoadCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "loadCapacity");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // Capacity is the row count, so the list never needs to grow. With no rows the loop
          // never runs and an empty list is returned, never null.
          final List<TruckLocal> _result = new ArrayList<TruckLocal>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final TruckLocal _item;
            final int _tmpTruckID;
            // truckID is read without a null check because it is held as a primitive int, matching
            // how it is bound.
            _tmpTruckID = _cursor.getInt(_cursorIndexOfTruckID);
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpModelYear;
            if (_cursor.isNull(_cursorIndexOfModelYear)) {
              _tmpModelYear = null;
            } else {
              _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpLicenseNo;
            if (_cursor.isNull(_cursorIndexOfLicenseNo)) {
              _tmpLicenseNo = null;
            } else {
              _tmpLicenseNo = _cursor.getString(_cursorIndexOfLicenseNo);
            }
            final String _tmpLicenseSt;
            if (_cursor.isNull(_cursorIndexOfLicenseSt)) {
              _tmpLicenseSt = null;
            } else {
              _tmpLicenseSt = _cursor.getString(_cursorIndexOfLicenseSt);
            }
            final long _tmpDateInSvc;
            // dateInSvc is read as a primitive long without a null check, matching how it is
            // bound.
            _tmpDateInSvc = _cursor.getLong(_cursorIndexOfDateInSvc);
            final Integer _tmpEstODO;
            if (_cursor.isNull(_cursorIndexOfEstODO)) {
              _tmpEstODO = null;
            } else {
              _tmpEstODO = _cursor.getInt(_cursorIndexOfEstODO);
            }
            final String _tmpPosStatus;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmpPosStatus = null;
            } else {
              _tmpPosStatus = _cursor.getString(_cursorIndexOfPosStatus);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
            }
            final String _tmpGpsSys;
            if (_cursor.isNull(_cursorIndexOfGpsSys)) {
              _tmpGpsSys = null;
            } else {
              _tmpGpsSys = _cursor.getString(_cursorIndexOfGpsSys);
            }
            final String _tmpGpsID;
            if (_cursor.isNull(_cursorIndexOfGpsID)) {
              _tmpGpsID = null;
            } else {
              _tmpGpsID = _cursor.getString(_cursorIndexOfGpsID);
            }
            final String _tmpUnitID;
            if (_cursor.isNull(_cursorIndexOfUnitID)) {
              _tmpUnitID = null;
            } else {
              _tmpUnitID = _cursor.getString(_cursorIndexOfUnitID);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpPosCity;
            if (_cursor.isNull(_cursorIndexOfPosCity)) {
              _tmpPosCity = null;
            } else {
              _tmpPosCity = _cursor.getString(_cursorIndexOfPosCity);
            }
            final String _tmpPosState;
            if (_cursor.isNull(_cursorIndexOfPosState)) {
              _tmpPosState = null;
            } else {
              _tmpPosState = _cursor.getString(_cursorIndexOfPosState);
            }
            final String _tmpPosZip;
            if (_cursor.isNull(_cursorIndexOfPosZip)) {
              _tmpPosZip = null;
            } else {
              _tmpPosZip = _cursor.getString(_cursorIndexOfPosZip);
            }
            // isNull is checked first so that a NULL column yields a null Double rather than a
            // number from getDouble.
            final Double _tmpPosLat;
            if (_cursor.isNull(_cursorIndexOfPosLat)) {
              _tmpPosLat = null;
            } else {
              _tmpPosLat = _cursor.getDouble(_cursorIndexOfPosLat);
            }
            final Double _tmpPosLon;
            if (_cursor.isNull(_cursorIndexOfPosLon)) {
              _tmpPosLon = null;
            } else {
              _tmpPosLon = _cursor.getDouble(_cursorIndexOfPosLon);
            }
            // loadCapacity, like estODO and posTripRef, was written through bindLong from an
            // Integer, so getInt returns it unchanged.
            final Integer _tmpLoadCapacity;
            if (_cursor.isNull(_cursorIndexOfLoadCapacity)) {
              _tmpLoadCapacity = null;
            } else {
              _tmpLoadCapacity = _cursor.getInt(_cursorIndexOfLoadCapacity);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final Integer _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getInt(_cursorIndexOfPosTripRef);
            }
            // Arguments follow column order 1 to 24. locked, the 25th column, is not a constructor
            // parameter and is set on the next line.
            _item = new TruckLocal(_tmpTruckID,_tmpTruckNumber,_tmpMake,_tmpModel,_tmpModelYear,_tmpVin,_tmpLicenseNo,_tmpLicenseSt,_tmpDateInSvc,_tmpEstODO,_tmpPosStatus,_tmpPosTripType,_tmpGpsSys,_tmpGpsID,_tmpUnitID,_tmpPosDate,_tmpPosCity,_tmpPosState,_tmpPosZip,_tmpPosLat,_tmpPosLon,_tmpLoadCapacity,_tmpDriverName,_tmpPosTripRef);
            // Without this call each object would keep the constructor's locked value instead of
            // the stored one.
            _item.setLocked(_cursor.getInt(_cursorIndexOfLocked));
            // Each new object is added to the list in the order its row was read.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the cursor is closed, and both happen even if row
          // mapping throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Resolves to the truck with that id, or to null when none exists.
  @Override
  public Object getTruckById(final int id, final Continuation<? super TruckLocal> continuation) {
    final String _sql = "SELECT * FROM TruckLocal WHERE truckID = ?";
    // Has one bind argument, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at position 1, and bindLong widens the int.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TruckLocal>() {
      @Override
      public TruckLocal call() throws Exception {
        // Same cursor handling as getAllTrucks, but this cursor holds at most the rows that match
        // the id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTruckID = CursorUtil.getColumnIndexOrThrow(_cursor, "truckID");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
          final int _cursorIndexOfLicenseSt = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseSt");
          final int _cursorIndexOfDateInSvc = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInSvc");
          final int _cursorIndexOfEstODO = CursorUtil.getColumnIndexOrThrow(_cursor, "estODO");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfGpsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSys");
          final int _cursorIndexOfGpsID = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsID");
          final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "unitID");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "posLat");
          final int _cursorIndexOfPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "posLon");
          final int _cursorIndexOfLoadCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "loadCapacity");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final TruckLocal _result;
          // Only the first row is read. If several rows matched, the rest are ignored; with none,
          // the method yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpTruckID;
            _tmpTruckID = _cursor.getInt(_cursorIndexOfTruckID);
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpModelYear;
            if (_cursor.isNull(_cursorIndexOfModelYear)) {
              _tmpModelYear = null;
            } else {
              _tmpModelYear = _cursor.getString(_cursorIndexOfModelYear);
            }
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpLicenseNo;
            if (_cursor.isNull(_cursorIndexOfLicenseNo)) {
              _tmpLicenseNo = null;
            } else {
              _tmpLicenseNo = _cursor.getString(_cursorIndexOfLicenseNo);
            }
            final String _tmpLicenseSt;
            if (_cursor.isNull(_cursorIndexOfLicenseSt)) {
              _tmpLicenseSt = null;
            } else {
              _tmpLicenseSt = _cursor.getString(_cursorIndexOfLicenseSt);
            }
            final long _tmpDateInSvc;
            _tmpDateInSvc = _cursor.getLong(_cursorIndexOfDateInSvc);
            final Integer _tmpEstODO;
            if (_cursor.isNull(_cursorIndexOfEstODO)) {
              _tmpEstODO = null;
            } else {
              _tmpEstODO = _cursor.getInt(_cursorIndexOfEstODO);
            }
            final String _tmpPosStatus;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmpPosStatus = null;
            } else {
              _tmpPosStatus = _cursor.getString(_cursorIndexOfPosStatus);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
            }
            final String _tmpGpsSys;
            if (_cursor.isNull(_cursorIndexOfGpsSys)) {
              _tmpGpsSys = null;
            } else {
              _tmpGpsSys = _cursor.getString(_cursorIndexOfGpsSys);
            }
            final String _tmpGpsID;
            if (_cursor.isNull(_cursorIndexOfGpsID)) {
              _tmpGpsID = null;
            } else {
              _tmpGpsID = _cursor.getString(_cursorIndexOfGpsID);
            }
            final String _tmpUnitID;
            if (_cursor.isNull(_cursorIndexOfUnitID)) {
              _tmpUnitID = null;
            } else {
              _tmpUnitID = _cursor.getString(_cursorIndexOfUnitID);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpPosCity;
            if (_cursor.isNull(_cursorIndexOfPosCity)) {
              _tmpPosCity = null;
            } else {
              _tmpPosCity = _cursor.getString(_cursorIndexOfPosCity);
            }
            final String _tmpPosState;
            if (_cursor.isNull(_cursorIndexOfPosState)) {
              _tmpPosState = null;
            } else {
              _tmpPosState = _cursor.getString(_cursorIndexOfPosState);
            }
            final String _tmpPosZip;
            if (_cursor.isNull(_cursorIndexOfPosZip)) {
              _tmpPosZip = null;
            } else {
              _tmpPosZip = _cursor.getString(_cursorIndexOfPosZip);
            }
            final Double _tmpPosLat;
            if (_cursor.isNull(_cursorIndexOfPosLat)) {
              _tmpPosLat = null;
            } else {
              _tmpPosLat = _cursor.getDouble(_cursorIndexOfPosLat);
            }
            final Double _tmpPosLon;
            if (_cursor.isNull(_cursorIndexOfPosLon)) {
              _tmpPosLon = null;
            } else {
              _tmpPosLon = _cursor.getDouble(_cursorIndexOfPosLon);
            }
            final Integer _tmpLoadCapacity;
            if (_cursor.isNull(_cursorIndexOfLoadCapacity)) {
              _tmpLoadCapacity = null;
            } else {
              _tmpLoadCapacity = _cursor.getInt(_cursorIndexOfLoadCapacity);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final Integer _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getInt(_cursorIndexOfPosTripRef);
            }
            // Same constructor order as in getAllTrucks, columns 1 to 24.
            _result = new TruckLocal(_tmpTruckID,_tmpTruckNumber,_tmpMake,_tmpModel,_tmpModelYear,_tmpVin,_tmpLicenseNo,_tmpLicenseSt,_tmpDateInSvc,_tmpEstODO,_tmpPosStatus,_tmpPosTripType,_tmpGpsSys,_tmpGpsID,_tmpUnitID,_tmpPosDate,_tmpPosCity,_tmpPosState,_tmpPosZip,_tmpPosLat,_tmpPosLon,_tmpLoadCapacity,_tmpDriverName,_tmpPosTripRef);
            // As in the list read, locked comes from the stored column, not from the constructor.
            _result.setLocked(_cursor.getInt(_cursorIndexOfLocked));
          } else {
            // When no row has the id, null goes back to the caller instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the pooled query are released together, as in getAllTrucks.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because no column here needs a type converter: every field maps directly
  // to a SQLite integer, real or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
