/*
 * Implements the CalcPayDaos interface over a Room database for the CalcPayTable table, with four
 * kinds of operation: an insert that replaces conflicting rows, a delete of every row, a combined
 * insert-and-delete step, and three lookups filtered by id and unitID. The constructor builds two
 * reusable objects over the same database handle: an insertion adapter that maps an entity onto a
 * 20-column INSERT statement, and a shared DELETE statement. Each write opens a transaction, marks
 * it successful only after its statement returns without throwing, and ends it in a finally block,
 * so a failure rolls the write back. Each read binds its two keys, runs the query, looks up every
 * column index by name, and rebuilds CalcPayTable objects through the entity's 20-argument
 * constructor. Each read closes its cursor and releases its pooled query in a finally block.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalcPayDaos_Impl implements CalcPayDaos {
    // Database handle shared by the insertion adapter, the delete statement and every query; all
    // transactions in this class begin and end on it.
    private final RoomDatabase __db;

    // Turns one CalcPayTable into a row through bind below. Because the SQL says INSERT OR
    // REPLACE, SQLite deletes any existing row that conflicts on a unique or primary key and then
    // inserts the new one, rather than failing.
    private final EntityInsertionAdapter<CalcPayTable> __insertionAdapterOfCalcPayTable;

    // Compiled once and lent out through acquire, so each caller must hand it back with release
    // when it is done, as nukeTable does in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public CalcPayDaos_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCalcPayTable = new EntityInsertionAdapter<CalcPayTable>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 20 placeholders are matched by position. bind below
                // fills positions 1 to 20 in this same order, so adding, removing or reordering a
                // column means changing this string, the placeholder count and every index in bind
                // together.
                return "INSERT OR REPLACE INTO `CalcPayTable` (`id`,`unitID`,`driverName`,`paySource`,`payMatrix`,`payType`,`loadedMiles`,`emptyMiles`,`loadedRate`,`emptyRate`,`trailerFee`,`totalPay`,`miles`,`payRate`,`calc`,`payCode`,`isCarrier`,`isDriver`,`isCoDriver`,`hours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CalcPayTable value) {
                // Each nullable String property binds SQL NULL at its position when it is null and
                // its text value otherwise. Position 1 is id, and position 2 is unitID.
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
                // The miles, rate, fee and pay properties at positions 7 to 16 are Strings, so
                // they are stored as text. Any arithmetic on them has to happen after they are
                // read back.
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
                // Booleans are stored as integers 1 or 0. For example, isCarrier true binds 1 at
                // position 17, and the readers below turn any nonzero value back into true.
                final int _tmp;
                _tmp = value.isCarrier() ? 1 : 0;
                stmt.bindLong(17, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isDriver() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isCoDriver() ? 1 : 0;
                stmt.bindLong(19, _tmp_2);
                // hours is a nullable Double, stored as REAL at position 20 or as NULL when
                // absent, so a missing value stays distinct from 0.0.
                if (value.getHours() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value.getHours());
                }
            }
        };
        // The delete has no WHERE clause and removes every row in CalcPayTable.
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CalcPayTable";
                return _query;
            }
        };
    }

    // Adds one CalcPayTable in its own transaction. The assertion throws if the call is made while
    // a suspending (coroutine) transaction is in progress, since this method blocks the calling
    // thread.
    @Override
    public void insertAll(final CalcPayTable calcPayTable) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and the endTransaction call in
            // finally rolls the insert back.
            __insertionAdapterOfCalcPayTable.insert(calcPayTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAndDeleteInTransaction(final CalcPayTable calcPayTable) {
        // Runs the interface's default implementation inside a single transaction
        __db.beginTransaction();
        try {
            // The default body receives this DAO. Any calls it makes back through the DAO open
            // transactions nested inside this one, so their work commits only if this outer
            // transaction is marked successful and ends normally.
            CalcPayDaos.DefaultImpls.insertAndDeleteInTransaction(this, calcPayTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row of the table inside one transaction.
    @Override
    public void nukeTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts. It is released only after
        // endTransaction, in the finally block, so it returns to the shared slot even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows returned here is discarded; an already empty table simply
            // deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    // Returns the first row whose id equals driverID and whose unitID equals unitID, or null when
    // none match. A null argument binds SQL NULL, and "column = NULL" is never true in SQL, so a
    // null key always yields null here.
    @Override
    public CalcPayTable getDriverCalcPayInfo(final String driverID, final String unitID) {
        final String _sql = "SELECT * FROM CalcPayTable WHERE id =? AND unitID =?";
        // Takes a query object from Room's pool sized for two arguments. It must be released after
        // use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (driverID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, driverID);
        }
        _argIndex = 2;
        if (unitID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, unitID);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first (false), and no cancellation signal is passed
        // (null).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column such as id is absent from the result, which
            // happens when the table schema and this code disagree.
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
            // moveToFirst returns false when no row matched, which leads to the null result. If
            // several rows match, only the first is read, and without ORDER BY SQLite does not fix
            // which row comes first.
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
                // The stored integer is turned into a boolean by testing for nonzero. For example,
                // 1 gives true and 0 gives false.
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
                // hours is tested with isNull before getDouble, so a NULL column stays null in the
                // Double instead of becoming a number.
                final Double _tmpHours;
                if (_cursor.isNull(_cursorIndexOfHours)) {
                    _tmpHours = null;
                } else {
                    _tmpHours = _cursor.getDouble(_cursorIndexOfHours);
                }
                // Arguments must follow the constructor's parameter order. Most of them are
                // Strings, so a swap would still compile and would silently put values into the
                // wrong properties.
                _result = new CalcPayTable(_tmpId,_tmpUnitID,_tmpDriverName,_tmpPaySource,_tmpPayMatrix,_tmpPayType,_tmpLoadedMiles,_tmpEmptyMiles,_tmpLoadedRate,_tmpEmptyRate,_tmpTrailerFee,_tmpTotalPay,_tmpMiles,_tmpPayRate,_tmpCalc,_tmpPayCode,_tmpIsCarrier,_tmpIsDriver,_tmpIsCoDriver,_tmpHours);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool; _statement must not be
            // used after release.
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same filter as getDriverCalcPayInfo but returns every matching row rather than only
    // the first. No match, including a null argument, gives an empty list, never null.
    @Override
    public List<CalcPayTable> getSingleDriverTotalPayRate(final String driverID,
                                                          final String unitID) {
        final String _sql = "SELECT * FROM CalcPayTable WHERE id =? AND unitID =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (driverID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, driverID);
        }
        _argIndex = 2;
        if (unitID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, unitID);
        }
        __db.assertNotSuspendingTransaction();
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
            // The list is presized to the cursor's row count, so adding the rows needs no
            // regrowth.
            final List<CalcPayTable> _result = new ArrayList<CalcPayTable>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each matching row
            // exactly once and the loop ends when it returns false.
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
                // Rows are appended in the order the cursor returns them, and no sorting is
                // applied.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Uses the same two-column filter, but the parameters come in the reverse order: unitID first,
    // then id. Swapped arguments would compare each value against the wrong column and usually
    // find nothing. Returns the first match, or null when there is none.
    @Override
    public CalcPayTable getAllCalcPayTableInfo(final String unitID, final String id) {
        // The placeholder order (unitID, then id) matches the binding order below, which follows
        // the parameter order rather than the order used by the other two lookups.
        final String _sql = "SELECT * FROM CalcPayTable WHERE unitID =? AND id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (unitID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, unitID);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The query runs only after both keys are bound; the assertion rejects a call made while a
        // suspending transaction is in progress.
        __db.assertNotSuspendingTransaction();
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
            // As in getDriverCalcPayInfo, an empty result gives null and only the first matching
            // row is mapped.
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
                // Same constructor mapping as the other readers; any change to the entity's
                // parameters has to be mirrored in all three places.
                _result = new CalcPayTable(_tmpId,_tmpUnitID,_tmpDriverName,_tmpPaySource,_tmpPayMatrix,_tmpPayType,_tmpLoadedMiles,_tmpEmptyMiles,_tmpLoadedRate,_tmpEmptyRate,_tmpTrailerFee,_tmpTotalPay,_tmpMiles,_tmpPayRate,_tmpCalc,_tmpPayCode,_tmpIsCarrier,_tmpIsDriver,_tmpIsCoDriver,_tmpHours);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs even when column lookup or row mapping throws, so neither the cursor
            // nor the pooled query leaks.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports an empty list because every column maps directly to a String, boolean or Double, and
    // no type converter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
