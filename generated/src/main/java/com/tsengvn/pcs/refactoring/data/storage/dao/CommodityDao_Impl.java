/*
 * Stores and loads CommodityLocal records in the CommodityLocal table of a RoomDatabase. The
 * constructor builds three entity adapters (insert-or-replace, delete by id, update by id) and
 * four shared statements that update or delete by iDNo or loadID. Each write method runs one of
 * these inside a transaction on Room's coroutine executor and returns a row id, an affected-row
 * count or Unit through its Continuation. Each read looks up every column index by name, then
 * turns each cursor row into a CommodityLocal by reading 51 columns in the order the entity
 * constructor expects. The two list reads return Flows that re-run their query whenever the
 * CommodityLocal table changes. Because of that, they keep their bound query until the callable is
 * finalized instead of releasing it after one run.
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

import com.tsengvn.pcs.refactoring.domain.models.CommodityLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The suppression covers every member of the class, so no unchecked or deprecation warning raised
 * anywhere below is reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommodityDao_Impl implements CommodityDao {
  // All adapters, shared statements, transactions and queries in this class are bound to this
  // single database instance.
  private final RoomDatabase __db;

  // Used by insert and insertList. One instance serves both calls, and its compiled statement is
  // reused between calls.
  private final EntityInsertionAdapter<CommodityLocal> __insertionAdapterOfCommodityLocal;

  // Keyed on the primary key column `id` only. Used by delete and deleteList.
  private final EntityDeletionOrUpdateAdapter<CommodityLocal> __deletionAdapterOfCommodityLocal;

  // Rewrites every column of the row whose `id` matches the entity. Used by update and updateList.
  private final EntityDeletionOrUpdateAdapter<CommodityLocal> __updateAdapterOfCommodityLocal;

  // Writes the updatedPieces and updatedWeight pair by iDNo. updateCommodityActualPiecesWeight and
  // deleteCommodityActualPiecesWeight both use it, so changing its SQL changes both methods.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActualPiecesWeight;

  // Writes the actualPieces and actualWeight pair by iDNo. Only updateCommodityPiecesWeight uses
  // it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePiecesWeight;

  // Removes every row sharing one loadID in a single statement. Used by deleteAllComsWithLoadId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes rows by the iDNo column, not by the primary key `id`. Used by deleteCommodity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommodity;

  // Only creates the adapter and statement objects and runs no SQL. The Room base classes ask each
  // object's createQuery for its SQL text when they need a compiled statement.
  public CommodityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs the SQL text in createQuery with a bind method that fills it.
    // Column order in the text and the numeric indices in bind must stay in step, or values land
    // in the wrong columns.
    this.__insertionAdapterOfCommodityLocal = new EntityInsertionAdapter<CommodityLocal>(__db) {
      @Override
      public String createQuery() {
        // Lists 51 columns and 51 placeholders. The first placeholder is wrapped in nullif(?, 0),
        // so an id of 0 is stored as NULL; for an INTEGER PRIMARY KEY column, SQLite then assigns
        // a fresh rowid. For example, id 0 becomes NULL and gets a new key, while id 12 stays 12.
        // OR REPLACE means a row that conflicts on a unique key is deleted first, so re-inserting
        // id 12 overwrites the existing row instead of failing.
        return "INSERT OR REPLACE INTO `CommodityLocal` (`id`,`iDNo`,`loadID`,`compID`,`compLtr`,`comName`,`stockID`,`color`,`pieces`,`piecesPU`,`piecesPUDam`,`piecesPUVar`,`piecesDel`,`piecesDelDam`,`piecesDelVar`,`weight`,`asWeight`,`tariffWeight`,`comSpace`,`seatsPerPiece`,`loadComNotes`,`sealNo`,`pallets`,`rate`,`rateType`,`amount`,`comValue`,`hazClass`,`shipID`,`consID`,`fDAYN`,`eDIRefs`,`dimL`,`dimW`,`dimH`,`dimMeas`,`stackableYN`,`floorLoadYN`,`equipment`,`dimLIn`,`dimWIn`,`dimHIn`,`comMake`,`comModel`,`jobDetIDNo`,`allComValues`,`updateYN`,`updatedPieces`,`updatedWeight`,`actualPieces`,`actualWeight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityLocal value) {
        // The raw id is bound here; the nullif in the SQL, not this code, is what turns a 0 into
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIDNo());
        stmt.bindLong(3, value.getLoadID());
        // Each nullable field from here on follows the same pattern: bind NULL, or bind the value.
        // The bind method also fixes the stored storage class: text fields use bindString, and
        // Integer fields use bindLong after widening to long.
        if (value.getCompID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompID());
        }
        if (value.getCompLtr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompLtr());
        }
        if (value.getComName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComName());
        }
        if (value.getStockID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStockID());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        // pieces is numeric and goes through bindLong. The six piecesPU…piecesDelVar fields that
        // follow are bound as strings, so SQL comparisons on them are text comparisons.
        if (value.getPieces() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPieces());
        }
        if (value.getPiecesPU() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPiecesPU());
        }
        if (value.getPiecesPUDam() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPiecesPUDam());
        }
        if (value.getPiecesPUVar() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPiecesPUVar());
        }
        if (value.getPiecesDel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPiecesDel());
        }
        if (value.getPiecesDelDam() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPiecesDelDam());
        }
        if (value.getPiecesDelVar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPiecesDelVar());
        }
        // weight is numeric, while asWeight and tariffWeight right after it are stored as text.
        if (value.getWeight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWeight());
        }
        if (value.getAsWeight() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAsWeight());
        }
        if (value.getTariffWeight() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTariffWeight());
        }
        if (value.getComSpace() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getComSpace());
        }
        if (value.getSeatsPerPiece() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeatsPerPiece());
        }
        if (value.getLoadComNotes() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLoadComNotes());
        }
        // sealNo and pallets (index 23) are the only numeric fields in the middle block. Every
        // other field from index 17 to 47 is text.
        if (value.getSealNo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSealNo());
        }
        if (value.getPallets() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPallets());
        }
        // rate, rateType, amount and comValue are all bound as strings. Any arithmetic on them has
        // to parse the text after reading.
        if (value.getRate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRate());
        }
        if (value.getRateType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRateType());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAmount());
        }
        if (value.getComValue() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getComValue());
        }
        if (value.getHazClass() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHazClass());
        }
        if (value.getShipID() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShipID());
        }
        if (value.getConsID() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getConsID());
        }
        if (value.getFDAYN() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFDAYN());
        }
        if (value.getEDIRefs() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEDIRefs());
        }
        // The three dimensions dimL, dimW and dimH, their unit in dimMeas, and later dimLIn,
        // dimWIn and dimHIn are all text columns.
        if (value.getDimL() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDimL());
        }
        if (value.getDimW() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDimW());
        }
        if (value.getDimH() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDimH());
        }
        if (value.getDimMeas() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDimMeas());
        }
        if (value.getStackableYN() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStackableYN());
        }
        if (value.getFloorLoadYN() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFloorLoadYN());
        }
        if (value.getEquipment() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getEquipment());
        }
        if (value.getDimLIn() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDimLIn());
        }
        if (value.getDimWIn() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDimWIn());
        }
        if (value.getDimHIn() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDimHIn());
        }
        if (value.getComMake() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getComMake());
        }
        if (value.getComModel() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getComModel());
        }
        if (value.getJobDetIDNo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getJobDetIDNo());
        }
        if (value.getAllComValues() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAllComValues());
        }
        if (value.getUpdateYN() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUpdateYN());
        }
        // The last four fields are the two pairs that the shared statements also write separately.
        // A full insert or update overwrites whatever those statements set earlier.
        if (value.getUpdatedPieces() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getUpdatedPieces());
        }
        if (value.getUpdatedWeight() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getUpdatedWeight());
        }
        if (value.getActualPieces() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getActualPieces());
        }
        if (value.getActualWeight() == null) {
          stmt.bindNull(51);
        } else {
          // Index 51 is the last placeholder. Adding a column means extending the SQL text, this
          // bind, the update bind (whose WHERE index then moves), every cursor read and the
          // constructor call.
          stmt.bindLong(51, value.getActualWeight());
        }
      }
    };
    // Binds only the primary key, so every other field of the passed entity is ignored. handle()
    // reports how many rows the statement removed.
    this.__deletionAdapterOfCommodityLocal = new EntityDeletionOrUpdateAdapter<CommodityLocal>(__db) {
      @Override
      public String createQuery() {
        // Matches on `id`. A CommodityLocal whose id was never written, for example 0 before
        // insert, matches nothing and counts 0.
        return "DELETE FROM `CommodityLocal` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityLocal value) {
        // Binds the one WHERE placeholder from the entity's primary key.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter reuses the same 51-value order as the insert and adds the key as a 52nd
    // parameter.
    this.__updateAdapterOfCommodityLocal = new EntityDeletionOrUpdateAdapter<CommodityLocal>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation fails the statement, undoes its own change and
        // throws out of handle(). The enclosing transaction then never reaches
        // setTransactionSuccessful. `id` is also in the SET list, but it gets the same value as
        // the WHERE key, so the key itself does not move.
        return "UPDATE OR ABORT `CommodityLocal` SET `id` = ?,`iDNo` = ?,`loadID` = ?,`compID` = ?,`compLtr` = ?,`comName` = ?,`stockID` = ?,`color` = ?,`pieces` = ?,`piecesPU` = ?,`piecesPUDam` = ?,`piecesPUVar` = ?,`piecesDel` = ?,`piecesDelDam` = ?,`piecesDelVar` = ?,`weight` = ?,`asWeight` = ?,`tariffWeight` = ?,`comSpace` = ?,`seatsPerPiece` = ?,`loadComNotes` = ?,`sealNo` = ?,`pallets` = ?,`rate` = ?,`rateType` = ?,`amount` = ?,`comValue` = ?,`hazClass` = ?,`shipID` = ?,`consID` = ?,`fDAYN` = ?,`eDIRefs` = ?,`dimL` = ?,`dimW` = ?,`dimH` = ?,`dimMeas` = ?,`stackableYN` = ?,`floorLoadYN` = ?,`equipment` = ?,`dimLIn` = ?,`dimWIn` = ?,`dimHIn` = ?,`comMake` = ?,`comModel` = ?,`jobDetIDNo` = ?,`allComValues` = ?,`updateYN` = ?,`updatedPieces` = ?,`updatedWeight` = ?,`actualPieces` = ?,`actualWeight` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityLocal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIDNo());
        stmt.bindLong(3, value.getLoadID());
        if (value.getCompID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompID());
        }
        if (value.getCompLtr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompLtr());
        }
        if (value.getComName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComName());
        }
        if (value.getStockID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStockID());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getPieces() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPieces());
        }
        if (value.getPiecesPU() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPiecesPU());
        }
        if (value.getPiecesPUDam() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPiecesPUDam());
        }
        if (value.getPiecesPUVar() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPiecesPUVar());
        }
        if (value.getPiecesDel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPiecesDel());
        }
        if (value.getPiecesDelDam() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPiecesDelDam());
        }
        if (value.getPiecesDelVar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPiecesDelVar());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getWeight());
        }
        if (value.getAsWeight() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAsWeight());
        }
        if (value.getTariffWeight() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTariffWeight());
        }
        if (value.getComSpace() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getComSpace());
        }
        if (value.getSeatsPerPiece() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSeatsPerPiece());
        }
        if (value.getLoadComNotes() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLoadComNotes());
        }
        if (value.getSealNo() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getSealNo());
        }
        if (value.getPallets() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPallets());
        }
        if (value.getRate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRate());
        }
        if (value.getRateType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRateType());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAmount());
        }
        if (value.getComValue() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getComValue());
        }
        if (value.getHazClass() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHazClass());
        }
        if (value.getShipID() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getShipID());
        }
        if (value.getConsID() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getConsID());
        }
        if (value.getFDAYN() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFDAYN());
        }
        if (value.getEDIRefs() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEDIRefs());
        }
        if (value.getDimL() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDimL());
        }
        if (value.getDimW() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDimW());
        }
        if (value.getDimH() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDimH());
        }
        if (value.getDimMeas() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDimMeas());
        }
        if (value.getStackableYN() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStackableYN());
        }
        if (value.getFloorLoadYN() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFloorLoadYN());
        }
        if (value.getEquipment() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getEquipment());
        }
        if (value.getDimLIn() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDimLIn());
        }
        if (value.getDimWIn() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDimWIn());
        }
        if (value.getDimHIn() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDimHIn());
        }
        if (value.getComMake() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getComMake());
        }
        if (value.getComModel() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getComModel());
        }
        if (value.getJobDetIDNo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getJobDetIDNo());
        }
        if (value.getAllComValues() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getAllComValues());
        }
        if (value.getUpdateYN() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getUpdateYN());
        }
        if (value.getUpdatedPieces() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getUpdatedPieces());
        }
        if (value.getUpdatedWeight() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getUpdatedWeight());
        }
        if (value.getActualPieces() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getActualPieces());
        }
        if (value.getActualWeight() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getActualWeight());
        }
        // The WHERE key comes from the same entity as the new values. So only a row already stored
        // under that id is changed, and nothing is inserted when none exists.
        stmt.bindLong(52, value.getId());
      }
    };
    // Shared statement for the updatedPieces/updatedWeight pair, with placeholders 1 and 2 for the
    // values and 3 for the iDNo key.
    this.__preparedStmtOfUpdateActualPiecesWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding order is fixed by this text: index 1 goes to updatedPieces, index 2 to
        // updatedWeight and index 3 to the iDNo match.
        final String _query = "UPDATE CommodityLocal SET updatedPieces = ?, updatedWeight = ? WHERE iDNo = ?";
        return _query;
      }
    };
    // Shared statement for the actualPieces/actualWeight pair, with the same three-placeholder
    // layout as the statement above.
    this.__preparedStmtOfUpdatePiecesWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Index 1 goes to actualPieces, index 2 to actualWeight and index 3 to the iDNo match. The
        // field name says "PiecesWeight", but these are the actual columns.
        final String _query = "UPDATE CommodityLocal SET actualPieces = ?, actualWeight = ? WHERE iDNo = ?";
        return _query;
      }
    };
    // Shared statement that removes a whole group of rows by loadID.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for loadID. Every row carrying that value is removed in a single
        // execution.
        final String _query = "DELETE FROM CommodityLocal WHERE loadID = ?";
        return _query;
      }
    };
    // Shared statement that removes rows by iDNo.
    this.__preparedStmtOfDeleteCommodity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches iDNo, not the primary key `id` used by the delete adapter. If several rows share
        // an iDNo, all of them go.
        final String _query = "DELETE FROM CommodityLocal WHERE iDNo = ?";
        return _query;
      }
    };
  }

  // Resolves to the value insertAndReturnId gives for the written row. The `true` flag makes
  // CoroutinesRoom run the work as a transaction on Room's transaction executor.
  @Override
  public Object insert(final CommodityLocal obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin, mark successful, end: the success mark is reached only if the insert returns
        // normally. If the insert throws, endTransaction in finally rolls the change back and the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          // Binds the entity through the adapter's bind method, executes the INSERT OR REPLACE and
          // returns the new row's id.
          long _result = __insertionAdapterOfCommodityLocal.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All rows are written under one transaction. If any insert throws, none of the list is kept.
  @Override
  public Object insertList(final List<? extends CommodityLocal> obj,
      final Continuation<? super List<Long>> continuation) {
    // Runs on the same transactional executor as insert.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids follow the input order; for example, a list of three entities gives
          // three ids in the same positions. An empty list writes nothing and yields an empty
          // list.
          List<Long> _result = __insertionAdapterOfCommodityLocal.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to 1 when a row with the entity's id existed, and 0 otherwise.
  @Override
  public Object delete(final CommodityLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Starts at zero so the count reflects only rows this call removed.
          int _total = 0;
          // handle() binds the id, runs the DELETE and returns the affected-row count.
          _total += __deletionAdapterOfCommodityLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each entity by id inside one transaction and sums the counts. For example, three
  // entities where one id is missing give 2, and a list naming the same id twice counts that row
  // once, because the second delete finds nothing.
  @Override
  public Object deleteList(final List<? extends CommodityLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the DELETE once per element with the same compiled statement.
          _total += __deletionAdapterOfCommodityLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the number of rows changed: 1 if a row with the entity's id exists, 0 if not. A
  // missing row is not inserted.
  @Override
  public Object update(final CommodityLocal obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle() binds all 52 parameters and returns the affected-row count from the UPDATE.
          _total += __updateAdapterOfCommodityLocal.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each entity by id in one transaction and returns the summed count. If one update
  // aborts on a constraint, every earlier update in the list is rolled back too.
  @Override
  public Object updateList(final List<? extends CommodityLocal> obj,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Each element is bound and executed in turn, with the per-row counts added together.
          _total += __updateAdapterOfCommodityLocal.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes updatedPieces and updatedWeight, not the actual columns, on every row whose iDNo equals
  // id. The affected-row count is discarded and Unit is returned, so a missing row is not
  // reported.
  @Override
  public Object updateCommodityActualPiecesWeight(final long id, final Integer updatedPieces,
      final Integer updatedWeight, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. Only its execution
        // runs inside the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActualPiecesWeight.acquire();
        int _argIndex = 1;
        // A null Integer binds SQL NULL, which clears the column instead of leaving its old value.
        if (updatedPieces == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, updatedPieces);
        }
        _argIndex = 2;
        if (updatedWeight == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, updatedWeight);
        }
        _argIndex = 3;
        // id is matched against the iDNo column, so callers pass the iDNo value here, not the
        // primary key.
        _stmt.bindLong(_argIndex, id);
        // The transaction wraps one statement, so its job is the success and rollback handling,
        // not grouping several writes.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after endTransaction, even when the update throws, so the statement goes back to
          // the shared slot for the next call.
          __preparedStmtOfUpdateActualPiecesWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs exactly the same UPDATE as updateCommodityActualPiecesWeight and removes no row. It
  // writes the two given values into updatedPieces and updatedWeight; passing nulls sets both
  // columns to NULL.
  @Override
  public Object deleteCommodityActualPiecesWeight(final long id, final Integer updatedPieces,
      final Integer updatedWeight, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the updatedPieces/updatedWeight statement, the same one
        // updateCommodityActualPiecesWeight uses.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActualPiecesWeight.acquire();
        int _argIndex = 1;
        if (updatedPieces == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, updatedPieces);
        }
        _argIndex = 2;
        if (updatedWeight == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, updatedWeight);
        }
        _argIndex = 3;
        // As above, the key is compared with iDNo.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released to that same shared statement, so both methods reuse one compiled statement.
          __preparedStmtOfUpdateActualPiecesWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes actualPieces and actualWeight for every row whose iDNo equals id. Nulls clear the
  // columns, and a missing row changes nothing and raises no error.
  @Override
  public Object updateCommodityPiecesWeight(final long id, final Integer actualPieces,
      final Integer actualWeight, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This is the actual-columns statement, not the one the two methods above use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePiecesWeight.acquire();
        int _argIndex = 1;
        if (actualPieces == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actualPieces);
        }
        _argIndex = 2;
        if (actualWeight == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actualWeight);
        }
        _argIndex = 3;
        // Index 3 is the iDNo match, as in the other shared updates.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so a failed update does not keep the shared statement checked out.
          __preparedStmtOfUpdatePiecesWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row whose loadID equals loadId with one DELETE. No match removes nothing and
  // still returns Unit.
  @Override
  public Object deleteAllComsWithLoadId(final long loadId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // loadId is a primitive long, so there is no NULL case to bind.
        _stmt.bindLong(_argIndex, loadId);
        __db.beginTransaction();
        try {
          // The row count from executeUpdateDelete is discarded; callers cannot tell how many rows
          // were removed.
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

  // Deletes by the iDNo column. The primary key `id` that delete(CommodityLocal) uses is a
  // different column, so the two methods are not interchangeable.
  @Override
  public Object deleteCommodity(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommodity.acquire();
        int _argIndex = 1;
        // The single placeholder is bound to iDNo before the transaction begins.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCommodity.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up a row by iDNo and resolves to the first matching CommodityLocal, or null when none
  // matches.
  @Override
  public Object getCommodityById(final long id,
      final Continuation<? super CommodityLocal> continuation) {
    final String _sql = "SELECT * FROM CommodityLocal WHERE iDNo = ?";
    // Takes a query object from Room's shared pool, sized for one argument. It must be released
    // once the callable finishes, which happens in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens on the calling thread before the work is queued; the callable only reads the
    // already-bound query.
    _statement.bindLong(_argIndex, id);
    // The signal is created here and handed to CoroutinesRoom.execute along with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the read runs outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CommodityLocal>() {
      @Override
      public CommodityLocal call() throws Exception {
        // Runs the bound query and returns a cursor over all matching rows. The finally below
        // closes it on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved by name once, before any row is read.
          // getColumnIndexOrThrow fails straight away if the table lacks one of these columns,
          // instead of returning wrong values later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIDNo = CursorUtil.getColumnIndexOrThrow(_cursor, "iDNo");
          final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
          final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "compID");
          final int _cursorIndexOfCompLtr = CursorUtil.getColumnIndexOrThrow(_cursor, "compLtr");
          final int _cursorIndexOfComName = CursorUtil.getColumnIndexOrThrow(_cursor, "comName");
          final int _cursorIndexOfStockID = CursorUtil.getColumnIndexOrThrow(_cursor, "stockID");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfPiecesPU = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPU");
          final int _cursorIndexOfPiecesPUDam = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPUDam");
          final int _cursorIndexOfPiecesPUVar = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPUVar");
          final int _cursorIndexOfPiecesDel = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDel");
          final int _cursorIndexOfPiecesDelDam = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDelDam");
          final int _cursorIndexOfPiecesDelVar = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDelVar");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
          final int _cursorIndexOfTariffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffWeight");
          final int _cursorIndexOfComSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "comSpace");
          final int _cursorIndexOfSeatsPerPiece = CursorUtil.getColumnIndexOrThrow(_cursor, "seatsPerPiece");
          final int _cursorIndexOfLoadComNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "loadComNotes");
          final int _cursorIndexOfSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNo");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfRateType = CursorUtil.getColumnIndexOrThrow(_cursor, "rateType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfComValue = CursorUtil.getColumnIndexOrThrow(_cursor, "comValue");
          final int _cursorIndexOfHazClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hazClass");
          final int _cursorIndexOfShipID = CursorUtil.getColumnIndexOrThrow(_cursor, "shipID");
          final int _cursorIndexOfConsID = CursorUtil.getColumnIndexOrThrow(_cursor, "consID");
          final int _cursorIndexOfFDAYN = CursorUtil.getColumnIndexOrThrow(_cursor, "fDAYN");
          final int _cursorIndexOfEDIRefs = CursorUtil.getColumnIndexOrThrow(_cursor, "eDIRefs");
          final int _cursorIndexOfDimL = CursorUtil.getColumnIndexOrThrow(_cursor, "dimL");
          final int _cursorIndexOfDimW = CursorUtil.getColumnIndexOrThrow(_cursor, "dimW");
          final int _cursorIndexOfDimH = CursorUtil.getColumnIndexOrThrow(_cursor, "dimH");
          final int _cursorIndexOfDimMeas = CursorUtil.getColumnIndexOrThrow(_cursor, "dimMeas");
          final int _cursorIndexOfStackableYN = CursorUtil.getColumnIndexOrThrow(_cursor, "stackableYN");
          final int _cursorIndexOfFloorLoadYN = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLoadYN");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfDimLIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimLIn");
          final int _cursorIndexOfDimWIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimWIn");
          final int _cursorIndexOfDimHIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimHIn");
          final int _cursorIndexOfComMake = CursorUtil.getColumnIndexOrThrow(_cursor, "comMake");
          final int _cursorIndexOfComModel = CursorUtil.getColumnIndexOrThrow(_cursor, "comModel");
          final int _cursorIndexOfJobDetIDNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDetIDNo");
          final int _cursorIndexOfAllComValues = CursorUtil.getColumnIndexOrThrow(_cursor, "allComValues");
          final int _cursorIndexOfUpdateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "updateYN");
          final int _cursorIndexOfUpdatedPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedPieces");
          final int _cursorIndexOfUpdatedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedWeight");
          final int _cursorIndexOfActualPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPieces");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          final CommodityLocal _result;
          // Only the first row is read. If several rows share the iDNo, the rest are ignored, and
          // their order is whatever SQLite returns.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // id is read as an int, although the adapters bind it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpIDNo;
            // iDNo and loadID are read without an isNull check, matching the primitive values the
            // adapters bind for them.
            _tmpIDNo = _cursor.getLong(_cursorIndexOfIDNo);
            final long _tmpLoadID;
            _tmpLoadID = _cursor.getLong(_cursorIndexOfLoadID);
            final String _tmpCompID;
            // Text columns check isNull first, so a stored NULL comes back as null rather than
            // whatever getString would produce.
            if (_cursor.isNull(_cursorIndexOfCompID)) {
              _tmpCompID = null;
            } else {
              _tmpCompID = _cursor.getString(_cursorIndexOfCompID);
            }
            final String _tmpCompLtr;
            if (_cursor.isNull(_cursorIndexOfCompLtr)) {
              _tmpCompLtr = null;
            } else {
              _tmpCompLtr = _cursor.getString(_cursorIndexOfCompLtr);
            }
            final String _tmpComName;
            if (_cursor.isNull(_cursorIndexOfComName)) {
              _tmpComName = null;
            } else {
              _tmpComName = _cursor.getString(_cursorIndexOfComName);
            }
            final String _tmpStockID;
            if (_cursor.isNull(_cursorIndexOfStockID)) {
              _tmpStockID = null;
            } else {
              _tmpStockID = _cursor.getString(_cursorIndexOfStockID);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            // The isNull check before getInt keeps NULL distinct from 0. Without it, a cleared
            // pieces value would read back as 0.
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpPiecesPU;
            if (_cursor.isNull(_cursorIndexOfPiecesPU)) {
              _tmpPiecesPU = null;
            } else {
              _tmpPiecesPU = _cursor.getString(_cursorIndexOfPiecesPU);
            }
            final String _tmpPiecesPUDam;
            if (_cursor.isNull(_cursorIndexOfPiecesPUDam)) {
              _tmpPiecesPUDam = null;
            } else {
              _tmpPiecesPUDam = _cursor.getString(_cursorIndexOfPiecesPUDam);
            }
            final String _tmpPiecesPUVar;
            if (_cursor.isNull(_cursorIndexOfPiecesPUVar)) {
              _tmpPiecesPUVar = null;
            } else {
              _tmpPiecesPUVar = _cursor.getString(_cursorIndexOfPiecesPUVar);
            }
            final String _tmpPiecesDel;
            if (_cursor.isNull(_cursorIndexOfPiecesDel)) {
              _tmpPiecesDel = null;
            } else {
              _tmpPiecesDel = _cursor.getString(_cursorIndexOfPiecesDel);
            }
            final String _tmpPiecesDelDam;
            if (_cursor.isNull(_cursorIndexOfPiecesDelDam)) {
              _tmpPiecesDelDam = null;
            } else {
              _tmpPiecesDelDam = _cursor.getString(_cursorIndexOfPiecesDelDam);
            }
            final String _tmpPiecesDelVar;
            if (_cursor.isNull(_cursorIndexOfPiecesDelVar)) {
              _tmpPiecesDelVar = null;
            } else {
              _tmpPiecesDelVar = _cursor.getString(_cursorIndexOfPiecesDelVar);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final String _tmpAsWeight;
            if (_cursor.isNull(_cursorIndexOfAsWeight)) {
              _tmpAsWeight = null;
            } else {
              _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
            }
            final String _tmpTariffWeight;
            if (_cursor.isNull(_cursorIndexOfTariffWeight)) {
              _tmpTariffWeight = null;
            } else {
              _tmpTariffWeight = _cursor.getString(_cursorIndexOfTariffWeight);
            }
            final String _tmpComSpace;
            if (_cursor.isNull(_cursorIndexOfComSpace)) {
              _tmpComSpace = null;
            } else {
              _tmpComSpace = _cursor.getString(_cursorIndexOfComSpace);
            }
            final String _tmpSeatsPerPiece;
            if (_cursor.isNull(_cursorIndexOfSeatsPerPiece)) {
              _tmpSeatsPerPiece = null;
            } else {
              _tmpSeatsPerPiece = _cursor.getString(_cursorIndexOfSeatsPerPiece);
            }
            final String _tmpLoadComNotes;
            if (_cursor.isNull(_cursorIndexOfLoadComNotes)) {
              _tmpLoadComNotes = null;
            } else {
              _tmpLoadComNotes = _cursor.getString(_cursorIndexOfLoadComNotes);
            }
            final Integer _tmpSealNo;
            if (_cursor.isNull(_cursorIndexOfSealNo)) {
              _tmpSealNo = null;
            } else {
              _tmpSealNo = _cursor.getInt(_cursorIndexOfSealNo);
            }
            final Integer _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getInt(_cursorIndexOfPallets);
            }
            final String _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getString(_cursorIndexOfRate);
            }
            final String _tmpRateType;
            if (_cursor.isNull(_cursorIndexOfRateType)) {
              _tmpRateType = null;
            } else {
              _tmpRateType = _cursor.getString(_cursorIndexOfRateType);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final String _tmpComValue;
            if (_cursor.isNull(_cursorIndexOfComValue)) {
              _tmpComValue = null;
            } else {
              _tmpComValue = _cursor.getString(_cursorIndexOfComValue);
            }
            final String _tmpHazClass;
            if (_cursor.isNull(_cursorIndexOfHazClass)) {
              _tmpHazClass = null;
            } else {
              _tmpHazClass = _cursor.getString(_cursorIndexOfHazClass);
            }
            final String _tmpShipID;
            if (_cursor.isNull(_cursorIndexOfShipID)) {
              _tmpShipID = null;
            } else {
              _tmpShipID = _cursor.getString(_cursorIndexOfShipID);
            }
            final String _tmpConsID;
            if (_cursor.isNull(_cursorIndexOfConsID)) {
              _tmpConsID = null;
            } else {
              _tmpConsID = _cursor.getString(_cursorIndexOfConsID);
            }
            final String _tmpFDAYN;
            if (_cursor.isNull(_cursorIndexOfFDAYN)) {
              _tmpFDAYN = null;
            } else {
              _tmpFDAYN = _cursor.getString(_cursorIndexOfFDAYN);
            }
            final String _tmpEDIRefs;
            if (_cursor.isNull(_cursorIndexOfEDIRefs)) {
              _tmpEDIRefs = null;
            } else {
              _tmpEDIRefs = _cursor.getString(_cursorIndexOfEDIRefs);
            }
            final String _tmpDimL;
            if (_cursor.isNull(_cursorIndexOfDimL)) {
              _tmpDimL = null;
            } else {
              _tmpDimL = _cursor.getString(_cursorIndexOfDimL);
            }
            final String _tmpDimW;
            if (_cursor.isNull(_cursorIndexOfDimW)) {
              _tmpDimW = null;
            } else {
              _tmpDimW = _cursor.getString(_cursorIndexOfDimW);
            }
            final String _tmpDimH;
            if (_cursor.isNull(_cursorIndexOfDimH)) {
              _tmpDimH = null;
            } else {
              _tmpDimH = _cursor.getString(_cursorIndexOfDimH);
            }
            final String _tmpDimMeas;
            if (_cursor.isNull(_cursorIndexOfDimMeas)) {
              _tmpDimMeas = null;
            } else {
              _tmpDimMeas = _cursor.getString(_cursorIndexOfDimMeas);
            }
            final String _tmpStackableYN;
            if (_cursor.isNull(_cursorIndexOfStackableYN)) {
              _tmpStackableYN = null;
            } else {
              _tmpStackableYN = _cursor.getString(_cursorIndexOfStackableYN);
            }
            final String _tmpFloorLoadYN;
            if (_cursor.isNull(_cursorIndexOfFloorLoadYN)) {
              _tmpFloorLoadYN = null;
            } else {
              _tmpFloorLoadYN = _cursor.getString(_cursorIndexOfFloorLoadYN);
            }
            final String _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmpEquipment = null;
            } else {
              _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
            }
            final String _tmpDimLIn;
            if (_cursor.isNull(_cursorIndexOfDimLIn)) {
              _tmpDimLIn = null;
            } else {
              _tmpDimLIn = _cursor.getString(_cursorIndexOfDimLIn);
            }
            final String _tmpDimWIn;
            if (_cursor.isNull(_cursorIndexOfDimWIn)) {
              _tmpDimWIn = null;
            } else {
              _tmpDimWIn = _cursor.getString(_cursorIndexOfDimWIn);
            }
            final String _tmpDimHIn;
            if (_cursor.isNull(_cursorIndexOfDimHIn)) {
              _tmpDimHIn = null;
            } else {
              _tmpDimHIn = _cursor.getString(_cursorIndexOfDimHIn);
            }
            final String _tmpComMake;
            if (_cursor.isNull(_cursorIndexOfComMake)) {
              _tmpComMake = null;
            } else {
              _tmpComMake = _cursor.getString(_cursorIndexOfComMake);
            }
            final String _tmpComModel;
            if (_cursor.isNull(_cursorIndexOfComModel)) {
              _tmpComModel = null;
            } else {
              _tmpComModel = _cursor.getString(_cursorIndexOfComModel);
            }
            final String _tmpJobDetIDNo;
            if (_cursor.isNull(_cursorIndexOfJobDetIDNo)) {
              _tmpJobDetIDNo = null;
            } else {
              _tmpJobDetIDNo = _cursor.getString(_cursorIndexOfJobDetIDNo);
            }
            final String _tmpAllComValues;
            if (_cursor.isNull(_cursorIndexOfAllComValues)) {
              _tmpAllComValues = null;
            } else {
              _tmpAllComValues = _cursor.getString(_cursorIndexOfAllComValues);
            }
            final String _tmpUpdateYN;
            if (_cursor.isNull(_cursorIndexOfUpdateYN)) {
              _tmpUpdateYN = null;
            } else {
              _tmpUpdateYN = _cursor.getString(_cursorIndexOfUpdateYN);
            }
            // The last four Integer columns use the same NULL guard. That matters here because the
            // shared statements store NULL when they are passed null.
            final Integer _tmpUpdatedPieces;
            if (_cursor.isNull(_cursorIndexOfUpdatedPieces)) {
              _tmpUpdatedPieces = null;
            } else {
              _tmpUpdatedPieces = _cursor.getInt(_cursorIndexOfUpdatedPieces);
            }
            final Integer _tmpUpdatedWeight;
            if (_cursor.isNull(_cursorIndexOfUpdatedWeight)) {
              _tmpUpdatedWeight = null;
            } else {
              _tmpUpdatedWeight = _cursor.getInt(_cursorIndexOfUpdatedWeight);
            }
            final Integer _tmpActualPieces;
            if (_cursor.isNull(_cursorIndexOfActualPieces)) {
              _tmpActualPieces = null;
            } else {
              _tmpActualPieces = _cursor.getInt(_cursorIndexOfActualPieces);
            }
            final Integer _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getInt(_cursorIndexOfActualWeight);
            }
            // The 51 arguments follow the constructor's parameter order, which matches the order
            // of the columns in the SQL.
            _result = new CommodityLocal(_tmpId,_tmpIDNo,_tmpLoadID,_tmpCompID,_tmpCompLtr,_tmpComName,_tmpStockID,_tmpColor,_tmpPieces,_tmpPiecesPU,_tmpPiecesPUDam,_tmpPiecesPUVar,_tmpPiecesDel,_tmpPiecesDelDam,_tmpPiecesDelVar,_tmpWeight,_tmpAsWeight,_tmpTariffWeight,_tmpComSpace,_tmpSeatsPerPiece,_tmpLoadComNotes,_tmpSealNo,_tmpPallets,_tmpRate,_tmpRateType,_tmpAmount,_tmpComValue,_tmpHazClass,_tmpShipID,_tmpConsID,_tmpFDAYN,_tmpEDIRefs,_tmpDimL,_tmpDimW,_tmpDimH,_tmpDimMeas,_tmpStackableYN,_tmpFloorLoadYN,_tmpEquipment,_tmpDimLIn,_tmpDimWIn,_tmpDimHIn,_tmpComMake,_tmpComModel,_tmpJobDetIDNo,_tmpAllComValues,_tmpUpdateYN,_tmpUpdatedPieces,_tmpUpdatedWeight,_tmpActualPieces,_tmpActualWeight);
          } else {
            // No matching row: the continuation receives null, and no exception is raised.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are both freed in finally, so an exception while mapping still
          // returns the query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow of every row whose shipID equals shipId. It emits a fresh list each time the
  // CommodityLocal table changes.
  @Override
  public Flow<List<CommodityLocal>> getAllCommoditiesWithShipConId(final String shipId) {
    final String _sql = "SELECT * FROM CommodityLocal WHERE shipID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shipId binds SQL NULL. Because `shipID = NULL` is never true in SQL, such a flow
    // emits only empty lists.
    if (shipId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipId);
    }
    // Room re-runs the callable whenever the named table is invalidated, including by this class's
    // own insert, update and delete methods. The `false` flag means each run is a plain read
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommodityLocal"}, new Callable<List<CommodityLocal>>() {
      @Override
      public List<CommodityLocal> call() throws Exception {
        // Each emission runs the same pooled query again, which is why it cannot be released at
        // the end of call().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved again on every run, so each emission checks the table
          // layout afresh.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIDNo = CursorUtil.getColumnIndexOrThrow(_cursor, "iDNo");
          final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
          final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "compID");
          final int _cursorIndexOfCompLtr = CursorUtil.getColumnIndexOrThrow(_cursor, "compLtr");
          final int _cursorIndexOfComName = CursorUtil.getColumnIndexOrThrow(_cursor, "comName");
          final int _cursorIndexOfStockID = CursorUtil.getColumnIndexOrThrow(_cursor, "stockID");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfPiecesPU = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPU");
          final int _cursorIndexOfPiecesPUDam = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPUDam");
          final int _cursorIndexOfPiecesPUVar = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPUVar");
          final int _cursorIndexOfPiecesDel = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDel");
          final int _cursorIndexOfPiecesDelDam = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDelDam");
          final int _cursorIndexOfPiecesDelVar = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDelVar");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
          final int _cursorIndexOfTariffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffWeight");
          final int _cursorIndexOfComSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "comSpace");
          final int _cursorIndexOfSeatsPerPiece = CursorUtil.getColumnIndexOrThrow(_cursor, "seatsPerPiece");
          final int _cursorIndexOfLoadComNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "loadComNotes");
          final int _cursorIndexOfSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNo");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfRateType = CursorUtil.getColumnIndexOrThrow(_cursor, "rateType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfComValue = CursorUtil.getColumnIndexOrThrow(_cursor, "comValue");
          final int _cursorIndexOfHazClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hazClass");
          final int _cursorIndexOfShipID = CursorUtil.getColumnIndexOrThrow(_cursor, "shipID");
          final int _cursorIndexOfConsID = CursorUtil.getColumnIndexOrThrow(_cursor, "consID");
          final int _cursorIndexOfFDAYN = CursorUtil.getColumnIndexOrThrow(_cursor, "fDAYN");
          final int _cursorIndexOfEDIRefs = CursorUtil.getColumnIndexOrThrow(_cursor, "eDIRefs");
          final int _cursorIndexOfDimL = CursorUtil.getColumnIndexOrThrow(_cursor, "dimL");
          final int _cursorIndexOfDimW = CursorUtil.getColumnIndexOrThrow(_cursor, "dimW");
          final int _cursorIndexOfDimH = CursorUtil.getColumnIndexOrThrow(_cursor, "dimH");
          final int _cursorIndexOfDimMeas = CursorUtil.getColumnIndexOrThrow(_cursor, "dimMeas");
          final int _cursorIndexOfStackableYN = CursorUtil.getColumnIndexOrThrow(_cursor, "stackableYN");
          final int _cursorIndexOfFloorLoadYN = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLoadYN");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfDimLIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimLIn");
          final int _cursorIndexOfDimWIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimWIn");
          final int _cursorIndexOfDimHIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimHIn");
          final int _cursorIndexOfComMake = CursorUtil.getColumnIndexOrThrow(_cursor, "comMake");
          final int _cursorIndexOfComModel = CursorUtil.getColumnIndexOrThrow(_cursor, "comModel");
          final int _cursorIndexOfJobDetIDNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDetIDNo");
          final int _cursorIndexOfAllComValues = CursorUtil.getColumnIndexOrThrow(_cursor, "allComValues");
          final int _cursorIndexOfUpdateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "updateYN");
          final int _cursorIndexOfUpdatedPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedPieces");
          final int _cursorIndexOfUpdatedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedWeight");
          final int _cursorIndexOfActualPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPieces");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          // The list is sized to the row count up front; for example, three matching rows give
          // capacity 3 and no regrowth while adding.
          final List<CommodityLocal> _result = new ArrayList<CommodityLocal>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row. No match
          // yields an empty list, never null.
          while(_cursor.moveToNext()) {
            final CommodityLocal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpIDNo;
            _tmpIDNo = _cursor.getLong(_cursorIndexOfIDNo);
            final long _tmpLoadID;
            _tmpLoadID = _cursor.getLong(_cursorIndexOfLoadID);
            final String _tmpCompID;
            if (_cursor.isNull(_cursorIndexOfCompID)) {
              _tmpCompID = null;
            } else {
              _tmpCompID = _cursor.getString(_cursorIndexOfCompID);
            }
            final String _tmpCompLtr;
            if (_cursor.isNull(_cursorIndexOfCompLtr)) {
              _tmpCompLtr = null;
            } else {
              _tmpCompLtr = _cursor.getString(_cursorIndexOfCompLtr);
            }
            final String _tmpComName;
            if (_cursor.isNull(_cursorIndexOfComName)) {
              _tmpComName = null;
            } else {
              _tmpComName = _cursor.getString(_cursorIndexOfComName);
            }
            final String _tmpStockID;
            if (_cursor.isNull(_cursorIndexOfStockID)) {
              _tmpStockID = null;
            } else {
              _tmpStockID = _cursor.getString(_cursorIndexOfStockID);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpPiecesPU;
            if (_cursor.isNull(_cursorIndexOfPiecesPU)) {
              _tmpPiecesPU = null;
            } else {
              _tmpPiecesPU = _cursor.getString(_cursorIndexOfPiecesPU);
            }
            final String _tmpPiecesPUDam;
            if (_cursor.isNull(_cursorIndexOfPiecesPUDam)) {
              _tmpPiecesPUDam = null;
            } else {
              _tmpPiecesPUDam = _cursor.getString(_cursorIndexOfPiecesPUDam);
            }
            final String _tmpPiecesPUVar;
            if (_cursor.isNull(_cursorIndexOfPiecesPUVar)) {
              _tmpPiecesPUVar = null;
            } else {
              _tmpPiecesPUVar = _cursor.getString(_cursorIndexOfPiecesPUVar);
            }
            final String _tmpPiecesDel;
            if (_cursor.isNull(_cursorIndexOfPiecesDel)) {
              _tmpPiecesDel = null;
            } else {
              _tmpPiecesDel = _cursor.getString(_cursorIndexOfPiecesDel);
            }
            final String _tmpPiecesDelDam;
            if (_cursor.isNull(_cursorIndexOfPiecesDelDam)) {
              _tmpPiecesDelDam = null;
            } else {
              _tmpPiecesDelDam = _cursor.getString(_cursorIndexOfPiecesDelDam);
            }
            final String _tmpPiecesDelVar;
            if (_cursor.isNull(_cursorIndexOfPiecesDelVar)) {
              _tmpPiecesDelVar = null;
            } else {
              _tmpPiecesDelVar = _cursor.getString(_cursorIndexOfPiecesDelVar);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final String _tmpAsWeight;
            if (_cursor.isNull(_cursorIndexOfAsWeight)) {
              _tmpAsWeight = null;
            } else {
              _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
            }
            final String _tmpTariffWeight;
            if (_cursor.isNull(_cursorIndexOfTariffWeight)) {
              _tmpTariffWeight = null;
            } else {
              _tmpTariffWeight = _cursor.getString(_cursorIndexOfTariffWeight);
            }
            final String _tmpComSpace;
            if (_cursor.isNull(_cursorIndexOfComSpace)) {
              _tmpComSpace = null;
            } else {
              _tmpComSpace = _cursor.getString(_cursorIndexOfComSpace);
            }
            final String _tmpSeatsPerPiece;
            if (_cursor.isNull(_cursorIndexOfSeatsPerPiece)) {
              _tmpSeatsPerPiece = null;
            } else {
              _tmpSeatsPerPiece = _cursor.getString(_cursorIndexOfSeatsPerPiece);
            }
            final String _tmpLoadComNotes;
            if (_cursor.isNull(_cursorIndexOfLoadComNotes)) {
              _tmpLoadComNotes = null;
            } else {
              _tmpLoadComNotes = _cursor.getString(_cursorIndexOfLoadComNotes);
            }
            final Integer _tmpSealNo;
            if (_cursor.isNull(_cursorIndexOfSealNo)) {
              _tmpSealNo = null;
            } else {
              _tmpSealNo = _cursor.getInt(_cursorIndexOfSealNo);
            }
            final Integer _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getInt(_cursorIndexOfPallets);
            }
            final String _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getString(_cursorIndexOfRate);
            }
            final String _tmpRateType;
            if (_cursor.isNull(_cursorIndexOfRateType)) {
              _tmpRateType = null;
            } else {
              _tmpRateType = _cursor.getString(_cursorIndexOfRateType);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final String _tmpComValue;
            if (_cursor.isNull(_cursorIndexOfComValue)) {
              _tmpComValue = null;
            } else {
              _tmpComValue = _cursor.getString(_cursorIndexOfComValue);
            }
            final String _tmpHazClass;
            if (_cursor.isNull(_cursorIndexOfHazClass)) {
              _tmpHazClass = null;
            } else {
              _tmpHazClass = _cursor.getString(_cursorIndexOfHazClass);
            }
            final String _tmpShipID;
            if (_cursor.isNull(_cursorIndexOfShipID)) {
              _tmpShipID = null;
            } else {
              _tmpShipID = _cursor.getString(_cursorIndexOfShipID);
            }
            final String _tmpConsID;
            if (_cursor.isNull(_cursorIndexOfConsID)) {
              _tmpConsID = null;
            } else {
              _tmpConsID = _cursor.getString(_cursorIndexOfConsID);
            }
            final String _tmpFDAYN;
            if (_cursor.isNull(_cursorIndexOfFDAYN)) {
              _tmpFDAYN = null;
            } else {
              _tmpFDAYN = _cursor.getString(_cursorIndexOfFDAYN);
            }
            final String _tmpEDIRefs;
            if (_cursor.isNull(_cursorIndexOfEDIRefs)) {
              _tmpEDIRefs = null;
            } else {
              _tmpEDIRefs = _cursor.getString(_cursorIndexOfEDIRefs);
            }
            final String _tmpDimL;
            if (_cursor.isNull(_cursorIndexOfDimL)) {
              _tmpDimL = null;
            } else {
              _tmpDimL = _cursor.getString(_cursorIndexOfDimL);
            }
            final String _tmpDimW;
            if (_cursor.isNull(_cursorIndexOfDimW)) {
              _tmpDimW = null;
            } else {
              _tmpDimW = _cursor.getString(_cursorIndexOfDimW);
            }
            final String _tmpDimH;
            if (_cursor.isNull(_cursorIndexOfDimH)) {
              _tmpDimH = null;
            } else {
              _tmpDimH = _cursor.getString(_cursorIndexOfDimH);
            }
            final String _tmpDimMeas;
            if (_cursor.isNull(_cursorIndexOfDimMeas)) {
              _tmpDimMeas = null;
            } else {
              _tmpDimMeas = _cursor.getString(_cursorIndexOfDimMeas);
            }
            final String _tmpStackableYN;
            if (_cursor.isNull(_cursorIndexOfStackableYN)) {
              _tmpStackableYN = null;
            } else {
              _tmpStackableYN = _cursor.getString(_cursorIndexOfStackableYN);
            }
            final String _tmpFloorLoadYN;
            if (_cursor.isNull(_cursorIndexOfFloorLoadYN)) {
              _tmpFloorLoadYN = null;
            } else {
              _tmpFloorLoadYN = _cursor.getString(_cursorIndexOfFloorLoadYN);
            }
            final String _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmpEquipment = null;
            } else {
              _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
            }
            final String _tmpDimLIn;
            if (_cursor.isNull(_cursorIndexOfDimLIn)) {
              _tmpDimLIn = null;
            } else {
              _tmpDimLIn = _cursor.getString(_cursorIndexOfDimLIn);
            }
            final String _tmpDimWIn;
            if (_cursor.isNull(_cursorIndexOfDimWIn)) {
              _tmpDimWIn = null;
            } else {
              _tmpDimWIn = _cursor.getString(_cursorIndexOfDimWIn);
            }
            final String _tmpDimHIn;
            if (_cursor.isNull(_cursorIndexOfDimHIn)) {
              _tmpDimHIn = null;
            } else {
              _tmpDimHIn = _cursor.getString(_cursorIndexOfDimHIn);
            }
            final String _tmpComMake;
            if (_cursor.isNull(_cursorIndexOfComMake)) {
              _tmpComMake = null;
            } else {
              _tmpComMake = _cursor.getString(_cursorIndexOfComMake);
            }
            final String _tmpComModel;
            if (_cursor.isNull(_cursorIndexOfComModel)) {
              _tmpComModel = null;
            } else {
              _tmpComModel = _cursor.getString(_cursorIndexOfComModel);
            }
            final String _tmpJobDetIDNo;
            if (_cursor.isNull(_cursorIndexOfJobDetIDNo)) {
              _tmpJobDetIDNo = null;
            } else {
              _tmpJobDetIDNo = _cursor.getString(_cursorIndexOfJobDetIDNo);
            }
            final String _tmpAllComValues;
            if (_cursor.isNull(_cursorIndexOfAllComValues)) {
              _tmpAllComValues = null;
            } else {
              _tmpAllComValues = _cursor.getString(_cursorIndexOfAllComValues);
            }
            final String _tmpUpdateYN;
            if (_cursor.isNull(_cursorIndexOfUpdateYN)) {
              _tmpUpdateYN = null;
            } else {
              _tmpUpdateYN = _cursor.getString(_cursorIndexOfUpdateYN);
            }
            final Integer _tmpUpdatedPieces;
            if (_cursor.isNull(_cursorIndexOfUpdatedPieces)) {
              _tmpUpdatedPieces = null;
            } else {
              _tmpUpdatedPieces = _cursor.getInt(_cursorIndexOfUpdatedPieces);
            }
            final Integer _tmpUpdatedWeight;
            if (_cursor.isNull(_cursorIndexOfUpdatedWeight)) {
              _tmpUpdatedWeight = null;
            } else {
              _tmpUpdatedWeight = _cursor.getInt(_cursorIndexOfUpdatedWeight);
            }
            final Integer _tmpActualPieces;
            if (_cursor.isNull(_cursorIndexOfActualPieces)) {
              _tmpActualPieces = null;
            } else {
              _tmpActualPieces = _cursor.getInt(_cursorIndexOfActualPieces);
            }
            final Integer _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getInt(_cursorIndexOfActualWeight);
            }
            // The mapping per row is the same as in getCommodityById; any change to the columns
            // must be made in all three readers.
            _item = new CommodityLocal(_tmpId,_tmpIDNo,_tmpLoadID,_tmpCompID,_tmpCompLtr,_tmpComName,_tmpStockID,_tmpColor,_tmpPieces,_tmpPiecesPU,_tmpPiecesPUDam,_tmpPiecesPUVar,_tmpPiecesDel,_tmpPiecesDelDam,_tmpPiecesDelVar,_tmpWeight,_tmpAsWeight,_tmpTariffWeight,_tmpComSpace,_tmpSeatsPerPiece,_tmpLoadComNotes,_tmpSealNo,_tmpPallets,_tmpRate,_tmpRateType,_tmpAmount,_tmpComValue,_tmpHazClass,_tmpShipID,_tmpConsID,_tmpFDAYN,_tmpEDIRefs,_tmpDimL,_tmpDimW,_tmpDimH,_tmpDimMeas,_tmpStackableYN,_tmpFloorLoadYN,_tmpEquipment,_tmpDimLIn,_tmpDimWIn,_tmpDimHIn,_tmpComMake,_tmpComModel,_tmpJobDetIDNo,_tmpAllComValues,_tmpUpdateYN,_tmpUpdatedPieces,_tmpUpdatedWeight,_tmpActualPieces,_tmpActualWeight);
            // Rows are added in cursor order, which is not fixed because the SQL has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The pooled query stays bound for the next re-run of
          // this callable.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the collector stops and the callable is
      // garbage-collected. That ties its lifetime to the Flow, not to one emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row whose loadID equals loadID. It re-emits whenever the
  // CommodityLocal table changes.
  @Override
  public Flow<List<CommodityLocal>> getAllCommodityWithLoadId(final long loadID) {
    final String _sql = "SELECT * FROM CommodityLocal WHERE loadID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // loadID is a primitive, so unlike the shipID flow there is no NULL binding case.
    _statement.bindLong(_argIndex, loadID);
    // The table name in this array decides which writes re-trigger the query. Rows from other
    // tables changing do not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CommodityLocal"}, new Callable<List<CommodityLocal>>() {
      @Override
      public List<CommodityLocal> call() throws Exception {
        // Each emission re-executes the same bound query against the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // As in the other readers, resolving a missing column by name throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIDNo = CursorUtil.getColumnIndexOrThrow(_cursor, "iDNo");
          final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
          final int _cursorIndexOfCompID = CursorUtil.getColumnIndexOrThrow(_cursor, "compID");
          final int _cursorIndexOfCompLtr = CursorUtil.getColumnIndexOrThrow(_cursor, "compLtr");
          final int _cursorIndexOfComName = CursorUtil.getColumnIndexOrThrow(_cursor, "comName");
          final int _cursorIndexOfStockID = CursorUtil.getColumnIndexOrThrow(_cursor, "stockID");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfPiecesPU = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPU");
          final int _cursorIndexOfPiecesPUDam = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPUDam");
          final int _cursorIndexOfPiecesPUVar = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesPUVar");
          final int _cursorIndexOfPiecesDel = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDel");
          final int _cursorIndexOfPiecesDelDam = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDelDam");
          final int _cursorIndexOfPiecesDelVar = CursorUtil.getColumnIndexOrThrow(_cursor, "piecesDelVar");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
          final int _cursorIndexOfTariffWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffWeight");
          final int _cursorIndexOfComSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "comSpace");
          final int _cursorIndexOfSeatsPerPiece = CursorUtil.getColumnIndexOrThrow(_cursor, "seatsPerPiece");
          final int _cursorIndexOfLoadComNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "loadComNotes");
          final int _cursorIndexOfSealNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNo");
          final int _cursorIndexOfPallets = CursorUtil.getColumnIndexOrThrow(_cursor, "pallets");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfRateType = CursorUtil.getColumnIndexOrThrow(_cursor, "rateType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfComValue = CursorUtil.getColumnIndexOrThrow(_cursor, "comValue");
          final int _cursorIndexOfHazClass = CursorUtil.getColumnIndexOrThrow(_cursor, "hazClass");
          final int _cursorIndexOfShipID = CursorUtil.getColumnIndexOrThrow(_cursor, "shipID");
          final int _cursorIndexOfConsID = CursorUtil.getColumnIndexOrThrow(_cursor, "consID");
          final int _cursorIndexOfFDAYN = CursorUtil.getColumnIndexOrThrow(_cursor, "fDAYN");
          final int _cursorIndexOfEDIRefs = CursorUtil.getColumnIndexOrThrow(_cursor, "eDIRefs");
          final int _cursorIndexOfDimL = CursorUtil.getColumnIndexOrThrow(_cursor, "dimL");
          final int _cursorIndexOfDimW = CursorUtil.getColumnIndexOrThrow(_cursor, "dimW");
          final int _cursorIndexOfDimH = CursorUtil.getColumnIndexOrThrow(_cursor, "dimH");
          final int _cursorIndexOfDimMeas = CursorUtil.getColumnIndexOrThrow(_cursor, "dimMeas");
          final int _cursorIndexOfStackableYN = CursorUtil.getColumnIndexOrThrow(_cursor, "stackableYN");
          final int _cursorIndexOfFloorLoadYN = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLoadYN");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfDimLIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimLIn");
          final int _cursorIndexOfDimWIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimWIn");
          final int _cursorIndexOfDimHIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dimHIn");
          final int _cursorIndexOfComMake = CursorUtil.getColumnIndexOrThrow(_cursor, "comMake");
          final int _cursorIndexOfComModel = CursorUtil.getColumnIndexOrThrow(_cursor, "comModel");
          final int _cursorIndexOfJobDetIDNo = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDetIDNo");
          final int _cursorIndexOfAllComValues = CursorUtil.getColumnIndexOrThrow(_cursor, "allComValues");
          final int _cursorIndexOfUpdateYN = CursorUtil.getColumnIndexOrThrow(_cursor, "updateYN");
          final int _cursorIndexOfUpdatedPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedPieces");
          final int _cursorIndexOfUpdatedWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedWeight");
          final int _cursorIndexOfActualPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPieces");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "actualWeight");
          // The list is presized from the cursor's row count; zero matches give an empty list.
          final List<CommodityLocal> _result = new ArrayList<CommodityLocal>(_cursor.getCount());
          // Every matching row becomes one CommodityLocal, with no de-duplication by id or iDNo.
          while(_cursor.moveToNext()) {
            final CommodityLocal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpIDNo;
            _tmpIDNo = _cursor.getLong(_cursorIndexOfIDNo);
            final long _tmpLoadID;
            _tmpLoadID = _cursor.getLong(_cursorIndexOfLoadID);
            final String _tmpCompID;
            if (_cursor.isNull(_cursorIndexOfCompID)) {
              _tmpCompID = null;
            } else {
              _tmpCompID = _cursor.getString(_cursorIndexOfCompID);
            }
            final String _tmpCompLtr;
            if (_cursor.isNull(_cursorIndexOfCompLtr)) {
              _tmpCompLtr = null;
            } else {
              _tmpCompLtr = _cursor.getString(_cursorIndexOfCompLtr);
            }
            final String _tmpComName;
            if (_cursor.isNull(_cursorIndexOfComName)) {
              _tmpComName = null;
            } else {
              _tmpComName = _cursor.getString(_cursorIndexOfComName);
            }
            final String _tmpStockID;
            if (_cursor.isNull(_cursorIndexOfStockID)) {
              _tmpStockID = null;
            } else {
              _tmpStockID = _cursor.getString(_cursorIndexOfStockID);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpPieces;
            if (_cursor.isNull(_cursorIndexOfPieces)) {
              _tmpPieces = null;
            } else {
              _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            }
            final String _tmpPiecesPU;
            if (_cursor.isNull(_cursorIndexOfPiecesPU)) {
              _tmpPiecesPU = null;
            } else {
              _tmpPiecesPU = _cursor.getString(_cursorIndexOfPiecesPU);
            }
            final String _tmpPiecesPUDam;
            if (_cursor.isNull(_cursorIndexOfPiecesPUDam)) {
              _tmpPiecesPUDam = null;
            } else {
              _tmpPiecesPUDam = _cursor.getString(_cursorIndexOfPiecesPUDam);
            }
            final String _tmpPiecesPUVar;
            if (_cursor.isNull(_cursorIndexOfPiecesPUVar)) {
              _tmpPiecesPUVar = null;
            } else {
              _tmpPiecesPUVar = _cursor.getString(_cursorIndexOfPiecesPUVar);
            }
            final String _tmpPiecesDel;
            if (_cursor.isNull(_cursorIndexOfPiecesDel)) {
              _tmpPiecesDel = null;
            } else {
              _tmpPiecesDel = _cursor.getString(_cursorIndexOfPiecesDel);
            }
            final String _tmpPiecesDelDam;
            if (_cursor.isNull(_cursorIndexOfPiecesDelDam)) {
              _tmpPiecesDelDam = null;
            } else {
              _tmpPiecesDelDam = _cursor.getString(_cursorIndexOfPiecesDelDam);
            }
            final String _tmpPiecesDelVar;
            if (_cursor.isNull(_cursorIndexOfPiecesDelVar)) {
              _tmpPiecesDelVar = null;
            } else {
              _tmpPiecesDelVar = _cursor.getString(_cursorIndexOfPiecesDelVar);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final String _tmpAsWeight;
            if (_cursor.isNull(_cursorIndexOfAsWeight)) {
              _tmpAsWeight = null;
            } else {
              _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
            }
            final String _tmpTariffWeight;
            if (_cursor.isNull(_cursorIndexOfTariffWeight)) {
              _tmpTariffWeight = null;
            } else {
              _tmpTariffWeight = _cursor.getString(_cursorIndexOfTariffWeight);
            }
            final String _tmpComSpace;
            if (_cursor.isNull(_cursorIndexOfComSpace)) {
              _tmpComSpace = null;
            } else {
              _tmpComSpace = _cursor.getString(_cursorIndexOfComSpace);
            }
            final String _tmpSeatsPerPiece;
            if (_cursor.isNull(_cursorIndexOfSeatsPerPiece)) {
              _tmpSeatsPerPiece = null;
            } else {
              _tmpSeatsPerPiece = _cursor.getString(_cursorIndexOfSeatsPerPiece);
            }
            final String _tmpLoadComNotes;
            if (_cursor.isNull(_cursorIndexOfLoadComNotes)) {
              _tmpLoadComNotes = null;
            } else {
              _tmpLoadComNotes = _cursor.getString(_cursorIndexOfLoadComNotes);
            }
            final Integer _tmpSealNo;
            if (_cursor.isNull(_cursorIndexOfSealNo)) {
              _tmpSealNo = null;
            } else {
              _tmpSealNo = _cursor.getInt(_cursorIndexOfSealNo);
            }
            final Integer _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getInt(_cursorIndexOfPallets);
            }
            final String _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getString(_cursorIndexOfRate);
            }
            final String _tmpRateType;
            if (_cursor.isNull(_cursorIndexOfRateType)) {
              _tmpRateType = null;
            } else {
              _tmpRateType = _cursor.getString(_cursorIndexOfRateType);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final String _tmpComValue;
            if (_cursor.isNull(_cursorIndexOfComValue)) {
              _tmpComValue = null;
            } else {
              _tmpComValue = _cursor.getString(_cursorIndexOfComValue);
            }
            final String _tmpHazClass;
            if (_cursor.isNull(_cursorIndexOfHazClass)) {
              _tmpHazClass = null;
            } else {
              _tmpHazClass = _cursor.getString(_cursorIndexOfHazClass);
            }
            final String _tmpShipID;
            if (_cursor.isNull(_cursorIndexOfShipID)) {
              _tmpShipID = null;
            } else {
              _tmpShipID = _cursor.getString(_cursorIndexOfShipID);
            }
            final String _tmpConsID;
            if (_cursor.isNull(_cursorIndexOfConsID)) {
              _tmpConsID = null;
            } else {
              _tmpConsID = _cursor.getString(_cursorIndexOfConsID);
            }
            final String _tmpFDAYN;
            if (_cursor.isNull(_cursorIndexOfFDAYN)) {
              _tmpFDAYN = null;
            } else {
              _tmpFDAYN = _cursor.getString(_cursorIndexOfFDAYN);
            }
            final String _tmpEDIRefs;
            if (_cursor.isNull(_cursorIndexOfEDIRefs)) {
              _tmpEDIRefs = null;
            } else {
              _tmpEDIRefs = _cursor.getString(_cursorIndexOfEDIRefs);
            }
            final String _tmpDimL;
            if (_cursor.isNull(_cursorIndexOfDimL)) {
              _tmpDimL = null;
            } else {
              _tmpDimL = _cursor.getString(_cursorIndexOfDimL);
            }
            final String _tmpDimW;
            if (_cursor.isNull(_cursorIndexOfDimW)) {
              _tmpDimW = null;
            } else {
              _tmpDimW = _cursor.getString(_cursorIndexOfDimW);
            }
            final String _tmpDimH;
            if (_cursor.isNull(_cursorIndexOfDimH)) {
              _tmpDimH = null;
            } else {
              _tmpDimH = _cursor.getString(_cursorIndexOfDimH);
            }
            final String _tmpDimMeas;
            if (_cursor.isNull(_cursorIndexOfDimMeas)) {
              _tmpDimMeas = null;
            } else {
              _tmpDimMeas = _cursor.getString(_cursorIndexOfDimMeas);
            }
            final String _tmpStackableYN;
            if (_cursor.isNull(_cursorIndexOfStackableYN)) {
              _tmpStackableYN = null;
            } else {
              _tmpStackableYN = _cursor.getString(_cursorIndexOfStackableYN);
            }
            final String _tmpFloorLoadYN;
            if (_cursor.isNull(_cursorIndexOfFloorLoadYN)) {
              _tmpFloorLoadYN = null;
            } else {
              _tmpFloorLoadYN = _cursor.getString(_cursorIndexOfFloorLoadYN);
            }
            final String _tmpEquipment;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmpEquipment = null;
            } else {
              _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
            }
            final String _tmpDimLIn;
            if (_cursor.isNull(_cursorIndexOfDimLIn)) {
              _tmpDimLIn = null;
            } else {
              _tmpDimLIn = _cursor.getString(_cursorIndexOfDimLIn);
            }
            final String _tmpDimWIn;
            if (_cursor.isNull(_cursorIndexOfDimWIn)) {
              _tmpDimWIn = null;
            } else {
              _tmpDimWIn = _cursor.getString(_cursorIndexOfDimWIn);
            }
            final String _tmpDimHIn;
            if (_cursor.isNull(_cursorIndexOfDimHIn)) {
              _tmpDimHIn = null;
            } else {
              _tmpDimHIn = _cursor.getString(_cursorIndexOfDimHIn);
            }
            final String _tmpComMake;
            if (_cursor.isNull(_cursorIndexOfComMake)) {
              _tmpComMake = null;
            } else {
              _tmpComMake = _cursor.getString(_cursorIndexOfComMake);
            }
            final String _tmpComModel;
            if (_cursor.isNull(_cursorIndexOfComModel)) {
              _tmpComModel = null;
            } else {
              _tmpComModel = _cursor.getString(_cursorIndexOfComModel);
            }
            final String _tmpJobDetIDNo;
            if (_cursor.isNull(_cursorIndexOfJobDetIDNo)) {
              _tmpJobDetIDNo = null;
            } else {
              _tmpJobDetIDNo = _cursor.getString(_cursorIndexOfJobDetIDNo);
            }
            final String _tmpAllComValues;
            if (_cursor.isNull(_cursorIndexOfAllComValues)) {
              _tmpAllComValues = null;
            } else {
              _tmpAllComValues = _cursor.getString(_cursorIndexOfAllComValues);
            }
            final String _tmpUpdateYN;
            if (_cursor.isNull(_cursorIndexOfUpdateYN)) {
              _tmpUpdateYN = null;
            } else {
              _tmpUpdateYN = _cursor.getString(_cursorIndexOfUpdateYN);
            }
            final Integer _tmpUpdatedPieces;
            if (_cursor.isNull(_cursorIndexOfUpdatedPieces)) {
              _tmpUpdatedPieces = null;
            } else {
              _tmpUpdatedPieces = _cursor.getInt(_cursorIndexOfUpdatedPieces);
            }
            final Integer _tmpUpdatedWeight;
            if (_cursor.isNull(_cursorIndexOfUpdatedWeight)) {
              _tmpUpdatedWeight = null;
            } else {
              _tmpUpdatedWeight = _cursor.getInt(_cursorIndexOfUpdatedWeight);
            }
            final Integer _tmpActualPieces;
            if (_cursor.isNull(_cursorIndexOfActualPieces)) {
              _tmpActualPieces = null;
            } else {
              _tmpActualPieces = _cursor.getInt(_cursorIndexOfActualPieces);
            }
            final Integer _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getInt(_cursorIndexOfActualWeight);
            }
            // The argument order must stay identical to the other two readers and to the entity
            // constructor.
            _item = new CommodityLocal(_tmpId,_tmpIDNo,_tmpLoadID,_tmpCompID,_tmpCompLtr,_tmpComName,_tmpStockID,_tmpColor,_tmpPieces,_tmpPiecesPU,_tmpPiecesPUDam,_tmpPiecesPUVar,_tmpPiecesDel,_tmpPiecesDelDam,_tmpPiecesDelVar,_tmpWeight,_tmpAsWeight,_tmpTariffWeight,_tmpComSpace,_tmpSeatsPerPiece,_tmpLoadComNotes,_tmpSealNo,_tmpPallets,_tmpRate,_tmpRateType,_tmpAmount,_tmpComValue,_tmpHazClass,_tmpShipID,_tmpConsID,_tmpFDAYN,_tmpEDIRefs,_tmpDimL,_tmpDimW,_tmpDimH,_tmpDimMeas,_tmpStackableYN,_tmpFloorLoadYN,_tmpEquipment,_tmpDimLIn,_tmpDimWIn,_tmpDimHIn,_tmpComMake,_tmpComModel,_tmpJobDetIDNo,_tmpAllComValues,_tmpUpdateYN,_tmpUpdatedPieces,_tmpUpdatedWeight,_tmpActualPieces,_tmpActualWeight);
            // Rows are collected in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays bound for the next
          // invalidation-triggered run.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected, which ends this Flow's hold on
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a long, int, Integer or String, so
  // no type converters take part in binding or reading.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
