/*
 * Stores DriverLocal objects as rows of the DriverLocal SQLite table through Room and offers each
 * operation as a suspending call, with the coroutine's Continuation as the trailing argument. The
 * constructor builds six statement holders over one RoomDatabase: an insert adapter, a delete
 * adapter and an update adapter keyed on idNo, and two shared delete statements with fixed SQL.
 * Each write method hands a Callable to CoroutinesRoom.execute. Inside it, the Callable opens a
 * transaction, runs one adapter or statement, marks the transaction successful, and ends it in a
 * finally block. Each read method binds its argument into a pooled RoomSQLiteQuery, runs it with a
 * cancellation signal, and rebuilds DriverLocal objects column by column from the cursor. It then
 * closes the cursor and returns the query to its pool.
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

import com.tsengvn.pcs.refactoring.domain.models.DriverLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DriverDao over one RoomDatabase. Its only state is the statement holders built in the
 * constructor, which never change after construction. Four sequences must agree with each other
 * and with the DriverLocal entity: the column lists in the SQL strings, the bind indexes, the
 * cursor column lookups and the constructor argument order. If you add, remove or reorder a column
 * in one of them, change all the others the same way, or values will be written to or read from
 * the wrong fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDao_Impl implements DriverDao {
  // Database that every adapter, shared statement and query in this class runs against. Write
  // methods begin and end transactions on it directly, so the rows touched by one call are
  // committed together or rolled back together.
  private final RoomDatabase __db;

  // Reused for insert and insertList. Its SQL replaces a clashing row instead of failing, so it
  // also acts as an upsert.
  private final EntityInsertionAdapter<DriverLocal> __insertionAdapterOfDriverLocal;

  // Used by delete and deleteList. It matches rows on idNo alone, and each call reports how many
  // rows it removed.
  private final EntityDeletionOrUpdateAdapter<DriverLocal> __deletionAdapterOfDriverLocal;

  // Used by update and updateList. It rewrites every column of the row whose idNo matches and
  // reports how many rows changed.
  private final EntityDeletionOrUpdateAdapter<DriverLocal> __updateAdapterOfDriverLocal;

  // Shared statement behind deleteDriver. It takes a bare int id instead of a whole DriverLocal
  // object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDriver;

  // Shared statement behind deleteAll. It has no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders and touches no table. Room asks each holder for its SQL
  // through createQuery and compiles the statement when it is first acquired.
  public DriverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverLocal = new EntityInsertionAdapter<DriverLocal>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row clashes on a unique key such as the primary
        // key, SQLite deletes the old row and writes the new one instead of throwing. The 38
        // placeholders are filled by bind below in exactly this column order.
        return "INSERT OR REPLACE INTO `DriverLocal` (`idNo`,`companyName`,`posCity`,`posState`,`onUnit`,`driverID`,`email`,`telephone`,`officeID`,`cos`,`hazMatYN`,`posStatus`,`posDate`,`destination`,`address`,`posZip`,`posZone`,`posTripType`,`posTripRef`,`lat`,`lon`,`posDistance`,`pingDate`,`pingCity`,`pingST`,`availDrivingTime`,`availOnDutyTime`,`avail6070`,`dutyStatus`,`lateDate`,`lateTime`,`trackerNotes`,`downYN`,`truckNumber`,`hazMatExp`,`cdlExp`,`cellphone`,`locked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list in createQuery: idNo is 1 and
      // locked is 38. Nullable String and Double getters pass through a null check, because
      // bindString and bindDouble reject null. Getters that return int or long values are bound
      // directly with bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, DriverLocal value) {
        stmt.bindLong(1, value.getIdNo());
        // A null company name is stored as SQL NULL, not as an empty string. The read methods turn
        // NULL back into Java null, so the value round-trips unchanged.
        if (value.getCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyName());
        }
        if (value.getPosCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosCity());
        }
        if (value.getPosState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosState());
        }
        if (value.getOnUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOnUnit());
        }
        // driverID is bound with no null check, so a row written through this adapter always has
        // an integer here.
        stmt.bindLong(6, value.getDriverID());
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelephone());
        }
        if (value.getOfficeID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfficeID());
        }
        if (value.getCos() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCos());
        }
        if (value.getHazMatYN() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHazMatYN());
        }
        if (value.getPosStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPosStatus());
        }
        // posDate, like pingDate, lateDate, lateTime, hazMatExp and cdlExp below, is bound as a
        // long. The read methods read it back with getLong into a long.
        stmt.bindLong(13, value.getPosDate());
        if (value.getDestination() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDestination());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getPosZip() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPosZip());
        }
        if (value.getPosZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPosZone());
        }
        if (value.getPosTripType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPosTripType());
        }
        if (value.getPosTripRef() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPosTripRef());
        }
        // Coordinates are bound as doubles. A null latitude stays NULL in the table, so it reads
        // back as null and not as 0.0, which is a valid coordinate.
        if (value.getLat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getLon());
        }
        // posDistance is bound as text even though lat and lon are numeric, and it is read back
        // with getString.
        if (value.getPosDistance() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPosDistance());
        }
        stmt.bindLong(23, value.getPingDate());
        if (value.getPingCity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPingCity());
        }
        if (value.getPingST() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPingST());
        }
        if (value.getAvailDrivingTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAvailDrivingTime());
        }
        if (value.getAvailOnDutyTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAvailOnDutyTime());
        }
        if (value.getAvail6070() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAvail6070());
        }
        if (value.getDutyStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDutyStatus());
        }
        // lateDate and lateTime are two separate long columns at positions 30 and 31. Keep them in
        // this order, because the constructor receives them in the same sequence.
        stmt.bindLong(30, value.getLateDate());
        stmt.bindLong(31, value.getLateTime());
        if (value.getTrackerNotes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTrackerNotes());
        }
        if (value.getDownYN() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDownYN());
        }
        if (value.getTruckNumber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTruckNumber());
        }
        stmt.bindLong(35, value.getHazMatExp());
        stmt.bindLong(36, value.getCdlExp());
        if (value.getCellphone() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCellphone());
        }
        // locked is the last placeholder. On read it is not passed to the DriverLocal constructor;
        // it is applied afterwards through setLocked.
        stmt.bindLong(38, value.getLocked());
      }
    };
    // Deletes on idNo only and ignores every other field of the object passed in. A stale copy
    // whose idNo matches still removes the stored row.
    this.__deletionAdapterOfDriverLocal = new EntityDeletionOrUpdateAdapter<DriverLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DriverLocal` WHERE `idNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverLocal value) {
        // The only placeholder in the delete SQL, so only the key is bound.
        stmt.bindLong(1, value.getIdNo());
      }
    };
    // Update adapter. Its SQL and bind order mirror the insert adapter, plus one trailing key
    // parameter.
    this.__updateAdapterOfDriverLocal = new EntityDeletionOrUpdateAdapter<DriverLocal>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites all 38 columns of the row whose idNo matches. If a constraint
        // fails, the statement aborts and throws. update and updateList run it inside a
        // transaction that is then never marked successful, so that call's earlier changes are
        // rolled back too.
        return "UPDATE OR ABORT `DriverLocal` SET `idNo` = ?,`companyName` = ?,`posCity` = ?,`posState` = ?,`onUnit` = ?,`driverID` = ?,`email` = ?,`telephone` = ?,`officeID` = ?,`cos` = ?,`hazMatYN` = ?,`posStatus` = ?,`posDate` = ?,`destination` = ?,`address` = ?,`posZip` = ?,`posZone` = ?,`posTripType` = ?,`posTripRef` = ?,`lat` = ?,`lon` = ?,`posDistance` = ?,`pingDate` = ?,`pingCity` = ?,`pingST` = ?,`availDrivingTime` = ?,`availOnDutyTime` = ?,`avail6070` = ?,`dutyStatus` = ?,`lateDate` = ?,`lateTime` = ?,`trackerNotes` = ?,`downYN` = ?,`truckNumber` = ?,`hazMatExp` = ?,`cdlExp` = ?,`cellphone` = ?,`locked` = ? WHERE `idNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverLocal value) {
        // Indexes 1 to 38 fill the SET clause in the same order as the insert binding. Index 39
        // fills the WHERE clause.
        stmt.bindLong(1, value.getIdNo());
        if (value.getCompanyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyName());
        }
        if (value.getPosCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosCity());
        }
        if (value.getPosState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosState());
        }
        if (value.getOnUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOnUnit());
        }
        stmt.bindLong(6, value.getDriverID());
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelephone());
        }
        if (value.getOfficeID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfficeID());
        }
        if (value.getCos() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCos());
        }
        if (value.getHazMatYN() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHazMatYN());
        }
        if (value.getPosStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPosStatus());
        }
        stmt.bindLong(13, value.getPosDate());
        if (value.getDestination() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDestination());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        if (value.getPosZip() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPosZip());
        }
        if (value.getPosZone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPosZone());
        }
        if (value.getPosTripType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPosTripType());
        }
        if (value.getPosTripRef() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPosTripRef());
        }
        if (value.getLat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getLon());
        }
        if (value.getPosDistance() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPosDistance());
        }
        stmt.bindLong(23, value.getPingDate());
        if (value.getPingCity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPingCity());
        }
        if (value.getPingST() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPingST());
        }
        if (value.getAvailDrivingTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAvailDrivingTime());
        }
        if (value.getAvailOnDutyTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAvailOnDutyTime());
        }
        if (value.getAvail6070() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAvail6070());
        }
        if (value.getDutyStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDutyStatus());
        }
        stmt.bindLong(30, value.getLateDate());
        stmt.bindLong(31, value.getLateTime());
        if (value.getTrackerNotes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTrackerNotes());
        }
        if (value.getDownYN() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDownYN());
        }
        if (value.getTruckNumber() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTruckNumber());
        }
        stmt.bindLong(35, value.getHazMatExp());
        stmt.bindLong(36, value.getCdlExp());
        if (value.getCellphone() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCellphone());
        }
        stmt.bindLong(38, value.getLocked());
        // idNo is bound a second time as the WHERE key. Index 1 writes that same value back, so an
        // update cannot change a row's idNo. For example, idNo 7 goes to both 1 and 39, so only
        // the row with idNo 7 is rewritten. If no row has idNo 7, the adapter reports 0.
        stmt.bindLong(39, value.getIdNo());
      }
    };
    // Same effect as the delete adapter, but for a bare id. Room reuses one compiled statement
    // across calls and hands a fresh one to a concurrent caller, so every acquire must be paired
    // with a release.
    this.__preparedStmtOfDeleteDriver = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DriverLocal WHERE idNo = ?";
        return _query;
      }
    };
    // With no WHERE clause, this removes every row in the table. There is nothing to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DriverLocal";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for the newly written row. The true flag tells
  // CoroutinesRoom to treat the Callable as a write and run it on Room's transaction dispatcher,
  // suspending the caller until it finishes.
  @Override
  public Object insert(final DriverLocal driver, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction opens before the insert and ends in finally, so an exception rolls the
        // row back. setTransactionSuccessful must come after the work and before endTransaction;
        // otherwise endTransaction discards the change.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDriverLocal.insertAndReturnId(driver);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all drivers in one transaction, so either every row lands or none do. The returned ids
  // follow the order of the input list. An empty list writes nothing and returns an empty list.
  @Override
  public Object insertList(final List<? extends DriverLocal> drivers,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One compiled insert statement is rebound and executed once per element, and each row
          // id is collected in turn.
          final List<Long> _result = __insertionAdapterOfDriverLocal.insertAndReturnIdsList(drivers);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows removed: 1 if a row with the driver's idNo was stored, 0 if not.
  // The counter starts at 0 and adds the adapter's result, matching the shape of deleteList.
  @Override
  public Object delete(final DriverLocal driver, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfDriverLocal.handle(driver);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the idNo delete once per element and sums the affected rows. For three
  // drivers of which two are stored, the result is 2. A duplicate entry adds 0 the second time,
  // because its row is already gone.
  @Override
  public Object deleteList(final List<? extends DriverLocal> drivers,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // All the deletes share the surrounding transaction. If one throws, the rows already
          // removed in this call come back.
          _total +=__deletionAdapterOfDriverLocal.handleMultiple(drivers);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 1 when a row with the driver's idNo exists and was rewritten, 0 when none matched. An
  // unmatched object is not inserted; use insert for that.
  @Override
  public Object update(final DriverLocal driver, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfDriverLocal.handle(driver);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sums the affected rows across the list inside one transaction. A driver listed twice is
  // rewritten twice and counts twice. For example, [a, a] with a stored gives 2, and the second
  // write wins.
  @Override
  public Object updateList(final List<? extends DriverLocal> drivers,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfDriverLocal.handleMultiple(drivers);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns Unit, so unlike delete the caller cannot tell whether a row matched. A missing id is a
  // silent no-op.
  @Override
  public Object deleteDriver(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement, or a new one if another caller holds it. The id is
        // then bound before the transaction begins, since binding touches only the statement and
        // not the database.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDriver.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, but that count is not passed
          // back to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, inside finally, so it goes back even
          // when the delete throws. If it were not released, later calls could not reuse it and
          // would each compile their own.
          __preparedStmtOfDeleteDriver.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the table in one transaction and returns Unit. Calling it on an empty table succeeds
  // and changes nothing.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound. The acquire and release pair still has to happen so the shared
        // statement is returned for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row and returns an empty list, never null, when the table is empty. The SQL has no
  // ORDER BY, so row order is whatever SQLite yields and is not guaranteed.
  @Override
  public Object getAllDrivers(final Continuation<? super List<DriverLocal>> $completion) {
    final String _sql = "SELECT * FROM DriverLocal";
    // Takes a query object from Room's pool, with zero arguments. It is released in the finally
    // block below once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel the running query. The false flag
    // passed to execute marks this as a read that needs no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DriverLocal>>() {
      @Override
      public List<DriverLocal> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first. The signal slot
        // here is null; cancellation goes through CoroutinesRoom.execute instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. If a column is missing, getColumnIndexOrThrow throws instead
          // of silently reading the wrong field.
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfOnUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onUnit");
          final int _cursorIndexOfDriverID = CursorUtil.getColumnIndexOrThrow(_cursor, "driverID");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfOfficeID = CursorUtil.getColumnIndexOrThrow(_cursor, "officeID");
          final int _cursorIndexOfCos = CursorUtil.getColumnIndexOrThrow(_cursor, "cos");
          final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatYN");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosZone = CursorUtil.getColumnIndexOrThrow(_cursor, "posZone");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPosDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "posDistance");
          final int _cursorIndexOfPingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pingDate");
          final int _cursorIndexOfPingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pingCity");
          final int _cursorIndexOfPingST = CursorUtil.getColumnIndexOrThrow(_cursor, "pingST");
          final int _cursorIndexOfAvailDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availDrivingTime");
          final int _cursorIndexOfAvailOnDutyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availOnDutyTime");
          final int _cursorIndexOfAvail6070 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail6070");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lateTime");
          final int _cursorIndexOfTrackerNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerNotes");
          final int _cursorIndexOfDownYN = CursorUtil.getColumnIndexOrThrow(_cursor, "downYN");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfHazMatExp = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatExp");
          final int _cursorIndexOfCdlExp = CursorUtil.getColumnIndexOrThrow(_cursor, "cdlExp");
          final int _cursorIndexOfCellphone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellphone");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // getCount sizes the list up front, so adding one item per row never needs to grow the
          // backing array.
          final List<DriverLocal> _result = new ArrayList<DriverLocal>(_cursor.getCount());
          // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
          // The loop ends when moveToNext returns false, and on an empty table the body never
          // runs.
          while(_cursor.moveToNext()) {
            final DriverLocal _item;
            final int _tmpIdNo;
            // Columns held in primitive Java types are read directly with no isNull check. Every
            // nullable text or real column goes through isNull first so that SQL NULL becomes Java
            // null.
            _tmpIdNo = _cursor.getInt(_cursorIndexOfIdNo);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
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
            final String _tmpOnUnit;
            if (_cursor.isNull(_cursorIndexOfOnUnit)) {
              _tmpOnUnit = null;
            } else {
              _tmpOnUnit = _cursor.getString(_cursorIndexOfOnUnit);
            }
            final int _tmpDriverID;
            _tmpDriverID = _cursor.getInt(_cursorIndexOfDriverID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpOfficeID;
            if (_cursor.isNull(_cursorIndexOfOfficeID)) {
              _tmpOfficeID = null;
            } else {
              _tmpOfficeID = _cursor.getString(_cursorIndexOfOfficeID);
            }
            final String _tmpCos;
            if (_cursor.isNull(_cursorIndexOfCos)) {
              _tmpCos = null;
            } else {
              _tmpCos = _cursor.getString(_cursorIndexOfCos);
            }
            final String _tmpHazMatYN;
            if (_cursor.isNull(_cursorIndexOfHazMatYN)) {
              _tmpHazMatYN = null;
            } else {
              _tmpHazMatYN = _cursor.getString(_cursorIndexOfHazMatYN);
            }
            final String _tmpPosStatus;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmpPosStatus = null;
            } else {
              _tmpPosStatus = _cursor.getString(_cursorIndexOfPosStatus);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPosZip;
            if (_cursor.isNull(_cursorIndexOfPosZip)) {
              _tmpPosZip = null;
            } else {
              _tmpPosZip = _cursor.getString(_cursorIndexOfPosZip);
            }
            final String _tmpPosZone;
            if (_cursor.isNull(_cursorIndexOfPosZone)) {
              _tmpPosZone = null;
            } else {
              _tmpPosZone = _cursor.getString(_cursorIndexOfPosZone);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
            }
            final String _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getString(_cursorIndexOfPosTripRef);
            }
            // lat and lon use boxed Double so that a NULL column comes back as null rather than
            // 0.0, matching the way bind stores a missing coordinate.
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpPosDistance;
            if (_cursor.isNull(_cursorIndexOfPosDistance)) {
              _tmpPosDistance = null;
            } else {
              _tmpPosDistance = _cursor.getString(_cursorIndexOfPosDistance);
            }
            final long _tmpPingDate;
            _tmpPingDate = _cursor.getLong(_cursorIndexOfPingDate);
            final String _tmpPingCity;
            if (_cursor.isNull(_cursorIndexOfPingCity)) {
              _tmpPingCity = null;
            } else {
              _tmpPingCity = _cursor.getString(_cursorIndexOfPingCity);
            }
            final String _tmpPingST;
            if (_cursor.isNull(_cursorIndexOfPingST)) {
              _tmpPingST = null;
            } else {
              _tmpPingST = _cursor.getString(_cursorIndexOfPingST);
            }
            final String _tmpAvailDrivingTime;
            if (_cursor.isNull(_cursorIndexOfAvailDrivingTime)) {
              _tmpAvailDrivingTime = null;
            } else {
              _tmpAvailDrivingTime = _cursor.getString(_cursorIndexOfAvailDrivingTime);
            }
            final String _tmpAvailOnDutyTime;
            if (_cursor.isNull(_cursorIndexOfAvailOnDutyTime)) {
              _tmpAvailOnDutyTime = null;
            } else {
              _tmpAvailOnDutyTime = _cursor.getString(_cursorIndexOfAvailOnDutyTime);
            }
            final String _tmpAvail6070;
            if (_cursor.isNull(_cursorIndexOfAvail6070)) {
              _tmpAvail6070 = null;
            } else {
              _tmpAvail6070 = _cursor.getString(_cursorIndexOfAvail6070);
            }
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final long _tmpLateDate;
            _tmpLateDate = _cursor.getLong(_cursorIndexOfLateDate);
            final long _tmpLateTime;
            _tmpLateTime = _cursor.getLong(_cursorIndexOfLateTime);
            final String _tmpTrackerNotes;
            if (_cursor.isNull(_cursorIndexOfTrackerNotes)) {
              _tmpTrackerNotes = null;
            } else {
              _tmpTrackerNotes = _cursor.getString(_cursorIndexOfTrackerNotes);
            }
            final String _tmpDownYN;
            if (_cursor.isNull(_cursorIndexOfDownYN)) {
              _tmpDownYN = null;
            } else {
              _tmpDownYN = _cursor.getString(_cursorIndexOfDownYN);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final long _tmpHazMatExp;
            _tmpHazMatExp = _cursor.getLong(_cursorIndexOfHazMatExp);
            final long _tmpCdlExp;
            _tmpCdlExp = _cursor.getLong(_cursorIndexOfCdlExp);
            final String _tmpCellphone;
            if (_cursor.isNull(_cursorIndexOfCellphone)) {
              _tmpCellphone = null;
            } else {
              _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
            }
            // The constructor takes 37 values: every column except locked, in table order. Most of
            // them are Strings, so swapping two arguments would still compile and silently mix up
            // fields. Keep this order identical to DriverLocal's parameters.
            _item = new DriverLocal(_tmpIdNo,_tmpCompanyName,_tmpPosCity,_tmpPosState,_tmpOnUnit,_tmpDriverID,_tmpEmail,_tmpTelephone,_tmpOfficeID,_tmpCos,_tmpHazMatYN,_tmpPosStatus,_tmpPosDate,_tmpDestination,_tmpAddress,_tmpPosZip,_tmpPosZone,_tmpPosTripType,_tmpPosTripRef,_tmpLat,_tmpLon,_tmpPosDistance,_tmpPingDate,_tmpPingCity,_tmpPingST,_tmpAvailDrivingTime,_tmpAvailOnDutyTime,_tmpAvail6070,_tmpDutyStatus,_tmpLateDate,_tmpLateTime,_tmpTrackerNotes,_tmpDownYN,_tmpTruckNumber,_tmpHazMatExp,_tmpCdlExp,_tmpCellphone);
            // locked is not a constructor parameter, so it is read separately and applied through
            // setLocked before the item joins the list.
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if a read throws. After
          // release, the query object must not be used again, because the pool may hand it to
          // another caller.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one driver by idNo and returns null when no row has that id. Callers must handle
  // null, not an exception.
  @Override
  public Object getDriverById(final int id, final Continuation<? super DriverLocal> $completion) {
    final String _sql = "SELECT * FROM DriverLocal WHERE idNo = ?";
    // Takes a pooled query sized for one argument. The id is bound at index 1 before the Callable
    // runs, so the query is ready when the dispatcher executes it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DriverLocal>() {
      @Override
      public DriverLocal call() throws Exception {
        // Runs outside any transaction, like getAllDrivers, and uses the cancellation signal given
        // to execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as in getAllDrivers. Any change to the column set must
          // be made here, in getAllDrivers and in getDriverByName alike.
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfOnUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onUnit");
          final int _cursorIndexOfDriverID = CursorUtil.getColumnIndexOrThrow(_cursor, "driverID");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfOfficeID = CursorUtil.getColumnIndexOrThrow(_cursor, "officeID");
          final int _cursorIndexOfCos = CursorUtil.getColumnIndexOrThrow(_cursor, "cos");
          final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatYN");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosZone = CursorUtil.getColumnIndexOrThrow(_cursor, "posZone");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPosDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "posDistance");
          final int _cursorIndexOfPingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pingDate");
          final int _cursorIndexOfPingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pingCity");
          final int _cursorIndexOfPingST = CursorUtil.getColumnIndexOrThrow(_cursor, "pingST");
          final int _cursorIndexOfAvailDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availDrivingTime");
          final int _cursorIndexOfAvailOnDutyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availOnDutyTime");
          final int _cursorIndexOfAvail6070 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail6070");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lateTime");
          final int _cursorIndexOfTrackerNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerNotes");
          final int _cursorIndexOfDownYN = CursorUtil.getColumnIndexOrThrow(_cursor, "downYN");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfHazMatExp = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatExp");
          final int _cursorIndexOfCdlExp = CursorUtil.getColumnIndexOrThrow(_cursor, "cdlExp");
          final int _cursorIndexOfCellphone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellphone");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final DriverLocal _result;
          // moveToFirst returns false on an empty cursor, which leads to the null branch. Only the
          // first row is read, so if several rows shared the id, only one would be returned.
          if (_cursor.moveToFirst()) {
            final int _tmpIdNo;
            _tmpIdNo = _cursor.getInt(_cursorIndexOfIdNo);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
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
            final String _tmpOnUnit;
            if (_cursor.isNull(_cursorIndexOfOnUnit)) {
              _tmpOnUnit = null;
            } else {
              _tmpOnUnit = _cursor.getString(_cursorIndexOfOnUnit);
            }
            final int _tmpDriverID;
            _tmpDriverID = _cursor.getInt(_cursorIndexOfDriverID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpOfficeID;
            if (_cursor.isNull(_cursorIndexOfOfficeID)) {
              _tmpOfficeID = null;
            } else {
              _tmpOfficeID = _cursor.getString(_cursorIndexOfOfficeID);
            }
            final String _tmpCos;
            if (_cursor.isNull(_cursorIndexOfCos)) {
              _tmpCos = null;
            } else {
              _tmpCos = _cursor.getString(_cursorIndexOfCos);
            }
            final String _tmpHazMatYN;
            if (_cursor.isNull(_cursorIndexOfHazMatYN)) {
              _tmpHazMatYN = null;
            } else {
              _tmpHazMatYN = _cursor.getString(_cursorIndexOfHazMatYN);
            }
            final String _tmpPosStatus;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmpPosStatus = null;
            } else {
              _tmpPosStatus = _cursor.getString(_cursorIndexOfPosStatus);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPosZip;
            if (_cursor.isNull(_cursorIndexOfPosZip)) {
              _tmpPosZip = null;
            } else {
              _tmpPosZip = _cursor.getString(_cursorIndexOfPosZip);
            }
            final String _tmpPosZone;
            if (_cursor.isNull(_cursorIndexOfPosZone)) {
              _tmpPosZone = null;
            } else {
              _tmpPosZone = _cursor.getString(_cursorIndexOfPosZone);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
            }
            final String _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getString(_cursorIndexOfPosTripRef);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpPosDistance;
            if (_cursor.isNull(_cursorIndexOfPosDistance)) {
              _tmpPosDistance = null;
            } else {
              _tmpPosDistance = _cursor.getString(_cursorIndexOfPosDistance);
            }
            final long _tmpPingDate;
            _tmpPingDate = _cursor.getLong(_cursorIndexOfPingDate);
            final String _tmpPingCity;
            if (_cursor.isNull(_cursorIndexOfPingCity)) {
              _tmpPingCity = null;
            } else {
              _tmpPingCity = _cursor.getString(_cursorIndexOfPingCity);
            }
            final String _tmpPingST;
            if (_cursor.isNull(_cursorIndexOfPingST)) {
              _tmpPingST = null;
            } else {
              _tmpPingST = _cursor.getString(_cursorIndexOfPingST);
            }
            final String _tmpAvailDrivingTime;
            if (_cursor.isNull(_cursorIndexOfAvailDrivingTime)) {
              _tmpAvailDrivingTime = null;
            } else {
              _tmpAvailDrivingTime = _cursor.getString(_cursorIndexOfAvailDrivingTime);
            }
            final String _tmpAvailOnDutyTime;
            if (_cursor.isNull(_cursorIndexOfAvailOnDutyTime)) {
              _tmpAvailOnDutyTime = null;
            } else {
              _tmpAvailOnDutyTime = _cursor.getString(_cursorIndexOfAvailOnDutyTime);
            }
            final String _tmpAvail6070;
            if (_cursor.isNull(_cursorIndexOfAvail6070)) {
              _tmpAvail6070 = null;
            } else {
              _tmpAvail6070 = _cursor.getString(_cursorIndexOfAvail6070);
            }
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final long _tmpLateDate;
            _tmpLateDate = _cursor.getLong(_cursorIndexOfLateDate);
            final long _tmpLateTime;
            _tmpLateTime = _cursor.getLong(_cursorIndexOfLateTime);
            final String _tmpTrackerNotes;
            if (_cursor.isNull(_cursorIndexOfTrackerNotes)) {
              _tmpTrackerNotes = null;
            } else {
              _tmpTrackerNotes = _cursor.getString(_cursorIndexOfTrackerNotes);
            }
            final String _tmpDownYN;
            if (_cursor.isNull(_cursorIndexOfDownYN)) {
              _tmpDownYN = null;
            } else {
              _tmpDownYN = _cursor.getString(_cursorIndexOfDownYN);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final long _tmpHazMatExp;
            _tmpHazMatExp = _cursor.getLong(_cursorIndexOfHazMatExp);
            final long _tmpCdlExp;
            _tmpCdlExp = _cursor.getLong(_cursorIndexOfCdlExp);
            final String _tmpCellphone;
            if (_cursor.isNull(_cursorIndexOfCellphone)) {
              _tmpCellphone = null;
            } else {
              _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
            }
            // Builds the single result with the same 37-argument order used in getAllDrivers.
            _result = new DriverLocal(_tmpIdNo,_tmpCompanyName,_tmpPosCity,_tmpPosState,_tmpOnUnit,_tmpDriverID,_tmpEmail,_tmpTelephone,_tmpOfficeID,_tmpCos,_tmpHazMatYN,_tmpPosStatus,_tmpPosDate,_tmpDestination,_tmpAddress,_tmpPosZip,_tmpPosZone,_tmpPosTripType,_tmpPosTripRef,_tmpLat,_tmpLon,_tmpPosDistance,_tmpPingDate,_tmpPingCity,_tmpPingST,_tmpAvailDrivingTime,_tmpAvailOnDutyTime,_tmpAvail6070,_tmpDutyStatus,_tmpLateDate,_tmpLateTime,_tmpTrackerNotes,_tmpDownYN,_tmpTruckNumber,_tmpHazMatExp,_tmpCdlExp,_tmpCellphone);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            // Applies locked after construction, just as the list query does.
            _result.setLocked(_tmpLocked);
          } else {
            // No matching row. The Continuation then resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on both the found and the not-found paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the first row whose companyName column equals the given text exactly under the
  // column's collation, or null if none matches.
  @Override
  public Object getDriverByName(final String name,
      final Continuation<? super DriverLocal> $completion) {
    final String _sql = "SELECT * FROM DriverLocal WHERE companyName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. Because companyName = NULL is never true in SQL, such a call
    // returns null even when rows with a NULL companyName exist.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read with a cancellation signal, run on Room's query dispatcher with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DriverLocal>() {
      @Override
      public DriverLocal call() throws Exception {
        // The query returns every column of the table, so the same 38 lookups as in the other
        // reads are needed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfOnUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onUnit");
          final int _cursorIndexOfDriverID = CursorUtil.getColumnIndexOrThrow(_cursor, "driverID");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfOfficeID = CursorUtil.getColumnIndexOrThrow(_cursor, "officeID");
          final int _cursorIndexOfCos = CursorUtil.getColumnIndexOrThrow(_cursor, "cos");
          final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatYN");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosZone = CursorUtil.getColumnIndexOrThrow(_cursor, "posZone");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPosDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "posDistance");
          final int _cursorIndexOfPingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pingDate");
          final int _cursorIndexOfPingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pingCity");
          final int _cursorIndexOfPingST = CursorUtil.getColumnIndexOrThrow(_cursor, "pingST");
          final int _cursorIndexOfAvailDrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availDrivingTime");
          final int _cursorIndexOfAvailOnDutyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "availOnDutyTime");
          final int _cursorIndexOfAvail6070 = CursorUtil.getColumnIndexOrThrow(_cursor, "avail6070");
          final int _cursorIndexOfDutyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyStatus");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lateTime");
          final int _cursorIndexOfTrackerNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerNotes");
          final int _cursorIndexOfDownYN = CursorUtil.getColumnIndexOrThrow(_cursor, "downYN");
          final int _cursorIndexOfTruckNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNumber");
          final int _cursorIndexOfHazMatExp = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatExp");
          final int _cursorIndexOfCdlExp = CursorUtil.getColumnIndexOrThrow(_cursor, "cdlExp");
          final int _cursorIndexOfCellphone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellphone");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final DriverLocal _result;
          // Several drivers may share a companyName. Only the first row SQLite yields is turned
          // into a result, and with no ORDER BY that row is not fixed.
          if (_cursor.moveToFirst()) {
            final int _tmpIdNo;
            _tmpIdNo = _cursor.getInt(_cursorIndexOfIdNo);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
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
            final String _tmpOnUnit;
            if (_cursor.isNull(_cursorIndexOfOnUnit)) {
              _tmpOnUnit = null;
            } else {
              _tmpOnUnit = _cursor.getString(_cursorIndexOfOnUnit);
            }
            final int _tmpDriverID;
            _tmpDriverID = _cursor.getInt(_cursorIndexOfDriverID);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpOfficeID;
            if (_cursor.isNull(_cursorIndexOfOfficeID)) {
              _tmpOfficeID = null;
            } else {
              _tmpOfficeID = _cursor.getString(_cursorIndexOfOfficeID);
            }
            final String _tmpCos;
            if (_cursor.isNull(_cursorIndexOfCos)) {
              _tmpCos = null;
            } else {
              _tmpCos = _cursor.getString(_cursorIndexOfCos);
            }
            final String _tmpHazMatYN;
            if (_cursor.isNull(_cursorIndexOfHazMatYN)) {
              _tmpHazMatYN = null;
            } else {
              _tmpHazMatYN = _cursor.getString(_cursorIndexOfHazMatYN);
            }
            final String _tmpPosStatus;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmpPosStatus = null;
            } else {
              _tmpPosStatus = _cursor.getString(_cursorIndexOfPosStatus);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPosZip;
            if (_cursor.isNull(_cursorIndexOfPosZip)) {
              _tmpPosZip = null;
            } else {
              _tmpPosZip = _cursor.getString(_cursorIndexOfPosZip);
            }
            final String _tmpPosZone;
            if (_cursor.isNull(_cursorIndexOfPosZone)) {
              _tmpPosZone = null;
            } else {
              _tmpPosZone = _cursor.getString(_cursorIndexOfPosZone);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
            }
            final String _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getString(_cursorIndexOfPosTripRef);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpPosDistance;
            if (_cursor.isNull(_cursorIndexOfPosDistance)) {
              _tmpPosDistance = null;
            } else {
              _tmpPosDistance = _cursor.getString(_cursorIndexOfPosDistance);
            }
            final long _tmpPingDate;
            _tmpPingDate = _cursor.getLong(_cursorIndexOfPingDate);
            final String _tmpPingCity;
            if (_cursor.isNull(_cursorIndexOfPingCity)) {
              _tmpPingCity = null;
            } else {
              _tmpPingCity = _cursor.getString(_cursorIndexOfPingCity);
            }
            final String _tmpPingST;
            if (_cursor.isNull(_cursorIndexOfPingST)) {
              _tmpPingST = null;
            } else {
              _tmpPingST = _cursor.getString(_cursorIndexOfPingST);
            }
            final String _tmpAvailDrivingTime;
            if (_cursor.isNull(_cursorIndexOfAvailDrivingTime)) {
              _tmpAvailDrivingTime = null;
            } else {
              _tmpAvailDrivingTime = _cursor.getString(_cursorIndexOfAvailDrivingTime);
            }
            final String _tmpAvailOnDutyTime;
            if (_cursor.isNull(_cursorIndexOfAvailOnDutyTime)) {
              _tmpAvailOnDutyTime = null;
            } else {
              _tmpAvailOnDutyTime = _cursor.getString(_cursorIndexOfAvailOnDutyTime);
            }
            final String _tmpAvail6070;
            if (_cursor.isNull(_cursorIndexOfAvail6070)) {
              _tmpAvail6070 = null;
            } else {
              _tmpAvail6070 = _cursor.getString(_cursorIndexOfAvail6070);
            }
            final String _tmpDutyStatus;
            if (_cursor.isNull(_cursorIndexOfDutyStatus)) {
              _tmpDutyStatus = null;
            } else {
              _tmpDutyStatus = _cursor.getString(_cursorIndexOfDutyStatus);
            }
            final long _tmpLateDate;
            _tmpLateDate = _cursor.getLong(_cursorIndexOfLateDate);
            final long _tmpLateTime;
            _tmpLateTime = _cursor.getLong(_cursorIndexOfLateTime);
            final String _tmpTrackerNotes;
            if (_cursor.isNull(_cursorIndexOfTrackerNotes)) {
              _tmpTrackerNotes = null;
            } else {
              _tmpTrackerNotes = _cursor.getString(_cursorIndexOfTrackerNotes);
            }
            final String _tmpDownYN;
            if (_cursor.isNull(_cursorIndexOfDownYN)) {
              _tmpDownYN = null;
            } else {
              _tmpDownYN = _cursor.getString(_cursorIndexOfDownYN);
            }
            final String _tmpTruckNumber;
            if (_cursor.isNull(_cursorIndexOfTruckNumber)) {
              _tmpTruckNumber = null;
            } else {
              _tmpTruckNumber = _cursor.getString(_cursorIndexOfTruckNumber);
            }
            final long _tmpHazMatExp;
            _tmpHazMatExp = _cursor.getLong(_cursorIndexOfHazMatExp);
            final long _tmpCdlExp;
            _tmpCdlExp = _cursor.getLong(_cursorIndexOfCdlExp);
            final String _tmpCellphone;
            if (_cursor.isNull(_cursorIndexOfCellphone)) {
              _tmpCellphone = null;
            } else {
              _tmpCellphone = _cursor.getString(_cursorIndexOfCellphone);
            }
            // Same constructor call and argument order as the other two read paths. Change all
            // three together.
            _result = new DriverLocal(_tmpIdNo,_tmpCompanyName,_tmpPosCity,_tmpPosState,_tmpOnUnit,_tmpDriverID,_tmpEmail,_tmpTelephone,_tmpOfficeID,_tmpCos,_tmpHazMatYN,_tmpPosStatus,_tmpPosDate,_tmpDestination,_tmpAddress,_tmpPosZip,_tmpPosZone,_tmpPosTripType,_tmpPosTripRef,_tmpLat,_tmpLon,_tmpPosDistance,_tmpPingDate,_tmpPingCity,_tmpPingST,_tmpAvailDrivingTime,_tmpAvailOnDutyTime,_tmpAvail6070,_tmpDutyStatus,_tmpLateDate,_tmpLateTime,_tmpTrackerNotes,_tmpDownYN,_tmpTruckNumber,_tmpHazMatExp,_tmpCdlExp,_tmpCellphone);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            // Sets locked on the found driver before it is returned.
            _result.setLocked(_tmpLocked);
          } else {
            _result = null;
          }
          // Either the mapped driver or null when the cursor was empty.
          return _result;
        } finally {
          // Releasing returns the query to the pool. Its bound name must not be read afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no TypeConverter instances. Every DriverLocal field is bound and
  // read as a native SQLite integer, real or text value. If a field type is added that SQLite
  // cannot store directly, it would need a converter registered here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
