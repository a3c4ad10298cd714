/*
 * Stores and reads one trip record together with its loads and stops through Room. Three insertion
 * adapters turn TripStopLocal, TripLoadLocal and TripDetailsLocal objects into INSERT OR REPLACE
 * statements, and three shared statements delete rows by trip id. The suspend-style insert and
 * delete methods run these on Room's coroutine path, each inside its own write transaction.
 * getTripDetails works synchronously: it reads the trip row, collects its tripID as a key into two
 * maps, and lets the two relationship fetchers fill those maps with loads and stops matched on
 * relatedLoadTripId and relatedStopTripId before assembling a TripDetailsWithLoadsAndStops. The
 * converter fields and the private TripLoadsStatus helpers translate enum-like fields to and from
 * stored column values, and each write mapping must stay the inverse of its read mapping so rows
 * written here read back unchanged.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tsengvn.pcs.refactoring.domain.models.RouteStatusConverter;
import com.tsengvn.pcs.refactoring.domain.models.StopType;
import com.tsengvn.pcs.refactoring.domain.models.StopTypeConverter;
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal;
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops;
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal;
import com.tsengvn.pcs.refactoring.domain.models.TripLoadsStatus;
import com.tsengvn.pcs.refactoring.domain.models.TripStatusConverter;
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal;
import com.tsengvn.pcs.refactoring.domain.models.TripTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is final and set once, in the constructor, so all changing state lives in the
 * database and in the statements Room pools behind the adapters and shared statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagerTripDetailsDao_Impl implements ManagerTripDetailsDao {
  // Single database handle behind every transaction, query and statement in this class; the
  // adapters and shared statements are built against this same handle in the constructor.
  private final RoomDatabase __db;

  // Writes stop rows; its bind method fixes which field goes to which of the 15 placeholders.
  private final EntityInsertionAdapter<TripStopLocal> __insertionAdapterOfTripStopLocal;

  // Writes load rows; its bind method fills 35 placeholders in the column order of its INSERT
  // text.
  private final EntityInsertionAdapter<TripLoadLocal> __insertionAdapterOfTripLoadLocal;

  // Writes the single trip row; its bind method fills 39 placeholders in the column order of its
  // INSERT text.
  private final EntityInsertionAdapter<TripDetailsLocal> __insertionAdapterOfTripDetailsLocal;

  // Reusable delete statement for the trip row; callers must pair each acquire with a release, as
  // the delete methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTripStops;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTripLoads;

  // Maps StopType to the integer stored in typeSC and back; the write side is used in the stop
  // adapter's bind and the read side in the stop fetcher.
  private final StopTypeConverter __stopTypeConverter = new StopTypeConverter();

  // Maps the trip type to and from the text in the TripDetailsLocal type column; either direction
  // may produce null, which is stored or read as SQL NULL.
  private final TripTypeConverter __tripTypeConverter = new TripTypeConverter();

  // Maps the route status to and from text for the routeStatus column, used once on write and once
  // on read of the trip row.
  private final RouteStatusConverter __routeStatusConverter = new RouteStatusConverter();

  // Maps the trip status to and from text for the tripStatus column, used once on write and once
  // on read of the trip row.
  private final TripStatusConverter __tripStatusConverter = new TripStatusConverter();

  // Only builds the adapters and statements; no SQL runs here, since each createQuery is asked for
  // its text when its statement is needed.
  public ManagerTripDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a stop whose key conflicts with an existing row replaces that row
    // instead of making the insert fail, so writing the same stops twice updates them.
    this.__insertionAdapterOfTripStopLocal = new EntityInsertionAdapter<TripStopLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the 15 placeholders must stay in the same order as the index numbers
        // used in bind below; adding a column means adding a placeholder and a bind call with the
        // next index.
        return "INSERT OR REPLACE INTO `TripStopLocal` (`stopID`,`relatedStopTripId`,`stop`,`loadID`,`typeSC`,`shipDate`,`shipTime`,`shipTimeTo`,`shipName`,`shipAddress`,`shipCity`,`shipSt`,`shipZip`,`zn`,`tel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripStopLocal entity) {
        // stopID and relatedStopTripId are bound with no null check, so they are always present;
        // relatedStopTripId is the value the stop fetcher compares with a trip's tripID.
        statement.bindLong(1, entity.getStopID());
        statement.bindLong(2, entity.getRelatedStopTripId());
        // Nullable number fields store SQL NULL when absent; the stop fetcher checks isNull on the
        // same columns and restores null, so the absence survives a round trip.
        if (entity.getStop() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getStop());
        }
        if (entity.getLoadID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLoadID());
        }
        // typeSC is always written as an integer through the converter and read back with getInt
        // and intToStopType, so both converter methods must agree: if stopTypeToInt gives 2 for a
        // type, intToStopType(2) must give that type back.
        statement.bindLong(5, __stopTypeConverter.stopTypeToInt(entity.getTypeSC()));
        // Each text field of the stop is bound as text when present and as NULL otherwise, using
        // the index that matches its place in the column list.
        if (entity.getShipDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShipDate());
        }
        if (entity.getShipTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShipTime());
        }
        if (entity.getShipTimeTo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getShipTimeTo());
        }
        if (entity.getShipName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShipName());
        }
        if (entity.getShipAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getShipAddress());
        }
        if (entity.getShipCity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getShipCity());
        }
        if (entity.getShipSt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getShipSt());
        }
        if (entity.getShipZip() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShipZip());
        }
        if (entity.getZn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getZn());
        }
        if (entity.getTel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTel());
        }
      }
    };
    // Same INSERT OR REPLACE rule as for stops: a load whose key conflicts with an existing row
    // replaces it.
    this.__insertionAdapterOfTripLoadLocal = new EntityInsertionAdapter<TripLoadLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 35 columns and 35 placeholders; the order here must match both the bind indexes below
        // and the SELECT column list in the load fetcher.
        return "INSERT OR REPLACE INTO `TripLoadLocal` (`loadID`,`relatedLoadTripId`,`idNo`,`status`,`customer`,`ref`,`pcs`,`wgt`,`spc`,`type`,`l`,`x`,`haz`,`origin`,`address`,`city`,`st`,`pU`,`fr`,`to`,`shipRef`,`destination`,`destAddress`,`destCity`,`destSt`,`del`,`delFr`,`delTo`,`consRef`,`notes`,`miles`,`stopCount`,`fromZone`,`consZone`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripLoadLocal entity) {
        // loadID, relatedLoadTripId and idNo are bound without null checks and read back with
        // getInt, so they are always present; relatedLoadTripId links the load to a trip's tripID.
        statement.bindLong(1, entity.getLoadID());
        statement.bindLong(2, entity.getRelatedLoadTripId());
        statement.bindLong(3, entity.getIdNo());
        // Status is stored as the constant's name through the private helper, for example PENDING
        // becomes the text "PENDING"; a null status becomes SQL NULL.
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, __TripLoadsStatus_enumToString(entity.getStatus()));
        }
        if (entity.getCustomer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCustomer());
        }
        if (entity.getRef() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRef());
        }
        // pcs, wgt and spc are integers that may be absent; absence is stored as NULL and read
        // back as null.
        if (entity.getPcs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPcs());
        }
        if (entity.getWgt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getWgt());
        }
        if (entity.getSpc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSpc());
        }
        // Text fields of the load from index 10 to 30 follow the same pattern: text when present,
        // NULL when absent.
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getType());
        }
        if (entity.getL() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getL());
        }
        if (entity.getX() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getX());
        }
        if (entity.getHaz() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getHaz());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOrigin());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAddress());
        }
        if (entity.getCity() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCity());
        }
        if (entity.getSt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSt());
        }
        if (entity.getPU() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPU());
        }
        if (entity.getFr() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFr());
        }
        if (entity.getTo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTo());
        }
        if (entity.getShipRef() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getShipRef());
        }
        if (entity.getDestination() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDestination());
        }
        if (entity.getDestAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDestAddress());
        }
        if (entity.getDestCity() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDestCity());
        }
        if (entity.getDestSt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getDestSt());
        }
        if (entity.getDel() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getDel());
        }
        if (entity.getDelFr() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getDelFr());
        }
        if (entity.getDelTo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getDelTo());
        }
        if (entity.getConsRef() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getConsRef());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getNotes());
        }
        // miles and stopCount are nullable integers bound with bindLong.
        if (entity.getMiles() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getMiles());
        }
        if (entity.getStopCount() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getStopCount());
        }
        if (entity.getFromZone() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getFromZone());
        }
        if (entity.getConsZone() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getConsZone());
        }
        // isSelected has no null case and is stored as 1 or 0; the load fetcher treats any
        // non-zero value as true.
        statement.bindLong(35, entity.isSelected() ? 1L : 0L);
      }
    };
    // Same INSERT OR REPLACE rule: writing a trip whose key already exists replaces the existing
    // row.
    this.__insertionAdapterOfTripDetailsLocal = new EntityInsertionAdapter<TripDetailsLocal>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 39 columns and 39 placeholders; the order must match the bind indexes below, and the
        // reader in getTripDetails looks columns up by these names.
        return "INSERT OR REPLACE INTO `TripDetailsLocal` (`tripID`,`lA`,`originDate`,`destDate`,`type`,`carriedBy`,`coDriverName`,`unit`,`truck`,`trailer`,`carrierID`,`carrierContact`,`carrierName`,`carrierRef`,`mobile`,`originLocName`,`destinationLocName`,`origCity`,`st`,`z`,`destCity`,`destSt`,`destZ`,`miles`,`lat`,`stops`,`totalPcs`,`totalWgt`,`totalSpc`,`notes`,`accessorialsPaid`,`tripPay`,`freightRevenue`,`accessorialsBilled`,`tripRevenue`,`accessorialPL`,`tripPL`,`routeStatus`,`tripStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TripDetailsLocal entity) {
        // tripID is bound without a null check; it is the value stored in relatedLoadTripId and
        // relatedStopTripId on the trip's loads and stops.
        statement.bindLong(1, entity.getTripID());
        if (entity.getLA() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLA());
        }
        // originDate and destDate are stored as integers, or NULL when absent.
        if (entity.getOriginDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOriginDate());
        }
        if (entity.getDestDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDestDate());
        }
        // The trip type goes through its converter first and whatever text the converter returns
        // is stored; a null result, whatever its cause, becomes SQL NULL.
        final String _tmp = __tripTypeConverter.tripTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getCarriedBy() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCarriedBy());
        }
        if (entity.getCoDriverName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCoDriverName());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUnit());
        }
        if (entity.getTruck() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTruck());
        }
        if (entity.getTrailer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTrailer());
        }
        // carrierID is a nullable number, stored with bindLong and read back with getInt.
        if (entity.getCarrierID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCarrierID());
        }
        if (entity.getCarrierContact() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCarrierContact());
        }
        if (entity.getCarrierName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCarrierName());
        }
        if (entity.getCarrierRef() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCarrierRef());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMobile());
        }
        if (entity.getOriginLocName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOriginLocName());
        }
        if (entity.getDestinationLocName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDestinationLocName());
        }
        if (entity.getOrigCity() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOrigCity());
        }
        if (entity.getSt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSt());
        }
        if (entity.getZ() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getZ());
        }
        if (entity.getDestCity() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDestCity());
        }
        if (entity.getDestSt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDestSt());
        }
        if (entity.getDestZ() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDestZ());
        }
        // The count and total fields from index 24 to 29 are nullable numbers, except lat and
        // notes, which are nullable text.
        if (entity.getMiles() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getMiles());
        }
        if (entity.getLat() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLat());
        }
        if (entity.getStops() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStops());
        }
        if (entity.getTotalPcs() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getTotalPcs());
        }
        if (entity.getTotalWgt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getTotalWgt());
        }
        if (entity.getTotalSpc() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getTotalSpc());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getNotes());
        }
        // Money fields are bound as integers except tripRevenue and tripPL, which use bindDouble;
        // the reader mirrors this with getDouble for those two columns.
        if (entity.getAccessorialsPaid() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getAccessorialsPaid());
        }
        if (entity.getTripPay() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getTripPay());
        }
        if (entity.getFreightRevenue() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getFreightRevenue());
        }
        if (entity.getAccessorialsBilled() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getAccessorialsBilled());
        }
        // tripRevenue is the first of the two fractional fields; changing its type requires
        // changing the getDouble call in getTripDetails as well.
        if (entity.getTripRevenue() == null) {
          statement.bindNull(35);
        } else {
          statement.bindDouble(35, entity.getTripRevenue());
        }
        if (entity.getAccessorialPL() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getAccessorialPL());
        }
        if (entity.getTripPL() == null) {
          statement.bindNull(37);
        } else {
          statement.bindDouble(37, entity.getTripPL());
        }
        // Route and trip status are converted to text before binding; a null from either converter
        // is stored as SQL NULL.
        final String _tmp_1 = __routeStatusConverter.routeStatusToString(entity.getRouteStatus());
        if (_tmp_1 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_1);
        }
        final String _tmp_2 = __tripStatusConverter.tripStatusToString(entity.getTripStatus());
        if (_tmp_2 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_2);
        }
      }
    };
    // Deletes the trip row whose tripID equals the single bound argument; it does not name the
    // loads or stops tables.
    this.__preparedStmtOfDeleteTripDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TripDetailsLocal WHERE tripID = ?";
        return _query;
      }
    };
    // Deletes every stop whose relatedStopTripId equals the bound trip id, so all stops of one
    // trip go in one statement.
    this.__preparedStmtOfDeleteTripStops = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TripStopLocal WHERE relatedStopTripId = ?";
        return _query;
      }
    };
    // Deletes every load whose relatedLoadTripId equals the bound trip id.
    this.__preparedStmtOfDeleteTripLoads = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TripLoadLocal WHERE relatedLoadTripId = ?";
        return _query;
      }
    };
  }

  // Returns the coroutine result of running the insert on Room's coroutine path; the true argument
  // marks the work as a transaction, and the list holds one row id per stop in the order given.
  @Override
  public Object insertStops(final List<TripStopLocal> stops,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Begin, mark successful, end: endTransaction in finally commits only when
        // setTransactionSuccessful was reached, so an exception from any single insert rolls back
        // the whole batch.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTripStopLocal.insertAndReturnIdsList(stops);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same flow as insertStops for loads: the whole list is written in one transaction and one row
  // id comes back per load.
  @Override
  public Object insertLoads(final List<TripLoadLocal> loads,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // An exception from any load insert skips setTransactionSuccessful, so endTransaction
        // rolls back every load in this call.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTripLoadLocal.insertAndReturnIdsList(loads);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes one trip row in a transaction and returns its row id as the coroutine result.
  @Override
  public Object insertTripDetails(final TripDetailsLocal tripDetails,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTripDetailsLocal.insertAndReturnId(tripDetails);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes only the TripDetailsLocal row for tripId; the trip's loads and stops are removed by
  // deleteTripLoads and deleteTripStops.
  @Override
  public Object deleteTripDetails(final int tripId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens; release in the
        // finally block returns it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripDetails.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so deleting an id with no row completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTripDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes all stops of one trip in a transaction; an id with no stops deletes nothing and still
  // completes.
  @Override
  public Object deleteTripStops(final int tripId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire, bind at index 1, run, then release in finally; skipping the release would keep
        // the shared statement from being handed out again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripStops.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTripStops.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes all loads of one trip in a transaction; same acquire and release rule as the two
  // delete methods above.
  @Override
  public Object deleteTripLoads(final int tripId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The trip id is bound at index 1, the only placeholder in the DELETE text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripLoads.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTripLoads.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs on the calling thread rather than as a suspend call; the trip row and both relation
  // queries run in one transaction so they read one consistent state, and the result is null when
  // no trip row matches id.
  @Override
  @Nullable
  public TripDetailsWithLoadsAndStops getTripDetails(final int id) {
    final String _sql = "SELECT * FROM TripDetailsLocal WHERE tripID = ?";
    // Takes a query object for one argument; it is released in the inner finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checks that this blocking read is not issued from inside a suspending Room transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is closed in the inner finally block however the read ends.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once, and a missing column throws here rather
        // than returning wrong values later.
        final int _cursorIndexOfTripID = CursorUtil.getColumnIndexOrThrow(_cursor, "tripID");
        final int _cursorIndexOfLA = CursorUtil.getColumnIndexOrThrow(_cursor, "lA");
        final int _cursorIndexOfOriginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originDate");
        final int _cursorIndexOfDestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "destDate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCarriedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedBy");
        final int _cursorIndexOfCoDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "coDriverName");
        final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        final int _cursorIndexOfTruck = CursorUtil.getColumnIndexOrThrow(_cursor, "truck");
        final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
        final int _cursorIndexOfCarrierID = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierID");
        final int _cursorIndexOfCarrierContact = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierContact");
        final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierName");
        final int _cursorIndexOfCarrierRef = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierRef");
        final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
        final int _cursorIndexOfOriginLocName = CursorUtil.getColumnIndexOrThrow(_cursor, "originLocName");
        final int _cursorIndexOfDestinationLocName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLocName");
        final int _cursorIndexOfOrigCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origCity");
        final int _cursorIndexOfSt = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
        final int _cursorIndexOfZ = CursorUtil.getColumnIndexOrThrow(_cursor, "z");
        final int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destCity");
        final int _cursorIndexOfDestSt = CursorUtil.getColumnIndexOrThrow(_cursor, "destSt");
        final int _cursorIndexOfDestZ = CursorUtil.getColumnIndexOrThrow(_cursor, "destZ");
        final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
        final int _cursorIndexOfTotalPcs = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPcs");
        final int _cursorIndexOfTotalWgt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWgt");
        final int _cursorIndexOfTotalSpc = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSpc");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfAccessorialsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "accessorialsPaid");
        final int _cursorIndexOfTripPay = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPay");
        final int _cursorIndexOfFreightRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "freightRevenue");
        final int _cursorIndexOfAccessorialsBilled = CursorUtil.getColumnIndexOrThrow(_cursor, "accessorialsBilled");
        final int _cursorIndexOfTripRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "tripRevenue");
        final int _cursorIndexOfAccessorialPL = CursorUtil.getColumnIndexOrThrow(_cursor, "accessorialPL");
        final int _cursorIndexOfTripPL = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPL");
        final int _cursorIndexOfRouteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "routeStatus");
        final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
        // Both maps are keyed by tripID and give each trip row its own list; the fetchers add into
        // these same list objects, which end up inside the result.
        final LongSparseArray<ArrayList<TripLoadLocal>> _collectionLoads = new LongSparseArray<ArrayList<TripLoadLocal>>();
        final LongSparseArray<ArrayList<TripStopLocal>> _collectionStops = new LongSparseArray<ArrayList<TripStopLocal>>();
        // This first pass only registers keys: a cursor with one row whose tripID is 42 leaves
        // both maps holding key 42 with an empty list.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTripID);
          ArrayList<TripLoadLocal> _tmpLoadsCollection = _collectionLoads.get(_tmpKey);
          // A new empty list is made only for a key not seen before, so a repeated tripID shares
          // one list.
          if (_tmpLoadsCollection == null) {
            _tmpLoadsCollection = new ArrayList<TripLoadLocal>();
            _collectionLoads.put(_tmpKey, _tmpLoadsCollection);
          }
          // The same tripID is read again for the stops map, which gets its own separate list per
          // key.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTripID);
          ArrayList<TripStopLocal> _tmpStopsCollection = _collectionStops.get(_tmpKey_1);
          if (_tmpStopsCollection == null) {
            _tmpStopsCollection = new ArrayList<TripStopLocal>();
            _collectionStops.put(_tmpKey_1, _tmpStopsCollection);
          }
        }
        // Rewinds the cursor after the key pass so the rows can be read again.
        _cursor.moveToPosition(-1);
        // Both fetchers must finish before the result is built, since the result holds the lists
        // they fill.
        __fetchRelationshipTripLoadLocalAscomTsengvnPcsRefactoringDomainModelsTripLoadLocal(_collectionLoads);
        __fetchRelationshipTripStopLocalAscomTsengvnPcsRefactoringDomainModelsTripStopLocal(_collectionStops);
        final TripDetailsWithLoadsAndStops _result;
        // Only the first row becomes the result; when no row matched id the method returns null
        // without building anything.
        if (_cursor.moveToFirst()) {
          final TripDetailsLocal _tmpTripDetails;
          final boolean _tmp;
          // True only when every column of the row is NULL; in that case the trip object is null
          // while the loads and stops lists are still attached.
          _tmp = _cursor.isNull(_cursorIndexOfTripID) && _cursor.isNull(_cursorIndexOfLA) && _cursor.isNull(_cursorIndexOfOriginDate) && _cursor.isNull(_cursorIndexOfDestDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCarriedBy) && _cursor.isNull(_cursorIndexOfCoDriverName) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfTruck) && _cursor.isNull(_cursorIndexOfTrailer) && _cursor.isNull(_cursorIndexOfCarrierID) && _cursor.isNull(_cursorIndexOfCarrierContact) && _cursor.isNull(_cursorIndexOfCarrierName) && _cursor.isNull(_cursorIndexOfCarrierRef) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfOriginLocName) && _cursor.isNull(_cursorIndexOfDestinationLocName) && _cursor.isNull(_cursorIndexOfOrigCity) && _cursor.isNull(_cursorIndexOfSt) && _cursor.isNull(_cursorIndexOfZ) && _cursor.isNull(_cursorIndexOfDestCity) && _cursor.isNull(_cursorIndexOfDestSt) && _cursor.isNull(_cursorIndexOfDestZ) && _cursor.isNull(_cursorIndexOfMiles) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfStops) && _cursor.isNull(_cursorIndexOfTotalPcs) && _cursor.isNull(_cursorIndexOfTotalWgt) && _cursor.isNull(_cursorIndexOfTotalSpc) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfAccessorialsPaid) && _cursor.isNull(_cursorIndexOfTripPay) && _cursor.isNull(_cursorIndexOfFreightRevenue) && _cursor.isNull(_cursorIndexOfAccessorialsBilled) && _cursor.isNull(_cursorIndexOfTripRevenue) && _cursor.isNull(_cursorIndexOfAccessorialPL) && _cursor.isNull(_cursorIndexOfTripPL) && _cursor.isNull(_cursorIndexOfRouteStatus) && _cursor.isNull(_cursorIndexOfTripStatus);
          if (_tmp) {
            _tmpTripDetails = null;
          } else {
            _tmpTripDetails = new TripDetailsLocal();
            // tripID is read back as an int, the same width as the int id this method is called
            // with.
            _tmpTripDetails.setTripID(_cursor.getInt(_cursorIndexOfTripID));
            if (_cursor.isNull(_cursorIndexOfLA)) {
              _tmpTripDetails.setLA(null);
            } else {
              _tmpTripDetails.setLA(_cursor.getString(_cursorIndexOfLA));
            }
            if (_cursor.isNull(_cursorIndexOfOriginDate)) {
              _tmpTripDetails.setOriginDate(null);
            } else {
              _tmpTripDetails.setOriginDate(_cursor.getLong(_cursorIndexOfOriginDate));
            }
            if (_cursor.isNull(_cursorIndexOfDestDate)) {
              _tmpTripDetails.setDestDate(null);
            } else {
              _tmpTripDetails.setDestDate(_cursor.getLong(_cursorIndexOfDestDate));
            }
            // The type text, or null for a NULL column, is handed to the converter, which decides
            // the final value.
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _tmpTripDetails.setType(__tripTypeConverter.stringToTripType(_tmpType));
            if (_cursor.isNull(_cursorIndexOfCarriedBy)) {
              _tmpTripDetails.setCarriedBy(null);
            } else {
              _tmpTripDetails.setCarriedBy(_cursor.getString(_cursorIndexOfCarriedBy));
            }
            if (_cursor.isNull(_cursorIndexOfCoDriverName)) {
              _tmpTripDetails.setCoDriverName(null);
            } else {
              _tmpTripDetails.setCoDriverName(_cursor.getString(_cursorIndexOfCoDriverName));
            }
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpTripDetails.setUnit(null);
            } else {
              _tmpTripDetails.setUnit(_cursor.getString(_cursorIndexOfUnit));
            }
            if (_cursor.isNull(_cursorIndexOfTruck)) {
              _tmpTripDetails.setTruck(null);
            } else {
              _tmpTripDetails.setTruck(_cursor.getString(_cursorIndexOfTruck));
            }
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTripDetails.setTrailer(null);
            } else {
              _tmpTripDetails.setTrailer(_cursor.getString(_cursorIndexOfTrailer));
            }
            // carrierID is read with getInt only after isNull shows a value, so an absent carrier
            // stays null.
            if (_cursor.isNull(_cursorIndexOfCarrierID)) {
              _tmpTripDetails.setCarrierID(null);
            } else {
              _tmpTripDetails.setCarrierID(_cursor.getInt(_cursorIndexOfCarrierID));
            }
            if (_cursor.isNull(_cursorIndexOfCarrierContact)) {
              _tmpTripDetails.setCarrierContact(null);
            } else {
              _tmpTripDetails.setCarrierContact(_cursor.getString(_cursorIndexOfCarrierContact));
            }
            if (_cursor.isNull(_cursorIndexOfCarrierName)) {
              _tmpTripDetails.setCarrierName(null);
            } else {
              _tmpTripDetails.setCarrierName(_cursor.getString(_cursorIndexOfCarrierName));
            }
            if (_cursor.isNull(_cursorIndexOfCarrierRef)) {
              _tmpTripDetails.setCarrierRef(null);
            } else {
              _tmpTripDetails.setCarrierRef(_cursor.getString(_cursorIndexOfCarrierRef));
            }
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpTripDetails.setMobile(null);
            } else {
              _tmpTripDetails.setMobile(_cursor.getString(_cursorIndexOfMobile));
            }
            if (_cursor.isNull(_cursorIndexOfOriginLocName)) {
              _tmpTripDetails.setOriginLocName(null);
            } else {
              _tmpTripDetails.setOriginLocName(_cursor.getString(_cursorIndexOfOriginLocName));
            }
            if (_cursor.isNull(_cursorIndexOfDestinationLocName)) {
              _tmpTripDetails.setDestinationLocName(null);
            } else {
              _tmpTripDetails.setDestinationLocName(_cursor.getString(_cursorIndexOfDestinationLocName));
            }
            if (_cursor.isNull(_cursorIndexOfOrigCity)) {
              _tmpTripDetails.setOrigCity(null);
            } else {
              _tmpTripDetails.setOrigCity(_cursor.getString(_cursorIndexOfOrigCity));
            }
            if (_cursor.isNull(_cursorIndexOfSt)) {
              _tmpTripDetails.setSt(null);
            } else {
              _tmpTripDetails.setSt(_cursor.getString(_cursorIndexOfSt));
            }
            if (_cursor.isNull(_cursorIndexOfZ)) {
              _tmpTripDetails.setZ(null);
            } else {
              _tmpTripDetails.setZ(_cursor.getString(_cursorIndexOfZ));
            }
            if (_cursor.isNull(_cursorIndexOfDestCity)) {
              _tmpTripDetails.setDestCity(null);
            } else {
              _tmpTripDetails.setDestCity(_cursor.getString(_cursorIndexOfDestCity));
            }
            if (_cursor.isNull(_cursorIndexOfDestSt)) {
              _tmpTripDetails.setDestSt(null);
            } else {
              _tmpTripDetails.setDestSt(_cursor.getString(_cursorIndexOfDestSt));
            }
            if (_cursor.isNull(_cursorIndexOfDestZ)) {
              _tmpTripDetails.setDestZ(null);
            } else {
              _tmpTripDetails.setDestZ(_cursor.getString(_cursorIndexOfDestZ));
            }
            // Nullable number columns are read with getInt only when not NULL, mirroring the
            // bindNull calls in the trip adapter.
            if (_cursor.isNull(_cursorIndexOfMiles)) {
              _tmpTripDetails.setMiles(null);
            } else {
              _tmpTripDetails.setMiles(_cursor.getInt(_cursorIndexOfMiles));
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpTripDetails.setLat(null);
            } else {
              _tmpTripDetails.setLat(_cursor.getString(_cursorIndexOfLat));
            }
            if (_cursor.isNull(_cursorIndexOfStops)) {
              _tmpTripDetails.setStops(null);
            } else {
              _tmpTripDetails.setStops(_cursor.getInt(_cursorIndexOfStops));
            }
            if (_cursor.isNull(_cursorIndexOfTotalPcs)) {
              _tmpTripDetails.setTotalPcs(null);
            } else {
              _tmpTripDetails.setTotalPcs(_cursor.getInt(_cursorIndexOfTotalPcs));
            }
            if (_cursor.isNull(_cursorIndexOfTotalWgt)) {
              _tmpTripDetails.setTotalWgt(null);
            } else {
              _tmpTripDetails.setTotalWgt(_cursor.getInt(_cursorIndexOfTotalWgt));
            }
            if (_cursor.isNull(_cursorIndexOfTotalSpc)) {
              _tmpTripDetails.setTotalSpc(null);
            } else {
              _tmpTripDetails.setTotalSpc(_cursor.getInt(_cursorIndexOfTotalSpc));
            }
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpTripDetails.setNotes(null);
            } else {
              _tmpTripDetails.setNotes(_cursor.getString(_cursorIndexOfNotes));
            }
            if (_cursor.isNull(_cursorIndexOfAccessorialsPaid)) {
              _tmpTripDetails.setAccessorialsPaid(null);
            } else {
              _tmpTripDetails.setAccessorialsPaid(_cursor.getInt(_cursorIndexOfAccessorialsPaid));
            }
            if (_cursor.isNull(_cursorIndexOfTripPay)) {
              _tmpTripDetails.setTripPay(null);
            } else {
              _tmpTripDetails.setTripPay(_cursor.getInt(_cursorIndexOfTripPay));
            }
            if (_cursor.isNull(_cursorIndexOfFreightRevenue)) {
              _tmpTripDetails.setFreightRevenue(null);
            } else {
              _tmpTripDetails.setFreightRevenue(_cursor.getInt(_cursorIndexOfFreightRevenue));
            }
            if (_cursor.isNull(_cursorIndexOfAccessorialsBilled)) {
              _tmpTripDetails.setAccessorialsBilled(null);
            } else {
              _tmpTripDetails.setAccessorialsBilled(_cursor.getInt(_cursorIndexOfAccessorialsBilled));
            }
            // tripRevenue and tripPL are read with getDouble to match the bindDouble calls used
            // when writing.
            if (_cursor.isNull(_cursorIndexOfTripRevenue)) {
              _tmpTripDetails.setTripRevenue(null);
            } else {
              _tmpTripDetails.setTripRevenue(_cursor.getDouble(_cursorIndexOfTripRevenue));
            }
            if (_cursor.isNull(_cursorIndexOfAccessorialPL)) {
              _tmpTripDetails.setAccessorialPL(null);
            } else {
              _tmpTripDetails.setAccessorialPL(_cursor.getInt(_cursorIndexOfAccessorialPL));
            }
            if (_cursor.isNull(_cursorIndexOfTripPL)) {
              _tmpTripDetails.setTripPL(null);
            } else {
              _tmpTripDetails.setTripPL(_cursor.getDouble(_cursorIndexOfTripPL));
            }
            // Route status text, or null, goes through its converter before being set.
            final String _tmpRouteStatus;
            if (_cursor.isNull(_cursorIndexOfRouteStatus)) {
              _tmpRouteStatus = null;
            } else {
              _tmpRouteStatus = _cursor.getString(_cursorIndexOfRouteStatus);
            }
            _tmpTripDetails.setRouteStatus(__routeStatusConverter.stringToRouteStatus(_tmpRouteStatus));
            // Trip status text, or null, goes through its converter before being set.
            final String _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
            }
            _tmpTripDetails.setTripStatus(__tripStatusConverter.stringToTripStatus(_tmpTripStatus));
          }
          // The lists are found again by the same tripID; the new-list fallback only applies to a
          // key the first pass did not register.
          final ArrayList<TripLoadLocal> _tmpLoadsCollection_1;
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTripID);
          final ArrayList<TripLoadLocal> _collectionLoadsItem = _collectionLoads.get(_tmpKey_2);
          if (_collectionLoadsItem != null) {
            _tmpLoadsCollection_1 = _collectionLoadsItem;
          } else {
            _tmpLoadsCollection_1 = new ArrayList<TripLoadLocal>();
          }
          final ArrayList<TripStopLocal> _tmpStopsCollection_1;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfTripID);
          final ArrayList<TripStopLocal> _collectionStopsItem = _collectionStops.get(_tmpKey_3);
          if (_collectionStopsItem != null) {
            _tmpStopsCollection_1 = _collectionStopsItem;
          } else {
            _tmpStopsCollection_1 = new ArrayList<TripStopLocal>();
          }
          // The result pairs the trip object with the two lists the fetchers filled.
          _result = new TripDetailsWithLoadsAndStops(_tmpTripDetails,_tmpLoadsCollection_1,_tmpStopsCollection_1);
        } else {
          _result = null;
        }
        // Marked successful even though only reads ran, so endTransaction closes the transaction
        // normally instead of rolling it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query object released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no converter classes, because the four converters used here are created directly as
  // fields rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four TripLoadsStatus constants to text equal to its name, for example OPEN
  // gives "OPEN"; null gives null, and any other constant throws IllegalArgumentException.
  private String __TripLoadsStatus_enumToString(final TripLoadsStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case OPEN:
        return "OPEN";
      case FINISHED:
        return "FINISHED";
      case PENDING:
        return "PENDING";
      case UNKNOWN:
        return "UNKNOWN";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above and case-sensitive: "FINISHED" gives FINISHED, null gives null,
  // and any other text such as "open" throws IllegalArgumentException, which fails the whole load
  // read.
  private TripLoadsStatus __TripLoadsStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "OPEN":
        return TripLoadsStatus.OPEN;
      case "FINISHED":
        return TripLoadsStatus.FINISHED;
      case "PENDING":
        return TripLoadsStatus.PENDING;
      case "UNKNOWN":
        return TripLoadsStatus.UNKNOWN;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in _map with the loads whose relatedLoadTripId equals that list's key; an
  // empty map returns at once and runs no query.
  private void __fetchRelationshipTripLoadLocalAscomTsengvnPcsRefactoringDomainModelsTripLoadLocal(
      @NonNull final LongSparseArray<ArrayList<TripLoadLocal>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keeps each query under Room's limit on bound arguments by splitting the keys: with a limit N
    // and 2N+5 keys, recursive calls get N, N and then 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TripLoadLocal>> _tmpInnerMap = new LongSparseArray<ArrayList<TripLoadLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner maps hold the same list objects as _map, so rows found by each chunk land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a fresh map started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTripLoadLocalAscomTsengvnPcsRefactoringDomainModelsTripLoadLocal(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TripLoadLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partly filled chunk; nothing is left over when the key count is an exact
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipTripLoadLocalAscomTsengvnPcsRefactoringDomainModelsTripLoadLocal(_tmpInnerMap);
      }
      // Returns after chunking so the over-limit query below is never built.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly in the same order as the load adapter's INSERT.
    _stringBuilder.append("SELECT `loadID`,`relatedLoadTripId`,`idNo`,`status`,`customer`,`ref`,`pcs`,`wgt`,`spc`,`type`,`l`,`x`,`haz`,`origin`,`address`,`city`,`st`,`pU`,`fr`,`to`,`shipRef`,`destination`,`destAddress`,`destCity`,`destSt`,`del`,`delFr`,`delTo`,`consRef`,`notes`,`miles`,`stopCount`,`fromZone`,`consZone`,`isSelected` FROM `TripLoadLocal` WHERE `relatedLoadTripId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, with no other placeholders in the statement.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order starting at index 1, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column, in which case the method returns and
      // leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "relatedLoadTripId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns are required and a missing one throws.
      final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
      final int _cursorIndexOfRelatedLoadTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedLoadTripId");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "idNo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfPcs = CursorUtil.getColumnIndexOrThrow(_cursor, "pcs");
      final int _cursorIndexOfWgt = CursorUtil.getColumnIndexOrThrow(_cursor, "wgt");
      final int _cursorIndexOfSpc = CursorUtil.getColumnIndexOrThrow(_cursor, "spc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfHaz = CursorUtil.getColumnIndexOrThrow(_cursor, "haz");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfSt = CursorUtil.getColumnIndexOrThrow(_cursor, "st");
      final int _cursorIndexOfPU = CursorUtil.getColumnIndexOrThrow(_cursor, "pU");
      final int _cursorIndexOfFr = CursorUtil.getColumnIndexOrThrow(_cursor, "fr");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfShipRef = CursorUtil.getColumnIndexOrThrow(_cursor, "shipRef");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDestAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "destAddress");
      final int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destCity");
      final int _cursorIndexOfDestSt = CursorUtil.getColumnIndexOrThrow(_cursor, "destSt");
      final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "del");
      final int _cursorIndexOfDelFr = CursorUtil.getColumnIndexOrThrow(_cursor, "delFr");
      final int _cursorIndexOfDelTo = CursorUtil.getColumnIndexOrThrow(_cursor, "delTo");
      final int _cursorIndexOfConsRef = CursorUtil.getColumnIndexOrThrow(_cursor, "consRef");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "miles");
      final int _cursorIndexOfStopCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCount");
      final int _cursorIndexOfFromZone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZone");
      final int _cursorIndexOfConsZone = CursorUtil.getColumnIndexOrThrow(_cursor, "consZone");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Each row is added to the list of its relatedLoadTripId; rows with no matching key are
      // skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TripLoadLocal> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpLoadID;
          // loadID, relatedLoadTripId and idNo are read without null checks, matching the adapter,
          // which always binds them.
          _tmpLoadID = _cursor.getInt(_cursorIndexOfLoadID);
          final int _tmpRelatedLoadTripId;
          _tmpRelatedLoadTripId = _cursor.getInt(_cursorIndexOfRelatedLoadTripId);
          final int _tmpIdNo;
          _tmpIdNo = _cursor.getInt(_cursorIndexOfIdNo);
          final TripLoadsStatus _tmpStatus;
          final String _tmp;
          // status is read without an isNull check and handed to the helper, which turns null into
          // null and throws on unknown text.
          _tmp = _cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __TripLoadsStatus_stringToEnum(_tmp);
          final String _tmpCustomer;
          if (_cursor.isNull(_cursorIndexOfCustomer)) {
            _tmpCustomer = null;
          } else {
            _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
          }
          final String _tmpRef;
          if (_cursor.isNull(_cursorIndexOfRef)) {
            _tmpRef = null;
          } else {
            _tmpRef = _cursor.getString(_cursorIndexOfRef);
          }
          final Integer _tmpPcs;
          if (_cursor.isNull(_cursorIndexOfPcs)) {
            _tmpPcs = null;
          } else {
            _tmpPcs = _cursor.getInt(_cursorIndexOfPcs);
          }
          final Integer _tmpWgt;
          if (_cursor.isNull(_cursorIndexOfWgt)) {
            _tmpWgt = null;
          } else {
            _tmpWgt = _cursor.getInt(_cursorIndexOfWgt);
          }
          final Integer _tmpSpc;
          if (_cursor.isNull(_cursorIndexOfSpc)) {
            _tmpSpc = null;
          } else {
            _tmpSpc = _cursor.getInt(_cursorIndexOfSpc);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpL;
          if (_cursor.isNull(_cursorIndexOfL)) {
            _tmpL = null;
          } else {
            _tmpL = _cursor.getString(_cursorIndexOfL);
          }
          final String _tmpX;
          if (_cursor.isNull(_cursorIndexOfX)) {
            _tmpX = null;
          } else {
            _tmpX = _cursor.getString(_cursorIndexOfX);
          }
          final String _tmpHaz;
          if (_cursor.isNull(_cursorIndexOfHaz)) {
            _tmpHaz = null;
          } else {
            _tmpHaz = _cursor.getString(_cursorIndexOfHaz);
          }
          final String _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigin)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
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
          final String _tmpSt;
          if (_cursor.isNull(_cursorIndexOfSt)) {
            _tmpSt = null;
          } else {
            _tmpSt = _cursor.getString(_cursorIndexOfSt);
          }
          final String _tmpPU;
          if (_cursor.isNull(_cursorIndexOfPU)) {
            _tmpPU = null;
          } else {
            _tmpPU = _cursor.getString(_cursorIndexOfPU);
          }
          final String _tmpFr;
          if (_cursor.isNull(_cursorIndexOfFr)) {
            _tmpFr = null;
          } else {
            _tmpFr = _cursor.getString(_cursorIndexOfFr);
          }
          final String _tmpTo;
          if (_cursor.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
          }
          final String _tmpShipRef;
          if (_cursor.isNull(_cursorIndexOfShipRef)) {
            _tmpShipRef = null;
          } else {
            _tmpShipRef = _cursor.getString(_cursorIndexOfShipRef);
          }
          final String _tmpDestination;
          if (_cursor.isNull(_cursorIndexOfDestination)) {
            _tmpDestination = null;
          } else {
            _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
          }
          final String _tmpDestAddress;
          if (_cursor.isNull(_cursorIndexOfDestAddress)) {
            _tmpDestAddress = null;
          } else {
            _tmpDestAddress = _cursor.getString(_cursorIndexOfDestAddress);
          }
          final String _tmpDestCity;
          if (_cursor.isNull(_cursorIndexOfDestCity)) {
            _tmpDestCity = null;
          } else {
            _tmpDestCity = _cursor.getString(_cursorIndexOfDestCity);
          }
          final String _tmpDestSt;
          if (_cursor.isNull(_cursorIndexOfDestSt)) {
            _tmpDestSt = null;
          } else {
            _tmpDestSt = _cursor.getString(_cursorIndexOfDestSt);
          }
          final String _tmpDel;
          if (_cursor.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = _cursor.getString(_cursorIndexOfDel);
          }
          final String _tmpDelFr;
          if (_cursor.isNull(_cursorIndexOfDelFr)) {
            _tmpDelFr = null;
          } else {
            _tmpDelFr = _cursor.getString(_cursorIndexOfDelFr);
          }
          final String _tmpDelTo;
          if (_cursor.isNull(_cursorIndexOfDelTo)) {
            _tmpDelTo = null;
          } else {
            _tmpDelTo = _cursor.getString(_cursorIndexOfDelTo);
          }
          final String _tmpConsRef;
          if (_cursor.isNull(_cursorIndexOfConsRef)) {
            _tmpConsRef = null;
          } else {
            _tmpConsRef = _cursor.getString(_cursorIndexOfConsRef);
          }
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final Integer _tmpMiles;
          if (_cursor.isNull(_cursorIndexOfMiles)) {
            _tmpMiles = null;
          } else {
            _tmpMiles = _cursor.getInt(_cursorIndexOfMiles);
          }
          final Integer _tmpStopCount;
          if (_cursor.isNull(_cursorIndexOfStopCount)) {
            _tmpStopCount = null;
          } else {
            _tmpStopCount = _cursor.getInt(_cursorIndexOfStopCount);
          }
          final String _tmpFromZone;
          if (_cursor.isNull(_cursorIndexOfFromZone)) {
            _tmpFromZone = null;
          } else {
            _tmpFromZone = _cursor.getString(_cursorIndexOfFromZone);
          }
          final String _tmpConsZone;
          if (_cursor.isNull(_cursorIndexOfConsZone)) {
            _tmpConsZone = null;
          } else {
            _tmpConsZone = _cursor.getString(_cursorIndexOfConsZone);
          }
          final boolean _tmpIsSelected;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
          // Any non-zero stored value counts as selected: 1 gives true and 0 gives false.
          _tmpIsSelected = _tmp_1 != 0;
          // Constructor arguments follow the column order of the SELECT; reordering either side
          // mixes up fields.
          _tmpRelation.add(new TripLoadLocal(_tmpLoadID,_tmpRelatedLoadTripId,_tmpIdNo,_tmpStatus,_tmpCustomer,_tmpRef,_tmpPcs,_tmpWgt,_tmpSpc,_tmpType,_tmpL,_tmpX,_tmpHaz,_tmpOrigin,_tmpAddress,_tmpCity,_tmpSt,_tmpPU,_tmpFr,_tmpTo,_tmpShipRef,_tmpDestination,_tmpDestAddress,_tmpDestCity,_tmpDestSt,_tmpDel,_tmpDelFr,_tmpDelTo,_tmpConsRef,_tmpNotes,_tmpMiles,_tmpStopCount,_tmpFromZone,_tmpConsZone,_tmpIsSelected));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same procedure as the load fetcher, for stops matched on relatedStopTripId; an empty map
  // returns without a query.
  private void __fetchRelationshipTripStopLocalAscomTsengvnPcsRefactoringDomainModelsTripStopLocal(
      @NonNull final LongSparseArray<ArrayList<TripStopLocal>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits more keys than the bind limit into chunks of at most that size, each handled by a
    // recursive call that adds into the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TripStopLocal>> _tmpInnerMap = new LongSparseArray<ArrayList<TripStopLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTripStopLocalAscomTsengvnPcsRefactoringDomainModelsTripStopLocal(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TripStopLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the final partial chunk, if any keys are left after the full chunks.
      if (_tmpIndex > 0) {
        __fetchRelationshipTripStopLocalAscomTsengvnPcsRefactoringDomainModelsTripStopLocal(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed in the stop adapter's INSERT order, which the constructor call at the end
    // of the loop also follows.
    _stringBuilder.append("SELECT `stopID`,`relatedStopTripId`,`stop`,`loadID`,`typeSC`,`shipDate`,`shipTime`,`shipTimeTo`,`shipName`,`shipAddress`,`shipCity`,`shipSt`,`shipZip`,`zn`,`tel` FROM `TripStopLocal` WHERE `relatedStopTripId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per trip key; two keys give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from index 1 in map order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing relatedStopTripId column gives -1, and the method returns with the lists left
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "relatedStopTripId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfStopID = CursorUtil.getColumnIndexOrThrow(_cursor, "stopID");
      final int _cursorIndexOfRelatedStopTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedStopTripId");
      final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
      final int _cursorIndexOfLoadID = CursorUtil.getColumnIndexOrThrow(_cursor, "loadID");
      final int _cursorIndexOfTypeSC = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSC");
      final int _cursorIndexOfShipDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipDate");
      final int _cursorIndexOfShipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shipTime");
      final int _cursorIndexOfShipTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shipTimeTo");
      final int _cursorIndexOfShipName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipName");
      final int _cursorIndexOfShipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipAddress");
      final int _cursorIndexOfShipCity = CursorUtil.getColumnIndexOrThrow(_cursor, "shipCity");
      final int _cursorIndexOfShipSt = CursorUtil.getColumnIndexOrThrow(_cursor, "shipSt");
      final int _cursorIndexOfShipZip = CursorUtil.getColumnIndexOrThrow(_cursor, "shipZip");
      final int _cursorIndexOfZn = CursorUtil.getColumnIndexOrThrow(_cursor, "zn");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      // Each stop is appended to the list for its relatedStopTripId; unknown keys are skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TripStopLocal> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpStopID;
          // stopID and relatedStopTripId are read without null checks because the adapter always
          // binds them.
          _tmpStopID = _cursor.getInt(_cursorIndexOfStopID);
          final int _tmpRelatedStopTripId;
          _tmpRelatedStopTripId = _cursor.getInt(_cursorIndexOfRelatedStopTripId);
          final Integer _tmpStop;
          if (_cursor.isNull(_cursorIndexOfStop)) {
            _tmpStop = null;
          } else {
            _tmpStop = _cursor.getInt(_cursorIndexOfStop);
          }
          final Integer _tmpLoadID;
          if (_cursor.isNull(_cursorIndexOfLoadID)) {
            _tmpLoadID = null;
          } else {
            _tmpLoadID = _cursor.getInt(_cursorIndexOfLoadID);
          }
          final StopType _tmpTypeSC;
          final int _tmp;
          // typeSC is read with getInt and no null check, then turned back into a StopType by the
          // same converter used on write.
          _tmp = _cursor.getInt(_cursorIndexOfTypeSC);
          _tmpTypeSC = __stopTypeConverter.intToStopType(_tmp);
          final String _tmpShipDate;
          if (_cursor.isNull(_cursorIndexOfShipDate)) {
            _tmpShipDate = null;
          } else {
            _tmpShipDate = _cursor.getString(_cursorIndexOfShipDate);
          }
          final String _tmpShipTime;
          if (_cursor.isNull(_cursorIndexOfShipTime)) {
            _tmpShipTime = null;
          } else {
            _tmpShipTime = _cursor.getString(_cursorIndexOfShipTime);
          }
          final String _tmpShipTimeTo;
          if (_cursor.isNull(_cursorIndexOfShipTimeTo)) {
            _tmpShipTimeTo = null;
          } else {
            _tmpShipTimeTo = _cursor.getString(_cursorIndexOfShipTimeTo);
          }
          final String _tmpShipName;
          if (_cursor.isNull(_cursorIndexOfShipName)) {
            _tmpShipName = null;
          } else {
            _tmpShipName = _cursor.getString(_cursorIndexOfShipName);
          }
          final String _tmpShipAddress;
          if (_cursor.isNull(_cursorIndexOfShipAddress)) {
            _tmpShipAddress = null;
          } else {
            _tmpShipAddress = _cursor.getString(_cursorIndexOfShipAddress);
          }
          final String _tmpShipCity;
          if (_cursor.isNull(_cursorIndexOfShipCity)) {
            _tmpShipCity = null;
          } else {
            _tmpShipCity = _cursor.getString(_cursorIndexOfShipCity);
          }
          final String _tmpShipSt;
          if (_cursor.isNull(_cursorIndexOfShipSt)) {
            _tmpShipSt = null;
          } else {
            _tmpShipSt = _cursor.getString(_cursorIndexOfShipSt);
          }
          final String _tmpShipZip;
          if (_cursor.isNull(_cursorIndexOfShipZip)) {
            _tmpShipZip = null;
          } else {
            _tmpShipZip = _cursor.getString(_cursorIndexOfShipZip);
          }
          final String _tmpZn;
          if (_cursor.isNull(_cursorIndexOfZn)) {
            _tmpZn = null;
          } else {
            _tmpZn = _cursor.getString(_cursorIndexOfZn);
          }
          final String _tmpTel;
          if (_cursor.isNull(_cursorIndexOfTel)) {
            _tmpTel = null;
          } else {
            _tmpTel = _cursor.getString(_cursorIndexOfTel);
          }
          // Constructor arguments follow the SELECT column order, with the converted stop type in
          // fifth place.
          _tmpRelation.add(new TripStopLocal(_tmpStopID,_tmpRelatedStopTripId,_tmpStop,_tmpLoadID,_tmpTypeSC,_tmpShipDate,_tmpShipTime,_tmpShipTimeTo,_tmpShipName,_tmpShipAddress,_tmpShipCity,_tmpShipSt,_tmpShipZip,_tmpZn,_tmpTel));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
