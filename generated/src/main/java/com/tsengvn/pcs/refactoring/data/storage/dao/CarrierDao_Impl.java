/*
 * Stores and reads CarrierLocal records in the Carrier_Local SQLite table through Room, and
 * exposes each operation as a suspending call that takes a Continuation and returns Object. The
 * constructor builds four reusable helpers on one RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter, a full-row update adapter and a shared delete-all statement. Each write
 * method wraps its helper in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * thrown exception rolls the whole call back. The two reads bind a RoomSQLiteQuery, open a cursor,
 * map columns by name into CarrierLocal objects, and then close the cursor and release the query
 * in finally. Column order in every SQL string must match the 1-based bind positions written
 * beside it.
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

import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CarrierDao. Every helper below is built on the __db passed to the constructor, so an
 * instance only ever talks to that one database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierDao_Impl implements CarrierDao {
  // The database every helper and query runs against. It also supplies the beginTransaction and
  // endTransaction calls that each write method uses to make its work all-or-nothing.
  private final RoomDatabase __db;

  // Insert helper whose SQL uses INSERT OR REPLACE. A row that collides on a unique or key
  // constraint is removed and the new row is written in its place, so the insert does not fail on
  // that conflict.
  private final EntityInsertionAdapter<CarrierLocal> __insertionAdapterOfCarrierLocal;

  // Delete helper that matches on id alone; no other field of the passed entity takes part in the
  // match.
  private final EntityDeletionOrUpdateAdapter<CarrierLocal> __deletionAdapterOfCarrierLocal;

  // Update helper that rewrites all 44 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CarrierLocal> __updateAdapterOfCarrierLocal;

  // Shared DELETE statement used only by deleteAll. Each acquire must be paired with a release so
  // the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the helpers without running any SQL. Each helper compiles its statement from
  // createQuery when it is first acquired.
  public CarrierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarrierLocal = new EntityInsertionAdapter<CarrierLocal>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are numbered 1 to 44 in the order of the column list, and bind below
        // must write each value at the same position. For example, companyName is the third
        // column, so it is bound at index 3, and locked is the 44th.
        return "INSERT OR REPLACE INTO `Carrier_Local` (`id`,`entCode`,`companyName`,`address`,`city`,`state`,`zipCode`,`dispContact`,`telephone`,`watts`,`fax`,`mcid`,`dotid`,`rank`,`type`,`auth`,`con`,`ooyn`,`hazMatYN`,`tk`,`trl`,`tk1`,`tk2`,`trl1`,`trl2`,`oz1`,`oz2`,`oz3`,`dz1`,`dz2`,`dz3`,`base`,`allStateYN`,`ost1`,`ost2`,`ost3`,`dst1`,`dst2`,`dst3`,`txtNotes`,`profileNotes`,`askAmount`,`bidAmount`,`locked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierLocal value) {
        // id has no null branch and always takes position 1, ahead of every nullable field.
        stmt.bindLong(1, value.getId());
        // Each nullable text field follows the same rule: a null getter result becomes SQL NULL
        // through bindNull, and any other value is bound as text. Passing a null String to
        // bindString is rejected by the SQLite binding API, so the check has to come first.
        if (value.getEntCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntCode());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZipCode());
        }
        if (value.getDispContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDispContact());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTelephone());
        }
        if (value.getWatts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWatts());
        }
        if (value.getFax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFax());
        }
        if (value.getMcid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMcid());
        }
        if (value.getDotid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDotid());
        }
        if (value.getRank() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRank());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getAuth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuth());
        }
        // From con onward some fields are Integer. The boxed value is unboxed and widened to long
        // for bindLong, and unboxing a null would throw NullPointerException, which is why the
        // null test runs before the bind.
        if (value.getCon() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCon());
        }
        if (value.getOoyn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getOoyn());
        }
        if (value.getHazMatYN() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getHazMatYN());
        }
        // tk and trl at positions 20 and 21 are the last of this run of integer columns; binding
        // one of them as text would change the value SQLite stores for it.
        if (value.getTk() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTk());
        }
        if (value.getTrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTrl());
        }
        // tk1 through trl2 go back to text binding at positions 22 to 25. Their type differs from
        // tk and trl, so keep each getter paired with the correct bind call.
        if (value.getTk1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTk1());
        }
        if (value.getTk2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTk2());
        }
        if (value.getTrl1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTrl1());
        }
        if (value.getTrl2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTrl2());
        }
        if (value.getOz1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOz1());
        }
        if (value.getOz2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOz2());
        }
        if (value.getOz3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOz3());
        }
        if (value.getDz1() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDz1());
        }
        if (value.getDz2() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDz2());
        }
        if (value.getDz3() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDz3());
        }
        if (value.getBase() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBase());
        }
        // allStateYN at position 33 is the only Integer among positions 26 to 41; the fields on
        // either side of it are bound as text.
        if (value.getAllStateYN() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getAllStateYN());
        }
        if (value.getOst1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOst1());
        }
        if (value.getOst2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOst2());
        }
        if (value.getOst3() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOst3());
        }
        if (value.getDst1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDst1());
        }
        if (value.getDst2() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDst2());
        }
        if (value.getDst3() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDst3());
        }
        // txtNotes and profileNotes at positions 40 and 41 are the last text fields before the two
        // numeric amounts.
        if (value.getTxtNotes() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTxtNotes());
        }
        if (value.getProfileNotes() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getProfileNotes());
        }
        // Both amount fields are bound as REAL with bindDouble. The Float value is widened to
        // double, so 12.5f is bound as 12.5; a null amount is stored as SQL NULL and not as zero.
        if (value.getAskAmount() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getAskAmount());
        }
        if (value.getBidAmount() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getBidAmount());
        }
        // locked is bound without a null check as the 44th and final value, matching the last
        // placeholder in the VALUES list.
        stmt.bindLong(44, value.getLocked());
      }
    };
    this.__deletionAdapterOfCarrierLocal = new EntityDeletionOrUpdateAdapter<CarrierLocal>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. If no row has that id, handle reports 0 rows deleted and does not
        // throw.
        return "DELETE FROM `Carrier_Local` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierLocal value) {
        // Position 1 is the only placeholder, so the entity's id is the whole match key.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCarrierLocal = new EntityDeletionOrUpdateAdapter<CarrierLocal>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. The calling method then never
        // reaches setTransactionSuccessful, so endTransaction rolls back everything in that call.
        // The SQL has 45 placeholders: 44 in SET and one in WHERE.
        return "UPDATE OR ABORT `Carrier_Local` SET `id` = ?,`entCode` = ?,`companyName` = ?,`address` = ?,`city` = ?,`state` = ?,`zipCode` = ?,`dispContact` = ?,`telephone` = ?,`watts` = ?,`fax` = ?,`mcid` = ?,`dotid` = ?,`rank` = ?,`type` = ?,`auth` = ?,`con` = ?,`ooyn` = ?,`hazMatYN` = ?,`tk` = ?,`trl` = ?,`tk1` = ?,`tk2` = ?,`trl1` = ?,`trl2` = ?,`oz1` = ?,`oz2` = ?,`oz3` = ?,`dz1` = ?,`dz2` = ?,`dz3` = ?,`base` = ?,`allStateYN` = ?,`ost1` = ?,`ost2` = ?,`ost3` = ?,`dst1` = ?,`dst2` = ?,`dst3` = ?,`txtNotes` = ?,`profileNotes` = ?,`askAmount` = ?,`bidAmount` = ?,`locked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarrierLocal value) {
        // Positions 1 to 44 repeat the insert binding exactly, in the same column order. A column
        // added to one adapter has to be added to the other at the same position.
        stmt.bindLong(1, value.getId());
        // Same null-to-bindNull rule as the insert. Every column is listed in SET, so a null field
        // on the entity overwrites that column with NULL rather than keeping the old value.
        if (value.getEntCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntCode());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZipCode());
        }
        if (value.getDispContact() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDispContact());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTelephone());
        }
        if (value.getWatts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWatts());
        }
        if (value.getFax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFax());
        }
        if (value.getMcid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMcid());
        }
        if (value.getDotid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDotid());
        }
        if (value.getRank() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRank());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getAuth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuth());
        }
        // The Integer fields again unbox only after the null check. con, ooyn, hazMatYN, tk, trl
        // and allStateYN are the only fields bound with bindLong here apart from id and locked.
        if (value.getCon() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCon());
        }
        if (value.getOoyn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getOoyn());
        }
        if (value.getHazMatYN() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getHazMatYN());
        }
        if (value.getTk() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTk());
        }
        if (value.getTrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTrl());
        }
        if (value.getTk1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTk1());
        }
        if (value.getTk2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTk2());
        }
        if (value.getTrl1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTrl1());
        }
        if (value.getTrl2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTrl2());
        }
        if (value.getOz1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOz1());
        }
        if (value.getOz2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOz2());
        }
        if (value.getOz3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOz3());
        }
        if (value.getDz1() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDz1());
        }
        if (value.getDz2() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDz2());
        }
        if (value.getDz3() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDz3());
        }
        if (value.getBase() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBase());
        }
        if (value.getAllStateYN() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getAllStateYN());
        }
        if (value.getOst1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOst1());
        }
        if (value.getOst2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOst2());
        }
        if (value.getOst3() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOst3());
        }
        if (value.getDst1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDst1());
        }
        if (value.getDst2() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDst2());
        }
        if (value.getDst3() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDst3());
        }
        if (value.getTxtNotes() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTxtNotes());
        }
        if (value.getProfileNotes() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getProfileNotes());
        }
        // The amounts go in as doubles, exactly as on insert, so an updated row stores the same
        // REAL values an insert of the same entity would.
        if (value.getAskAmount() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getAskAmount());
        }
        if (value.getBidAmount() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getBidAmount());
        }
        // locked fills the last SET position, 44. The next binding belongs to the WHERE clause,
        // not to SET.
        stmt.bindLong(44, value.getLocked());
        // Position 45 feeds the WHERE id placeholder and uses the same id as SET position 1. The
        // matched row therefore keeps its id, and only a row already holding that id changes. When
        // no row has it, the update affects 0 rows and inserts nothing.
        stmt.bindLong(45, value.getId());
      }
    };
    // Created once and reused by every deleteAll call through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so nothing is bound before it runs, and it removes every row in
        // Carrier_Local.
        final String _query = "DELETE FROM Carrier_Local";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes and yields the row ID that SQLite reports for the written
  // row. Passing true to CoroutinesRoom.execute marks the callable as a write that Room runs on
  // its transaction path instead of the caller's thread.
  @Override
  public Object insert(final CarrierLocal carrier, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction must come before the adapter call and endTransaction must stay in
        // finally. Otherwise an exception would leave the transaction open on the connection.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCarrierLocal.insertAndReturnId(carrier);
          // Reached only when the insert did not throw. Without this call, endTransaction would
          // roll the insert back even on success.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every entity in one transaction and returns their row IDs in input order. One failure
  // rolls back all inserts made in the call, and an empty list commits nothing and returns an
  // empty list.
  @Override
  public Object insertList(final List<? extends CarrierLocal> carrier,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList reuses one compiled statement and rebinds it for each entity in
          // list order, adding each reported row ID to the returned list.
          List<Long> _result = __insertionAdapterOfCarrierLocal.insertAndReturnIdsList(carrier);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows whose id matched the entity's id, which is 0 when none did. The
  // deletion commits only if the adapter call returns normally.
  @Override
  public Object delete(final CarrierLocal carrier, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and takes the adapter's affected-row count. deleteList uses the same
        // accumulator, so both methods report a plain row count.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfCarrierLocal.handle(carrier);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes all given carriers in one transaction. Every deletion commits, or all of them roll
  // back together.
  @Override
  public Object deleteList(final List<? extends CarrierLocal> carriers,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the counts. For example, three
          // carriers of which two have stored rows give 2.
          _total +=__deletionAdapterOfCarrierLocal.handleMultiple(carriers);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows changed by the full-column update. A result of 0 means no row had
  // the entity's id and nothing was written.
  @Override
  public Object update(final CarrierLocal carrier, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds all 45 positions for this one entity, runs the UPDATE and returns its
          // affected-row count.
          _total +=__updateAdapterOfCarrierLocal.handle(carrier);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each entity in list order inside one transaction and returns the summed row count. A
  // constraint abort on any element throws, so earlier updates from the same call are rolled back
  // too.
  @Override
  public Object updateList(final List<? extends CarrierLocal> carriers,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfCarrierLocal.handleMultiple(carriers);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table inside a transaction and completes with Unit. The caller gets no count of
  // the rows removed.
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared helper before the transaction starts, and it is
        // released only in finally after endTransaction, so it stays reserved for this call for
        // its whole use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of removed rows, but that count is not used
          // here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction hands the shared statement back. The release still runs
          // when the delete throws, so one failed call does not hold the statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one carrier by id and yields null when no row matches. The query object is created
  // and bound on the calling thread, while the cursor work runs inside the callable.
  @Override
  public Object getById(final int idx, Continuation<? super CarrierLocal> continuation) {
    // One placeholder for the id; the second argument to acquire, 1, sizes the query's binding
    // slots to match.
    final String _sql = "SELECT * FROM Carrier_Local WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // idx is an int widened to long. Query binding is 1-based, like the write statements, so the
    // single argument goes at position 1.
    _statement.bindLong(_argIndex, idx);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CarrierLocal>() {
      @Override
      public CarrierLocal call() throws Exception {
        // Opens the cursor over the bound query. With maybeCopy false, the live cursor is returned
        // and not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before any row is read, so the mapping
          // does not depend on the column order SELECT * returns. If a named column is missing,
          // getColumnIndexOrThrow throws IllegalArgumentException and the whole call fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entCode");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfDispContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dispContact");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "watts");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mcid");
          final int _cursorIndexOfDotid = CursorUtil.getColumnIndexOrThrow(_cursor, "dotid");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final int _cursorIndexOfCon = CursorUtil.getColumnIndexOrThrow(_cursor, "con");
          final int _cursorIndexOfOoyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ooyn");
          final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatYN");
          final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
          final int _cursorIndexOfTrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trl");
          final int _cursorIndexOfTk1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tk1");
          final int _cursorIndexOfTk2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tk2");
          final int _cursorIndexOfTrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trl1");
          final int _cursorIndexOfTrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trl2");
          final int _cursorIndexOfOz1 = CursorUtil.getColumnIndexOrThrow(_cursor, "oz1");
          final int _cursorIndexOfOz2 = CursorUtil.getColumnIndexOrThrow(_cursor, "oz2");
          final int _cursorIndexOfOz3 = CursorUtil.getColumnIndexOrThrow(_cursor, "oz3");
          final int _cursorIndexOfDz1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dz1");
          final int _cursorIndexOfDz2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dz2");
          final int _cursorIndexOfDz3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dz3");
          final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
          final int _cursorIndexOfAllStateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "allStateYN");
          final int _cursorIndexOfOst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost1");
          final int _cursorIndexOfOst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost2");
          final int _cursorIndexOfOst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost3");
          final int _cursorIndexOfDst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst1");
          final int _cursorIndexOfDst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst2");
          final int _cursorIndexOfDst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst3");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfProfileNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNotes");
          final int _cursorIndexOfAskAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "askAmount");
          final int _cursorIndexOfBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bidAmount");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final CarrierLocal _result;
          // Only the first row is read, and the query filters on id, so when the cursor is empty
          // the method returns null instead of throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read straight with getInt and has no null branch, unlike the nullable columns
            // after it.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntCode;
            // Each text column is checked with isNull first, so SQL NULL maps to a Java null and a
            // stored value to its String.
            if (_cursor.isNull(_cursorIndexOfEntCode)) {
              _tmpEntCode = null;
            } else {
              _tmpEntCode = _cursor.getString(_cursorIndexOfEntCode);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpDispContact;
            if (_cursor.isNull(_cursorIndexOfDispContact)) {
              _tmpDispContact = null;
            } else {
              _tmpDispContact = _cursor.getString(_cursorIndexOfDispContact);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpWatts;
            if (_cursor.isNull(_cursorIndexOfWatts)) {
              _tmpWatts = null;
            } else {
              _tmpWatts = _cursor.getString(_cursorIndexOfWatts);
            }
            final String _tmpFax;
            if (_cursor.isNull(_cursorIndexOfFax)) {
              _tmpFax = null;
            } else {
              _tmpFax = _cursor.getString(_cursorIndexOfFax);
            }
            final String _tmpMcid;
            if (_cursor.isNull(_cursorIndexOfMcid)) {
              _tmpMcid = null;
            } else {
              _tmpMcid = _cursor.getString(_cursorIndexOfMcid);
            }
            final String _tmpDotid;
            if (_cursor.isNull(_cursorIndexOfDotid)) {
              _tmpDotid = null;
            } else {
              _tmpDotid = _cursor.getString(_cursorIndexOfDotid);
            }
            final String _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getString(_cursorIndexOfRank);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpAuth;
            if (_cursor.isNull(_cursorIndexOfAuth)) {
              _tmpAuth = null;
            } else {
              _tmpAuth = _cursor.getString(_cursorIndexOfAuth);
            }
            // The Integer columns need an isNull check because getInt returns a primitive and
            // cannot express NULL. Otherwise the int is boxed into the Integer field.
            final Integer _tmpCon;
            if (_cursor.isNull(_cursorIndexOfCon)) {
              _tmpCon = null;
            } else {
              _tmpCon = _cursor.getInt(_cursorIndexOfCon);
            }
            final Integer _tmpOoyn;
            if (_cursor.isNull(_cursorIndexOfOoyn)) {
              _tmpOoyn = null;
            } else {
              _tmpOoyn = _cursor.getInt(_cursorIndexOfOoyn);
            }
            final Integer _tmpHazMatYN;
            if (_cursor.isNull(_cursorIndexOfHazMatYN)) {
              _tmpHazMatYN = null;
            } else {
              _tmpHazMatYN = _cursor.getInt(_cursorIndexOfHazMatYN);
            }
            final Integer _tmpTk;
            if (_cursor.isNull(_cursorIndexOfTk)) {
              _tmpTk = null;
            } else {
              _tmpTk = _cursor.getInt(_cursorIndexOfTk);
            }
            final Integer _tmpTrl;
            if (_cursor.isNull(_cursorIndexOfTrl)) {
              _tmpTrl = null;
            } else {
              _tmpTrl = _cursor.getInt(_cursorIndexOfTrl);
            }
            final String _tmpTk1;
            if (_cursor.isNull(_cursorIndexOfTk1)) {
              _tmpTk1 = null;
            } else {
              _tmpTk1 = _cursor.getString(_cursorIndexOfTk1);
            }
            final String _tmpTk2;
            if (_cursor.isNull(_cursorIndexOfTk2)) {
              _tmpTk2 = null;
            } else {
              _tmpTk2 = _cursor.getString(_cursorIndexOfTk2);
            }
            final String _tmpTrl1;
            if (_cursor.isNull(_cursorIndexOfTrl1)) {
              _tmpTrl1 = null;
            } else {
              _tmpTrl1 = _cursor.getString(_cursorIndexOfTrl1);
            }
            final String _tmpTrl2;
            if (_cursor.isNull(_cursorIndexOfTrl2)) {
              _tmpTrl2 = null;
            } else {
              _tmpTrl2 = _cursor.getString(_cursorIndexOfTrl2);
            }
            final String _tmpOz1;
            if (_cursor.isNull(_cursorIndexOfOz1)) {
              _tmpOz1 = null;
            } else {
              _tmpOz1 = _cursor.getString(_cursorIndexOfOz1);
            }
            final String _tmpOz2;
            if (_cursor.isNull(_cursorIndexOfOz2)) {
              _tmpOz2 = null;
            } else {
              _tmpOz2 = _cursor.getString(_cursorIndexOfOz2);
            }
            final String _tmpOz3;
            if (_cursor.isNull(_cursorIndexOfOz3)) {
              _tmpOz3 = null;
            } else {
              _tmpOz3 = _cursor.getString(_cursorIndexOfOz3);
            }
            final String _tmpDz1;
            if (_cursor.isNull(_cursorIndexOfDz1)) {
              _tmpDz1 = null;
            } else {
              _tmpDz1 = _cursor.getString(_cursorIndexOfDz1);
            }
            final String _tmpDz2;
            if (_cursor.isNull(_cursorIndexOfDz2)) {
              _tmpDz2 = null;
            } else {
              _tmpDz2 = _cursor.getString(_cursorIndexOfDz2);
            }
            final String _tmpDz3;
            if (_cursor.isNull(_cursorIndexOfDz3)) {
              _tmpDz3 = null;
            } else {
              _tmpDz3 = _cursor.getString(_cursorIndexOfDz3);
            }
            final String _tmpBase;
            if (_cursor.isNull(_cursorIndexOfBase)) {
              _tmpBase = null;
            } else {
              _tmpBase = _cursor.getString(_cursorIndexOfBase);
            }
            final Integer _tmpAllStateYN;
            if (_cursor.isNull(_cursorIndexOfAllStateYN)) {
              _tmpAllStateYN = null;
            } else {
              _tmpAllStateYN = _cursor.getInt(_cursorIndexOfAllStateYN);
            }
            final String _tmpOst1;
            if (_cursor.isNull(_cursorIndexOfOst1)) {
              _tmpOst1 = null;
            } else {
              _tmpOst1 = _cursor.getString(_cursorIndexOfOst1);
            }
            final String _tmpOst2;
            if (_cursor.isNull(_cursorIndexOfOst2)) {
              _tmpOst2 = null;
            } else {
              _tmpOst2 = _cursor.getString(_cursorIndexOfOst2);
            }
            final String _tmpOst3;
            if (_cursor.isNull(_cursorIndexOfOst3)) {
              _tmpOst3 = null;
            } else {
              _tmpOst3 = _cursor.getString(_cursorIndexOfOst3);
            }
            final String _tmpDst1;
            if (_cursor.isNull(_cursorIndexOfDst1)) {
              _tmpDst1 = null;
            } else {
              _tmpDst1 = _cursor.getString(_cursorIndexOfDst1);
            }
            final String _tmpDst2;
            if (_cursor.isNull(_cursorIndexOfDst2)) {
              _tmpDst2 = null;
            } else {
              _tmpDst2 = _cursor.getString(_cursorIndexOfDst2);
            }
            final String _tmpDst3;
            if (_cursor.isNull(_cursorIndexOfDst3)) {
              _tmpDst3 = null;
            } else {
              _tmpDst3 = _cursor.getString(_cursorIndexOfDst3);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            final String _tmpProfileNotes;
            if (_cursor.isNull(_cursorIndexOfProfileNotes)) {
              _tmpProfileNotes = null;
            } else {
              _tmpProfileNotes = _cursor.getString(_cursorIndexOfProfileNotes);
            }
            // The amounts are read with getFloat into Float. Values written by this DAO came from
            // Float fields widened to double, so they come back as the same float; a REAL written
            // in some other way is narrowed to float.
            final Float _tmpAskAmount;
            if (_cursor.isNull(_cursorIndexOfAskAmount)) {
              _tmpAskAmount = null;
            } else {
              _tmpAskAmount = _cursor.getFloat(_cursorIndexOfAskAmount);
            }
            final Float _tmpBidAmount;
            if (_cursor.isNull(_cursorIndexOfBidAmount)) {
              _tmpBidAmount = null;
            } else {
              _tmpBidAmount = _cursor.getFloat(_cursorIndexOfBidAmount);
            }
            // locked is read here, before construction, but it is not one of the constructor
            // arguments.
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            // The constructor takes 43 values in table order, from id through bidAmount. Because
            // locked is left out, adding or reordering a constructor parameter means changing this
            // call in both read methods.
            _result = new CarrierLocal(_tmpId,_tmpEntCode,_tmpCompanyName,_tmpAddress,_tmpCity,_tmpState,_tmpZipCode,_tmpDispContact,_tmpTelephone,_tmpWatts,_tmpFax,_tmpMcid,_tmpDotid,_tmpRank,_tmpType,_tmpAuth,_tmpCon,_tmpOoyn,_tmpHazMatYN,_tmpTk,_tmpTrl,_tmpTk1,_tmpTk2,_tmpTrl1,_tmpTrl2,_tmpOz1,_tmpOz2,_tmpOz3,_tmpDz1,_tmpDz2,_tmpDz3,_tmpBase,_tmpAllStateYN,_tmpOst1,_tmpOst2,_tmpOst3,_tmpDst1,_tmpDst2,_tmpDst3,_tmpTxtNotes,_tmpProfileNotes,_tmpAskAmount,_tmpBidAmount);
            // locked is applied through its setter after construction, so CarrierLocal has to keep
            // a setter for it for the read to carry the stored value.
            _result.setLocked(_tmpLocked);
          } else {
            // An empty cursor yields null, which the caller receives as the suspended result.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released back to Room's pool, and both
          // steps run even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every stored carrier in ascending id order, or an empty list when the table has no
  // rows; it never returns null.
  @Override
  public Object getAll(Continuation<? super List<CarrierLocal>> continuation) {
    // No placeholders, so acquire is given an argument count of 0 and nothing is bound before the
    // query runs.
    final String _sql = "SELECT * FROM Carrier_Local ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // As in getById, the read opens no transaction and is tied to the cancellation signal so that
    // coroutine cancellation can stop it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CarrierLocal>>() {
      @Override
      public List<CarrierLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are resolved once per query and then reused for every row the loop
          // reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntCode = CursorUtil.getColumnIndexOrThrow(_cursor, "entCode");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfDispContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dispContact");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "watts");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mcid");
          final int _cursorIndexOfDotid = CursorUtil.getColumnIndexOrThrow(_cursor, "dotid");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final int _cursorIndexOfCon = CursorUtil.getColumnIndexOrThrow(_cursor, "con");
          final int _cursorIndexOfOoyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ooyn");
          final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "hazMatYN");
          final int _cursorIndexOfTk = CursorUtil.getColumnIndexOrThrow(_cursor, "tk");
          final int _cursorIndexOfTrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trl");
          final int _cursorIndexOfTk1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tk1");
          final int _cursorIndexOfTk2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tk2");
          final int _cursorIndexOfTrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trl1");
          final int _cursorIndexOfTrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trl2");
          final int _cursorIndexOfOz1 = CursorUtil.getColumnIndexOrThrow(_cursor, "oz1");
          final int _cursorIndexOfOz2 = CursorUtil.getColumnIndexOrThrow(_cursor, "oz2");
          final int _cursorIndexOfOz3 = CursorUtil.getColumnIndexOrThrow(_cursor, "oz3");
          final int _cursorIndexOfDz1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dz1");
          final int _cursorIndexOfDz2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dz2");
          final int _cursorIndexOfDz3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dz3");
          final int _cursorIndexOfBase = CursorUtil.getColumnIndexOrThrow(_cursor, "base");
          final int _cursorIndexOfAllStateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "allStateYN");
          final int _cursorIndexOfOst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost1");
          final int _cursorIndexOfOst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost2");
          final int _cursorIndexOfOst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost3");
          final int _cursorIndexOfDst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst1");
          final int _cursorIndexOfDst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst2");
          final int _cursorIndexOfDst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst3");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txtNotes");
          final int _cursorIndexOfProfileNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNotes");
          final int _cursorIndexOfAskAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "askAmount");
          final int _cursorIndexOfBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bidAmount");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // Presizes the list to the cursor's row count; the loop still appends rows one at a
          // time.
          final List<CarrierLocal> _result = new ArrayList<CarrierLocal>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop ends after the last. An empty cursor skips the body and returns the empty
          // list.
          while(_cursor.moveToNext()) {
            final CarrierLocal _item;
            final int _tmpId;
            // As in getById, id is read with getInt and has no null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntCode;
            // Same text rule as the single-row read: isNull decides between a Java null and
            // getString.
            if (_cursor.isNull(_cursorIndexOfEntCode)) {
              _tmpEntCode = null;
            } else {
              _tmpEntCode = _cursor.getString(_cursorIndexOfEntCode);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpDispContact;
            if (_cursor.isNull(_cursorIndexOfDispContact)) {
              _tmpDispContact = null;
            } else {
              _tmpDispContact = _cursor.getString(_cursorIndexOfDispContact);
            }
            final String _tmpTelephone;
            if (_cursor.isNull(_cursorIndexOfTelephone)) {
              _tmpTelephone = null;
            } else {
              _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
            }
            final String _tmpWatts;
            if (_cursor.isNull(_cursorIndexOfWatts)) {
              _tmpWatts = null;
            } else {
              _tmpWatts = _cursor.getString(_cursorIndexOfWatts);
            }
            final String _tmpFax;
            if (_cursor.isNull(_cursorIndexOfFax)) {
              _tmpFax = null;
            } else {
              _tmpFax = _cursor.getString(_cursorIndexOfFax);
            }
            final String _tmpMcid;
            if (_cursor.isNull(_cursorIndexOfMcid)) {
              _tmpMcid = null;
            } else {
              _tmpMcid = _cursor.getString(_cursorIndexOfMcid);
            }
            final String _tmpDotid;
            if (_cursor.isNull(_cursorIndexOfDotid)) {
              _tmpDotid = null;
            } else {
              _tmpDotid = _cursor.getString(_cursorIndexOfDotid);
            }
            final String _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getString(_cursorIndexOfRank);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpAuth;
            if (_cursor.isNull(_cursorIndexOfAuth)) {
              _tmpAuth = null;
            } else {
              _tmpAuth = _cursor.getString(_cursorIndexOfAuth);
            }
            // The Integer columns again use isNull first, because getInt alone cannot tell NULL
            // apart from a stored number.
            final Integer _tmpCon;
            if (_cursor.isNull(_cursorIndexOfCon)) {
              _tmpCon = null;
            } else {
              _tmpCon = _cursor.getInt(_cursorIndexOfCon);
            }
            final Integer _tmpOoyn;
            if (_cursor.isNull(_cursorIndexOfOoyn)) {
              _tmpOoyn = null;
            } else {
              _tmpOoyn = _cursor.getInt(_cursorIndexOfOoyn);
            }
            final Integer _tmpHazMatYN;
            if (_cursor.isNull(_cursorIndexOfHazMatYN)) {
              _tmpHazMatYN = null;
            } else {
              _tmpHazMatYN = _cursor.getInt(_cursorIndexOfHazMatYN);
            }
            final Integer _tmpTk;
            if (_cursor.isNull(_cursorIndexOfTk)) {
              _tmpTk = null;
            } else {
              _tmpTk = _cursor.getInt(_cursorIndexOfTk);
            }
            final Integer _tmpTrl;
            if (_cursor.isNull(_cursorIndexOfTrl)) {
              _tmpTrl = null;
            } else {
              _tmpTrl = _cursor.getInt(_cursorIndexOfTrl);
            }
            final String _tmpTk1;
            if (_cursor.isNull(_cursorIndexOfTk1)) {
              _tmpTk1 = null;
            } else {
              _tmpTk1 = _cursor.getString(_cursorIndexOfTk1);
            }
            final String _tmpTk2;
            if (_cursor.isNull(_cursorIndexOfTk2)) {
              _tmpTk2 = null;
            } else {
              _tmpTk2 = _cursor.getString(_cursorIndexOfTk2);
            }
            final String _tmpTrl1;
            if (_cursor.isNull(_cursorIndexOfTrl1)) {
              _tmpTrl1 = null;
            } else {
              _tmpTrl1 = _cursor.getString(_cursorIndexOfTrl1);
            }
            final String _tmpTrl2;
            if (_cursor.isNull(_cursorIndexOfTrl2)) {
              _tmpTrl2 = null;
            } else {
              _tmpTrl2 = _cursor.getString(_cursorIndexOfTrl2);
            }
            final String _tmpOz1;
            if (_cursor.isNull(_cursorIndexOfOz1)) {
              _tmpOz1 = null;
            } else {
              _tmpOz1 = _cursor.getString(_cursorIndexOfOz1);
            }
            final String _tmpOz2;
            if (_cursor.isNull(_cursorIndexOfOz2)) {
              _tmpOz2 = null;
            } else {
              _tmpOz2 = _cursor.getString(_cursorIndexOfOz2);
            }
            final String _tmpOz3;
            if (_cursor.isNull(_cursorIndexOfOz3)) {
              _tmpOz3 = null;
            } else {
              _tmpOz3 = _cursor.getString(_cursorIndexOfOz3);
            }
            final String _tmpDz1;
            if (_cursor.isNull(_cursorIndexOfDz1)) {
              _tmpDz1 = null;
            } else {
              _tmpDz1 = _cursor.getString(_cursorIndexOfDz1);
            }
            final String _tmpDz2;
            if (_cursor.isNull(_cursorIndexOfDz2)) {
              _tmpDz2 = null;
            } else {
              _tmpDz2 = _cursor.getString(_cursorIndexOfDz2);
            }
            final String _tmpDz3;
            if (_cursor.isNull(_cursorIndexOfDz3)) {
              _tmpDz3 = null;
            } else {
              _tmpDz3 = _cursor.getString(_cursorIndexOfDz3);
            }
            final String _tmpBase;
            if (_cursor.isNull(_cursorIndexOfBase)) {
              _tmpBase = null;
            } else {
              _tmpBase = _cursor.getString(_cursorIndexOfBase);
            }
            final Integer _tmpAllStateYN;
            if (_cursor.isNull(_cursorIndexOfAllStateYN)) {
              _tmpAllStateYN = null;
            } else {
              _tmpAllStateYN = _cursor.getInt(_cursorIndexOfAllStateYN);
            }
            final String _tmpOst1;
            if (_cursor.isNull(_cursorIndexOfOst1)) {
              _tmpOst1 = null;
            } else {
              _tmpOst1 = _cursor.getString(_cursorIndexOfOst1);
            }
            final String _tmpOst2;
            if (_cursor.isNull(_cursorIndexOfOst2)) {
              _tmpOst2 = null;
            } else {
              _tmpOst2 = _cursor.getString(_cursorIndexOfOst2);
            }
            final String _tmpOst3;
            if (_cursor.isNull(_cursorIndexOfOst3)) {
              _tmpOst3 = null;
            } else {
              _tmpOst3 = _cursor.getString(_cursorIndexOfOst3);
            }
            final String _tmpDst1;
            if (_cursor.isNull(_cursorIndexOfDst1)) {
              _tmpDst1 = null;
            } else {
              _tmpDst1 = _cursor.getString(_cursorIndexOfDst1);
            }
            final String _tmpDst2;
            if (_cursor.isNull(_cursorIndexOfDst2)) {
              _tmpDst2 = null;
            } else {
              _tmpDst2 = _cursor.getString(_cursorIndexOfDst2);
            }
            final String _tmpDst3;
            if (_cursor.isNull(_cursorIndexOfDst3)) {
              _tmpDst3 = null;
            } else {
              _tmpDst3 = _cursor.getString(_cursorIndexOfDst3);
            }
            final String _tmpTxtNotes;
            if (_cursor.isNull(_cursorIndexOfTxtNotes)) {
              _tmpTxtNotes = null;
            } else {
              _tmpTxtNotes = _cursor.getString(_cursorIndexOfTxtNotes);
            }
            final String _tmpProfileNotes;
            if (_cursor.isNull(_cursorIndexOfProfileNotes)) {
              _tmpProfileNotes = null;
            } else {
              _tmpProfileNotes = _cursor.getString(_cursorIndexOfProfileNotes);
            }
            // The amounts are read back as Float with getFloat, matching the Float type the
            // constructor expects for its last two arguments.
            final Float _tmpAskAmount;
            if (_cursor.isNull(_cursorIndexOfAskAmount)) {
              _tmpAskAmount = null;
            } else {
              _tmpAskAmount = _cursor.getFloat(_cursorIndexOfAskAmount);
            }
            final Float _tmpBidAmount;
            if (_cursor.isNull(_cursorIndexOfBidAmount)) {
              _tmpBidAmount = null;
            } else {
              _tmpBidAmount = _cursor.getFloat(_cursorIndexOfBidAmount);
            }
            // Here the object is built before locked is read, the reverse of getById; the outcome
            // is the same because locked only reaches the object through setLocked.
            _item = new CarrierLocal(_tmpId,_tmpEntCode,_tmpCompanyName,_tmpAddress,_tmpCity,_tmpState,_tmpZipCode,_tmpDispContact,_tmpTelephone,_tmpWatts,_tmpFax,_tmpMcid,_tmpDotid,_tmpRank,_tmpType,_tmpAuth,_tmpCon,_tmpOoyn,_tmpHazMatYN,_tmpTk,_tmpTrl,_tmpTk1,_tmpTk2,_tmpTrl1,_tmpTrl2,_tmpOz1,_tmpOz2,_tmpOz3,_tmpDz1,_tmpDz2,_tmpDz3,_tmpBase,_tmpAllStateYN,_tmpOst1,_tmpOst2,_tmpOst3,_tmpDst1,_tmpDst2,_tmpDst3,_tmpTxtNotes,_tmpProfileNotes,_tmpAskAmount,_tmpBidAmount);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            // Without this setter call, the item would keep whatever locked value the constructor
            // gives it instead of the stored one.
            _item.setLocked(_tmpLocked);
            // Rows are appended in cursor order, which follows the ORDER BY id ASC in the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and then releases the pooled query object, on both normal return and
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the type converters this DAO relies on. The list is empty because the bind and read code
  // above maps every column straight to String, Integer, Float or a primitive and calls no
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
