/*
 * Maps Carrier objects to and from rows of the carrier table through Room and SQLite, implementing
 * CarrierDao. The constructor prepares three reusable statements from the shared RoomDatabase: an
 * insert adapter, a delete-by-id adapter and a delete-all statement. The write methods wrap those
 * statements in a begin/mark-successful/end transaction, so a failing write leaves nothing behind.
 * The read methods bind their arguments into a pooled RoomSQLiteQuery, look up every column by
 * name, turn each row into a Carrier through its 43-argument constructor, then close the cursor
 * and return the query to the pool. getAll runs the same row mapping inside a Flow that repeats
 * the query when the carrier table changes.
 */
package com.tsengvn.pcs.kotlinstuff.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Each method here is blocking except getAll, which returns a Flow. Every row-reading method
 * follows the same column order, and that order must match both the Carrier constructor and the
 * column list in the insert SQL. Any column added to the table has to be added to the insert SQL,
 * to bind, and to all four row-mapping blocks, or reads and writes will fall out of step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrierDao_Impl implements CarrierDao {
  // Database handle shared by every statement and query below; it supplies the transactions, the
  // invalidation tracking used by getAll and the connection the cursors read from.
  private final RoomDatabase __db;

  // Reusable INSERT statement for a single Carrier or a list of them; it holds one compiled
  // statement and binds the 43 columns for each entity it is given.
  private final EntityInsertionAdapter<Carrier> __insertionAdapterOfCarrier;

  // Reusable DELETE that matches on the primary key only; the remaining fields of the Carrier
  // passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<Carrier> __deletionAdapterOfCarrier;

  // Compiled once and shared; callers must acquire it before use and release it afterward, as
  // deleteAll does, so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the statement holders from the given database without running any SQL; each statement's
  // text is only compiled when it is first used.
  public CarrierDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind are a pair: createQuery fixes the column order, and bind must fill the
    // placeholders in exactly that order, 1-based.
    this.__insertionAdapterOfCarrier = new EntityInsertionAdapter<Carrier>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a primary-key or other constraint clash fail the statement and
        // throw instead of replacing the existing row; the 43 placeholders line up one-to-one with
        // the 43 columns listed, from id at 1 to bid_amount at 43.
        return "INSERT OR ABORT INTO `Carrier` (`id`,`ent_code`,`company_name`,`address`,`city`,`state`,`zip_code`,`dispatch_contact`,`phone`,`watts`,`fax`,`mc_id`,`dot_id`,`rank`,`type`,`auth`,`con`,`ooyn`,`haz_mat_yn`,`tk`,`trl`,`tk1`,`tk2`,`trl1`,`trl2`,`oz1`,`oz2`,`oz3`,`dz1`,`dz2`,`dz3`,`base`,`all_state_yn`,`ost1`,`ost2`,`ost3`,`dst1`,`dst2`,`dst3`,`txt_notes`,`profile_notes`,`ask_amount`,`bid_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each Carrier property into its placeholder; for example company_name is the third
      // column listed, so getCompanyName goes to index 3, and phone is ninth, so getTelephone goes
      // to index 9.
      @Override
      public void bind(SupportSQLiteStatement stmt, Carrier value) {
        // id is bound without a null check because it is read back as a primitive int, so every
        // Carrier carries some id value.
        stmt.bindLong(1, value.getId());
        // Nullable properties are checked first and stored as SQL NULL when absent, so a null
        // survives the round trip instead of turning into an empty string or zero.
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
        // From con onward, some properties are boxed Integers; once the null check passes they are
        // unboxed and widened to long for bindLong, so a stored 1 reads back as Integer 1 and a
        // null reads back as null.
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
        // all_state_yn is the one Integer column that comes after the run of string columns, which
        // is why it switches back to bindLong in the middle of the string binds.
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
        // The two amounts are Floats widened to double for bindDouble; the readers fetch them with
        // getFloat, and since widening a float to double is exact, a value such as 12.5f written
        // here comes back as 12.5f.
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
      }
    };
    // This adapter serves delete; handle runs the statement for one entity and reports how many
    // rows it removed.
    this.__deletionAdapterOfCarrier = new EntityDeletionOrUpdateAdapter<Carrier>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key decides which row goes, so a Carrier whose other fields differ from
        // the stored row still deletes it.
        return "DELETE FROM `Carrier` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Carrier value) {
        // The single placeholder receives the entity's id, so a Carrier with an id that has no row
        // deletes nothing and yields a count of zero.
        stmt.bindLong(1, value.getId());
      }
    };
    // A plain shared statement with no bound arguments, because it removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name refers to the same table as the quoted Carrier name in the
        // insert, because SQLite table names are not case sensitive.
        final String _query = "DELETE FROM carrier";
        return _query;
      }
    };
  }

  // Inserts one Carrier and returns the SQLite rowid of the new row, which for an integer primary
  // key is the id value that was stored.
  @Override
  public long insert(final Carrier carrier) {
    // Guards against running this blocking write from within a coroutine-style transaction, where
    // the calling thread need not hold that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the insert and its result a unit; a constraint failure throws
    // before setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      // With INSERT OR ABORT, a Carrier whose id already exists makes this call throw instead of
      // returning an id.
      final long _result = __insertionAdapterOfCarrier.insertAndReturnId(carrier);
      // Marking success must come after the insert and before endTransaction; without it the
      // finally block would roll the insert back even when it worked.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed and the
      // database is not left holding it.
      __db.endTransaction();
    }
  }

  // Inserts every Carrier in the list inside one transaction and returns their rowids in list
  // order; if any one of them fails, none of them are kept.
  @Override
  public List<Long> insertAll(final List<Carrier> book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reuses the single compiled insert statement for every element; for a list of three
      // Carriers with ids 4, 5 and 6 the result is a three-element list holding 4, 5 and 6, and an
      // empty list yields an empty result.
      final List<Long> _result = __insertionAdapterOfCarrier.insertAndReturnIdsList(book);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the given Carrier and returns how many rows were removed,
  // which is 1 when the row existed and 0 when it did not.
  @Override
  public int delete(final Carrier exam) {
    __db.assertNotSuspendingTransaction();
    // Starts at zero so that the count reflects only what handle reports for this one entity.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity's id into the DELETE and runs it, adding the number of affected
      // rows to the total.
      _total += __deletionAdapterOfCarrier.handle(exam);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the carrier table in one transaction and returns how many rows were deleted, which is
  // 0 when the table was already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only in the
    // finally block, so every exit path gives it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE changed, which is what this
      // method hands back to the caller.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays valid until the transaction is
      // finished; releasing it earlier could let another caller reuse it while this one still
      // depends on it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a Flow of every Carrier sorted by ascending id; nothing is read until the Flow is
  // collected, and after that Room runs the callable again whenever it reports a change to the
  // carrier table.
  @Override
  public Flow<List<Carrier>> getAll() {
    // Rows with ids 5, 2 and 9 come out as 2, 5, 9; the ordering is part of the SQL, so the list
    // is sorted the same way every time it is emitted.
    final String _sql = "SELECT * FROM carrier ORDER BY id ASC";
    // Takes a pooled query with zero arguments; because the same query is reused on every
    // emission, it is released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag keeps each run of the query outside a transaction, and the table array names
    // the table whose changes start a new run, so writes through insert, delete or deleteAll show
    // up as fresh lists.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"carrier"}, new Callable<List<Carrier>>() {
      @Override
      public List<Carrier> call() throws Exception {
        // The third argument, false, asks for an ordinary cursor rather than one that can be
        // cancelled, and the cursor is closed in the finally block after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the mapping does not depend on
          // the column order SELECT * returns; a missing column makes this throw instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ent_code");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfDispContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_contact");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "watts");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mc_id");
          final int _cursorIndexOfDotid = CursorUtil.getColumnIndexOrThrow(_cursor, "dot_id");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
          final int _cursorIndexOfCon = CursorUtil.getColumnIndexOrThrow(_cursor, "con");
          final int _cursorIndexOfOoyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ooyn");
          final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "haz_mat_yn");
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
          final int _cursorIndexOfAllStateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "all_state_yn");
          final int _cursorIndexOfOst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost1");
          final int _cursorIndexOfOst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost2");
          final int _cursorIndexOfOst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost3");
          final int _cursorIndexOfDst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst1");
          final int _cursorIndexOfDst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst2");
          final int _cursorIndexOfDst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst3");
          final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_notes");
          final int _cursorIndexOfProfileNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_notes");
          final int _cursorIndexOfAskAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_amount");
          final int _cursorIndexOfBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_amount");
          // getCount is used only to size the list up front; an empty table yields an empty list,
          // never null.
          final List<Carrier> _result = new ArrayList<Carrier>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does not
          // run at all for an empty result.
          while(_cursor.moveToNext()) {
            final Carrier _item;
            final int _tmpId;
            // id is read as a primitive int with no null check, matching how it is written in
            // bind.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntCode;
            // The isNull check comes before getString because the Carrier field is nullable and a
            // NULL column must map to a null property.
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
            // Integer columns are checked for NULL before getInt, because getInt on a NULL value
            // returns 0 and would turn an unset value into zero.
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
            // all_state_yn gets the same NULL-preserving read as the other Integer columns, so a
            // row stored with null keeps null here rather than 0.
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
            // The amounts are read with getFloat to match the Float properties; a NULL column
            // stays null rather than becoming 0.0f.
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
            // Argument order must match both the Carrier constructor and the order of the reads
            // above; swapping two Strings of the same type would still compile but would put the
            // data in the wrong fields.
            _item = new Carrier(_tmpId,_tmpEntCode,_tmpCompanyName,_tmpAddress,_tmpCity,_tmpState,_tmpZipCode,_tmpDispContact,_tmpTelephone,_tmpWatts,_tmpFax,_tmpMcid,_tmpDotid,_tmpRank,_tmpType,_tmpAuth,_tmpCon,_tmpOoyn,_tmpHazMatYN,_tmpTk,_tmpTrl,_tmpTk1,_tmpTk2,_tmpTrl1,_tmpTrl2,_tmpOz1,_tmpOz2,_tmpOz3,_tmpDz1,_tmpDz2,_tmpDz3,_tmpBase,_tmpAllStateYN,_tmpOst1,_tmpOst2,_tmpOst3,_tmpDst1,_tmpDst2,_tmpDst3,_tmpTxtNotes,_tmpProfileNotes,_tmpAskAmount,_tmpBidAmount);
            _result.add(_item);
          }
          // Each run returns a new list; the Flow emits it, and the cursor is already scheduled to
          // close in the finally block.
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws, so repeated
          // emissions do not leave cursors open.
          _cursor.close();
        }
      }

      // The pooled query can only go back to the pool once the callable can no longer run, which
      // is when the callable itself is garbage-collected; releasing it after the first run would
      // hand it to other callers while the Flow still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one Carrier by primary key and returns it, or null when no row has that id.
  @Override
  public Carrier getById(final int carrierId) {
    final String _sql = "SELECT * FROM carrier WHERE id = ?";
    // Takes a pooled query with room for one argument; the argument count passed here must match
    // the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding; placeholder numbering is 1-based, so the single ? is
    // index 1.
    _statement.bindLong(_argIndex, carrierId);
    // Blocking read, so the same guard applies as for the writes: it throws if called from inside
    // a coroutine-style transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread; the false flag asks for a plain cursor with
    // no cancellation support.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name column lookup as in getAll, done once per call, ahead of the single row
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ent_code");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
      final int _cursorIndexOfDispContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_contact");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "watts");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mc_id");
      final int _cursorIndexOfDotid = CursorUtil.getColumnIndexOrThrow(_cursor, "dot_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfCon = CursorUtil.getColumnIndexOrThrow(_cursor, "con");
      final int _cursorIndexOfOoyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ooyn");
      final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "haz_mat_yn");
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
      final int _cursorIndexOfAllStateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "all_state_yn");
      final int _cursorIndexOfOst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost1");
      final int _cursorIndexOfOst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost2");
      final int _cursorIndexOfOst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost3");
      final int _cursorIndexOfDst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst1");
      final int _cursorIndexOfDst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst2");
      final int _cursorIndexOfDst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst3");
      final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_notes");
      final int _cursorIndexOfProfileNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_notes");
      final int _cursorIndexOfAskAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_amount");
      final int _cursorIndexOfBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_amount");
      final Carrier _result;
      // moveToFirst is false when no row matched, which leads to the null result below; since id
      // is the primary key at most one row can match.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // The row read is the same field-by-field mapping as in getAll, with NULL columns kept as
        // null for every nullable property.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntCode;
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
        // Like every Integer field, con becomes null only when the column is NULL; a stored 0
        // reads back as Integer 0, not null.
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
        // As in getAll, the amounts come back through getFloat, so a NULL column becomes null and
        // a stored value comes back as the same Float.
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
        // Builds the result from the one row; the constructor argument order is the same as in the
        // other three row mappings and must stay in step with them.
        _result = new Carrier(_tmpId,_tmpEntCode,_tmpCompanyName,_tmpAddress,_tmpCity,_tmpState,_tmpZipCode,_tmpDispContact,_tmpTelephone,_tmpWatts,_tmpFax,_tmpMcid,_tmpDotid,_tmpRank,_tmpType,_tmpAuth,_tmpCon,_tmpOoyn,_tmpHazMatYN,_tmpTk,_tmpTrl,_tmpTk1,_tmpTk2,_tmpTrl1,_tmpTrl2,_tmpOz1,_tmpOz2,_tmpOz3,_tmpDz1,_tmpDz2,_tmpDz3,_tmpBase,_tmpAllStateYN,_tmpOst1,_tmpOst2,_tmpOst3,_tmpDst1,_tmpDst2,_tmpDst3,_tmpTxtNotes,_tmpProfileNotes,_tmpAskAmount,_tmpBidAmount);
      } else {
        // An unknown id gives null rather than throwing, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches every Carrier whose id is in the given array; ids with no row are skipped, so the
  // result can be shorter than the input.
  @Override
  public List<Carrier> getByIds(final int[] carrierIds) {
    // The SQL has to be built on each call because the number of placeholders depends on the array
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM carrier WHERE id IN (");
    final int _inputSize = carrierIds.length;
    // Adds one ? per id separated by commas; for two ids the text becomes SELECT * FROM carrier
    // WHERE id IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others, so for an array of length 3 the query is acquired with
    // room for 3 bindings.
    final int _argCount = 0 + _inputSize;
    // The pooled query is keyed to this exact SQL and argument count, and must be released in the
    // finally block like the other single-shot queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to placeholders 1, 2, 3 and so on; for ids 4 and 7, placeholder 1
    // gets 4 and placeholder 2 gets 7.
    for (int _item : carrierIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Checked only after the query is built and bound, but still before any database access, so
    // the guard still runs before the read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name column lookups as the other readers, done once before the loop instead of
      // once per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ent_code");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
      final int _cursorIndexOfDispContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_contact");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "watts");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mc_id");
      final int _cursorIndexOfDotid = CursorUtil.getColumnIndexOrThrow(_cursor, "dot_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfCon = CursorUtil.getColumnIndexOrThrow(_cursor, "con");
      final int _cursorIndexOfOoyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ooyn");
      final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "haz_mat_yn");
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
      final int _cursorIndexOfAllStateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "all_state_yn");
      final int _cursorIndexOfOst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost1");
      final int _cursorIndexOfOst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost2");
      final int _cursorIndexOfOst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost3");
      final int _cursorIndexOfDst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst1");
      final int _cursorIndexOfDst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst2");
      final int _cursorIndexOfDst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst3");
      final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_notes");
      final int _cursorIndexOfProfileNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_notes");
      final int _cursorIndexOfAskAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_amount");
      final int _cursorIndexOfBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_amount");
      // Sized from the cursor's row count; an id listed twice in the array still matches its row
      // only once, because IN tests each row against the whole set.
      final List<Carrier> _result = new ArrayList<Carrier>(_cursor.getCount());
      // There is no ORDER BY, so rows arrive in whatever order SQLite returns them, which need not
      // follow the order of the input array.
      while(_cursor.moveToNext()) {
        // Named with a suffix so it does not clash with the loop variable _item used when binding
        // the ids above.
        final Carrier _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntCode;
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
        // The NULL checks for the Integer fields work the same way here as in the single-row
        // readers, so all mappings agree on which values come back null.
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
        // The amounts use the same NULL check and getFloat read as the other mappings, so an id
        // fetched here matches what getById returns for it.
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
        // One Carrier per matching row, built with the same argument order as the other mappings.
        _item_1 = new Carrier(_tmpId,_tmpEntCode,_tmpCompanyName,_tmpAddress,_tmpCity,_tmpState,_tmpZipCode,_tmpDispContact,_tmpTelephone,_tmpWatts,_tmpFax,_tmpMcid,_tmpDotid,_tmpRank,_tmpType,_tmpAuth,_tmpCon,_tmpOoyn,_tmpHazMatYN,_tmpTk,_tmpTrl,_tmpTk1,_tmpTk2,_tmpTrl1,_tmpTrl2,_tmpOz1,_tmpOz2,_tmpOz3,_tmpDz1,_tmpDz2,_tmpDz3,_tmpBase,_tmpAllStateYN,_tmpOst1,_tmpOst2,_tmpOst3,_tmpDst1,_tmpDst2,_tmpDst3,_tmpTxtNotes,_tmpProfileNotes,_tmpAskAmount,_tmpBidAmount);
        _result.add(_item_1);
      }
      // Returns the filled list, which is empty, not null, when none of the ids exist.
      return _result;
    } finally {
      // Cleanup order matches the other one-shot readers: close the cursor, then hand the query
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one Carrier whose company_name matches the given pattern under SQLite LIKE, or
  // null when none matches.
  @Override
  public Carrier getByName(final String name) {
    // LIKE matching is case-insensitive for ASCII letters by default, and % and _ inside name act
    // as wildcards, so passing a name with no wildcards gives a case-insensitive exact match;
    // LIMIT 1 with no ORDER BY leaves which of several matches comes back up to SQLite.
    final String _sql = "SELECT * FROM carrier WHERE company_name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL; LIKE against NULL is never true, so that case returns null
    // rather than matching every row.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, like getById, after the same blocking-call guard.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name column lookup; it fails fast if the table is missing any column the Carrier
      // needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ent_code");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
      final int _cursorIndexOfDispContact = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_contact");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWatts = CursorUtil.getColumnIndexOrThrow(_cursor, "watts");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfMcid = CursorUtil.getColumnIndexOrThrow(_cursor, "mc_id");
      final int _cursorIndexOfDotid = CursorUtil.getColumnIndexOrThrow(_cursor, "dot_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfCon = CursorUtil.getColumnIndexOrThrow(_cursor, "con");
      final int _cursorIndexOfOoyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ooyn");
      final int _cursorIndexOfHazMatYN = CursorUtil.getColumnIndexOrThrow(_cursor, "haz_mat_yn");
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
      final int _cursorIndexOfAllStateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "all_state_yn");
      final int _cursorIndexOfOst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost1");
      final int _cursorIndexOfOst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost2");
      final int _cursorIndexOfOst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ost3");
      final int _cursorIndexOfDst1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst1");
      final int _cursorIndexOfDst2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst2");
      final int _cursorIndexOfDst3 = CursorUtil.getColumnIndexOrThrow(_cursor, "dst3");
      final int _cursorIndexOfTxtNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_notes");
      final int _cursorIndexOfProfileNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_notes");
      final int _cursorIndexOfAskAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ask_amount");
      final int _cursorIndexOfBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_amount");
      final Carrier _result;
      // With LIMIT 1 the cursor holds zero or one row, so a single moveToFirst covers every case.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // Field mapping identical to getById, so a Carrier found by name equals the one found by
        // its id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntCode;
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
        // Nullable Integer columns keep the same NULL-to-null rule here as in the other mappings.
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
        // Same constructor call and argument order as the other readers; any change to Carrier's
        // constructor must be made in all four places.
        _result = new Carrier(_tmpId,_tmpEntCode,_tmpCompanyName,_tmpAddress,_tmpCity,_tmpState,_tmpZipCode,_tmpDispContact,_tmpTelephone,_tmpWatts,_tmpFax,_tmpMcid,_tmpDotid,_tmpRank,_tmpType,_tmpAuth,_tmpCon,_tmpOoyn,_tmpHazMatYN,_tmpTk,_tmpTrl,_tmpTk1,_tmpTk2,_tmpTrl1,_tmpTrl2,_tmpOz1,_tmpOz2,_tmpOz3,_tmpDz1,_tmpDz2,_tmpDz3,_tmpBase,_tmpAllStateYN,_tmpOst1,_tmpOst2,_tmpOst3,_tmpDst1,_tmpDst2,_tmpDst3,_tmpTxtNotes,_tmpProfileNotes,_tmpAskAmount,_tmpBidAmount);
      } else {
        // No matching name yields null, so callers must handle that case just as with getById.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally means an exception partway through
      // mapping still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the carrier table using a pooled zero-argument query.
  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, holding 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM carrier";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is the first and only column, so it is read by position 0 and not looked up by
      // name.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Kept as a fallback for when the cursor has no row; with COUNT(*) that does not occur, so
        // an empty table still reads 0 from the row itself.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool after the cursor closes, as in every other one-shot read.
      _statement.release();
    }
  }

  // Returns an empty list because none of the column reads or binds above rely on a type
  // converter; every property maps straight onto an SQLite integer, real or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
