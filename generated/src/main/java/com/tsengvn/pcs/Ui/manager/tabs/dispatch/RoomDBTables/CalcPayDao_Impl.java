/*
 * Stores and reads CalcPayTable rows in a Room database for the CalcPayDao interface. Every
 * operation takes a Continuation and hands a Callable to CoroutinesRoom or RoomDatabaseKt. The
 * constructor builds one insertion adapter, two delete/update adapters and one shared DELETE
 * statement, all on the same RoomDatabase. The write methods reuse these inside an explicit begin,
 * mark-successful, end transaction. The read methods bind two string arguments into a pooled
 * RoomSQLiteQuery, run it with a cancellation signal, and map each cursor row back into a
 * CalcPayTable through its twenty-argument constructor. Rows are matched by the pair id and
 * unitID; the three flags are stored as 1 or 0, hours as a nullable REAL, and every other field as
 * text.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * All fields are final and set once in the constructor. Each method builds its own Callable, so
 * calls differ only in the arguments they capture.
 */
@SuppressWarnings("unchecked")
public final class CalcPayDao_Impl implements CalcPayDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. Each
   * transaction opened on it here covers only the call that opened it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert and insertList. Its statement uses INSERT OR REPLACE, so a row that conflicts
   * with an existing row on a key or uniqueness constraint replaces that row instead of failing
   * the write.
   */
  private final EntityInsertionAdapter<CalcPayTable> __insertionAdapterOfCalcPayTable;

  /**
   * Used by delete and deleteList. Only the id and unitID of the passed object take part in
   * matching; every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CalcPayTable> __deletionAdapterOfCalcPayTable;

  /**
   * Used by update and updateList. It rewrites all twenty columns of the row whose id and unitID
   * equal the passed object's own.
   */
  private final EntityDeletionOrUpdateAdapter<CalcPayTable> __updateAdapterOfCalcPayTable;

  /**
   * One DELETE-everything statement shared by all deleteAll calls. deleteAll must acquire it
   * before each use and release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Nothing is queried here. Each adapter only supplies its SQL text and binding code, and later
   * calls run them against __db.
   */
  public CalcPayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one CalcPayTable into a row. The SQL text and bind below must agree on column order.
    this.__insertionAdapterOfCalcPayTable = new EntityInsertionAdapter<CalcPayTable>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers that bind fills: id is 1, unitID is 2, and
        // so on up to hours at 20. Adding or moving a column means renumbering bind to match, or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `CalcPayTable` (`id`,`unitID`,`driverName`,`paySource`,`payMatrix`,`payType`,`loadedMiles`,`emptyMiles`,`loadedRate`,`emptyRate`,`trailerFee`,`totalPay`,`miles`,`payRate`,`calc`,`payCode`,`isCarrier`,`isDriver`,`isCoDriver`,`hours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one object into the twenty placeholders. Each nullable string getter maps to SQL
      // NULL rather than an empty string, so a null field is still null when the read methods
      // below load the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, CalcPayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUnitID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnitID());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverName());
        }
        if (value.getPaySource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaySource());
        }
        if (value.getPayMatrix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayMatrix());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayType());
        }
        if (value.getLoadedMiles() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoadedMiles());
        }
        if (value.getEmptyMiles() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmptyMiles());
        }
        if (value.getLoadedRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoadedRate());
        }
        if (value.getEmptyRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmptyRate());
        }
        if (value.getTrailerFee() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrailerFee());
        }
        if (value.getTotalPay() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalPay());
        }
        if (value.getMiles() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMiles());
        }
        if (value.getPayRate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPayRate());
        }
        if (value.getCalc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCalc());
        }
        if (value.getPayCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayCode());
        }
        // The three flags are primitive booleans with no null case, so they are always bound as
        // integers. For example, isCarrier true and isDriver false bind 1 at position 17 and 0 at
        // position 18.
        final int _tmp;
        _tmp = value.isCarrier() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDriver() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCoDriver() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        // hours is the only boxed numeric field. A null Double becomes SQL NULL, while 7.5 binds
        // as the REAL value 7.5 through bindDouble.
        if (value.getHours() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getHours());
        }
      }
    };
    // Deletes by key. Only parameters 1 and 2 exist in this statement.
    this.__deletionAdapterOfCalcPayTable = new EntityDeletionOrUpdateAdapter<CalcPayTable>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. An object whose unitID differs from the stored row deletes
        // nothing. A null id or unitID binds NULL, which never compares equal under =, so it also
        // deletes nothing.
        return "DELETE FROM `CalcPayTable` WHERE `id` = ? AND `unitID` = ?";
      }

      // Fills only the two WHERE placeholders, in the same id-then-unitID order as the query text.
      @Override
      public void bind(SupportSQLiteStatement stmt, CalcPayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUnitID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnitID());
        }
      }
    };
    // Updates by key, using twenty-two parameters: the new values first, then the key again for
    // the WHERE clause.
    this.__updateAdapterOfCalcPayTable = new EntityDeletionOrUpdateAdapter<CalcPayTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. The
        // failure reaches the caller of update or updateList as an exception, and the surrounding
        // transaction is not marked successful.
        return "UPDATE OR ABORT `CalcPayTable` SET `id` = ?,`unitID` = ?,`driverName` = ?,`paySource` = ?,`payMatrix` = ?,`payType` = ?,`loadedMiles` = ?,`emptyMiles` = ?,`loadedRate` = ?,`emptyRate` = ?,`trailerFee` = ?,`totalPay` = ?,`miles` = ?,`payRate` = ?,`calc` = ?,`payCode` = ?,`isCarrier` = ?,`isDriver` = ?,`isCoDriver` = ?,`hours` = ? WHERE `id` = ? AND `unitID` = ?";
      }

      // Binds positions 1 to 20 in exactly the same order as the insertion adapter, then adds the
      // key at positions 21 and 22.
      @Override
      public void bind(SupportSQLiteStatement stmt, CalcPayTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUnitID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnitID());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverName());
        }
        if (value.getPaySource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaySource());
        }
        if (value.getPayMatrix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayMatrix());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayType());
        }
        if (value.getLoadedMiles() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoadedMiles());
        }
        if (value.getEmptyMiles() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmptyMiles());
        }
        if (value.getLoadedRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoadedRate());
        }
        if (value.getEmptyRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmptyRate());
        }
        if (value.getTrailerFee() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrailerFee());
        }
        if (value.getTotalPay() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTotalPay());
        }
        if (value.getMiles() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMiles());
        }
        if (value.getPayRate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPayRate());
        }
        if (value.getCalc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCalc());
        }
        if (value.getPayCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayCode());
        }
        final int _tmp;
        _tmp = value.isCarrier() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDriver() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCoDriver() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        if (value.getHours() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getHours());
        }
        // The WHERE key comes from the same object as the SET values, so an update cannot move a
        // row to a different id or unitID. For id "A" and unitID "U1" the statement sets id='A'
        // and unitID='U1' on the row where id='A' and unitID='U1'.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getUnitID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUnitID());
        }
      }
    };
    // Has no parameters, so deleteAll only needs to acquire it and execute it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed regardless of id or unitID.
        final String _query = "DELETE FROM CalcPayTable";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert finishes and delivers the new rowid through the continuation.
   */
  @Override
  public Object insert(final CalcPayTable obj, final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom this work runs in a transaction, so it is dispatched for
    // a transaction. The Callable then opens that transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful must run after the write and before endTransaction. If
        // insertAndReturnId throws, that call is skipped and endTransaction in the finally block
        // rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the written row. Under OR REPLACE a conflicting row is
          // deleted and a new one inserted, so the id returned belongs to the new row.
          long _result = __insertionAdapterOfCalcPayTable.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch form of insert. The whole list shares one transaction.
   */
  @Override
  public Object insertList(final List<? extends CalcPayTable> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes the elements in list order and returns one rowid per element in the same order.
          // An empty list writes nothing and yields an empty list. If any element throws, every
          // earlier insert in the call is rolled back with it.
          List<Long> _result = __insertionAdapterOfCalcPayTable.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the delete finishes and delivers the number of rows removed.
   */
  @Override
  public Object delete(final CalcPayTable obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the DELETE removed: 0 when no row has the object's id and
          // unitID.
          int _total = __deletionAdapterOfCalcPayTable.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch form of delete, run as one transaction.
   */
  @Override
  public Object deleteList(final List<? extends CalcPayTable> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and sums the counts. For three objects
          // of which two are stored the result is 2. A failure part way undoes every deletion in
          // the list.
          int _total = __deletionAdapterOfCalcPayTable.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the update finishes and delivers the number of rows changed.
   */
  @Override
  public Object update(final CalcPayTable obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // 0 means no stored row had this object's id and unitID. Nothing is inserted in that
          // case, so callers must insert separately.
          int _total = __updateAdapterOfCalcPayTable.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch form of update, run as one transaction.
   */
  @Override
  public Object updateList(final List<? extends CalcPayTable> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Applies each element's update in turn and adds up the changed-row counts. An element
          // with no matching row contributes 0.
          int _total = __updateAdapterOfCalcPayTable.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs a composite operation as a single unit of work.
   */
  @Override
  public Object insertAndDeleteInTransaction(final CalcPayTable calcPayTable,
      final Continuation<? super Unit> continuation) {
    // withTransaction opens a transaction and keeps it open across the suspend calls the block
    // makes. DAO operations the block runs therefore commit together, or roll back together if it
    // throws.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The steps themselves are CalcPayDao's default method. It receives this instance, so its
        // DAO calls go through the adapters above.
        return CalcPayDao.DefaultImpls.insertAndDeleteInTransaction(CalcPayDao_Impl.this, calcPayTable, __cont);
      }
    }, continuation);
  }

  /**
   * Empties the table. It delivers Unit and not a count.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the finally block. It is returned for reuse whether the delete commits
        // or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded. Callers only learn that the delete completed.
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

  /**
   * Looks up one row by id and unitID and delivers it, or null when none matches.
   */
  @Override
  public Object getDriverCalcPayInfo(final String ID, final String UNITID,
      final Continuation<? super CalcPayTable> continuation) {
    // Both placeholders are compared with =, so passing null for either argument binds NULL and
    // matches no row.
    final String _sql = "SELECT * FROM CalcPayTable WHERE id =? AND unitID =?";
    // A pooled query object sized for two arguments. It is filled here, before execute, and
    // released in the finally block of call after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ID);
    }
    _argIndex = 2;
    if (UNITID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, UNITID);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CalcPayTable>() {
      @Override
      public CalcPayTable call() throws Exception {
        // The false argument tells Room not to copy the cursor into memory before the rows are
        // mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per call instead of assumed, so SELECT *
          // still maps correctly if the table's column order differs. A missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "unitID");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfPaySource = CursorUtil.getColumnIndexOrThrow(_cursor, "paySource");
          final int _cursorIndexOfPayMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "payMatrix");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfLoadedMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedMiles");
          final int _cursorIndexOfEmptyMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyMiles");
          final int _cursorIndexOfLoadedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedRate");
          final int _cursorIndexOfEmptyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyRate");
          final int _cursorIndexOfTrailerFee = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerFee");
          final int _cursorIndexOfTotalPay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPay");
          final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
          final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "payRate");
          final int _cursorIndexOfCalc = CursorUtil.getColumnIndexOrThrow(_cursor, "calc");
          final int _cursorIndexOfPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payCode");
          final int _cursorIndexOfIsCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarrier");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfIsCoDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoDriver");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final CalcPayTable _result;
          // Only the first row is mapped. With no matching row the method delivers null, and any
          // further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUnitID;
            if (_cursor.isNull(_cursorIndexOfUnitID)) {
              _tmpUnitID = null;
            } else {
              _tmpUnitID = _cursor.getString(_cursorIndexOfUnitID);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpPaySource;
            if (_cursor.isNull(_cursorIndexOfPaySource)) {
              _tmpPaySource = null;
            } else {
              _tmpPaySource = _cursor.getString(_cursorIndexOfPaySource);
            }
            final String _tmpPayMatrix;
            if (_cursor.isNull(_cursorIndexOfPayMatrix)) {
              _tmpPayMatrix = null;
            } else {
              _tmpPayMatrix = _cursor.getString(_cursorIndexOfPayMatrix);
            }
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            final String _tmpLoadedMiles;
            if (_cursor.isNull(_cursorIndexOfLoadedMiles)) {
              _tmpLoadedMiles = null;
            } else {
              _tmpLoadedMiles = _cursor.getString(_cursorIndexOfLoadedMiles);
            }
            final String _tmpEmptyMiles;
            if (_cursor.isNull(_cursorIndexOfEmptyMiles)) {
              _tmpEmptyMiles = null;
            } else {
              _tmpEmptyMiles = _cursor.getString(_cursorIndexOfEmptyMiles);
            }
            final String _tmpLoadedRate;
            if (_cursor.isNull(_cursorIndexOfLoadedRate)) {
              _tmpLoadedRate = null;
            } else {
              _tmpLoadedRate = _cursor.getString(_cursorIndexOfLoadedRate);
            }
            final String _tmpEmptyRate;
            if (_cursor.isNull(_cursorIndexOfEmptyRate)) {
              _tmpEmptyRate = null;
            } else {
              _tmpEmptyRate = _cursor.getString(_cursorIndexOfEmptyRate);
            }
            final String _tmpTrailerFee;
            if (_cursor.isNull(_cursorIndexOfTrailerFee)) {
              _tmpTrailerFee = null;
            } else {
              _tmpTrailerFee = _cursor.getString(_cursorIndexOfTrailerFee);
            }
            final String _tmpTotalPay;
            if (_cursor.isNull(_cursorIndexOfTotalPay)) {
              _tmpTotalPay = null;
            } else {
              _tmpTotalPay = _cursor.getString(_cursorIndexOfTotalPay);
            }
            final String _tmpMiles;
            if (_cursor.isNull(_cursorIndexOfMiles)) {
              _tmpMiles = null;
            } else {
              _tmpMiles = _cursor.getString(_cursorIndexOfMiles);
            }
            final String _tmpPayRate;
            if (_cursor.isNull(_cursorIndexOfPayRate)) {
              _tmpPayRate = null;
            } else {
              _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
            }
            final String _tmpCalc;
            if (_cursor.isNull(_cursorIndexOfCalc)) {
              _tmpCalc = null;
            } else {
              _tmpCalc = _cursor.getString(_cursorIndexOfCalc);
            }
            final String _tmpPayCode;
            if (_cursor.isNull(_cursorIndexOfPayCode)) {
              _tmpPayCode = null;
            } else {
              _tmpPayCode = _cursor.getString(_cursorIndexOfPayCode);
            }
            final boolean _tmpIsCarrier;
            final int _tmp;
            // Flags are read as integers, and any nonzero value counts as true: a stored 1 or 2
            // both come back true, and only 0 comes back false.
            _tmp = _cursor.getInt(_cursorIndexOfIsCarrier);
            _tmpIsCarrier = _tmp != 0;
            final boolean _tmpIsDriver;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp_1 != 0;
            final boolean _tmpIsCoDriver;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCoDriver);
            _tmpIsCoDriver = _tmp_2 != 0;
            final Double _tmpHours;
            // Checked for NULL first, so a missing hours value stays null in the Double instead of
            // being read as a number.
            if (_cursor.isNull(_cursorIndexOfHours)) {
              _tmpHours = null;
            } else {
              _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
            }
            // The constructor arguments follow the table's column order, id first and hours last,
            // using only the twenty values read above.
            _result = new CalcPayTable(_tmpId,_tmpUnitID,_tmpDriverName,_tmpPaySource,_tmpPayMatrix,_tmpPayType,_tmpLoadedMiles,_tmpEmptyMiles,_tmpLoadedRate,_tmpEmptyRate,_tmpTrailerFee,_tmpTotalPay,_tmpMiles,_tmpPayRate,_tmpCalc,_tmpPayCode,_tmpIsCarrier,_tmpIsDriver,_tmpIsCoDriver,_tmpHours);
          } else {
            _result = null;
          }
          // Either the mapped first row or null. The caller must handle the null case.
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even when mapping throws, which
          // returns the pooled query for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same lookup as getDriverCalcPayInfo, but it delivers every matching row as a list.
   */
  @Override
  public Object getSingleDriverTotalPayRate(final String ID, final String UNITID,
      final Continuation<? super List<CalcPayTable>> continuation) {
    // Same SQL and same argument order as getDriverCalcPayInfo.
    final String _sql = "SELECT * FROM CalcPayTable WHERE id =? AND unitID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ID);
    }
    _argIndex = 2;
    if (UNITID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, UNITID);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalcPayTable>>() {
      @Override
      public List<CalcPayTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "unitID");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfPaySource = CursorUtil.getColumnIndexOrThrow(_cursor, "paySource");
          final int _cursorIndexOfPayMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "payMatrix");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfLoadedMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedMiles");
          final int _cursorIndexOfEmptyMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyMiles");
          final int _cursorIndexOfLoadedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedRate");
          final int _cursorIndexOfEmptyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyRate");
          final int _cursorIndexOfTrailerFee = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerFee");
          final int _cursorIndexOfTotalPay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPay");
          final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
          final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "payRate");
          final int _cursorIndexOfCalc = CursorUtil.getColumnIndexOrThrow(_cursor, "calc");
          final int _cursorIndexOfPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payCode");
          final int _cursorIndexOfIsCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarrier");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfIsCoDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoDriver");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          // Sized to the row count. With no match the delivered list is empty, never null.
          final List<CalcPayTable> _result = new ArrayList<CalcPayTable>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is mapped
          // exactly once.
          while (_cursor.moveToNext()) {
            final CalcPayTable _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUnitID;
            if (_cursor.isNull(_cursorIndexOfUnitID)) {
              _tmpUnitID = null;
            } else {
              _tmpUnitID = _cursor.getString(_cursorIndexOfUnitID);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpPaySource;
            if (_cursor.isNull(_cursorIndexOfPaySource)) {
              _tmpPaySource = null;
            } else {
              _tmpPaySource = _cursor.getString(_cursorIndexOfPaySource);
            }
            final String _tmpPayMatrix;
            if (_cursor.isNull(_cursorIndexOfPayMatrix)) {
              _tmpPayMatrix = null;
            } else {
              _tmpPayMatrix = _cursor.getString(_cursorIndexOfPayMatrix);
            }
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            final String _tmpLoadedMiles;
            if (_cursor.isNull(_cursorIndexOfLoadedMiles)) {
              _tmpLoadedMiles = null;
            } else {
              _tmpLoadedMiles = _cursor.getString(_cursorIndexOfLoadedMiles);
            }
            final String _tmpEmptyMiles;
            if (_cursor.isNull(_cursorIndexOfEmptyMiles)) {
              _tmpEmptyMiles = null;
            } else {
              _tmpEmptyMiles = _cursor.getString(_cursorIndexOfEmptyMiles);
            }
            final String _tmpLoadedRate;
            if (_cursor.isNull(_cursorIndexOfLoadedRate)) {
              _tmpLoadedRate = null;
            } else {
              _tmpLoadedRate = _cursor.getString(_cursorIndexOfLoadedRate);
            }
            final String _tmpEmptyRate;
            if (_cursor.isNull(_cursorIndexOfEmptyRate)) {
              _tmpEmptyRate = null;
            } else {
              _tmpEmptyRate = _cursor.getString(_cursorIndexOfEmptyRate);
            }
            final String _tmpTrailerFee;
            if (_cursor.isNull(_cursorIndexOfTrailerFee)) {
              _tmpTrailerFee = null;
            } else {
              _tmpTrailerFee = _cursor.getString(_cursorIndexOfTrailerFee);
            }
            final String _tmpTotalPay;
            if (_cursor.isNull(_cursorIndexOfTotalPay)) {
              _tmpTotalPay = null;
            } else {
              _tmpTotalPay = _cursor.getString(_cursorIndexOfTotalPay);
            }
            final String _tmpMiles;
            if (_cursor.isNull(_cursorIndexOfMiles)) {
              _tmpMiles = null;
            } else {
              _tmpMiles = _cursor.getString(_cursorIndexOfMiles);
            }
            final String _tmpPayRate;
            if (_cursor.isNull(_cursorIndexOfPayRate)) {
              _tmpPayRate = null;
            } else {
              _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
            }
            final String _tmpCalc;
            if (_cursor.isNull(_cursorIndexOfCalc)) {
              _tmpCalc = null;
            } else {
              _tmpCalc = _cursor.getString(_cursorIndexOfCalc);
            }
            final String _tmpPayCode;
            if (_cursor.isNull(_cursorIndexOfPayCode)) {
              _tmpPayCode = null;
            } else {
              _tmpPayCode = _cursor.getString(_cursorIndexOfPayCode);
            }
            final boolean _tmpIsCarrier;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCarrier);
            _tmpIsCarrier = _tmp != 0;
            final boolean _tmpIsDriver;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp_1 != 0;
            final boolean _tmpIsCoDriver;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCoDriver);
            _tmpIsCoDriver = _tmp_2 != 0;
            final Double _tmpHours;
            if (_cursor.isNull(_cursorIndexOfHours)) {
              _tmpHours = null;
            } else {
              _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
            }
            _item = new CalcPayTable(_tmpId,_tmpUnitID,_tmpDriverName,_tmpPaySource,_tmpPayMatrix,_tmpPayType,_tmpLoadedMiles,_tmpEmptyMiles,_tmpLoadedRate,_tmpEmptyRate,_tmpTrailerFee,_tmpTotalPay,_tmpMiles,_tmpPayRate,_tmpCalc,_tmpPayCode,_tmpIsCarrier,_tmpIsDriver,_tmpIsCoDriver,_tmpHours);
            // Rows are appended in the order the cursor yields them. The query has no ORDER BY, so
            // that order is whatever SQLite returns.
            _result.add(_item);
          }
          // The list is built fresh on each call and filled only from this query's cursor.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first row for a unitID and id pair, or null when none matches.
   */
  @Override
  public Object getAllCalcPayTableInfo(final String unitId, final String ID,
      final Continuation<? super CalcPayTable> continuation) {
    // Arguments come in unitID-then-id order here, the reverse of the other two readers, and are
    // bound in that order to match this SQL. Swapping them at a call site looks up the wrong pair
    // and usually finds nothing.
    final String _sql = "SELECT * FROM CalcPayTable WHERE unitID =? AND id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (unitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unitId);
    }
    _argIndex = 2;
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ID);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CalcPayTable>() {
      @Override
      public CalcPayTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "unitID");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfPaySource = CursorUtil.getColumnIndexOrThrow(_cursor, "paySource");
          final int _cursorIndexOfPayMatrix = CursorUtil.getColumnIndexOrThrow(_cursor, "payMatrix");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfLoadedMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedMiles");
          final int _cursorIndexOfEmptyMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyMiles");
          final int _cursorIndexOfLoadedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedRate");
          final int _cursorIndexOfEmptyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyRate");
          final int _cursorIndexOfTrailerFee = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerFee");
          final int _cursorIndexOfTotalPay = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPay");
          final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
          final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "payRate");
          final int _cursorIndexOfCalc = CursorUtil.getColumnIndexOrThrow(_cursor, "calc");
          final int _cursorIndexOfPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payCode");
          final int _cursorIndexOfIsCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarrier");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfIsCoDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoDriver");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final CalcPayTable _result;
          // As in getDriverCalcPayInfo, only the first match is used, and a miss yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUnitID;
            if (_cursor.isNull(_cursorIndexOfUnitID)) {
              _tmpUnitID = null;
            } else {
              _tmpUnitID = _cursor.getString(_cursorIndexOfUnitID);
            }
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpPaySource;
            if (_cursor.isNull(_cursorIndexOfPaySource)) {
              _tmpPaySource = null;
            } else {
              _tmpPaySource = _cursor.getString(_cursorIndexOfPaySource);
            }
            final String _tmpPayMatrix;
            if (_cursor.isNull(_cursorIndexOfPayMatrix)) {
              _tmpPayMatrix = null;
            } else {
              _tmpPayMatrix = _cursor.getString(_cursorIndexOfPayMatrix);
            }
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            final String _tmpLoadedMiles;
            if (_cursor.isNull(_cursorIndexOfLoadedMiles)) {
              _tmpLoadedMiles = null;
            } else {
              _tmpLoadedMiles = _cursor.getString(_cursorIndexOfLoadedMiles);
            }
            final String _tmpEmptyMiles;
            if (_cursor.isNull(_cursorIndexOfEmptyMiles)) {
              _tmpEmptyMiles = null;
            } else {
              _tmpEmptyMiles = _cursor.getString(_cursorIndexOfEmptyMiles);
            }
            final String _tmpLoadedRate;
            if (_cursor.isNull(_cursorIndexOfLoadedRate)) {
              _tmpLoadedRate = null;
            } else {
              _tmpLoadedRate = _cursor.getString(_cursorIndexOfLoadedRate);
            }
            final String _tmpEmptyRate;
            if (_cursor.isNull(_cursorIndexOfEmptyRate)) {
              _tmpEmptyRate = null;
            } else {
              _tmpEmptyRate = _cursor.getString(_cursorIndexOfEmptyRate);
            }
            final String _tmpTrailerFee;
            if (_cursor.isNull(_cursorIndexOfTrailerFee)) {
              _tmpTrailerFee = null;
            } else {
              _tmpTrailerFee = _cursor.getString(_cursorIndexOfTrailerFee);
            }
            final String _tmpTotalPay;
            if (_cursor.isNull(_cursorIndexOfTotalPay)) {
              _tmpTotalPay = null;
            } else {
              _tmpTotalPay = _cursor.getString(_cursorIndexOfTotalPay);
            }
            final String _tmpMiles;
            if (_cursor.isNull(_cursorIndexOfMiles)) {
              _tmpMiles = null;
            } else {
              _tmpMiles = _cursor.getString(_cursorIndexOfMiles);
            }
            final String _tmpPayRate;
            if (_cursor.isNull(_cursorIndexOfPayRate)) {
              _tmpPayRate = null;
            } else {
              _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
            }
            final String _tmpCalc;
            if (_cursor.isNull(_cursorIndexOfCalc)) {
              _tmpCalc = null;
            } else {
              _tmpCalc = _cursor.getString(_cursorIndexOfCalc);
            }
            final String _tmpPayCode;
            if (_cursor.isNull(_cursorIndexOfPayCode)) {
              _tmpPayCode = null;
            } else {
              _tmpPayCode = _cursor.getString(_cursorIndexOfPayCode);
            }
            final boolean _tmpIsCarrier;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCarrier);
            _tmpIsCarrier = _tmp != 0;
            final boolean _tmpIsDriver;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp_1 != 0;
            final boolean _tmpIsCoDriver;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCoDriver);
            _tmpIsCoDriver = _tmp_2 != 0;
            final Double _tmpHours;
            if (_cursor.isNull(_cursorIndexOfHours)) {
              _tmpHours = null;
            } else {
              _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
            }
            _result = new CalcPayTable(_tmpId,_tmpUnitID,_tmpDriverName,_tmpPaySource,_tmpPayMatrix,_tmpPayType,_tmpLoadedMiles,_tmpEmptyMiles,_tmpLoadedRate,_tmpEmptyRate,_tmpTrailerFee,_tmpTotalPay,_tmpMiles,_tmpPayRate,_tmpCalc,_tmpPayCode,_tmpIsCarrier,_tmpIsDriver,_tmpIsCoDriver,_tmpHours);
          } else {
            _result = null;
          }
          // Null when no row matched the given unitID and id.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps straight to a SQLite text, integer or real type, so this DAO
   * needs no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
