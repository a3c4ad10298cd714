/*
 * Stores and reads LoadLocal rows through Room. Inserts, deletes and whole-row updates go through
 * adapters that bind every column of the entity. Narrower changes keyed on the idNo column
 * (status, container and chassis, delete) use shared single statements. Every write runs through
 * CoroutinesRoom.execute inside a transaction that is marked successful only after the statement
 * returns and is always ended in a finally block, so an exception leaves nothing committed. Reads
 * map each cursor row column by column onto a new LoadLocal: getLoadById is a one-shot suspending
 * lookup, while getAllLoads returns a Flow that reruns the same query whenever the LoadLocal table
 * changes.
 */
package com.tsengvn.pcs.refactoring.data.storage;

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

import com.tsengvn.pcs.refactoring.domain.models.LoadLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Unchecked and deprecation warnings are silenced for the whole class; this does not change
 * behavior. The six SQL helpers below are built once in the constructor and shared by every call
 * on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoadDao_Impl implements LoadDao {
  // Database that every adapter and shared statement is bound to. It also provides
  // beginTransaction, setTransactionSuccessful and endTransaction for the writes, and the
  // connection that DBUtil.query reads through.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement over all 35 columns; both insert and
  // insertList go through it and get row ids back.
  private final EntityInsertionAdapter<LoadLocal> __insertionAdapterOfLoadLocal;

  // Deletes by the primary-key column id only, so every other field of the LoadLocal passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<LoadLocal> __deletionAdapterOfLoadLocal;

  // Rewrites all 35 columns of the row whose id matches the entity's id; used by update and
  // updateList.
  private final EntityDeletionOrUpdateAdapter<LoadLocal> __updateAdapterOfLoadLocal;

  // Shared statement that sets status on rows matched by idno. It is acquired and released around
  // each updateLoadStatus call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadStatus;

  // Shared statement that sets container and chassis together on rows matched by idno; used only
  // by updateIntLoadDetails.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIntLoadDetails;

  // Shared statement that deletes every row matched by idno; used only by deleteLoad.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoad;

  // Only wires up the helpers. Each anonymous class supplies createQuery, which Room's statement
  // base classes call when they first compile a statement, so no SQL touches the database during
  // construction.
  public LoadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoadLocal = new EntityInsertionAdapter<LoadLocal>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions in bind below: position 1 is id and
        // position 35 is locked. nullif(?, 0) turns an id of 0 into NULL before it reaches the
        // table. OR REPLACE means a row that conflicts on a unique or primary key is removed and
        // this one written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `LoadLocal` (`id`,`idNo`,`loadId`,`pickupAddress`,`shipAddress`,`loadClass`,`status`,`notes`,`equipment`,`equipmentx`,`truckNo`,`trailerNo`,`temp`,`commodity`,`haz`,`weight`,`pieces`,`pallets`,`seal`,`miles`,`container`,`chassis`,`vessel`,`io`,`bookingNo`,`steamShipLine`,`releaseNumber`,`driverName`,`coDriverName`,`dispNotes`,`driverPay`,`driverPayCd`,`driverId`,`coDriverId`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoadLocal value) {
        // id has no null branch; it is always bound as a number. A value of 0 is the case that the
        // nullif in the query turns into NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable field follows the same pattern: null becomes SQL NULL, otherwise the value
        // is bound with the method for its type. The position numbers must stay in step with the
        // column list in createQuery, or values land in the wrong columns.
        if (value.getIdNo() == null) {
          stmt.bindNull(2);
        } else {
          // idNo and loadId are bound with bindLong and later read back with getLong. This keeps
          // the full long range, unlike the Integer fields.
          stmt.bindLong(2, value.getIdNo());
        }
        if (value.getLoadId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLoadId());
        }
        if (value.getPickupAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPickupAddress());
        }
        if (value.getShipAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShipAddress());
        }
        if (value.getLoadClass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoadClass());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotes());
        }
        if (value.getEquipment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEquipment());
        }
        if (value.getEquipmentx() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEquipmentx());
        }
        if (value.getTruckNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTruckNo());
        }
        if (value.getTrailerNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrailerNo());
        }
        if (value.getTemp() == null) {
          stmt.bindNull(13);
        } else {
          // temp, haz, weight, pieces, pallets, seal and miles are bound with bindLong and read
          // back with getInt. Integer values pass through unchanged in both directions.
          stmt.bindLong(13, value.getTemp());
        }
        if (value.getCommodity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCommodity());
        }
        if (value.getHaz() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getHaz());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWeight());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPieces());
        }
        if (value.getPallets() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPallets());
        }
        if (value.getSeal() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSeal());
        }
        if (value.getMiles() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMiles());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(21);
        } else {
          // Container and chassis occupy positions 21 and 22 here. They are also the two columns
          // that updateIntLoadDetails can overwrite on their own.
          stmt.bindString(21, value.getContainer());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getChassis());
        }
        if (value.getVessel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVessel());
        }
        if (value.getIo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIo());
        }
        if (value.getBookingNo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBookingNo());
        }
        if (value.getSteamShipLine() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSteamShipLine());
        }
        if (value.getReleaseNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getReleaseNumber());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDriverName());
        }
        if (value.getCoDriverName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCoDriverName());
        }
        if (value.getDispNotes() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDispNotes());
        }
        if (value.getDriverPay() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDriverPay());
        }
        if (value.getDriverPayCd() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDriverPayCd());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(33);
        } else {
          // driverId and coDriverId are nullable integers. Null is stored as SQL NULL rather than
          // 0, so a row with no co-driver stays distinguishable from one with id 0.
          stmt.bindLong(33, value.getDriverId());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getCoDriverId());
        }
        // locked has no null branch, so it is always written as a number. The readers below
        // likewise read it with no isNull check.
        stmt.bindLong(35, value.getLocked());
      }
    };
    this.__deletionAdapterOfLoadLocal = new EntityDeletionOrUpdateAdapter<LoadLocal>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary-key column id, not on idno; the narrower deleteLoad statement
        // uses idno instead.
        return "DELETE FROM `LoadLocal` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoadLocal value) {
        // Only the id is bound. A LoadLocal whose id matches no row deletes nothing and
        // contributes 0 to the returned count.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLoadLocal = new EntityDeletionOrUpdateAdapter<LoadLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception. That
        // exception leaves update and updateList before setTransactionSuccessful, so the whole
        // transaction rolls back. The id appears twice, as the first SET value and in the WHERE
        // clause, so the statement has 36 parameters.
        return "UPDATE OR ABORT `LoadLocal` SET `id` = ?,`idNo` = ?,`loadId` = ?,`pickupAddress` = ?,`shipAddress` = ?,`loadClass` = ?,`status` = ?,`notes` = ?,`equipment` = ?,`equipmentx` = ?,`truckNo` = ?,`trailerNo` = ?,`temp` = ?,`commodity` = ?,`haz` = ?,`weight` = ?,`pieces` = ?,`pallets` = ?,`seal` = ?,`miles` = ?,`container` = ?,`chassis` = ?,`vessel` = ?,`io` = ?,`bookingNo` = ?,`steamShipLine` = ?,`releaseNumber` = ?,`driverName` = ?,`coDriverName` = ?,`dispNotes` = ?,`driverPay` = ?,`driverPayCd` = ?,`driverId` = ?,`coDriverId` = ?,`locked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoadLocal value) {
        // Positions 1 to 35 repeat the insert binding exactly. The SET list here and the insert
        // column list must therefore change together.
        stmt.bindLong(1, value.getId());
        if (value.getIdNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdNo());
        }
        if (value.getLoadId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLoadId());
        }
        if (value.getPickupAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPickupAddress());
        }
        if (value.getShipAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShipAddress());
        }
        if (value.getLoadClass() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoadClass());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotes());
        }
        if (value.getEquipment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEquipment());
        }
        if (value.getEquipmentx() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEquipmentx());
        }
        if (value.getTruckNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTruckNo());
        }
        if (value.getTrailerNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrailerNo());
        }
        if (value.getTemp() == null) {
          stmt.bindNull(13);
        } else {
          // As in the insert adapter, Integer fields are widened to long for binding; nothing is
          // converted in between.
          stmt.bindLong(13, value.getTemp());
        }
        if (value.getCommodity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCommodity());
        }
        if (value.getHaz() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getHaz());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWeight());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPieces());
        }
        if (value.getPallets() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPallets());
        }
        if (value.getSeal() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getSeal());
        }
        if (value.getMiles() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMiles());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getContainer());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getChassis());
        }
        if (value.getVessel() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVessel());
        }
        if (value.getIo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIo());
        }
        if (value.getBookingNo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBookingNo());
        }
        if (value.getSteamShipLine() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSteamShipLine());
        }
        if (value.getReleaseNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getReleaseNumber());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDriverName());
        }
        if (value.getCoDriverName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCoDriverName());
        }
        if (value.getDispNotes() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDispNotes());
        }
        if (value.getDriverPay() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDriverPay());
        }
        if (value.getDriverPayCd() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDriverPayCd());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getDriverId());
        }
        if (value.getCoDriverId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getCoDriverId());
        }
        // locked takes position 35 unconditionally, the last SET value, just before the WHERE
        // parameter.
        stmt.bindLong(35, value.getLocked());
        // Parameter 36 feeds WHERE `id` = ? with the same value as parameter 1, so the key itself
        // never changes. An entity whose id is absent from the table updates zero rows rather than
        // inserting.
        stmt.bindLong(36, value.getId());
      }
    };
    this.__preparedStmtOfUpdateLoadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // idno matches the idNo column because SQLite compares column names without regard to
        // case. updateLoadStatus binds the new status at 1 and the key at 2.
        final String _query = "UPDATE LoadLocal SET status = ? WHERE idno = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIntLoadDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two SET placeholders come before the WHERE placeholder, so the key must be bound at
        // position 3.
        final String _query = "UPDATE LoadLocal SET container = ?, chassis = ? WHERE idno = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLoad = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose idNo equals the argument. Unlike delete, it needs only the key
        // rather than a LoadLocal instance.
        final String _query = "DELETE FROM LoadLocal WHERE idno = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes and yields the row id that insertAndReturnId reports. The
  // Object return type is the Kotlin suspend-function convention: it holds either the result or
  // the coroutine suspension marker.
  @Override
  public Object insert(final LoadLocal obj, final Continuation<? super Long> $completion) {
    // true tells CoroutinesRoom that the callable runs in a transaction, so it runs on Room's
    // transaction dispatcher rather than the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order begin, work, setTransactionSuccessful, endTransaction matters: endTransaction
        // commits only when the success mark was set. An exception skips the mark and rolls the
        // insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLoadLocal.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both the normal and the exception path; without it the transaction would stay
          // open on the connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts each element in one transaction and returns their row ids in list order. For example,
  // two new loads might yield [7, 8]. An empty list yields an empty list. A failure on any element
  // rolls back the elements already inserted in this call.
  @Override
  public Object insertList(final List<? extends LoadLocal> obj,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList reuses the one insert statement for every element, binding each
          // in turn through bind above.
          final List<Long> _result = __insertionAdapterOfLoadLocal.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows removed: 1 when a row with obj's id existed, 0 when none did. Like
  // the other writes, it runs in its own transaction.
  @Override
  public Object delete(final LoadLocal obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds obj through the deletion adapter and returns that statement's
          // affected-row count, which becomes the whole result.
          _total +=__deletionAdapterOfLoadLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each element by id in one transaction and returns the summed row count. For example,
  // three loads of which one was already gone gives 2. An empty list gives 0.
  @Override
  public Object deleteList(final List<? extends LoadLocal> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and adds up the counts. An exception
          // part way through rolls back the earlier deletes in this call as well.
          _total +=__deletionAdapterOfLoadLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows were changed: 0 when no row has obj's id, because the statement is an
  // UPDATE and never creates a row.
  @Override
  public Object update(final LoadLocal obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // All 35 columns are overwritten from obj, so any field left null in obj becomes NULL in
          // the table, not left as it was.
          _total +=__updateAdapterOfLoadLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each element by id in one transaction and returns the total changed. For example, two
  // loads present and one unknown gives 2. A constraint failure on any element aborts and rolls
  // back the whole list.
  @Override
  public Object updateList(final List<? extends LoadLocal> obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfLoadLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only the status column of rows whose idNo matches id. The key arrives as a String and
  // is bound as text. Because NULL never compares equal in SQL, a null id updates no rows.
  @Override
  public Object updateLoadStatus(final String id, final String newStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the shared compiled statement when it is free, or compiles a separate
        // one when it is in use. It must be paired with the release in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadStatus.acquire();
        int _argIndex = 1;
        // Parameters are bound before the transaction opens; only executeUpdateDelete runs inside
        // it.
        if (newStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newStatus);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so callers cannot tell whether any row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after endTransaction on every path. Without it, the shared statement would stay
          // marked as in use, and every later call would compile a fresh statement.
          __preparedStmtOfUpdateLoadStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites container and chassis together on rows whose idNo matches id, leaving all other
  // columns alone. Null for either value stores SQL NULL in that column.
  @Override
  public Object updateIntLoadDetails(final String id, final String newContainer,
      final String newChassis, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIntLoadDetails.acquire();
        // Bind order follows the SQL text: container at 1, chassis at 2, key at 3. Swapping the
        // first two would write the chassis value into the container column.
        int _argIndex = 1;
        if (newContainer == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newContainer);
        }
        _argIndex = 2;
        if (newChassis == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newChassis);
        }
        // The key comes last because the WHERE placeholder follows both SET placeholders.
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // Both columns change in one statement, so a reader never sees the new container with
          // the old chassis.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Hands the statement back even when the update throws, for the same reuse reason as in
          // updateLoadStatus.
          __preparedStmtOfUpdateIntLoadDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row whose idNo equals id. A null id deletes nothing, and the number of rows
  // removed is not reported.
  @Override
  public Object deleteLoad(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoad.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The delete runs inside the transaction, so an exception here leaves the table
          // unchanged.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releases the shared delete statement after the transaction ends, on success and on
          // failure alike.
          __preparedStmtOfDeleteLoad.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up a load by idNo (not by the id key) and returns null when nothing matches. If several
  // rows share that idNo, only the first one the cursor returns is mapped.
  @Override
  public Object getLoadById(final int id, final Continuation<? super LoadLocal> $completion) {
    final String _sql = "SELECT * FROM LoadLocal WHERE idno = ?";
    // Acquires a pooled query object with one bind slot. It is released in the callable's finally
    // block, so each call builds and consumes its own query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    // CoroutinesRoom cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened; the read runs directly against the database.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoadLocal>() {
      @Override
      public LoadLocal call() throws Exception {
        // The cursor is not copied; it is closed in the finally block below once mapping finishes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up by name before any row is read. A column missing
          // from the result makes getColumnIndexOrThrow throw, and the read fails instead of
          // mapping wrong columns.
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
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final LoadLocal _result;
          // moveToFirst returns false on an empty result, which leads to the null result below.
          // When it returns true, only that first row is mapped.
          if(_cursor.moveToFirst()) {
            _result = new LoadLocal();
            final int _tmpId;
            // id is read with getInt and no isNull check, matching the int it was bound from.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Long _tmpIdNo;
            // Boxed fields check isNull first, because getLong and getInt cannot return null. This
            // keeps a stored NULL distinct from a stored 0.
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
            final Integer _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              // The Integer fields are read with getInt, mirroring the bindLong used when they
              // were written.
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
            final int _tmpLocked;
            // locked, like id, is read with no NULL check and passed straight to the setter.
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _result.setLocked(_tmpLocked);
          } else {
            // No matching row: the suspend call completes with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released. Both happen whether mapping
          // succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow. The query runs when the Flow is collected and again each time LoadLocal
  // is written, and each run emits a complete new list.
  @Override
  public Flow<List<LoadLocal>> getAllLoads() {
    final String _sql = "SELECT * FROM LoadLocal";
    // Acquired once per getAllLoads call with zero bind slots. Every run of the callable below
    // reuses this one query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the tables whose changes retrigger the query. It must name every table the
    // SQL reads, or writes to an omitted table would not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LoadLocal"}, new Callable<List<LoadLocal>>() {
      @Override
      public List<LoadLocal> call() throws Exception {
        // Each run gets its own cursor, closed in the finally block. The statement stays open
        // because later runs reuse it.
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
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // Pre-sized from the row count. An empty table yields an empty list, never null.
          final List<LoadLocal> _result = new ArrayList<LoadLocal>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once. With no ORDER BY,
          // the list follows whatever order SQLite returns.
          while(_cursor.moveToNext()) {
            final LoadLocal _item;
            _item = new LoadLocal();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmpIdNo;
            // The same isNull-then-read pattern as in getLoadById keeps null and 0 apart for each
            // boxed field.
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
              // loadId, like idNo, is read as a long, matching its bindLong on write.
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
            final int _tmpLocked;
            // locked is read without a NULL check, as in getLoadById.
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _item.setLocked(_tmpLocked);
            // Each mapped row is added in cursor order, so list positions follow the query result.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement now would break the next rerun
          // of the query.
          _cursor.close();
        }
      }

      // The shared query object is released only when this callable is garbage collected, because
      // the Flow may rerun the query at any point until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here maps to a type Room handles on its own, so no
  // type converter classes are needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
