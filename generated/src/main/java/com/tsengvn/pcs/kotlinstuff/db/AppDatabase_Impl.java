/*
 * Implements the app's Room database over three tables, CalcPayTable, CalcPayMatrixTable and
 * Carrier, at schema version 1. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, validates and opens these tables, then passes it to the configured SQLite helper factory;
 * Room calls this before any query runs. The open hook stores the database in mDatabase and starts
 * the invalidation tracker, and the tracker's table list must name the same three tables. Each DAO
 * accessor builds one implementation on first use, bound to this database. clearAllTables empties
 * all three tables in one transaction and then compacts the file.
 */
package com.tsengvn.pcs.kotlinstuff.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tsengvn.pcs.kotlinstuff.db.dao.CarrierDao;
import com.tsengvn.pcs.kotlinstuff.db.dao.CarrierDao_Impl;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayDaos;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayDaos_Impl;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixDao;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built lazily by calcPayDao(). It is volatile so that a thread seeing a non-null value on the
  // unlocked fast path also sees a fully constructed object.
  private volatile CalcPayDaos _calcPayDaos;

  // Built lazily by calcPayMatrixDao(), using the same volatile publication rule as the field
  // above.
  private volatile CalcPayMatrixDao _calcPayMatrixDao;

  // Built lazily by carrierDao(), using the same volatile publication rule as the other DAO
  // fields.
  private volatile CarrierDao _carrierDao;

  // Room calls this once while building the database. The helper it returns does not open the file
  // yet; the callback below runs when the first readable or writable database is requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the stored
    // version to decide whether to create, migrate or open. The two strings after the delegate are
    // the identity hash and the legacy hash that it checks against room_master_table. The first
    // one must stay equal to the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is composite, so a row is unique only by the (id, unitID) pair. Two rows
        // can share an id if their unitID values differ. The SQL here must match onValidateSchema
        // column for column, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalcPayTable` (`id` TEXT NOT NULL, `unitID` TEXT NOT NULL, `driverName` TEXT, `paySource` TEXT, `payMatrix` TEXT, `payType` TEXT, `loadedMiles` TEXT, `emptyMiles` TEXT, `loadedRate` TEXT, `emptyRate` TEXT, `trailerFee` TEXT, `totalPay` TEXT, `miles` TEXT, `payRate` TEXT, `calc` TEXT, `payCode` TEXT, `isCarrier` INTEGER NOT NULL, `isDriver` INTEGER NOT NULL, `isCoDriver` INTEGER NOT NULL, `hours` REAL, PRIMARY KEY(`id`, `unitID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalcPayMatrixTable` (`matrixID` TEXT NOT NULL, `matrixNumber` TEXT, `matrixName` TEXT, `matrixType` TEXT, `matrixMethod` TEXT, PRIMARY KEY(`matrixID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Carrier` (`id` INTEGER NOT NULL, `ent_code` TEXT, `company_name` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `zip_code` TEXT, `dispatch_contact` TEXT, `phone` TEXT, `watts` TEXT, `fax` TEXT, `mc_id` TEXT, `dot_id` TEXT, `rank` TEXT, `type` TEXT, `auth` TEXT, `con` INTEGER, `ooyn` INTEGER, `haz_mat_yn` INTEGER, `tk` INTEGER, `trl` INTEGER, `tk1` TEXT, `tk2` TEXT, `trl1` TEXT, `trl2` TEXT, `oz1` TEXT, `oz2` TEXT, `oz3` TEXT, `dz1` TEXT, `dz2` TEXT, `dz3` TEXT, `base` TEXT, `all_state_yn` INTEGER, `ost1` TEXT, `ost2` TEXT, `ost3` TEXT, `dst1` TEXT, `dst2` TEXT, `dst3` TEXT, `txt_notes` TEXT, `profile_notes` TEXT, `ask_amount` REAL, `bid_amount` REAL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42 that records the schema's identity hash.
        // On later opens, RoomOpenHelper reads that row to detect a schema that does not match
        // this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42 even if this runs again after a
        // destructive drop and recreate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cac472fcb7a9db74111c41e94fd38a0')");
      }

      // RoomOpenHelper runs this for a destructive migration and then calls createAllTables. Any
      // data in these three tables is lost, while room_master_table is left in place and its row
      // is overwritten on recreate.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CalcPayTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CalcPayMatrixTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Carrier`");
        // mCallbacks is null when no callbacks were registered, which is why it is checked before
        // the loop. The callbacks run after the drop, so they see the empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables, so registered
      // callbacks can seed the new tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before the tracker starts, because the tracker and later queries use
      // it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Installs the tracking machinery on the open connection before user onOpen callbacks run.
        // Writes those callbacks make can then notify observers of these tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes FTS content-sync triggers so migrations can
      // alter tables without them firing; this schema declares no FTS tables, so this creates
      // nothing of its own to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected one, one table at a time, and stops at the
      // first mismatch. The failure message names the table and prints both Expected and Found so
      // the difference can be read off directly.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the 20 columns below. Each Column takes a name, a type
        // affinity, a not-null flag, its position in the primary key (0 when it is not a key
        // column), a default value (none here) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsCalcPayTable = new HashMap<String, TableInfo.Column>(20);
        // id is position 1 and unitID is position 2 of the composite key, in the same order as
        // PRIMARY KEY(`id`, `unitID`) in createAllTables.
        _columnsCalcPayTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("unitID", new TableInfo.Column("unitID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("paySource", new TableInfo.Column("paySource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("payMatrix", new TableInfo.Column("payMatrix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("loadedMiles", new TableInfo.Column("loadedMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("emptyMiles", new TableInfo.Column("emptyMiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("loadedRate", new TableInfo.Column("loadedRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("emptyRate", new TableInfo.Column("emptyRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("trailerFee", new TableInfo.Column("trailerFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("totalPay", new TableInfo.Column("totalPay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("miles", new TableInfo.Column("miles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("payRate", new TableInfo.Column("payRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("calc", new TableInfo.Column("calc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("payCode", new TableInfo.Column("payCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three INTEGER columns are NOT NULL in createAllTables. Here notNull is true, and
        // the two must agree or equals fails.
        _columnsCalcPayTable.put("isCarrier", new TableInfo.Column("isCarrier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("isDriver", new TableInfo.Column("isDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("isCoDriver", new TableInfo.Column("isCoDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayTable.put("hours", new TableInfo.Column("hours", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table has no foreign keys and no indices. An index added to
        // the live table without adding it here would also cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalcPayTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalcPayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalcPayTable = new TableInfo("CalcPayTable", _columnsCalcPayTable, _foreignKeysCalcPayTable, _indicesCalcPayTable);
        // Reads the actual table definition from the open database through SQLite's table
        // metadata.
        final TableInfo _existingCalcPayTable = TableInfo.read(_db, "CalcPayTable");
        // equals compares the table name, the columns and their attributes, the foreign keys and
        // the indices. For example, if the live `hours` column were TEXT instead of REAL, this
        // check fails and returns the message below.
        if (! _infoCalcPayTable.equals(_existingCalcPayTable)) {
          // A false result makes RoomOpenHelper fail the open with this text instead of running
          // queries against a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "CalcPayTable(com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable).\n"
                  + " Expected:\n" + _infoCalcPayTable + "\n"
                  + " Found:\n" + _existingCalcPayTable);
        }
        // Same check for CalcPayMatrixTable, which has 5 columns and the single key matrixID at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsCalcPayMatrixTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCalcPayMatrixTable.put("matrixID", new TableInfo.Column("matrixID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayMatrixTable.put("matrixNumber", new TableInfo.Column("matrixNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayMatrixTable.put("matrixName", new TableInfo.Column("matrixName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayMatrixTable.put("matrixType", new TableInfo.Column("matrixType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalcPayMatrixTable.put("matrixMethod", new TableInfo.Column("matrixMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalcPayMatrixTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalcPayMatrixTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalcPayMatrixTable = new TableInfo("CalcPayMatrixTable", _columnsCalcPayMatrixTable, _foreignKeysCalcPayMatrixTable, _indicesCalcPayMatrixTable);
        final TableInfo _existingCalcPayMatrixTable = TableInfo.read(_db, "CalcPayMatrixTable");
        if (! _infoCalcPayMatrixTable.equals(_existingCalcPayMatrixTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CalcPayMatrixTable(com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixTable).\n"
                  + " Expected:\n" + _infoCalcPayMatrixTable + "\n"
                  + " Found:\n" + _existingCalcPayMatrixTable);
        }
        // Same check for Carrier, which has 43 columns and the single INTEGER key id. Every other
        // column is nullable, matching the DDL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCarrier = new HashMap<String, TableInfo.Column>(43);
        _columnsCarrier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("ent_code", new TableInfo.Column("ent_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dispatch_contact", new TableInfo.Column("dispatch_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("watts", new TableInfo.Column("watts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("mc_id", new TableInfo.Column("mc_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dot_id", new TableInfo.Column("dot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("auth", new TableInfo.Column("auth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("con", new TableInfo.Column("con", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("ooyn", new TableInfo.Column("ooyn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("haz_mat_yn", new TableInfo.Column("haz_mat_yn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("tk", new TableInfo.Column("tk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("trl", new TableInfo.Column("trl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("tk1", new TableInfo.Column("tk1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("tk2", new TableInfo.Column("tk2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("trl1", new TableInfo.Column("trl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("trl2", new TableInfo.Column("trl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("oz1", new TableInfo.Column("oz1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("oz2", new TableInfo.Column("oz2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("oz3", new TableInfo.Column("oz3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dz1", new TableInfo.Column("dz1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dz2", new TableInfo.Column("dz2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dz3", new TableInfo.Column("dz3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("base", new TableInfo.Column("base", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("all_state_yn", new TableInfo.Column("all_state_yn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("ost1", new TableInfo.Column("ost1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("ost2", new TableInfo.Column("ost2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("ost3", new TableInfo.Column("ost3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dst1", new TableInfo.Column("dst1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dst2", new TableInfo.Column("dst2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("dst3", new TableInfo.Column("dst3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("txt_notes", new TableInfo.Column("txt_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("profile_notes", new TableInfo.Column("profile_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("ask_amount", new TableInfo.Column("ask_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarrier.put("bid_amount", new TableInfo.Column("bid_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarrier = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarrier = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarrier = new TableInfo("Carrier", _columnsCarrier, _foreignKeysCarrier, _indicesCarrier);
        final TableInfo _existingCarrier = TableInfo.read(_db, "Carrier");
        if (! _infoCarrier.equals(_existingCarrier)) {
          return new RoomOpenHelper.ValidationResult(false, "Carrier(com.tsengvn.pcs.kotlinstuff.db.entity.Carrier).\n"
                  + " Expected:\n" + _infoCarrier + "\n"
                  + " Found:\n" + _existingCarrier);
        }
        // This is reached only when all three tables match, so a null message means no error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is needed after migrations here; onValidateSchema still checks the final schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "1cac472fcb7a9db74111c41e94fd38a0", "653754ac439b8abcd47142952fb6ed71");
    // configuration.name is the database file name. The callback ties RoomOpenHelper into the life
    // cycle of the underlying helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the SQLite implementation in use is chosen there
    // and not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views whose
    // underlying tables would need tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names are the ones whose changes can notify observers. A table missing from this
    // list would never trigger invalidation for queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CalcPayTable","CalcPayMatrixTable","Carrier");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and running VACUUM are blocking disk work, so calling this on the main
    // thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's beginTransaction is used instead of _db.beginTransaction so that Room's own
      // transaction handling also applies. If the caller is already in a transaction, this one is
      // nested and commits only with the outer one.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CalcPayTable`");
      _db.execSQL("DELETE FROM `CalcPayMatrixTable`");
      _db.execSQL("DELETE FROM `Carrier`");
      // If any DELETE throws, this line is skipped, and endTransaction rolls back all three
      // deletes together.
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM below run in finally, so they also run after a failed or
      // rolled-back delete.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file, so that
      // VACUUM can shrink the file. The cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
      // transaction, compaction is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs. Room uses
    // this to check that the converters supplied to the builder cover every DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CalcPayDaos.class, CalcPayDaos_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalcPayMatrixDao.class, CalcPayMatrixDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarrierDao.class, CarrierDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CalcPayDaos calcPayDao() {
    // This fast path reads the volatile field without locking once the DAO exists, which is true
    // for every call after the first.
    if (_calcPayDaos != null) {
      return _calcPayDaos;
    } else {
      // Locking on this instance lets only one thread construct the DAO. All three accessors share
      // this lock.
      synchronized(this) {
        // This check is repeated inside the lock because another thread may have created the DAO
        // between the first check and acquiring the lock. Without it, two instances could be
        // built.
        if(_calcPayDaos == null) {
          _calcPayDaos = new CalcPayDaos_Impl(this);
        }
        return _calcPayDaos;
      }
    }
  }

  @Override
  public CalcPayMatrixDao calcPayMatrixDao() {
    // Uses the same double-checked creation as calcPayDao(), so every caller gets one shared
    // CalcPayMatrixDao_Impl.
    if (_calcPayMatrixDao != null) {
      return _calcPayMatrixDao;
    } else {
      synchronized(this) {
        if(_calcPayMatrixDao == null) {
          _calcPayMatrixDao = new CalcPayMatrixDao_Impl(this);
        }
        return _calcPayMatrixDao;
      }
    }
  }

  @Override
  public CarrierDao carrierDao() {
    // Uses the same double-checked creation as calcPayDao(), so every caller gets one shared
    // CarrierDao_Impl.
    if (_carrierDao != null) {
      return _carrierDao;
    } else {
      synchronized(this) {
        if(_carrierDao == null) {
          _carrierDao = new CarrierDao_Impl(this);
        }
        return _carrierDao;
      }
    }
  }
}
