/*
 * Implements LoadHistoryDao on a Room database, moving LoadHistoryLocal objects to and from the 34
 * columns of the LoadHistoryLocal table. The constructor prepares four pieces against one shared
 * RoomDatabase: an insert-or-replace adapter, a delete-by-id adapter, an update-by-id adapter, and
 * a reusable DELETE keyed on idNo. The suspend-style methods wrap these in Callables and hand them
 * to CoroutinesRoom, which suspends the caller until the work finishes. Every write opens a
 * transaction, runs its statement, marks the transaction successful and ends it in a finally
 * block, so an exception rolls back that whole call. Reads copy each column through a setter into
 * a fresh entity and turn SQL NULL into Java null for boxed fields.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tsengvn.pcs.refactoring.domain.models.LoadHistoryLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class LoadHistoryDao_Impl implements LoadHistoryDao {
  /**
   * Every adapter and statement below is built against this database, and it supplies the
   * beginTransaction/endTransaction pair that brackets each write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. Both insert and insertList use it, so single and
   * batch inserts share the same SQL and the same binding order.
   */
  private final EntityInsertionAdapter<LoadHistoryLocal> __insertionAdapterOfLoadHistoryLocal;

  /**
   * Removes rows by the entity's id alone and ignores every other field of the entity passed in.
   * Both delete and deleteList use it.
   */
  private final EntityDeletionOrUpdateAdapter<LoadHistoryLocal> __deletionAdapterOfLoadHistoryLocal;

  /**
   * Rewrites all 34 columns of the row whose id matches the entity. Both update and updateList use
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<LoadHistoryLocal> __updateAdapterOfLoadHistoryLocal;

  /**
   * A cached DELETE keyed on idNo rather than id. deleteLoadHistory borrows it through acquire and
   * release, so the SQL is not recompiled on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoadHistory;

  /**
   * Only SQL text and binding logic are fixed here. Nothing is read from or written to the
   * database until a DAO method runs.
   */
  public LoadHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Created against the same __db that insert and insertList later use to open their
    // transactions.
    this.__insertionAdapterOfLoadHistoryLocal = new EntityInsertionAdapter<LoadHistoryLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an entity with id 0 writes NULL
        // into id, and SQLite picks the key when id is an integer primary key. A non-zero id such
        // as 7 is written as given, and OR REPLACE first deletes any existing row that clashes on
        // a unique key. The 34 placeholders must stay in the same order as the column list and the
        // bind indices below.
        return "INSERT OR REPLACE INTO `LoadHistoryLocal` (`id`,`idNo`,`loadId`,`pickupAddress`,`shipAddress`,`loadClass`,`status`,`notes`,`equipment`,`equipmentx`,`truckNo`,`trailerNo`,`temp`,`commodity`,`haz`,`weight`,`pieces`,`pallets`,`seal`,`miles`,`container`,`chassis`,`vessel`,`io`,`bookingNo`,`steamShipLine`,`releaseNumber`,`driverName`,`coDriverName`,`dispNotes`,`driverPay`,`driverPayCd`,`driverId`,`coDriverId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 34 in column order. Each boxed field is checked for null and bound
      // as SQL NULL, because unboxing a null Long or Integer for bindLong would throw. Integer and
      // Long fields both go through bindLong, which widens ints without loss.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final LoadHistoryLocal entity) {
        // id is a primitive, so it has no null branch. A value of 0 here is what the nullif in the
        // SQL turns into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getIdNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIdNo());
        }
        if (entity.getLoadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLoadId());
        }
        if (entity.getPickupAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPickupAddress());
        }
        if (entity.getShipAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShipAddress());
        }
        if (entity.getLoadClass() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLoadClass());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatus());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        if (entity.getEquipment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEquipment());
        }
        if (entity.getEquipmentx() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEquipmentx());
        }
        if (entity.getTruckNo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTruckNo());
        }
        if (entity.getTrailerNo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTrailerNo());
        }
        // temp is the first Integer-typed field. Like idNo and loadId it is bound as a long, but
        // the read methods bring it back with getInt.
        if (entity.getTemp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getTemp());
        }
        if (entity.getCommodity() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCommodity());
        }
        if (entity.getHaz() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getHaz());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWeight());
        }
        if (entity.getPieces() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPieces());
        }
        if (entity.getPallets() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPallets());
        }
        if (entity.getSeal() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getSeal());
        }
        if (entity.getMiles() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getMiles());
        }
        if (entity.getContainer() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getContainer());
        }
        if (entity.getChassis() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChassis());
        }
        if (entity.getVessel() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVessel());
        }
        if (entity.getIo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getIo());
        }
        if (entity.getBookingNo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBookingNo());
        }
        if (entity.getSteamShipLine() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSteamShipLine());
        }
        if (entity.getReleaseNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getReleaseNumber());
        }
        if (entity.getDriverName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getDriverName());
        }
        if (entity.getCoDriverName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCoDriverName());
        }
        if (entity.getDispNotes() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDispNotes());
        }
        if (entity.getDriverPay() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDriverPay());
        }
        if (entity.getDriverPayCd() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getDriverPayCd());
        }
        // driverId and coDriverId fill the last two slots, 33 and 34. Adding a column means
        // extending the SQL, this binder and the update binder together.
        if (entity.getDriverId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getDriverId());
        }
        if (entity.getCoDriverId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getCoDriverId());
        }
      }
    };
    // Only the id matters for this adapter. An entity taken from a stale read still removes the
    // row, provided its id matches.
    this.__deletionAdapterOfLoadHistoryLocal = new EntityDeletionOrUpdateAdapter<LoadHistoryLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id, not idNo. Compare deleteLoadHistory, which removes by idNo and can match
        // several rows at once.
        return "DELETE FROM `LoadHistoryLocal` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final LoadHistoryLocal entity) {
        // The single placeholder gets the primitive id. An entity with id 0 matches only a row
        // whose stored id is 0, unlike the insert path, where 0 becomes NULL.
        statement.bindLong(1, entity.getId());
      }
    };
    // Writes every column. A field left null on the entity overwrites the stored value with NULL
    // instead of keeping it.
    this.__updateAdapterOfLoadHistoryLocal = new EntityDeletionOrUpdateAdapter<LoadHistoryLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation raise an error and undo this statement. The
        // enclosing transaction is then never marked successful, so the whole update call rolls
        // back. The WHERE clause adds a 35th placeholder after the 34 SET values. If no row has
        // that id, nothing changes and nothing is inserted.
        return "UPDATE OR ABORT `LoadHistoryLocal` SET `id` = ?,`idNo` = ?,`loadId` = ?,`pickupAddress` = ?,`shipAddress` = ?,`loadClass` = ?,`status` = ?,`notes` = ?,`equipment` = ?,`equipmentx` = ?,`truckNo` = ?,`trailerNo` = ?,`temp` = ?,`commodity` = ?,`haz` = ?,`weight` = ?,`pieces` = ?,`pallets` = ?,`seal` = ?,`miles` = ?,`container` = ?,`chassis` = ?,`vessel` = ?,`io` = ?,`bookingNo` = ?,`steamShipLine` = ?,`releaseNumber` = ?,`driverName` = ?,`coDriverName` = ?,`dispNotes` = ?,`driverPay` = ?,`driverPayCd` = ?,`driverId` = ?,`coDriverId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final LoadHistoryLocal entity) {
        // Slots 1 to 34 mirror the insert binder, except that id is bound as-is with no nullif, so
        // an id of 0 is written and matched literally.
        statement.bindLong(1, entity.getId());
        if (entity.getIdNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIdNo());
        }
        if (entity.getLoadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLoadId());
        }
        if (entity.getPickupAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPickupAddress());
        }
        if (entity.getShipAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShipAddress());
        }
        if (entity.getLoadClass() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLoadClass());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatus());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        if (entity.getEquipment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEquipment());
        }
        if (entity.getEquipmentx() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEquipmentx());
        }
        if (entity.getTruckNo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTruckNo());
        }
        if (entity.getTrailerNo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTrailerNo());
        }
        if (entity.getTemp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getTemp());
        }
        if (entity.getCommodity() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCommodity());
        }
        if (entity.getHaz() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getHaz());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWeight());
        }
        if (entity.getPieces() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPieces());
        }
        if (entity.getPallets() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPallets());
        }
        if (entity.getSeal() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getSeal());
        }
        if (entity.getMiles() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getMiles());
        }
        if (entity.getContainer() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getContainer());
        }
        if (entity.getChassis() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChassis());
        }
        if (entity.getVessel() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVessel());
        }
        if (entity.getIo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getIo());
        }
        if (entity.getBookingNo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBookingNo());
        }
        if (entity.getSteamShipLine() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSteamShipLine());
        }
        if (entity.getReleaseNumber() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getReleaseNumber());
        }
        if (entity.getDriverName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getDriverName());
        }
        if (entity.getCoDriverName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getCoDriverName());
        }
        if (entity.getDispNotes() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDispNotes());
        }
        if (entity.getDriverPay() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDriverPay());
        }
        if (entity.getDriverPayCd() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getDriverPayCd());
        }
        if (entity.getDriverId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getDriverId());
        }
        if (entity.getCoDriverId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getCoDriverId());
        }
        // Slot 35 feeds WHERE id = ?. With id 5, slots 1 and 35 both get 5, so the row keeps its
        // key and only rows with id 5 are touched.
        statement.bindLong(35, entity.getId());
      }
    };
    // Shared statement for deleteLoadHistory. It has no bind method of its own, so the caller
    // binds idNo after acquiring it.
    this.__preparedStmtOfDeleteLoadHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // idNo is nullable on the entity. Rows whose idNo is NULL are never removed by this
        // statement, because comparing NULL with a bound value is never true in SQL.
        final String _query = "DELETE FROM LoadHistoryLocal WHERE idNo = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns its row id. The Object return type and the
   * Continuation parameter are how a Kotlin suspend function appears from Java.
   * CoroutinesRoom.execute suspends the caller until the Callable finishes.
   */
  @Override
  public Object insert(final LoadHistoryLocal item, final Continuation<? super Long> continuation) {
    // The true flag marks this as transactional work for CoroutinesRoom. The Callable still opens
    // and closes its own transaction explicitly below.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction opens before the insert and closes in finally. If insertAndReturnId
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row. Under OR REPLACE a conflicting row is
          // deleted first, so the id belongs to the newly inserted row.
          final Long _result = __insertionAdapterOfLoadHistoryLocal.insertAndReturnId(item);
          // Marks the work for commit. Without this call, endTransaction would discard the insert
          // even though a row id had already been returned.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure alike, so the transaction is always ended on this
          // connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Batch form of insert. All items go into one transaction, so either every row is written or, if
   * any bind or insert throws, none are.
   */
  @Override
  public Object insertList(final List<? extends LoadHistoryLocal> items,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Holds one row id per item, in the order given, so three items yield three ids. An
          // empty list yields an empty result after opening and committing an empty transaction.
          final List<Long> _result = __insertionAdapterOfLoadHistoryLocal.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose id equals the item's id and returns how many rows went: 1 if it existed,
   * 0 if not.
   */
  @Override
  public Object delete(final LoadHistoryLocal item, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id, runs the DELETE and returns the affected row count.
          final int _total = __deletionAdapterOfLoadHistoryLocal.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each item by id in one transaction and returns the total count. Passing three entities
   * of which only two ids exist returns 2, and an empty list returns 0.
   */
  @Override
  public Object deleteList(final List<? extends LoadHistoryLocal> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same DELETE once per item and sums the counts. An exception
          // partway through rolls back the deletions already made in this call.
          final int _total = __deletionAdapterOfLoadHistoryLocal.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates one stored row in place, matched by id, and returns the number of rows changed. The
   * result is 0 when no row has that id, because UPDATE never inserts.
   */
  @Override
  public Object update(final LoadHistoryLocal item, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Under OR ABORT a constraint failure throws out of handle. setTransactionSuccessful is
          // then skipped, and the finally below rolls back.
          final int _total = __updateAdapterOfLoadHistoryLocal.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates several rows in one transaction and returns the summed count. A failure on any item
   * also undoes the updates already applied to earlier items.
   */
  @Override
  public Object updateList(final List<? extends LoadHistoryLocal> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item binds all 35 slots afresh. Two entities with the same id rewrite that row
          // twice, and each counts once, giving 2.
          final int _total = __updateAdapterOfLoadHistoryLocal.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row whose idNo equals the argument and returns Unit, discarding the count.
   * Deleting an idNo that has no rows is not an error.
   */
  @Override
  public Object deleteLoadHistory(final long idNo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. If another call is already using it, acquire
        // hands out a separate statement, so concurrent calls never share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoadHistory.acquire();
        int _argIndex = 1;
        // idNo is a primitive long here, so this method cannot be asked to match NULL.
        _stmt.bindLong(_argIndex, idNo);
        try {
          // The transaction sits inside the try whose finally releases the statement, so the
          // statement goes back even when beginTransaction throws.
          __db.beginTransaction();
          try {
            // The affected row count is ignored, so callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets later calls reuse the compiled form. Without this
          // release, every later call would compile a fresh statement.
          __preparedStmtOfDeleteLoadHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the first row with the given idNo is read, or returns null when no such row
   * exists.
   */
  @Override
  public Object getLoadHistoryById(final long idNo,
      final Continuation<? super LoadHistoryLocal> continuation) {
    // The query has no ORDER BY and no LIMIT. If several rows share an idNo, the row returned is
    // whichever one SQLite yields first.
    final String _sql = "SELECT * FROM LoadHistoryLocal WHERE idNo = ?";
    // Takes a pooled query object sized for one argument. The release in the Callable's finally
    // returns it, which ties this query object to a single execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idNo);
    // Lets CoroutinesRoom cancel the work if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoadHistoryLocal>() {
      @Override
      @Nullable
      public LoadHistoryLocal call() throws Exception {
        // The cursor opened here is closed in finally, whatever fails while its columns are being
        // read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. If a name is
          // missing from the SELECT * result, getColumnIndexOrThrow throws immediately instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
          final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfEquipmentx = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentx");
          final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
          final int _cursorIndexOfTrailerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity");
          final int _cursorIndexOfHaz = CursorUtil.getColumnIndexOrThrow(_cursor, "haz");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfSeal = CursorUtil.getColumnIndexOrThrow(_cursor, "seal");
          final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
          final int _cursorIndexOfVessel = CursorUtil.getColumnIndexOrThrow(_cursor, "vessel");
          final int _cursorIndexOfIo = CursorUtil.getColumnIndexOrThrow(_cursor, "io");
          final int _cursorIndexOfBookingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNo");
          final int _cursorIndexOfSteamShipLine = CursorUtil.getColumnIndexOrThrow(_cursor, "steamShipLine");
          final int _cursorIndexOfReleaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNumber");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
          final int _cursorIndexOfDispNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "dispNotes");
          final int _cursorIndexOfDriverPay = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPay");
          final int _cursorIndexOfDriverPayCd = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPayCd");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
          // Assigned exactly once on each branch, so the method yields either a fully populated
          // entity or null.
          final LoadHistoryLocal _result;
          // Only the first row is read. moveToFirst returns false on an empty result, which leads
          // to the null branch below.
          if (_cursor.moveToFirst()) {
            // The entity starts empty and is filled field by field through setters.
            // LoadHistoryLocal therefore needs a no-argument constructor and a setter for every
            // column.
            _result = new LoadHistoryLocal();
            final int _tmpId;
            // id is read without a null check because the entity field is a primitive int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpIdNo;
            // Each nullable column is tested with isNull first, because getLong and getInt may
            // return 0 for SQL NULL. Without the test, null and zero would look the same.
            if (_cursor.isNull(_cursorIndexOfIdNo)) {
              _tmpIdNo = null;
            } else {
              _tmpIdNo = _cursor.getLong(_cursorIndexOfIdNo);
            }
            _result.setIdNo(_tmpIdNo);
            final Long _tmpLoadId;
            if (_cursor.isNull(_cursorIndexOfLoadId)) {
              _tmpLoadId = null;
            } else {
              _tmpLoadId = _cursor.getLong(_cursorIndexOfLoadId);
            }
            _result.setLoadId(_tmpLoadId);
            final String _tmpPickupAddress;
            if (_cursor.isNull(_cursorIndexOfPickupAddress)) {
              _tmpPickupAddress = null;
            } else {
              _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            }
            _result.setPickupAddress(_tmpPickupAddress);
            final String _tmpShipAddress;
            if (_cursor.isNull(_cursorIndexOfShipAddress)) {
              _tmpShipAddress = null;
            } else {
              _tmpShipAddress = _cursor.getString(_cursorIndexOfShipAddress);
            }
            _result.setShipAddress(_tmpShipAddress);
            final String _tmpLoadClass;
            if (_cursor.isNull(_cursorIndexOfLoadClass)) {
              _tmpLoadClass = null;
            } else {
              _tmpLoadClass = _cursor.getString(_cursorIndexOfLoadClass);
            }
            _result.setLoadClass(_tmpLoadClass);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _result.setNotes(_tmpNotes);
            final String _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmpEquipment = null;
            } else {
              _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
            }
            _result.setEquipment(_tmpEquipment);
            final String _tmpEquipmentx;
            if (_cursor.isNull(_cursorIndexOfEquipmentx)) {
              _tmpEquipmentx = null;
            } else {
              _tmpEquipmentx = _cursor.getString(_cursorIndexOfEquipmentx);
            }
            _result.setEquipmentx(_tmpEquipmentx);
            final String _tmpTruckNo;
            if (_cursor.isNull(_cursorIndexOfTruckNo)) {
              _tmpTruckNo = null;
            } else {
              _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
            }
            _result.setTruckNo(_tmpTruckNo);
            final String _tmpTrailerNo;
            if (_cursor.isNull(_cursorIndexOfTrailerNo)) {
              _tmpTrailerNo = null;
            } else {
              _tmpTrailerNo = _cursor.getString(_cursorIndexOfTrailerNo);
            }
            _result.setTrailerNo(_tmpTrailerNo);
            // temp and the other numeric fields after loadId are Integer on the entity and are
            // read with getInt. idNo and loadId are Long and are read with getLong.
            final Integer _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
            }
            _result.setTemp(_tmpTemp);
            final String _tmpCommodity;
            if (_cursor.isNull(_cursorIndexOfCommodity)) {
              _tmpCommodity = null;
            } else {
              _tmpCommodity = _cursor.getString(_cursorIndexOfCommodity);
            }
            _result.setCommodity(_tmpCommodity);
            final Integer _tmpHaz;
            if (_cursor.isNull(_cursorIndexOfHaz)) {
              _tmpHaz = null;
            } else {
              _tmpHaz = _cursor.getInt(_cursorIndexOfHaz);
            }
            _result.setHaz(_tmpHaz);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _result.setWeight(_tmpWeight);
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            _result.setPieces(_tmpPieces);
            final Integer _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getInt(_cursorIndexOfPallets);
            }
            _result.setPallets(_tmpPallets);
            final Integer _tmpSeal;
            if (_cursor.isNull(_cursorIndexOfSeal)) {
              _tmpSeal = null;
            } else {
              _tmpSeal = _cursor.getInt(_cursorIndexOfSeal);
            }
            _result.setSeal(_tmpSeal);
            final Integer _tmpMiles;
            if (_cursor.isNull(_cursorIndexOfMiles)) {
              _tmpMiles = null;
            } else {
              _tmpMiles = _cursor.getInt(_cursorIndexOfMiles);
            }
            _result.setMiles(_tmpMiles);
            final String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
              _tmpContainer = null;
            } else {
              _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }
            _result.setContainer(_tmpContainer);
            final String _tmpChassis;
            if (_cursor.isNull(_cursorIndexOfChassis)) {
              _tmpChassis = null;
            } else {
              _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
            }
            _result.setChassis(_tmpChassis);
            final String _tmpVessel;
            if (_cursor.isNull(_cursorIndexOfVessel)) {
              _tmpVessel = null;
            } else {
              _tmpVessel = _cursor.getString(_cursorIndexOfVessel);
            }
            _result.setVessel(_tmpVessel);
            final String _tmpIo;
            if (_cursor.isNull(_cursorIndexOfIo)) {
              _tmpIo = null;
            } else {
              _tmpIo = _cursor.getString(_cursorIndexOfIo);
            }
            _result.setIo(_tmpIo);
            final String _tmpBookingNo;
            if (_cursor.isNull(_cursorIndexOfBookingNo)) {
              _tmpBookingNo = null;
            } else {
              _tmpBookingNo = _cursor.getString(_cursorIndexOfBookingNo);
            }
            _result.setBookingNo(_tmpBookingNo);
            final String _tmpSteamShipLine;
            if (_cursor.isNull(_cursorIndexOfSteamShipLine)) {
              _tmpSteamShipLine = null;
            } else {
              _tmpSteamShipLine = _cursor.getString(_cursorIndexOfSteamShipLine);
            }
            _result.setSteamShipLine(_tmpSteamShipLine);
            final String _tmpReleaseNumber;
            if (_cursor.isNull(_cursorIndexOfReleaseNumber)) {
              _tmpReleaseNumber = null;
            } else {
              _tmpReleaseNumber = _cursor.getString(_cursorIndexOfReleaseNumber);
            }
            _result.setReleaseNumber(_tmpReleaseNumber);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _result.setDriverName(_tmpDriverName);
            final String _tmpCoDriverName;
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpCoDriverName = null;
            } else {
              _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
            }
            _result.setCoDriverName(_tmpCoDriverName);
            final String _tmpDispNotes;
            if (_cursor.isNull(_cursorIndexOfDispNotes)) {
              _tmpDispNotes = null;
            } else {
              _tmpDispNotes = _cursor.getString(_cursorIndexOfDispNotes);
            }
            _result.setDispNotes(_tmpDispNotes);
            final String _tmpDriverPay;
            if (_cursor.isNull(_cursorIndexOfDriverPay)) {
              _tmpDriverPay = null;
            } else {
              _tmpDriverPay = _cursor.getString(_cursorIndexOfDriverPay);
            }
            _result.setDriverPay(_tmpDriverPay);
            final String _tmpDriverPayCd;
            if (_cursor.isNull(_cursorIndexOfDriverPayCd)) {
              _tmpDriverPayCd = null;
            } else {
              _tmpDriverPayCd = _cursor.getString(_cursorIndexOfDriverPayCd);
            }
            _result.setDriverPayCd(_tmpDriverPayCd);
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            _result.setDriverId(_tmpDriverId);
            final Integer _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getInt(_cursorIndexOfCoDriverId);
            }
            _result.setCoDriverId(_tmpCoDriverId);
          } else {
            // When no row matches, the method returns null, so callers must handle a missing idNo.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally stops both from leaking
          // when a column lookup or a setter throws.
          _cursor.close();
          // After release, the query object may be handed to another query, so it must not be
          // touched again.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a cold Flow of all rows. Each collection runs the query once, then again each time
   * Room reports a write to LoadHistoryLocal.
   */
  @Override
  public Flow<List<LoadHistoryLocal>> getAllLoadHistory() {
    final String _sql = "SELECT * FROM LoadHistoryLocal";
    // The query takes no parameters. Unlike getLoadHistoryById, this query object is kept for the
    // life of the Callable and reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's changes trigger a re-query. The insert, update
    // and delete methods of this class all write to that table, so each of them makes active
    // collectors see a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"LoadHistoryLocal"}, new Callable<List<LoadHistoryLocal>>() {
      @Override
      @NonNull
      public List<LoadHistoryLocal> call() throws Exception {
        // A fresh cursor is opened for every emission and closed in finally, while the statement
        // itself is kept for reuse.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
          final int _cursorIndexOfLoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadId");
          final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
          final int _cursorIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
          final int _cursorIndexOfLoadClass = CursorUtil.getColumnIndexOrThrow(_cursor, "loadClass");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfEquipmentx = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentx");
          final int _cursorIndexOfTruckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "truckNo");
          final int _cursorIndexOfTrailerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerNo");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfCommodity = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity");
          final int _cursorIndexOfHaz = CursorUtil.getColumnIndexOrThrow(_cursor, "haz");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfSeal = CursorUtil.getColumnIndexOrThrow(_cursor, "seal");
          final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
          final int _cursorIndexOfVessel = CursorUtil.getColumnIndexOrThrow(_cursor, "vessel");
          final int _cursorIndexOfIo = CursorUtil.getColumnIndexOrThrow(_cursor, "io");
          final int _cursorIndexOfBookingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNo");
          final int _cursorIndexOfSteamShipLine = CursorUtil.getColumnIndexOrThrow(_cursor, "steamShipLine");
          final int _cursorIndexOfReleaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNumber");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
          final int _cursorIndexOfDispNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "dispNotes");
          final int _cursorIndexOfDriverPay = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPay");
          final int _cursorIndexOfDriverPayCd = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPayCd");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCoDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverId");
          // The list is pre-sized from the row count. An empty table gives an empty list, never
          // null.
          final List<LoadHistoryLocal> _result = new ArrayList<LoadHistoryLocal>(_cursor.getCount());
          // Starting from the position before the first row, moveToNext visits every row once. The
          // order is whatever SQLite returns, since the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final LoadHistoryLocal _item;
            _item = new LoadHistoryLocal();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmpIdNo;
            if (_cursor.isNull(_cursorIndexOfIdNo)) {
              _tmpIdNo = null;
            } else {
              _tmpIdNo = _cursor.getLong(_cursorIndexOfIdNo);
            }
            _item.setIdNo(_tmpIdNo);
            final Long _tmpLoadId;
            if (_cursor.isNull(_cursorIndexOfLoadId)) {
              _tmpLoadId = null;
            } else {
              _tmpLoadId = _cursor.getLong(_cursorIndexOfLoadId);
            }
            _item.setLoadId(_tmpLoadId);
            final String _tmpPickupAddress;
            if (_cursor.isNull(_cursorIndexOfPickupAddress)) {
              _tmpPickupAddress = null;
            } else {
              _tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
            }
            _item.setPickupAddress(_tmpPickupAddress);
            final String _tmpShipAddress;
            if (_cursor.isNull(_cursorIndexOfShipAddress)) {
              _tmpShipAddress = null;
            } else {
              _tmpShipAddress = _cursor.getString(_cursorIndexOfShipAddress);
            }
            _item.setShipAddress(_tmpShipAddress);
            final String _tmpLoadClass;
            if (_cursor.isNull(_cursorIndexOfLoadClass)) {
              _tmpLoadClass = null;
            } else {
              _tmpLoadClass = _cursor.getString(_cursorIndexOfLoadClass);
            }
            _item.setLoadClass(_tmpLoadClass);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            final String _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmpEquipment = null;
            } else {
              _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
            }
            _item.setEquipment(_tmpEquipment);
            final String _tmpEquipmentx;
            if (_cursor.isNull(_cursorIndexOfEquipmentx)) {
              _tmpEquipmentx = null;
            } else {
              _tmpEquipmentx = _cursor.getString(_cursorIndexOfEquipmentx);
            }
            _item.setEquipmentx(_tmpEquipmentx);
            final String _tmpTruckNo;
            if (_cursor.isNull(_cursorIndexOfTruckNo)) {
              _tmpTruckNo = null;
            } else {
              _tmpTruckNo = _cursor.getString(_cursorIndexOfTruckNo);
            }
            _item.setTruckNo(_tmpTruckNo);
            final String _tmpTrailerNo;
            if (_cursor.isNull(_cursorIndexOfTrailerNo)) {
              _tmpTrailerNo = null;
            } else {
              _tmpTrailerNo = _cursor.getString(_cursorIndexOfTrailerNo);
            }
            _item.setTrailerNo(_tmpTrailerNo);
            final Integer _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
            }
            _item.setTemp(_tmpTemp);
            final String _tmpCommodity;
            if (_cursor.isNull(_cursorIndexOfCommodity)) {
              _tmpCommodity = null;
            } else {
              _tmpCommodity = _cursor.getString(_cursorIndexOfCommodity);
            }
            _item.setCommodity(_tmpCommodity);
            final Integer _tmpHaz;
            if (_cursor.isNull(_cursorIndexOfHaz)) {
              _tmpHaz = null;
            } else {
              _tmpHaz = _cursor.getInt(_cursorIndexOfHaz);
            }
            _item.setHaz(_tmpHaz);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            _item.setPieces(_tmpPieces);
            final Integer _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getInt(_cursorIndexOfPallets);
            }
            _item.setPallets(_tmpPallets);
            final Integer _tmpSeal;
            if (_cursor.isNull(_cursorIndexOfSeal)) {
              _tmpSeal = null;
            } else {
              _tmpSeal = _cursor.getInt(_cursorIndexOfSeal);
            }
            _item.setSeal(_tmpSeal);
            final Integer _tmpMiles;
            if (_cursor.isNull(_cursorIndexOfMiles)) {
              _tmpMiles = null;
            } else {
              _tmpMiles = _cursor.getInt(_cursorIndexOfMiles);
            }
            _item.setMiles(_tmpMiles);
            final String _tmpContainer;
            if (_cursor.isNull(_cursorIndexOfContainer)) {
              _tmpContainer = null;
            } else {
              _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            }
            _item.setContainer(_tmpContainer);
            final String _tmpChassis;
            if (_cursor.isNull(_cursorIndexOfChassis)) {
              _tmpChassis = null;
            } else {
              _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
            }
            _item.setChassis(_tmpChassis);
            final String _tmpVessel;
            if (_cursor.isNull(_cursorIndexOfVessel)) {
              _tmpVessel = null;
            } else {
              _tmpVessel = _cursor.getString(_cursorIndexOfVessel);
            }
            _item.setVessel(_tmpVessel);
            final String _tmpIo;
            if (_cursor.isNull(_cursorIndexOfIo)) {
              _tmpIo = null;
            } else {
              _tmpIo = _cursor.getString(_cursorIndexOfIo);
            }
            _item.setIo(_tmpIo);
            final String _tmpBookingNo;
            if (_cursor.isNull(_cursorIndexOfBookingNo)) {
              _tmpBookingNo = null;
            } else {
              _tmpBookingNo = _cursor.getString(_cursorIndexOfBookingNo);
            }
            _item.setBookingNo(_tmpBookingNo);
            final String _tmpSteamShipLine;
            if (_cursor.isNull(_cursorIndexOfSteamShipLine)) {
              _tmpSteamShipLine = null;
            } else {
              _tmpSteamShipLine = _cursor.getString(_cursorIndexOfSteamShipLine);
            }
            _item.setSteamShipLine(_tmpSteamShipLine);
            final String _tmpReleaseNumber;
            if (_cursor.isNull(_cursorIndexOfReleaseNumber)) {
              _tmpReleaseNumber = null;
            } else {
              _tmpReleaseNumber = _cursor.getString(_cursorIndexOfReleaseNumber);
            }
            _item.setReleaseNumber(_tmpReleaseNumber);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _item.setDriverName(_tmpDriverName);
            final String _tmpCoDriverName;
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpCoDriverName = null;
            } else {
              _tmpCoDriverName = _cursor.getString(_cursorIndexOfCoDriverName);
            }
            _item.setCoDriverName(_tmpCoDriverName);
            final String _tmpDispNotes;
            if (_cursor.isNull(_cursorIndexOfDispNotes)) {
              _tmpDispNotes = null;
            } else {
              _tmpDispNotes = _cursor.getString(_cursorIndexOfDispNotes);
            }
            _item.setDispNotes(_tmpDispNotes);
            final String _tmpDriverPay;
            if (_cursor.isNull(_cursorIndexOfDriverPay)) {
              _tmpDriverPay = null;
            } else {
              _tmpDriverPay = _cursor.getString(_cursorIndexOfDriverPay);
            }
            _item.setDriverPay(_tmpDriverPay);
            final String _tmpDriverPayCd;
            if (_cursor.isNull(_cursorIndexOfDriverPayCd)) {
              _tmpDriverPayCd = null;
            } else {
              _tmpDriverPayCd = _cursor.getString(_cursorIndexOfDriverPayCd);
            }
            _item.setDriverPayCd(_tmpDriverPayCd);
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            _item.setDriverId(_tmpDriverId);
            final Integer _tmpCoDriverId;
            if (_cursor.isNull(_cursorIndexOfCoDriverId)) {
              _tmpCoDriverId = null;
            } else {
              _tmpCoDriverId = _cursor.getInt(_cursorIndexOfCoDriverId);
            }
            _item.setCoDriverId(_tmpCoDriverId);
            // Each row becomes its own new entity, so no entity object is shared between rows or
            // between emissions.
            _result.add(_item);
          }
          // A new list is built each time the query runs, so changes a collector makes to one
          // emitted list do not carry into later ones.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is released in finalize instead, because
          // the same Callable runs again on the next change to the table.
          _cursor.close();
        }
      }

      // Returns the pooled query object when the Callable is garbage-collected, which happens only
      // after the Flow and its collectors let go of it. Until then, the object stays out of the
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converter classes are needed, because every column maps directly to a long, int, Long,
   * Integer or String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
