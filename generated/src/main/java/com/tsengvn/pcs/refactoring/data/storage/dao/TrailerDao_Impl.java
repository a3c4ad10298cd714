/*
 * Stores TrailerLocal rows in a Room-backed SQLite table and reads them back through suspend-style
 * methods that take a Continuation. Writes use four reusable statement holders built once in the
 * constructor: an INSERT OR REPLACE adapter, a delete-by-trailerId adapter, a full-row update
 * adapter and a shared DELETE of every row. Each write opens its own transaction and commits only
 * if its statement finishes without throwing. Reads run a SELECT and map each cursor row, column
 * by column, into a TrailerLocal. One TrailerStatusConverter turns posStatus into text and back on
 * both paths, and the bind positions in the adapters must stay in step with their SQL strings.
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

import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal;
import com.tsengvn.pcs.refactoring.domain.models.TrailerStatus;
import com.tsengvn.pcs.refactoring.domain.models.TrailerStatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Warnings about unchecked generics and deprecated Room calls are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrailerDao_Impl implements TrailerDao {
  // Every adapter and query here runs against this database. It also owns the transactions that
  // the write methods open, and supplies the executors that CoroutinesRoom runs the callables on.
  private final RoomDatabase __db;

  // Built once and reused by insert and insertList. Its bind fills the 43 placeholders of an
  // INSERT OR REPLACE, so a row that clashes on the key, such as an existing trailerId, is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<TrailerLocal> __insertionAdapterOfTrailerLocal;

  // One converter instance serves both directions. fromTrailerStatus is used when binding
  // posStatus in the insert and update adapters, and toTrailerStatus when reading it in getById
  // and getAllTrailers.
  private final TrailerStatusConverter __trailerStatusConverter = new TrailerStatusConverter();

  // Deletes by trailerId only. Every other field of the passed object is ignored, so any object
  // carrying the right key removes that row whatever its other values are.
  private final EntityDeletionOrUpdateAdapter<TrailerLocal> __deletionAdapterOfTrailerLocal;

  // Rewrites all 43 columns of the row whose trailerId matches. An object with no matching row
  // changes nothing and counts as zero.
  private final EntityDeletionOrUpdateAdapter<TrailerLocal> __updateAdapterOfTrailerLocal;

  // Holds the DELETE of every row so deleteAll can reuse one compiled statement. Each acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapters only declare their SQL and bind logic here. Each statement is compiled by its
  // holder when it is first acquired, not at construction.
  public TrailerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, insert acts as an upsert by key. An existing row's columns are
    // all replaced by the new object's values, including fields the new object leaves null.
    this.__insertionAdapterOfTrailerLocal = new EntityInsertionAdapter<TrailerLocal>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders must match bind below one for one: 43 columns and
        // 43 question marks, at positions 1 to 43 in this order. A new TrailerLocal column has to
        // be added here, in this bind, in the update SQL and its bind, and in both readers.
        return "INSERT OR REPLACE INTO `TrailerLocal` (`trailerId`,`address`,`destination`,`downUser`,`downYn`,`driverId`,`driverName`,`gpsId`,`gpsSys`,`height`,`lastServiceDate`,`lateDate`,`lateTime`,`length`,`loaded`,`make`,`model`,`modelYear`,`officeId`,`onUnit`,`owner`,`posCity`,`posDate`,`posDistance`,`posLat`,`posLon`,`posState`,`posStatus`,`posTripRef`,`posTripType`,`posZip`,`posZone`,`pingCity`,`pingDate`,`pingSt`,`pingZip`,`showPosTripRef`,`showPosTripType`,`trailerNumber`,`trailerTemp`,`txtNotes`,`typeId`,`locked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrailerLocal value) {
        // trailerId is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.getTrailerId());
        // bindString rejects a null value, so each nullable text field binds SQL NULL when it is
        // absent. The same pattern repeats for every nullable field below.
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestination());
        }
        if (value.getDownUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownUser());
        }
        // downYn and driverId are non-null integers, so they bind directly with no NULL branch.
        stmt.bindLong(5, value.getDownYn());
        stmt.bindLong(6, value.getDriverId());
        if (value.getDriverName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriverName());
        }
        if (value.getGpsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGpsId());
        }
        if (value.getGpsSys() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGpsSys());
        }
        // height is a float widened to double for binding. The readers take it back with getFloat,
        // so it round-trips at float precision; for example, 13.5 comes back as 13.5.
        stmt.bindDouble(10, value.getHeight());
        // The three date and time values are longs stored as integers with no conversion. Their
        // unit is whatever the caller put into the object.
        stmt.bindLong(11, value.getLastServiceDate());
        stmt.bindLong(12, value.getLateDate());
        stmt.bindLong(13, value.getLateTime());
        stmt.bindDouble(14, value.getLength());
        if (value.getLoaded() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoaded());
        }
        if (value.getMake() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getModel());
        }
        if (value.getModelYear() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModelYear());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOfficeId());
        }
        if (value.getOnUnit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOnUnit());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOwner());
        }
        if (value.getPosCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPosCity());
        }
        // posDate is a non-null long, unlike the nullable position text fields around it.
        stmt.bindLong(23, value.getPosDate());
        if (value.getPosDistance() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPosDistance());
        }
        // posLat and posLon are nullable doubles. A missing coordinate is stored as NULL rather
        // than 0.0, and the readers turn NULL back into null, so an unknown position stays
        // distinct from one at zero.
        if (value.getPosLat() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPosLat());
        }
        if (value.getPosLon() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getPosLon());
        }
        if (value.getPosState() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPosState());
        }
        final String _tmp;
        // posStatus is not a type SQLite can store, so the converter first turns it into text.
        // Whatever string it returns is stored, and a null result becomes SQL NULL.
        _tmp = __trailerStatusConverter.fromTrailerStatus(value.getPosStatus());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        if (value.getPosTripRef() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPosTripRef());
        }
        if (value.getPosTripType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPosTripType());
        }
        if (value.getPosZip() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPosZip());
        }
        if (value.getPosZone() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPosZone());
        }
        if (value.getPingCity() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPingCity());
        }
        // pingDate is a non-null long and binds directly.
        stmt.bindLong(34, value.getPingDate());
        if (value.getPingSt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPingSt());
        }
        if (value.getPingZip() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPingZip());
        }
        if (value.getShowPosTripRef() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getShowPosTripRef());
        }
        if (value.getShowPosTripType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getShowPosTripType());
        }
        if (value.getTrailerNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTrailerNumber());
        }
        // trailerTemp is a nullable Float bound as a double. The readers restore it with getFloat
        // into a Float, or null for NULL.
        if (value.getTrailerTemp() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getTrailerTemp());
        }
        if (value.getTxtNotes() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTxtNotes());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTypeId());
        }
        // locked is bound last, at position 43, to match its place at the end of the column list.
        // The readers set it through setLocked rather than the constructor.
        stmt.bindLong(43, value.getLocked());
      }
    };
    // Deletion binds only the key. handle returns how many rows the DELETE removed: 1 for an
    // existing trailerId and 0 otherwise.
    this.__deletionAdapterOfTrailerLocal = new EntityDeletionOrUpdateAdapter<TrailerLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrailerLocal` WHERE `trailerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrailerLocal value) {
        // Position 1 is the only placeholder; for trailerId 42 the statement becomes DELETE ...
        // WHERE trailerId = 42.
        stmt.bindLong(1, value.getTrailerId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation throw and undo this statement. Inside update or
    // updateList, the exception also skips setTransactionSuccessful, so the whole call rolls back.
    this.__updateAdapterOfTrailerLocal = new EntityDeletionOrUpdateAdapter<TrailerLocal>(__db) {
      @Override
      public String createQuery() {
        // 44 placeholders: the 43 SET values in the same order as the insert, then trailerId again
        // for the WHERE clause.
        return "UPDATE OR ABORT `TrailerLocal` SET `trailerId` = ?,`address` = ?,`destination` = ?,`downUser` = ?,`downYn` = ?,`driverId` = ?,`driverName` = ?,`gpsId` = ?,`gpsSys` = ?,`height` = ?,`lastServiceDate` = ?,`lateDate` = ?,`lateTime` = ?,`length` = ?,`loaded` = ?,`make` = ?,`model` = ?,`modelYear` = ?,`officeId` = ?,`onUnit` = ?,`owner` = ?,`posCity` = ?,`posDate` = ?,`posDistance` = ?,`posLat` = ?,`posLon` = ?,`posState` = ?,`posStatus` = ?,`posTripRef` = ?,`posTripType` = ?,`posZip` = ?,`posZone` = ?,`pingCity` = ?,`pingDate` = ?,`pingSt` = ?,`pingZip` = ?,`showPosTripRef` = ?,`showPosTripType` = ?,`trailerNumber` = ?,`trailerTemp` = ?,`txtNotes` = ?,`typeId` = ?,`locked` = ? WHERE `trailerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrailerLocal value) {
        // Positions 1 to 43 repeat the insert binding exactly, so the two bind methods must be
        // changed together.
        stmt.bindLong(1, value.getTrailerId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDestination());
        }
        if (value.getDownUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownUser());
        }
        stmt.bindLong(5, value.getDownYn());
        stmt.bindLong(6, value.getDriverId());
        if (value.getDriverName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriverName());
        }
        if (value.getGpsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGpsId());
        }
        if (value.getGpsSys() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGpsSys());
        }
        stmt.bindDouble(10, value.getHeight());
        stmt.bindLong(11, value.getLastServiceDate());
        stmt.bindLong(12, value.getLateDate());
        stmt.bindLong(13, value.getLateTime());
        stmt.bindDouble(14, value.getLength());
        if (value.getLoaded() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoaded());
        }
        if (value.getMake() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getModel());
        }
        if (value.getModelYear() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModelYear());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOfficeId());
        }
        if (value.getOnUnit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOnUnit());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOwner());
        }
        if (value.getPosCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPosCity());
        }
        stmt.bindLong(23, value.getPosDate());
        if (value.getPosDistance() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPosDistance());
        }
        if (value.getPosLat() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPosLat());
        }
        if (value.getPosLon() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getPosLon());
        }
        if (value.getPosState() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPosState());
        }
        final String _tmp;
        // This is the same conversion as the insert path, so both kinds of write store posStatus
        // as the same text.
        _tmp = __trailerStatusConverter.fromTrailerStatus(value.getPosStatus());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        if (value.getPosTripRef() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPosTripRef());
        }
        if (value.getPosTripType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPosTripType());
        }
        if (value.getPosZip() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPosZip());
        }
        if (value.getPosZone() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPosZone());
        }
        if (value.getPingCity() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPingCity());
        }
        stmt.bindLong(34, value.getPingDate());
        if (value.getPingSt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPingSt());
        }
        if (value.getPingZip() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPingZip());
        }
        if (value.getShowPosTripRef() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getShowPosTripRef());
        }
        if (value.getShowPosTripType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getShowPosTripType());
        }
        if (value.getTrailerNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTrailerNumber());
        }
        if (value.getTrailerTemp() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getTrailerTemp());
        }
        if (value.getTxtNotes() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTxtNotes());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTypeId());
        }
        stmt.bindLong(43, value.getLocked());
        // Position 44 feeds the WHERE clause. With trailerId 7, positions 1 and 44 are both 7, so
        // the row keeps its key and only the other columns change. This update never moves a row
        // to a different trailerId.
        stmt.bindLong(44, value.getTrailerId());
      }
    };
    // There is no bind method because the statement has no parameters. deleteAll only acquires,
    // executes and releases it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is deleted; running it on an empty table is not an error.
        final String _query = "DELETE FROM TrailerLocal";
        return _query;
      }
    };
  }

  // Inserts one trailer and hands its SQLite row id to the continuation. The Object returned is
  // whatever CoroutinesRoom.execute gives back for the suspend call.
  @Override
  public Object insert(final TrailerLocal obj, final Continuation<? super Long> continuation) {
    // true marks this as a write that needs a transaction. Unless the calling thread is already
    // inside one, CoroutinesRoom runs the callable on the database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction lets setTransactionSuccessful decide the outcome.
        // endTransaction commits only if that flag was set and rolls back otherwise.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds obj through the adapter above and returns the row id SQLite
          // reports for the row just written.
          long _result = __insertionAdapterOfTrailerLocal.insertAndReturnId(obj);
          // This line is reached only if the insert did not throw. An exception skips it, and the
          // finally block then rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both paths, so the transaction is never left open. It commits or rolls back
          // depending on the flag above.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every trailer in one transaction and returns their row ids in list order. An empty
  // list yields an empty list.
  @Override
  public Object insertList(final List<? extends TrailerLocal> obj,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // If any element throws, the elements already written are rolled back with it, so the
          // list is stored whole or not at all.
          List<Long> _result = __insertionAdapterOfTrailerLocal.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows deleted, which is 0 when no row has obj's trailerId.
  @Override
  public Object delete(final TrailerLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The total starts at zero and adds the adapter's count, so the result is exactly the
          // number of rows removed.
          int _total = 0;
          _total +=__deletionAdapterOfTrailerLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the sum of rows deleted across the list, all in one transaction. A trailerId listed
  // twice counts once, because the second DELETE finds no row and adds 0.
  @Override
  public Object deleteList(final List<? extends TrailerLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple reuses one compiled statement for every element and adds up each
          // DELETE's count.
          _total +=__deletionAdapterOfTrailerLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns 1 if a row with obj's trailerId was rewritten and 0 if none exists. It never inserts a
  // missing row.
  @Override
  public Object update(final TrailerLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfTrailerLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Adds up the rows rewritten across the list in one transaction. An abort on any element also
  // rolls back every earlier update in the same call.
  @Override
  public Object updateList(final List<? extends TrailerLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfTrailerLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table and returns Unit. The deleted-row count from executeUpdateDelete is not
  // passed back.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. It
        // therefore goes back for reuse even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Every acquire must be followed by a release. A statement left unreleased stays locked,
          // and later acquires would compile a fresh one each time instead of reusing it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one trailer by trailerId. The continuation receives the mapped TrailerLocal, or null
  // when no row matches.
  @Override
  public Object getById(final int id, final Continuation<? super TrailerLocal> continuation) {
    final String _sql = "SELECT * FROM TrailerLocal WHERE trailerId = ?";
    // Takes a pooled query object sized for one argument. release in the finally block returns it
    // to the pool after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound on the caller's thread before execution starts, widened from int to long for
    // SQLite.
    _statement.bindLong(_argIndex, id);
    // The signal is given to CoroutinesRoom.execute so that cancelling the coroutine can cancel
    // it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read: this method does not wrap it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrailerLocal>() {
      @Override
      public TrailerLocal call() throws Exception {
        // false asks DBUtil for the cursor as opened, not an in-memory copy. The last argument is
        // the cancellation signal for the query itself, passed here as null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. If a column is
          // missing, getColumnIndexOrThrow throws, and the finally block still closes the cursor
          // and releases the query.
          final int _cursorIndexOfTrailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfDownUser = CursorUtil.getColumnIndexOrThrow(_cursor, "downUser");
          final int _cursorIndexOfDownYn = CursorUtil.getColumnIndexOrThrow(_cursor, "downYn");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfGpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsId");
          final int _cursorIndexOfGpsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSys");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLastServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastServiceDate");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lateTime");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final int _cursorIndexOfOnUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onUnit");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfPosDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "posDistance");
          final int _cursorIndexOfPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "posLat");
          final int _cursorIndexOfPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "posLon");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosZone = CursorUtil.getColumnIndexOrThrow(_cursor, "posZone");
          final int _cursorIndexOfPingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pingCity");
          final int _cursorIndexOfPingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pingDate");
          final int _cursorIndexOfPingSt = CursorUtil.getColumnIndexOrThrow(_cursor, "pingSt");
          final int _cursorIndexOfPingZip = CursorUtil.getColumnIndexOrThrow(_cursor, "pingZip");
          final int _cursorIndexOfShowPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosTripRef");
          final int _cursorIndexOfShowPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosTripType");
          final int _cursorIndexOfTrailerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber");
          final int _cursorIndexOfTrailerTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerTemp");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final TrailerLocal _result;
          // moveToFirst is false for an empty result, which leads to the null branch. Only the
          // first row is ever read here.
          if (_cursor.moveToFirst()) {
            final int _tmpTrailerId;
            _tmpTrailerId = _cursor.getInt(_cursorIndexOfTrailerId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpDownUser;
            if (_cursor.isNull(_cursorIndexOfDownUser)) {
              _tmpDownUser = null;
            } else {
              _tmpDownUser = _cursor.getString(_cursorIndexOfDownUser);
            }
            final int _tmpDownYn;
            _tmpDownYn = _cursor.getInt(_cursorIndexOfDownYn);
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpGpsId;
            if (_cursor.isNull(_cursorIndexOfGpsId)) {
              _tmpGpsId = null;
            } else {
              _tmpGpsId = _cursor.getString(_cursorIndexOfGpsId);
            }
            final String _tmpGpsSys;
            if (_cursor.isNull(_cursorIndexOfGpsSys)) {
              _tmpGpsSys = null;
            } else {
              _tmpGpsSys = _cursor.getString(_cursorIndexOfGpsSys);
            }
            final float _tmpHeight;
            // height was written as a double and is read back with getFloat, narrowing it to float
            // precision.
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final long _tmpLastServiceDate;
            _tmpLastServiceDate = _cursor.getLong(_cursorIndexOfLastServiceDate);
            final long _tmpLateDate;
            _tmpLateDate = _cursor.getLong(_cursorIndexOfLateDate);
            final long _tmpLateTime;
            _tmpLateTime = _cursor.getLong(_cursorIndexOfLateTime);
            final float _tmpLength;
            _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
            final String _tmpLoaded;
            if (_cursor.isNull(_cursorIndexOfLoaded)) {
              _tmpLoaded = null;
            } else {
              _tmpLoaded = _cursor.getString(_cursorIndexOfLoaded);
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
            final String _tmpOfficeId;
            if (_cursor.isNull(_cursorIndexOfOfficeId)) {
              _tmpOfficeId = null;
            } else {
              _tmpOfficeId = _cursor.getString(_cursorIndexOfOfficeId);
            }
            final String _tmpOnUnit;
            if (_cursor.isNull(_cursorIndexOfOnUnit)) {
              _tmpOnUnit = null;
            } else {
              _tmpOnUnit = _cursor.getString(_cursorIndexOfOnUnit);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpPosCity;
            if (_cursor.isNull(_cursorIndexOfPosCity)) {
              _tmpPosCity = null;
            } else {
              _tmpPosCity = _cursor.getString(_cursorIndexOfPosCity);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpPosDistance;
            if (_cursor.isNull(_cursorIndexOfPosDistance)) {
              _tmpPosDistance = null;
            } else {
              _tmpPosDistance = _cursor.getString(_cursorIndexOfPosDistance);
            }
            // getDouble returns a primitive, so the isNull check is what keeps a stored NULL
            // coordinate as null instead of a number.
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
            final String _tmpPosState;
            if (_cursor.isNull(_cursorIndexOfPosState)) {
              _tmpPosState = null;
            } else {
              _tmpPosState = _cursor.getString(_cursorIndexOfPosState);
            }
            // posStatus is read as text first and only then converted, so the converter sees
            // exactly what fromTrailerStatus stored, or null for a NULL column.
            final TrailerStatus _tmpPosStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPosStatus);
            }
            // The converter is called even when the column is NULL. Its own handling of null
            // decides the resulting status.
            _tmpPosStatus = __trailerStatusConverter.toTrailerStatus(_tmp);
            final String _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getString(_cursorIndexOfPosTripRef);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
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
            final String _tmpPingCity;
            if (_cursor.isNull(_cursorIndexOfPingCity)) {
              _tmpPingCity = null;
            } else {
              _tmpPingCity = _cursor.getString(_cursorIndexOfPingCity);
            }
            final long _tmpPingDate;
            _tmpPingDate = _cursor.getLong(_cursorIndexOfPingDate);
            final String _tmpPingSt;
            if (_cursor.isNull(_cursorIndexOfPingSt)) {
              _tmpPingSt = null;
            } else {
              _tmpPingSt = _cursor.getString(_cursorIndexOfPingSt);
            }
            final String _tmpPingZip;
            if (_cursor.isNull(_cursorIndexOfPingZip)) {
              _tmpPingZip = null;
            } else {
              _tmpPingZip = _cursor.getString(_cursorIndexOfPingZip);
            }
            final String _tmpShowPosTripRef;
            if (_cursor.isNull(_cursorIndexOfShowPosTripRef)) {
              _tmpShowPosTripRef = null;
            } else {
              _tmpShowPosTripRef = _cursor.getString(_cursorIndexOfShowPosTripRef);
            }
            final String _tmpShowPosTripType;
            if (_cursor.isNull(_cursorIndexOfShowPosTripType)) {
              _tmpShowPosTripType = null;
            } else {
              _tmpShowPosTripType = _cursor.getString(_cursorIndexOfShowPosTripType);
            }
            final String _tmpTrailerNumber;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber)) {
              _tmpTrailerNumber = null;
            } else {
              _tmpTrailerNumber = _cursor.getString(_cursorIndexOfTrailerNumber);
            }
            // trailerTemp is read with getFloat into a boxed Float, so that NULL stays null.
            final Float _tmpTrailerTemp;
            if (_cursor.isNull(_cursorIndexOfTrailerTemp)) {
              _tmpTrailerTemp = null;
            } else {
              _tmpTrailerTemp = _cursor.getFloat(_cursorIndexOfTrailerTemp);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            // The arguments follow TrailerLocal's constructor order, which is the column order
            // without locked. If that constructor is reordered, this call must be reordered too,
            // or values of the same type, such as the many String fields, would land in the wrong
            // properties.
            _result = new TrailerLocal(_tmpTrailerId,_tmpAddress,_tmpDestination,_tmpDownUser,_tmpDownYn,_tmpDriverId,_tmpDriverName,_tmpGpsId,_tmpGpsSys,_tmpHeight,_tmpLastServiceDate,_tmpLateDate,_tmpLateTime,_tmpLength,_tmpLoaded,_tmpMake,_tmpModel,_tmpModelYear,_tmpOfficeId,_tmpOnUnit,_tmpOwner,_tmpPosCity,_tmpPosDate,_tmpPosDistance,_tmpPosLat,_tmpPosLon,_tmpPosState,_tmpPosStatus,_tmpPosTripRef,_tmpPosTripType,_tmpPosZip,_tmpPosZone,_tmpPingCity,_tmpPingDate,_tmpPingSt,_tmpPingZip,_tmpShowPosTripRef,_tmpShowPosTripType,_tmpTrailerNumber,_tmpTrailerTemp,_tmpTxtNotes,_tmpTypeId);
            // locked is not one of the constructor arguments, so setLocked copies it in after the
            // object is built.
            _result.setLocked(_cursor.getInt(_cursorIndexOfLocked));
          } else {
            // No row matched, so the continuation receives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before the query object is released. Both steps run even when
          // mapping throws, so neither the cursor nor the pooled query is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads every row into a list. The SQL has no ORDER BY, so rows come back in whatever order
  // SQLite returns them.
  @Override
  public Object getAllTrailers(final Continuation<? super List<TrailerLocal>> continuation) {
    final String _sql = "SELECT * FROM TrailerLocal";
    // Zero arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read runs outside a transaction, like getById, and shares the same cancellation
    // handling.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrailerLocal>>() {
      @Override
      public List<TrailerLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfDownUser = CursorUtil.getColumnIndexOrThrow(_cursor, "downUser");
          final int _cursorIndexOfDownYn = CursorUtil.getColumnIndexOrThrow(_cursor, "downYn");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfGpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsId");
          final int _cursorIndexOfGpsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsSys");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfLastServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastServiceDate");
          final int _cursorIndexOfLateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lateDate");
          final int _cursorIndexOfLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lateTime");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "loaded");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modelYear");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final int _cursorIndexOfOnUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onUnit");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfPosCity = CursorUtil.getColumnIndexOrThrow(_cursor, "posCity");
          final int _cursorIndexOfPosDate = CursorUtil.getColumnIndexOrThrow(_cursor, "posDate");
          final int _cursorIndexOfPosDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "posDistance");
          final int _cursorIndexOfPosLat = CursorUtil.getColumnIndexOrThrow(_cursor, "posLat");
          final int _cursorIndexOfPosLon = CursorUtil.getColumnIndexOrThrow(_cursor, "posLon");
          final int _cursorIndexOfPosState = CursorUtil.getColumnIndexOrThrow(_cursor, "posState");
          final int _cursorIndexOfPosStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "posStatus");
          final int _cursorIndexOfPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripRef");
          final int _cursorIndexOfPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "posTripType");
          final int _cursorIndexOfPosZip = CursorUtil.getColumnIndexOrThrow(_cursor, "posZip");
          final int _cursorIndexOfPosZone = CursorUtil.getColumnIndexOrThrow(_cursor, "posZone");
          final int _cursorIndexOfPingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "pingCity");
          final int _cursorIndexOfPingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pingDate");
          final int _cursorIndexOfPingSt = CursorUtil.getColumnIndexOrThrow(_cursor, "pingSt");
          final int _cursorIndexOfPingZip = CursorUtil.getColumnIndexOrThrow(_cursor, "pingZip");
          final int _cursorIndexOfShowPosTripRef = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosTripRef");
          final int _cursorIndexOfShowPosTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "showPosTripType");
          final int _cursorIndexOfTrailerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNumber");
          final int _cursorIndexOfTrailerTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerTemp");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // The list is pre-sized to the row count. An empty table gives an empty list, never
          // null.
          final List<TrailerLocal> _result = new ArrayList<TrailerLocal>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // the loop ends after the last.
          while(_cursor.moveToNext()) {
            final TrailerLocal _item;
            final int _tmpTrailerId;
            _tmpTrailerId = _cursor.getInt(_cursorIndexOfTrailerId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpDownUser;
            if (_cursor.isNull(_cursorIndexOfDownUser)) {
              _tmpDownUser = null;
            } else {
              _tmpDownUser = _cursor.getString(_cursorIndexOfDownUser);
            }
            final int _tmpDownYn;
            _tmpDownYn = _cursor.getInt(_cursorIndexOfDownYn);
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpGpsId;
            if (_cursor.isNull(_cursorIndexOfGpsId)) {
              _tmpGpsId = null;
            } else {
              _tmpGpsId = _cursor.getString(_cursorIndexOfGpsId);
            }
            final String _tmpGpsSys;
            if (_cursor.isNull(_cursorIndexOfGpsSys)) {
              _tmpGpsSys = null;
            } else {
              _tmpGpsSys = _cursor.getString(_cursorIndexOfGpsSys);
            }
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final long _tmpLastServiceDate;
            _tmpLastServiceDate = _cursor.getLong(_cursorIndexOfLastServiceDate);
            final long _tmpLateDate;
            _tmpLateDate = _cursor.getLong(_cursorIndexOfLateDate);
            final long _tmpLateTime;
            _tmpLateTime = _cursor.getLong(_cursorIndexOfLateTime);
            final float _tmpLength;
            _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
            final String _tmpLoaded;
            if (_cursor.isNull(_cursorIndexOfLoaded)) {
              _tmpLoaded = null;
            } else {
              _tmpLoaded = _cursor.getString(_cursorIndexOfLoaded);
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
            final String _tmpOfficeId;
            if (_cursor.isNull(_cursorIndexOfOfficeId)) {
              _tmpOfficeId = null;
            } else {
              _tmpOfficeId = _cursor.getString(_cursorIndexOfOfficeId);
            }
            final String _tmpOnUnit;
            if (_cursor.isNull(_cursorIndexOfOnUnit)) {
              _tmpOnUnit = null;
            } else {
              _tmpOnUnit = _cursor.getString(_cursorIndexOfOnUnit);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpPosCity;
            if (_cursor.isNull(_cursorIndexOfPosCity)) {
              _tmpPosCity = null;
            } else {
              _tmpPosCity = _cursor.getString(_cursorIndexOfPosCity);
            }
            final long _tmpPosDate;
            _tmpPosDate = _cursor.getLong(_cursorIndexOfPosDate);
            final String _tmpPosDistance;
            if (_cursor.isNull(_cursorIndexOfPosDistance)) {
              _tmpPosDistance = null;
            } else {
              _tmpPosDistance = _cursor.getString(_cursorIndexOfPosDistance);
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
            final String _tmpPosState;
            if (_cursor.isNull(_cursorIndexOfPosState)) {
              _tmpPosState = null;
            } else {
              _tmpPosState = _cursor.getString(_cursorIndexOfPosState);
            }
            final TrailerStatus _tmpPosStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPosStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPosStatus);
            }
            // Same conversion as in getById: null text reaches toTrailerStatus unchanged.
            _tmpPosStatus = __trailerStatusConverter.toTrailerStatus(_tmp);
            final String _tmpPosTripRef;
            if (_cursor.isNull(_cursorIndexOfPosTripRef)) {
              _tmpPosTripRef = null;
            } else {
              _tmpPosTripRef = _cursor.getString(_cursorIndexOfPosTripRef);
            }
            final String _tmpPosTripType;
            if (_cursor.isNull(_cursorIndexOfPosTripType)) {
              _tmpPosTripType = null;
            } else {
              _tmpPosTripType = _cursor.getString(_cursorIndexOfPosTripType);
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
            final String _tmpPingCity;
            if (_cursor.isNull(_cursorIndexOfPingCity)) {
              _tmpPingCity = null;
            } else {
              _tmpPingCity = _cursor.getString(_cursorIndexOfPingCity);
            }
            final long _tmpPingDate;
            _tmpPingDate = _cursor.getLong(_cursorIndexOfPingDate);
            final String _tmpPingSt;
            if (_cursor.isNull(_cursorIndexOfPingSt)) {
              _tmpPingSt = null;
            } else {
              _tmpPingSt = _cursor.getString(_cursorIndexOfPingSt);
            }
            final String _tmpPingZip;
            if (_cursor.isNull(_cursorIndexOfPingZip)) {
              _tmpPingZip = null;
            } else {
              _tmpPingZip = _cursor.getString(_cursorIndexOfPingZip);
            }
            final String _tmpShowPosTripRef;
            if (_cursor.isNull(_cursorIndexOfShowPosTripRef)) {
              _tmpShowPosTripRef = null;
            } else {
              _tmpShowPosTripRef = _cursor.getString(_cursorIndexOfShowPosTripRef);
            }
            final String _tmpShowPosTripType;
            if (_cursor.isNull(_cursorIndexOfShowPosTripType)) {
              _tmpShowPosTripType = null;
            } else {
              _tmpShowPosTripType = _cursor.getString(_cursorIndexOfShowPosTripType);
            }
            final String _tmpTrailerNumber;
            if (_cursor.isNull(_cursorIndexOfTrailerNumber)) {
              _tmpTrailerNumber = null;
            } else {
              _tmpTrailerNumber = _cursor.getString(_cursorIndexOfTrailerNumber);
            }
            final Float _tmpTrailerTemp;
            if (_cursor.isNull(_cursorIndexOfTrailerTemp)) {
              _tmpTrailerTemp = null;
            } else {
              _tmpTrailerTemp = _cursor.getFloat(_cursorIndexOfTrailerTemp);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            // Uses the same argument order as getById's mapping, so the two readers must be kept
            // identical.
            _item = new TrailerLocal(_tmpTrailerId,_tmpAddress,_tmpDestination,_tmpDownUser,_tmpDownYn,_tmpDriverId,_tmpDriverName,_tmpGpsId,_tmpGpsSys,_tmpHeight,_tmpLastServiceDate,_tmpLateDate,_tmpLateTime,_tmpLength,_tmpLoaded,_tmpMake,_tmpModel,_tmpModelYear,_tmpOfficeId,_tmpOnUnit,_tmpOwner,_tmpPosCity,_tmpPosDate,_tmpPosDistance,_tmpPosLat,_tmpPosLon,_tmpPosState,_tmpPosStatus,_tmpPosTripRef,_tmpPosTripType,_tmpPosZip,_tmpPosZone,_tmpPingCity,_tmpPingDate,_tmpPingSt,_tmpPingZip,_tmpShowPosTripRef,_tmpShowPosTripType,_tmpTrailerNumber,_tmpTrailerTemp,_tmpTxtNotes,_tmpTypeId);
            // locked is again set after construction and before the item is added, so every listed
            // item carries its stored value.
            _item.setLocked(_cursor.getInt(_cursorIndexOfLocked));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup order as getById: close the cursor, then return the pooled query, even if
          // mapping a row threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, meaning this DAO asks the database for no converter instances. Its only
  // converter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
