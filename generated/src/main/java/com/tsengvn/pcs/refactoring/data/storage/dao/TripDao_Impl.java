/*
 * Stores and reads TripLocal objects in the `TripLocal` table of a Room RoomDatabase, moving each
 * object's 23 fields to and from columns of the same names. Each write runs through
 * CoroutinesRoom.execute inside a beginTransaction / setTransactionSuccessful / endTransaction
 * block, so a failure rolls back the whole call. The constructor builds the entity adapters and
 * shared statements once, and every later call reuses them. Reads either return a Flow that runs
 * the query again when the table changes, or make a one-shot lookup that yields null when nothing
 * matches. Two keys are in play: the entity adapters match rows on `id`, while status updates,
 * deleteTrip and getTripById match on `idNo`.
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

import com.tsengvn.pcs.refactoring.domain.models.TripLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TripDao. Each suspend method appears in Java as a method that takes a trailing
 * Continuation and returns Object, and it hands its work to CoroutinesRoom as a Callable so the
 * database access runs off the caller's thread.
 */
public final class TripDao_Impl implements TripDao {
    /**
     * The one database shared by every adapter, statement and query below; each transaction begin
     * and end in this class goes through it.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insert and insertList, so both use the same INSERT OR REPLACE statement and the
     * same 23-column binding order.
     */
    private final EntityInsertionAdapter<TripLocal> __insertAdapterOfTripLocal;

    /**
     * Used by delete and deleteList; it binds only `id`, so every other field of the passed object
     * is ignored when a row is chosen for deletion.
     */
    private final EntityDeletionOrUpdateAdapter<TripLocal> __deleteAdapterOfTripLocal;

    /**
     * Used by update and updateList; it rewrites every column of the row whose `id` equals the
     * object's id, and never inserts a missing row.
     */
    private final EntityDeletionOrUpdateAdapter<TripLocal> __updateAdapterOfTripLocal;

    /**
     * One compiled status-update statement reused across calls; each use must acquire it and then
     * release it in a finally block so the next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTripStatus;

    /**
     * One compiled delete-by-idNo statement, reused by deleteTrip with the same acquire and
     * release discipline as the status statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrip;

    /**
     * Only builds the adapters and statements; each createQuery supplies SQL text, and the
     * adapters' bind methods must fill placeholders in exactly the column order that text lists.
     */
    public TripDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTripLocal = new EntityInsertionAdapter<TripLocal>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a unique constraint get replaced instead
                // of failing the insert. nullif(?, 0) turns an id of 0 into NULL. For example, an
                // object with id 0 is inserted with a NULL id, while one with id 7 writes or
                // replaces the row whose id is 7.
                return "INSERT OR REPLACE INTO `TripLocal` (`id`,`coDriverName`,`idNo`,`status`,`loadClass`,`tripId`,`truckNo`,`trailerNo1`,`trailerNo2`,`startDate`,`endDate`,`pickupAddress`,`shipAddress`,`origCity`,`origState`,`destCity`,`destState`,`notes`,`msgLinkId`,`miles`,`pieces`,`weight`,`space`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TripLocal entity) {
                // The id getter returns a primitive, so it is bound directly with no null check.
                // Placeholders 2 to 23 then follow the column list above in order, and moving any
                // one of them would store values in the wrong columns.
                statement.bindLong(1, entity.getId());
                final String _tmpCoDriverName = entity.getCoDriverName();
                // Each nullable field is tested first because bindString and bindLong take
                // non-null values; a null field becomes SQL NULL, and it reads back as null rather
                // than as 0 or an empty string.
                if (_tmpCoDriverName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpCoDriverName);
                }
                // idNo is a Long, and it is the key that updateTripStatus, deleteTrip and
                // getTripById search on, so leaving it null makes the row unreachable by those
                // methods.
                final Long _tmpIdNo = entity.getIdNo();
                if (_tmpIdNo == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpIdNo);
                }
                final String _tmpStatus = entity.getStatus();
                if (_tmpStatus == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpStatus);
                }
                final String _tmpLoadClass = entity.getLoadClass();
                if (_tmpLoadClass == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpLoadClass);
                }
                final String _tmpTripId = entity.getTripId();
                if (_tmpTripId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpTripId);
                }
                // Integer fields are unboxed with intValue and widened to long for bindLong; the
                // read paths below turn them back into ints with getInt.
                final Integer _tmpTruckNo = entity.getTruckNo();
                if (_tmpTruckNo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpTruckNo.intValue());
                }
                final Integer _tmpTrailerNo1 = entity.getTrailerNo1();
                if (_tmpTrailerNo1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmpTrailerNo1.intValue());
                }
                final Integer _tmpTrailerNo2 = entity.getTrailerNo2();
                if (_tmpTrailerNo2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpTrailerNo2.intValue());
                }
                // Both dates are stored as plain integer values; this code applies no conversion
                // to them on write or on read.
                final Long _tmpStartDate = entity.getStartDate();
                if (_tmpStartDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmpStartDate);
                }
                final Long _tmpEndDate = entity.getEndDate();
                if (_tmpEndDate == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmpEndDate);
                }
                final String _tmpPickupAddress = entity.getPickupAddress();
                if (_tmpPickupAddress == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpPickupAddress);
                }
                final String _tmpShipAddress = entity.getShipAddress();
                if (_tmpShipAddress == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpShipAddress);
                }
                final String _tmpOrigCity = entity.getOrigCity();
                if (_tmpOrigCity == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpOrigCity);
                }
                final String _tmpOrigState = entity.getOrigState();
                if (_tmpOrigState == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmpOrigState);
                }
                final String _tmpDestCity = entity.getDestCity();
                if (_tmpDestCity == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpDestCity);
                }
                final String _tmpDestState = entity.getDestState();
                if (_tmpDestState == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpDestState);
                }
                final String _tmpNotes = entity.getNotes();
                if (_tmpNotes == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmpNotes);
                }
                final String _tmpMsgLinkId = entity.getMsgLinkId();
                if (_tmpMsgLinkId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmpMsgLinkId);
                }
                // miles, pieces, weight and space follow the same Integer-to-long binding as the
                // truck and trailer numbers.
                final Integer _tmpMiles = entity.getMiles();
                if (_tmpMiles == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmpMiles.intValue());
                }
                final Integer _tmpPieces = entity.getPieces();
                if (_tmpPieces == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmpPieces.intValue());
                }
                final Integer _tmpWeight = entity.getWeight();
                if (_tmpWeight == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmpWeight.intValue());
                }
                final Integer _tmpSpace = entity.getSpace();
                if (_tmpSpace == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmpSpace.intValue());
                }
            }
        };

        // handle reports how many rows the DELETE removed, so an object whose id matches no row
        // yields 0 and raises no error.
        this.__deleteAdapterOfTripLocal = new EntityDeletionOrUpdateAdapter<TripLocal>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TripLocal` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TripLocal entity) {
                // Only the single `id` placeholder exists, so a stale object that still carries
                // the right id is enough to delete the current row.
                statement.bindLong(1, entity.getId());
            }
        };

        this.__updateAdapterOfTripLocal = new EntityDeletionOrUpdateAdapter<TripLocal>(__db) {
            @Override
            public String createQuery() {
                // The statement has 24 placeholders, 23 for the SET list and one for the WHERE. OR
                // ABORT makes a constraint clash throw, and because setTransactionSuccessful is
                // then skipped, the caller's transaction rolls back.
                return "UPDATE OR ABORT `TripLocal` SET `id` = ?,`coDriverName` = ?,`idNo` = ?,`status` = ?,`loadClass` = ?,`tripId` = ?,`truckNo` = ?,`trailerNo1` = ?,`trailerNo2` = ?,`startDate` = ?,`endDate` = ?,`pickupAddress` = ?,`shipAddress` = ?,`origCity` = ?,`origState` = ?,`destCity` = ?,`destState` = ?,`notes` = ?,`msgLinkId` = ?,`miles` = ?,`pieces` = ?,`weight` = ?,`space` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TripLocal entity) {
                // The bindings from 1 to 23 mirror the insert adapter's order exactly; any change
                // to the column list must be made in both adapters and in both read methods.
                statement.bindLong(1, entity.getId());
                final String _tmpCoDriverName = entity.getCoDriverName();
                if (_tmpCoDriverName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpCoDriverName);
                }
                final Long _tmpIdNo = entity.getIdNo();
                if (_tmpIdNo == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmpIdNo);
                }
                final String _tmpStatus = entity.getStatus();
                if (_tmpStatus == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpStatus);
                }
                final String _tmpLoadClass = entity.getLoadClass();
                if (_tmpLoadClass == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpLoadClass);
                }
                final String _tmpTripId = entity.getTripId();
                if (_tmpTripId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmpTripId);
                }
                final Integer _tmpTruckNo = entity.getTruckNo();
                if (_tmpTruckNo == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmpTruckNo.intValue());
                }
                final Integer _tmpTrailerNo1 = entity.getTrailerNo1();
                if (_tmpTrailerNo1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmpTrailerNo1.intValue());
                }
                final Integer _tmpTrailerNo2 = entity.getTrailerNo2();
                if (_tmpTrailerNo2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmpTrailerNo2.intValue());
                }
                final Long _tmpStartDate = entity.getStartDate();
                if (_tmpStartDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmpStartDate);
                }
                final Long _tmpEndDate = entity.getEndDate();
                if (_tmpEndDate == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmpEndDate);
                }
                final String _tmpPickupAddress = entity.getPickupAddress();
                if (_tmpPickupAddress == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpPickupAddress);
                }
                final String _tmpShipAddress = entity.getShipAddress();
                if (_tmpShipAddress == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpShipAddress);
                }
                final String _tmpOrigCity = entity.getOrigCity();
                if (_tmpOrigCity == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpOrigCity);
                }
                final String _tmpOrigState = entity.getOrigState();
                if (_tmpOrigState == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmpOrigState);
                }
                final String _tmpDestCity = entity.getDestCity();
                if (_tmpDestCity == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpDestCity);
                }
                final String _tmpDestState = entity.getDestState();
                if (_tmpDestState == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpDestState);
                }
                final String _tmpNotes = entity.getNotes();
                if (_tmpNotes == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmpNotes);
                }
                final String _tmpMsgLinkId = entity.getMsgLinkId();
                if (_tmpMsgLinkId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmpMsgLinkId);
                }
                final Integer _tmpMiles = entity.getMiles();
                if (_tmpMiles == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmpMiles.intValue());
                }
                final Integer _tmpPieces = entity.getPieces();
                if (_tmpPieces == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmpPieces.intValue());
                }
                final Integer _tmpWeight = entity.getWeight();
                if (_tmpWeight == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmpWeight.intValue());
                }
                final Integer _tmpSpace = entity.getSpace();
                if (_tmpSpace == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmpSpace.intValue());
                }
                // The WHERE placeholder takes the same id as SET position 1, so an update can
                // never move a row to a different id. A row is changed only when that id already
                // exists.
                statement.bindLong(24, entity.getId());
            }
        };

        this.__preparedStmtOfUpdateTripStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This matches on `idNo`, not on `id`, so every row sharing the given idNo gets
                // the new status.
                return "UPDATE TripLocal SET status = ? WHERE idNo = ?";
            }
        };

        this.__preparedStmtOfDeleteTrip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This also matches on `idNo`, so it deletes every row with that value and quietly
                // does nothing when none match.
                return "DELETE FROM TripLocal WHERE idNo = ?";
            }
        };
    }

    /**
     * The second argument, true, asks CoroutinesRoom to run the callable as a database write. The
     * result is the row ID that insertAndReturnId reports for the inserted row.
     */
    @Override
    public Object insert(final TripLocal tripLocal, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The explicit transaction makes the insert atomic. If it throws,
                // setTransactionSuccessful is never reached, and endTransaction in the finally
                // block rolls the insert back.
                __db.beginTransaction();
                try {
                    final long _result = __insertAdapterOfTripLocal.insertAndReturnId(tripLocal);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertList(final List<? extends TripLocal> trips, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                final List<Long> _result;
                try {
                    // insertAndReturnIdsList returns one row ID per input object, in input order;
                    // an empty list performs no insert and yields an empty list.
                    _result = __insertAdapterOfTripLocal.insertAndReturnIdsList(trips);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // The result is returned only after endTransaction, so callers never receive IDs
                // from a transaction that was later rolled back.
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object delete(final TripLocal tripLocal, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    // The running total is kept even for a single call, so the single and list
                    // forms count rows the same way.
                    _total += __deleteAdapterOfTripLocal.handle(tripLocal);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteList(final List<? extends TripLocal> trips, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    // handleMultiple runs the delete once per list element and sums the affected
                    // rows. For example, three objects of which two exist yield 2, and an empty
                    // list yields 0.
                    _total += __deleteAdapterOfTripLocal.handleMultiple(trips);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final TripLocal tripLocal, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    _total += __updateAdapterOfTripLocal.handle(tripLocal);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateList(final List<? extends TripLocal> trips, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    // handleMultiple adds up the changed-row counts across the list, so the total
                    // can be lower than the list size when some ids are absent.
                    _total += __updateAdapterOfTripLocal.handleMultiple(trips);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<TripLocal>> getAllTrips() {
        // The query is acquired once, outside the callable, because the same object is executed
        // again on every emission; it takes no arguments, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TripLocal", 0);
        // Here false means the read does not run in a transaction, and the table-name array tells
        // Room which table's changes should cause a new run of the callable.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TripLocal"}, new Callable<List<TripLocal>>() {
            @Override
            public List<TripLocal> call() throws Exception {
                // The two trailing arguments ask for no cursor copy and no cancellation signal, so
                // each emission reads straight from the live cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<TripLocal> _result;
                try {
                    // Column positions are resolved by name once per query rather than once per
                    // row. getColumnIndexOrThrow fails the query when a named column is absent
                    // from the result.
                    final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _columnIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
                    final int _columnIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
                    final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _columnIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
                    final int _columnIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _columnIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
                    final int _columnIndexOfTrailerNo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo1");
                    final int _columnIndexOfTrailerNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo2");
                    final int _columnIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _columnIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _columnIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
                    final int _columnIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
                    final int _columnIndexOfOrigCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origCity");
                    final int _columnIndexOfOrigState = CursorUtil.getColumnIndexOrThrow(_cursor, "origState");
                    final int _columnIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destCity");
                    final int _columnIndexOfDestState = CursorUtil.getColumnIndexOrThrow(_cursor, "destState");
                    final int _columnIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _columnIndexOfMsgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLinkId");
                    final int _columnIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
                    final int _columnIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
                    final int _columnIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _columnIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
                    // getCount presizes the list, so an empty table yields an empty list, never
                    // null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripLocal _item = new TripLocal();
                        // id is read with getInt, so setId receives an int, while the other
                        // numeric columns follow their field types.
                        _item.setId(_cursor.getInt(_columnIndexOfId));
                        // The isNull check keeps SQL NULL as Java null; calling getString or
                        // getInt alone would lose the difference between NULL and a real value.
                        _item.setCoDriverName(_cursor.isNull(_columnIndexOfCoDriverName) ? null : _cursor.getString(_columnIndexOfCoDriverName));
                        // idNo and the two dates are read with getLong and boxed, matching the
                        // Long getters used when binding.
                        _item.setIdNo(_cursor.isNull(_columnIndexOfIdNo) ? null : Long.valueOf(_cursor.getLong(_columnIndexOfIdNo)));
                        _item.setStatus(_cursor.isNull(_columnIndexOfStatus) ? null : _cursor.getString(_columnIndexOfStatus));
                        _item.setLoadClass(_cursor.isNull(_columnIndexOfLoadClass) ? null : _cursor.getString(_columnIndexOfLoadClass));
                        _item.setTripId(_cursor.isNull(_columnIndexOfTripId) ? null : _cursor.getString(_columnIndexOfTripId));
                        // The Integer columns are read with getInt and boxed, the reverse of the
                        // intValue-to-long widening done on write.
                        _item.setTruckNo(_cursor.isNull(_columnIndexOfTruckNo) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfTruckNo)));
                        _item.setTrailerNo1(_cursor.isNull(_columnIndexOfTrailerNo1) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfTrailerNo1)));
                        _item.setTrailerNo2(_cursor.isNull(_columnIndexOfTrailerNo2) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfTrailerNo2)));
                        _item.setStartDate(_cursor.isNull(_columnIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_columnIndexOfStartDate)));
                        _item.setEndDate(_cursor.isNull(_columnIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_columnIndexOfEndDate)));
                        _item.setPickupAddress(_cursor.isNull(_columnIndexOfPickupAddress) ? null : _cursor.getString(_columnIndexOfPickupAddress));
                        _item.setShipAddress(_cursor.isNull(_columnIndexOfShipAddress) ? null : _cursor.getString(_columnIndexOfShipAddress));
                        _item.setOrigCity(_cursor.isNull(_columnIndexOfOrigCity) ? null : _cursor.getString(_columnIndexOfOrigCity));
                        _item.setOrigState(_cursor.isNull(_columnIndexOfOrigState) ? null : _cursor.getString(_columnIndexOfOrigState));
                        _item.setDestCity(_cursor.isNull(_columnIndexOfDestCity) ? null : _cursor.getString(_columnIndexOfDestCity));
                        _item.setDestState(_cursor.isNull(_columnIndexOfDestState) ? null : _cursor.getString(_columnIndexOfDestState));
                        _item.setNotes(_cursor.isNull(_columnIndexOfNotes) ? null : _cursor.getString(_columnIndexOfNotes));
                        _item.setMsgLinkId(_cursor.isNull(_columnIndexOfMsgLinkId) ? null : _cursor.getString(_columnIndexOfMsgLinkId));
                        _item.setMiles(_cursor.isNull(_columnIndexOfMiles) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfMiles)));
                        _item.setPieces(_cursor.isNull(_columnIndexOfPieces) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfPieces)));
                        _item.setWeight(_cursor.isNull(_columnIndexOfWeight) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfWeight)));
                        _item.setSpace(_cursor.isNull(_columnIndexOfSpace) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfSpace)));
                        // Rows are added in cursor order; since the query has no ORDER BY, that
                        // order is whatever SQLite returns.
                        _result.add(_item);
                    }
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws, so a bad
                    // row cannot leak cursors across repeated emissions.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // The query is reused for every flow emission, so it is released only with the callable.
                _statement.release();
            }
        });
    }

    @Override
    public Object updateTripStatus(final long id, final String newStatus, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement. Binding happens before the
                // transaction begins, because binding only fills in values and does not touch the
                // database.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripStatus.acquire();
                int _argIndex = 1;
                if (newStatus == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newStatus);
                }
                // Position 1 is the new status and position 2 is the WHERE value, which follows
                // the order of the placeholders in the SQL text.
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    // The returned count of changed rows is discarded, so a call that matches no
                    // idNo is indistinguishable from one that does.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The release comes after endTransaction and sits in the finally block, so the
                    // statement goes back for reuse even when the update throws.
                    __preparedStmtOfUpdateTripStatus.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTrip(final long id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrip.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    // Matching no row is not an error; the transaction still commits with nothing
                    // deleted.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing in finally is needed, because a statement that is never released
                    // cannot be reused by the next deleteTrip call.
                    __preparedStmtOfDeleteTrip.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getTripById(final long id, final Continuation<? super TripLocal> continuation) {
        // Unlike the Flow query, this one is acquired and bound on every call and released at the
        // end of the same call, because it runs only once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TripLocal WHERE idNo = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The cancellation signal lets cancelling the calling coroutine interrupt a query that is
        // still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this call as a read, so the callable opens no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripLocal>() {
            @Override
            public TripLocal call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final TripLocal _result;
                try {
                    final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _columnIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
                    final int _columnIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
                    final int _columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _columnIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
                    final int _columnIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _columnIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
                    final int _columnIndexOfTrailerNo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo1");
                    final int _columnIndexOfTrailerNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo2");
                    final int _columnIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _columnIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _columnIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
                    final int _columnIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
                    final int _columnIndexOfOrigCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origCity");
                    final int _columnIndexOfOrigState = CursorUtil.getColumnIndexOrThrow(_cursor, "origState");
                    final int _columnIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destCity");
                    final int _columnIndexOfDestState = CursorUtil.getColumnIndexOrThrow(_cursor, "destState");
                    final int _columnIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _columnIndexOfMsgLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgLinkId");
                    final int _columnIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
                    final int _columnIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
                    final int _columnIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _columnIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
                    // Only the first row is mapped. If several rows share the idNo, the rest are
                    // ignored, and with no ORDER BY which one comes first is not fixed.
                    if (_cursor.moveToFirst()) {
                        _result = new TripLocal();
                        _result.setId(_cursor.getInt(_columnIndexOfId));
                        _result.setCoDriverName(_cursor.isNull(_columnIndexOfCoDriverName) ? null : _cursor.getString(_columnIndexOfCoDriverName));
                        _result.setIdNo(_cursor.isNull(_columnIndexOfIdNo) ? null : Long.valueOf(_cursor.getLong(_columnIndexOfIdNo)));
                        _result.setStatus(_cursor.isNull(_columnIndexOfStatus) ? null : _cursor.getString(_columnIndexOfStatus));
                        _result.setLoadClass(_cursor.isNull(_columnIndexOfLoadClass) ? null : _cursor.getString(_columnIndexOfLoadClass));
                        _result.setTripId(_cursor.isNull(_columnIndexOfTripId) ? null : _cursor.getString(_columnIndexOfTripId));
                        _result.setTruckNo(_cursor.isNull(_columnIndexOfTruckNo) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfTruckNo)));
                        _result.setTrailerNo1(_cursor.isNull(_columnIndexOfTrailerNo1) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfTrailerNo1)));
                        _result.setTrailerNo2(_cursor.isNull(_columnIndexOfTrailerNo2) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfTrailerNo2)));
                        _result.setStartDate(_cursor.isNull(_columnIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_columnIndexOfStartDate)));
                        _result.setEndDate(_cursor.isNull(_columnIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_columnIndexOfEndDate)));
                        _result.setPickupAddress(_cursor.isNull(_columnIndexOfPickupAddress) ? null : _cursor.getString(_columnIndexOfPickupAddress));
                        _result.setShipAddress(_cursor.isNull(_columnIndexOfShipAddress) ? null : _cursor.getString(_columnIndexOfShipAddress));
                        _result.setOrigCity(_cursor.isNull(_columnIndexOfOrigCity) ? null : _cursor.getString(_columnIndexOfOrigCity));
                        _result.setOrigState(_cursor.isNull(_columnIndexOfOrigState) ? null : _cursor.getString(_columnIndexOfOrigState));
                        _result.setDestCity(_cursor.isNull(_columnIndexOfDestCity) ? null : _cursor.getString(_columnIndexOfDestCity));
                        _result.setDestState(_cursor.isNull(_columnIndexOfDestState) ? null : _cursor.getString(_columnIndexOfDestState));
                        _result.setNotes(_cursor.isNull(_columnIndexOfNotes) ? null : _cursor.getString(_columnIndexOfNotes));
                        _result.setMsgLinkId(_cursor.isNull(_columnIndexOfMsgLinkId) ? null : _cursor.getString(_columnIndexOfMsgLinkId));
                        _result.setMiles(_cursor.isNull(_columnIndexOfMiles) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfMiles)));
                        _result.setPieces(_cursor.isNull(_columnIndexOfPieces) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfPieces)));
                        _result.setWeight(_cursor.isNull(_columnIndexOfWeight) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfWeight)));
                        _result.setSpace(_cursor.isNull(_columnIndexOfSpace) ? null : Integer.valueOf(_cursor.getInt(_columnIndexOfSpace)));
                    } else {
                        // An empty result yields null, so callers must handle a missing trip
                        // rather than expect an exception.
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                    // The query is released only after the cursor is closed, and both happen in
                    // finally, so a mapping failure still frees them.
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column here maps to a String, a number or a boxed
     * number, so no type converters are needed to read or write this table.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
