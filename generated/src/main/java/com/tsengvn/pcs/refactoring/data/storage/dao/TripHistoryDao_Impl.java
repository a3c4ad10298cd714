/*
 * Stores, changes and reads trip history rows in a SQLite table named TripHistoryLocal through
 * Room, implementing the TripHistoryDao interface. The constructor builds four reusable statement
 * holders against one RoomDatabase: an insert-or-replace, a delete by id, an update by id and a
 * delete by idNo. Each write method hands a Callable to CoroutinesRoom.execute, which runs it and
 * resumes the given Continuation with the result. Inside, every write is wrapped in begin,
 * mark-successful and end steps, so a thrown exception rolls it back. Reads map cursor columns
 * onto TripHistoryLocal setters by column name: getTripHistoryById suspends once for a single row,
 * while getAllTripHistory returns a Flow that reruns its query after writes to the table.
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

import com.tsengvn.pcs.refactoring.domain.models.TripHistoryLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the TripHistoryDao operations against the database passed to the constructor. The
 * instance keeps no row data of its own, only that database and the statement holders built from
 * it.
 */
@SuppressWarnings("unchecked")
public final class TripHistoryDao_Impl implements TripHistoryDao {
    /**
     * Database that every statement and transaction here runs on. All adapters below are built on
     * this same instance, so their writes go through its transactions and reach the table that
     * getAllTripHistory observes.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE for one entity. Both insert and insertList use it.
     */
    private final EntityInsertionAdapter<TripHistoryLocal> __insertionAdapterOfTripHistoryLocal;

    /**
     * Deletes by the primary key id only. No other field of the passed object affects which row is
     * removed.
     */
    private final EntityDeletionOrUpdateAdapter<TripHistoryLocal> __deletionAdapterOfTripHistoryLocal;

    /**
     * Rewrites all 23 columns of the row whose id matches. Both update and updateList use it.
     */
    private final EntityDeletionOrUpdateAdapter<TripHistoryLocal> __updateAdapterOfTripHistoryLocal;

    /**
     * Holds the DELETE by idNo so that deleteTripHistory can reuse one statement instead of
     * preparing it on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTripHistory;

    /**
     * Only builds the holders. Each one supplies its SQL through createQuery and binds values
     * through bind when a DAO method runs.
     */
    public TripHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTripHistoryLocal = new EntityInsertionAdapter<TripHistoryLocal>(__db) {
            @Override
            public String createQuery() {
                // Columns are listed in the same order as the 23 placeholders that bind fills.
                // nullif(?, 0) turns an id of 0 into NULL, so an id of 0 binds as NULL while an id
                // of 42 stays 42. OR REPLACE means a row that collides on a unique key, such as an
                // existing id, is removed and the new row is written in its place instead of the
                // insert failing.
                return "INSERT OR REPLACE INTO `TripHistoryLocal` (`id`,`coDriverName`,`idNo`,`status`,`loadClass`,`tripId`,`truckNo`,`trailerNo1`,`trailerNo2`,`startDate`,`endDate`,`pickupAddress`,`shipAddress`,`origCity`,`origState`,`destCity`,`destState`,`notes`,`msgLinkId`,`miles`,`pieces`,`weight`,`space`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripHistoryLocal value) {
                // Index 1 is id, bound without a null check. Each following field is checked and
                // writes SQL NULL when its getter returns null, so a missing value is stored as
                // NULL rather than as 0 or an empty string.
                stmt.bindLong(1, value.getId());
                if (value.getCoDriverName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCoDriverName());
                }
                // idNo is bound as a long. deleteTripHistory and getTripHistoryById match rows on
                // this column rather than on id.
                if (value.getIdNo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getIdNo());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if (value.getLoadClass() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLoadClass());
                }
                if (value.getTripId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTripId());
                }
                // truckNo and both trailer numbers are bound through bindLong at positions 7, 8
                // and 9.
                if (value.getTruckNo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTruckNo());
                }
                if (value.getTrailerNo1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getTrailerNo1());
                }
                if (value.getTrailerNo2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTrailerNo2());
                }
                // Start and end dates are bound as raw longs with no conversion, so they read back
                // exactly as they were written.
                if (value.getStartDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getEndDate());
                }
                if (value.getPickupAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPickupAddress());
                }
                if (value.getShipAddress() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getShipAddress());
                }
                if (value.getOrigCity() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOrigCity());
                }
                if (value.getOrigState() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOrigState());
                }
                if (value.getDestCity() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDestCity());
                }
                if (value.getDestState() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDestState());
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getNotes());
                }
                if (value.getMsgLinkId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMsgLinkId());
                }
                // Miles, pieces, weight and space fill the last four placeholders, 20 through 23,
                // matching the tail of the column list.
                if (value.getMiles() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMiles());
                }
                if (value.getPieces() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getPieces());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getWeight());
                }
                if (value.getSpace() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getSpace());
                }
            }
        };
        // The delete adapter binds only the id, so the row to remove is chosen by id alone.
        this.__deletionAdapterOfTripHistoryLocal = new EntityDeletionOrUpdateAdapter<TripHistoryLocal>(__db) {
            @Override
            public String createQuery() {
                // When no row has the id, the statement affects 0 rows and the delete methods
                // report 0.
                return "DELETE FROM `TripHistoryLocal` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripHistoryLocal value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTripHistoryLocal = new EntityDeletionOrUpdateAdapter<TripHistoryLocal>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and throw, which aborts
                // the surrounding transaction. WHERE id = ? is a 24th placeholder after the 23 SET
                // values. id also appears in the SET list with the same value, so the key does not
                // change.
                return "UPDATE OR ABORT `TripHistoryLocal` SET `id` = ?,`coDriverName` = ?,`idNo` = ?,`status` = ?,`loadClass` = ?,`tripId` = ?,`truckNo` = ?,`trailerNo1` = ?,`trailerNo2` = ?,`startDate` = ?,`endDate` = ?,`pickupAddress` = ?,`shipAddress` = ?,`origCity` = ?,`origState` = ?,`destCity` = ?,`destState` = ?,`notes` = ?,`msgLinkId` = ?,`miles` = ?,`pieces` = ?,`weight` = ?,`space` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripHistoryLocal value) {
                // Positions 1 to 23 repeat the insert binding order exactly. A column added to one
                // list must be added to the other in the same place.
                stmt.bindLong(1, value.getId());
                if (value.getCoDriverName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCoDriverName());
                }
                if (value.getIdNo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getIdNo());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
                if (value.getLoadClass() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLoadClass());
                }
                if (value.getTripId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTripId());
                }
                if (value.getTruckNo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTruckNo());
                }
                if (value.getTrailerNo1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getTrailerNo1());
                }
                if (value.getTrailerNo2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTrailerNo2());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getEndDate());
                }
                if (value.getPickupAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPickupAddress());
                }
                if (value.getShipAddress() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getShipAddress());
                }
                if (value.getOrigCity() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOrigCity());
                }
                if (value.getOrigState() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOrigState());
                }
                if (value.getDestCity() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDestCity());
                }
                if (value.getDestState() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDestState());
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getNotes());
                }
                if (value.getMsgLinkId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMsgLinkId());
                }
                if (value.getMiles() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMiles());
                }
                if (value.getPieces() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getPieces());
                }
                if (value.getWeight() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getWeight());
                }
                if (value.getSpace() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getSpace());
                }
                // The 24th argument selects the row. For id 5 the statement becomes SET id = 5,
                // ... WHERE id = 5, and an object whose id matches no row updates 0 rows.
                stmt.bindLong(24, value.getId());
            }
        };
        // Shared statement for deleting by idNo. Each acquire must be paired with a release so the
        // statement is handed back for the next caller.
        this.__preparedStmtOfDeleteTripHistory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches idNo, not id, so every row carrying that idNo is removed.
                final String _query = "DELETE FROM TripHistoryLocal WHERE idNo = ?";
                return _query;
            }
        };
    }

    /**
     * Completes with the written row's id. The true flag tells Room the work is transactional. The
     * explicit begin and end inside the Callable ensure that if the insert throws, the success
     * mark is skipped and the insert is rolled back.
     */
    @Override
    public Object insert(final TripHistoryLocal obj, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId returns the SQLite row id of the written row. A caller
                    // that passed id 0 learns the stored key from this value.
                    long _result = __insertionAdapterOfTripHistoryLocal.insertAndReturnId(obj);
                    // Marking success before returning is what lets endTransaction commit. Any
                    // exception thrown above skips this call, so the finally block rolls back
                    // instead.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on both success and failure and closes the transaction opened above.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts all elements in one transaction, so either every row is written or, if any insert
     * throws, none are. The returned list holds one row id per element, in the input's order. An
     * empty input writes nothing and yields an empty list.
     */
    @Override
    public Object insertList(final List<? extends TripHistoryLocal> obj,
                             Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfTripHistoryLocal.insertAndReturnIdsList(obj);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports how many rows were removed: 1 when a row with obj's id existed, 0 when none did.
     * Only the id is read from obj.
     */
    @Override
    public Object delete(final TripHistoryLocal obj, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // _total starts at 0, and handle adds the affected-row count of this single
                    // DELETE.
                    _total +=__deletionAdapterOfTripHistoryLocal.handle(obj);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes each element by id inside one transaction. handleMultiple runs the DELETE once per
     * element and sums the counts, so deleting existing ids 3 and 4 plus a missing id 9 returns 2.
     */
    @Override
    public Object deleteList(final List<? extends TripHistoryLocal> obj,
                             Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total +=__deletionAdapterOfTripHistoryLocal.handleMultiple(obj);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns 1 when a row with obj's id was rewritten and 0 when none matched. A missing row is
     * never inserted here.
     */
    @Override
    public Object update(final TripHistoryLocal obj, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total +=__updateAdapterOfTripHistoryLocal.handle(obj);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates every element in one transaction and returns the summed count. If one update aborts
     * on a constraint, the exception skips the success mark, and every earlier update in the list
     * is rolled back too.
     */
    @Override
    public Object updateList(final List<? extends TripHistoryLocal> obj,
                             Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total +=__updateAdapterOfTripHistoryLocal.handleMultiple(obj);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes all rows whose idNo equals the argument and completes with Unit. The removed-row
     * count is not returned, so a call with an unknown idNo finishes the same way as one that
     * deleted rows.
     */
    @Override
    public Object deleteTripHistory(final long idNo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared statement. The argument is bound before the
                // transaction opens, and binding only sets the statement's parameter.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripHistory.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, idNo);
                __db.beginTransaction();
                try {
                    // The row count returned by executeUpdateDelete is discarded.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // release follows endTransaction inside the finally block, so the shared
                    // statement is handed back even when the delete throws.
                    __preparedStmtOfDeleteTripHistory.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Despite its name, this method matches on idNo, not on the id key. It returns the first
     * matching row as a TripHistoryLocal, or null when no row has that idNo. The query is built
     * and bound on the calling thread. CoroutinesRoom.execute then runs the Callable outside a
     * transaction (false), with a cancellation signal attached.
     */
    @Override
    public Object getTripHistoryById(final long idNo, Continuation<? super TripHistoryLocal> continuation) {
        final String _sql = "SELECT * FROM TripHistoryLocal WHERE idNo = ?";
        // acquire takes the SQL and its argument count, 1 here. It must be balanced by release,
        // which the finally block below performs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idNo);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripHistoryLocal>() {
            @Override
            public TripHistoryLocal call() throws Exception {
                // The false argument tells DBUtil.query not to copy the cursor, so the cursor
                // stays open until the finally block closes it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up by name once, before rows are read.
                    // getColumnIndexOrThrow throws when a column is absent, so a table lacking,
                    // say, space fails here instead of reading a wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
                    final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
                    final int _cursorIndexOfTrailerNo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo1");
                    final int _cursorIndexOfTrailerNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo2");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
                    final int _cursorIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
                    final int _cursorIndexOfOrigCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origCity");
                    final int _cursorIndexOfOrigState = CursorUtil.getColumnIndexOrThrow(_cursor, "origState");
                    final int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destCity");
                    final int _cursorIndexOfDestState = CursorUtil.getColumnIndexOrThrow(_cursor, "destState");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfMsgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLinkId");
                    final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
                    final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
                    final TripHistoryLocal _result;
                    // moveToFirst is false on an empty result. Only the first row is mapped, so
                    // when several rows share the idNo the rest are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new TripHistoryLocal();
                        // id is read with getInt and no null check. Every other column checks
                        // isNull first, so a SQL NULL becomes a null field rather than 0.
                        _result.setId((int)_cursor.getInt(_cursorIndexOfId));
                        _result.setCoDriverName(_cursor.isNull(_cursorIndexOfCoDriverName) ? null : _cursor.getString(_cursorIndexOfCoDriverName));
                        // idNo and the two dates are read as longs. The remaining numeric columns
                        // are read as ints.
                        _result.setIdNo(_cursor.isNull(_cursorIndexOfIdNo) ? null : _cursor.getLong(_cursorIndexOfIdNo));
                        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                        _result.setLoadClass(_cursor.isNull(_cursorIndexOfLoadClass) ? null : _cursor.getString(_cursorIndexOfLoadClass));
                        _result.setTripId(_cursor.isNull(_cursorIndexOfTripId) ? null : _cursor.getString(_cursorIndexOfTripId));
                        _result.setTruckNo(_cursor.isNull(_cursorIndexOfTruckNo) ? null : _cursor.getInt(_cursorIndexOfTruckNo));
                        _result.setTrailerNo1(_cursor.isNull(_cursorIndexOfTrailerNo1) ? null : _cursor.getInt(_cursorIndexOfTrailerNo1));
                        _result.setTrailerNo2(_cursor.isNull(_cursorIndexOfTrailerNo2) ? null : _cursor.getInt(_cursorIndexOfTrailerNo2));
                        _result.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate));
                        _result.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate));
                        _result.setPickupAddress(_cursor.isNull(_cursorIndexOfPickupAddress) ? null : _cursor.getString(_cursorIndexOfPickupAddress));
                        _result.setShipAddress(_cursor.isNull(_cursorIndexOfShipAddress) ? null : _cursor.getString(_cursorIndexOfShipAddress));
                        _result.setOrigCity(_cursor.isNull(_cursorIndexOfOrigCity) ? null : _cursor.getString(_cursorIndexOfOrigCity));
                        _result.setOrigState(_cursor.isNull(_cursorIndexOfOrigState) ? null : _cursor.getString(_cursorIndexOfOrigState));
                        _result.setDestCity(_cursor.isNull(_cursorIndexOfDestCity) ? null : _cursor.getString(_cursorIndexOfDestCity));
                        _result.setDestState(_cursor.isNull(_cursorIndexOfDestState) ? null : _cursor.getString(_cursorIndexOfDestState));
                        _result.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
                        _result.setMsgLinkId(_cursor.isNull(_cursorIndexOfMsgLinkId) ? null : _cursor.getString(_cursorIndexOfMsgLinkId));
                        _result.setMiles(_cursor.isNull(_cursorIndexOfMiles) ? null : _cursor.getInt(_cursorIndexOfMiles));
                        _result.setPieces(_cursor.isNull(_cursorIndexOfPieces) ? null : _cursor.getInt(_cursorIndexOfPieces));
                        _result.setWeight(_cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getInt(_cursorIndexOfWeight));
                        _result.setSpace(_cursor.isNull(_cursorIndexOfSpace) ? null : _cursor.getInt(_cursorIndexOfSpace));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released on every path, including a
                    // failed read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of every row, in no set order since the query has no ORDER BY. createFlow
     * observes the TripHistoryLocal table, so collecting runs the query once and runs it again
     * after writes to that table, emitting a fresh list each time. An empty table emits an empty
     * list.
     */
    @Override
    public Flow<List<TripHistoryLocal>> getAllTripHistory() {
        final String _sql = "SELECT * FROM TripHistoryLocal";
        // The statement takes no arguments (count 0). Every rerun of the query reuses it, so it is
        // not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TripHistoryLocal"}, new Callable<List<TripHistoryLocal>>() {
            @Override
            public List<TripHistoryLocal> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
                    final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
                    final int _cursorIndexOfTrailerNo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo1");
                    final int _cursorIndexOfTrailerNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo2");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
                    final int _cursorIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
                    final int _cursorIndexOfOrigCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origCity");
                    final int _cursorIndexOfOrigState = CursorUtil.getColumnIndexOrThrow(_cursor, "origState");
                    final int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destCity");
                    final int _cursorIndexOfDestState = CursorUtil.getColumnIndexOrThrow(_cursor, "destState");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfMsgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLinkId");
                    final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
                    final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
                    // The list is sized to the row count up front. moveToNext starts before the
                    // first row and visits each row once.
                    final List<TripHistoryLocal> _result = new ArrayList<TripHistoryLocal>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TripHistoryLocal _item;
                        _item = new TripHistoryLocal();
                        // Applies the same column mapping as getTripHistoryById to each row, so a
                        // NULL column yields a null field.
                        _item.setId((int)_cursor.getInt(_cursorIndexOfId));
                        _item.setCoDriverName(_cursor.isNull(_cursorIndexOfCoDriverName) ? null : _cursor.getString(_cursorIndexOfCoDriverName));
                        _item.setIdNo(_cursor.isNull(_cursorIndexOfIdNo) ? null : _cursor.getLong(_cursorIndexOfIdNo));
                        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                        _item.setLoadClass(_cursor.isNull(_cursorIndexOfLoadClass) ? null : _cursor.getString(_cursorIndexOfLoadClass));
                        _item.setTripId(_cursor.isNull(_cursorIndexOfTripId) ? null : _cursor.getString(_cursorIndexOfTripId));
                        _item.setTruckNo(_cursor.isNull(_cursorIndexOfTruckNo) ? null : _cursor.getInt(_cursorIndexOfTruckNo));
                        _item.setTrailerNo1(_cursor.isNull(_cursorIndexOfTrailerNo1) ? null : _cursor.getInt(_cursorIndexOfTrailerNo1));
                        _item.setTrailerNo2(_cursor.isNull(_cursorIndexOfTrailerNo2) ? null : _cursor.getInt(_cursorIndexOfTrailerNo2));
                        _item.setStartDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate));
                        _item.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate));
                        _item.setPickupAddress(_cursor.isNull(_cursorIndexOfPickupAddress) ? null : _cursor.getString(_cursorIndexOfPickupAddress));
                        _item.setShipAddress(_cursor.isNull(_cursorIndexOfShipAddress) ? null : _cursor.getString(_cursorIndexOfShipAddress));
                        _item.setOrigCity(_cursor.isNull(_cursorIndexOfOrigCity) ? null : _cursor.getString(_cursorIndexOfOrigCity));
                        _item.setOrigState(_cursor.isNull(_cursorIndexOfOrigState) ? null : _cursor.getString(_cursorIndexOfOrigState));
                        _item.setDestCity(_cursor.isNull(_cursorIndexOfDestCity) ? null : _cursor.getString(_cursorIndexOfDestCity));
                        _item.setDestState(_cursor.isNull(_cursorIndexOfDestState) ? null : _cursor.getString(_cursorIndexOfDestState));
                        _item.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
                        _item.setMsgLinkId(_cursor.isNull(_cursorIndexOfMsgLinkId) ? null : _cursor.getString(_cursorIndexOfMsgLinkId));
                        _item.setMiles(_cursor.isNull(_cursorIndexOfMiles) ? null : _cursor.getInt(_cursorIndexOfMiles));
                        _item.setPieces(_cursor.isNull(_cursorIndexOfPieces) ? null : _cursor.getInt(_cursorIndexOfPieces));
                        _item.setWeight(_cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getInt(_cursorIndexOfWeight));
                        _item.setSpace(_cursor.isNull(_cursorIndexOfSpace) ? null : _cursor.getInt(_cursorIndexOfSpace));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The statement has to stay available
                    // for the next emission.
                    _cursor.close();
                }
            }

            // The query statement is released only when this Callable is finalized by the garbage
            // collector, because the Flow may rerun the query until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because no column here goes through a type converter. Every value is
     * read and written with plain string, int or long calls.
     */
    public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();}
}
