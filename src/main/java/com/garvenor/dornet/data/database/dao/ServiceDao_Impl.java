/*
 * Stores and reads rows of the `service` table through Room. Writes go through one reusable
 * insertion adapter that binds an entity's 18 values to a prepared INSERT OR REPLACE statement
 * inside a transaction. The two reads take different paths. The keyed lookup returns an RxJava
 * Single that runs its query each time it is subscribed. The full scan runs on the caller's thread
 * and returns at once. Both turn each row into an entity with the same cursor converter, so the
 * column set they expect is defined in one place.
 */
package com.garvenor.dornet.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvenor.dornet.data.database.entity.ServiceEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDao_Impl implements ServiceDao {
  // Database that the adapter and every query run against; the transaction calls in insert are
  // made on it too.
  private final RoomDatabase db;

  // Built once and reused for every insert: it compiles the SQL from createQuery and calls bind
  // for each entity passed in.
  private final EntityInsertionAdapter<ServiceEntity> insertionAdapterOfServiceEntity;

  public ServiceDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfServiceEntity = new EntityInsertionAdapter<ServiceEntity>(db) {
      @Override
      public String createQuery() {
        // Lists 18 columns in the same order bind fills the placeholders. OR REPLACE means a row
        // that conflicts on a unique or primary key is deleted and the new row is inserted,
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `service` (`id`,`fense`,`asphalt`,`barrier`,`cctv`,`cafe`,`wc`,`shower`,`laundry`,`sparepartsStore`,`hotel`,`groceryStore`,`truckWash`,`tireFitting`,`wifi`,`sauna`,`parks_refs`,`parks_trals`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
        // The id is the only nullable value and is bound as SQL NULL when absent; every other
        // field is a primitive int bound as a long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Placeholder indexes are 1-based and follow the column list. For example, getWc goes to
        // index 7, and `wc` is the seventh name in the INSERT. Reordering one list without the
        // other would write values into the wrong columns.
        stmt.bindLong(2, value.getFense());
        stmt.bindLong(3, value.getAsphalt());
        stmt.bindLong(4, value.getBarrier());
        stmt.bindLong(5, value.getCctv());
        stmt.bindLong(6, value.getCafe());
        stmt.bindLong(7, value.getWc());
        stmt.bindLong(8, value.getShower());
        stmt.bindLong(9, value.getLaundry());
        stmt.bindLong(10, value.getSparepartsStore());
        stmt.bindLong(11, value.getHotel());
        stmt.bindLong(12, value.getGroceryStore());
        stmt.bindLong(13, value.getTruckWash());
        stmt.bindLong(14, value.getTireFitting());
        stmt.bindLong(15, value.getWifi());
        stmt.bindLong(16, value.getSauna());
        stmt.bindLong(17, value.getParks_refs());
        stmt.bindLong(18, value.getParks_trals());
      }
    };
  }

  @Override
  public void insert(final ServiceEntity serviceEntity) {
    // Enforces Room's rule against running this blocking write inside a suspending transaction
    // before starting a transaction of its own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfServiceEntity.insert(serviceEntity);
      // Reached only if the insert did not throw. If the insert throws, endTransaction below rolls
      // the write back instead of committing it.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<List<ServiceEntity>> findServicesById(final String id) {
    final String _sql = "SELECT * FROM service WHERE id = ?";
    // Takes a pooled statement sized for exactly one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, `id = NULL` is never true, so the Single then emits an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable is deferred until subscription, and the query is re-run on every subscribe. No
    // match emits an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is pre-sized to the row count so that adding rows does not regrow it.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>((_cursor.getCount()));
          while(_cursor.moveToNext()) {
            final ServiceEntity _item;
            _item = entityCursorConverter_comRoadnetworkDornetDataDatabaseEntityServiceEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if converting a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement must stay usable for every later subscription. It is returned to the
        // pool only when this callable object is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<ServiceEntity> findServices() {
    final String _sql = "SELECT * FROM service";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike findServicesById, this read blocks the calling thread and runs once.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<ServiceEntity> _result = new ArrayList<ServiceEntity>((_cursor.getCount()));
      while(_cursor.moveToNext()) {
        final ServiceEntity _item;
        _item = entityCursorConverter_comRoadnetworkDornetDataDatabaseEntityServiceEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, because nothing reuses the statement afterwards.
      _statement.release();
    }
  }

  // Builds one entity from the cursor's current row. Columns are looked up by name, so their order
  // in the SELECT does not matter. A column that is not in the cursor gives -1 and falls back to
  // null for id or 0 for the int fields.
  private ServiceEntity entityCursorConverter_comRoadnetworkDornetDataDatabaseEntityServiceEntity(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfFense = cursor.getColumnIndex("fense");
    final int _cursorIndexOfAsphalt = cursor.getColumnIndex("asphalt");
    final int _cursorIndexOfBarrier = cursor.getColumnIndex("barrier");
    final int _cursorIndexOfCctv = cursor.getColumnIndex("cctv");
    final int _cursorIndexOfCafe = cursor.getColumnIndex("cafe");
    final int _cursorIndexOfWc = cursor.getColumnIndex("wc");
    final int _cursorIndexOfShower = cursor.getColumnIndex("shower");
    final int _cursorIndexOfLaundry = cursor.getColumnIndex("laundry");
    final int _cursorIndexOfSparepartsStore = cursor.getColumnIndex("sparepartsStore");
    final int _cursorIndexOfHotel = cursor.getColumnIndex("hotel");
    final int _cursorIndexOfGroceryStore = cursor.getColumnIndex("groceryStore");
    final int _cursorIndexOfTruckWash = cursor.getColumnIndex("truckWash");
    final int _cursorIndexOfTireFitting = cursor.getColumnIndex("tireFitting");
    final int _cursorIndexOfWifi = cursor.getColumnIndex("wifi");
    final int _cursorIndexOfSauna = cursor.getColumnIndex("sauna");
    final int _cursorIndexOfParksRefs = cursor.getColumnIndex("parks_refs");
    final int _cursorIndexOfParksTrals = cursor.getColumnIndex("parks_trals");
    final String _tmpId;
    // Example: if a result set had no `wifi` column, _tmpWifi would be 0 while the other fields
    // still read normally.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final int _tmpFense;
    if (_cursorIndexOfFense == -1) {
      _tmpFense = 0;
    } else {
      _tmpFense = cursor.getInt(_cursorIndexOfFense);
    }
    final int _tmpAsphalt;
    if (_cursorIndexOfAsphalt == -1) {
      _tmpAsphalt = 0;
    } else {
      _tmpAsphalt = cursor.getInt(_cursorIndexOfAsphalt);
    }
    final int _tmpBarrier;
    if (_cursorIndexOfBarrier == -1) {
      _tmpBarrier = 0;
    } else {
      _tmpBarrier = cursor.getInt(_cursorIndexOfBarrier);
    }
    final int _tmpCctv;
    if (_cursorIndexOfCctv == -1) {
      _tmpCctv = 0;
    } else {
      _tmpCctv = cursor.getInt(_cursorIndexOfCctv);
    }
    final int _tmpCafe;
    if (_cursorIndexOfCafe == -1) {
      _tmpCafe = 0;
    } else {
      _tmpCafe = cursor.getInt(_cursorIndexOfCafe);
    }
    final int _tmpWc;
    if (_cursorIndexOfWc == -1) {
      _tmpWc = 0;
    } else {
      _tmpWc = cursor.getInt(_cursorIndexOfWc);
    }
    final int _tmpShower;
    if (_cursorIndexOfShower == -1) {
      _tmpShower = 0;
    } else {
      _tmpShower = cursor.getInt(_cursorIndexOfShower);
    }
    final int _tmpLaundry;
    if (_cursorIndexOfLaundry == -1) {
      _tmpLaundry = 0;
    } else {
      _tmpLaundry = cursor.getInt(_cursorIndexOfLaundry);
    }
    final int _tmpSparepartsStore;
    if (_cursorIndexOfSparepartsStore == -1) {
      _tmpSparepartsStore = 0;
    } else {
      _tmpSparepartsStore = cursor.getInt(_cursorIndexOfSparepartsStore);
    }
    final int _tmpHotel;
    if (_cursorIndexOfHotel == -1) {
      _tmpHotel = 0;
    } else {
      _tmpHotel = cursor.getInt(_cursorIndexOfHotel);
    }
    final int _tmpGroceryStore;
    if (_cursorIndexOfGroceryStore == -1) {
      _tmpGroceryStore = 0;
    } else {
      _tmpGroceryStore = cursor.getInt(_cursorIndexOfGroceryStore);
    }
    final int _tmpTruckWash;
    if (_cursorIndexOfTruckWash == -1) {
      _tmpTruckWash = 0;
    } else {
      _tmpTruckWash = cursor.getInt(_cursorIndexOfTruckWash);
    }
    final int _tmpTireFitting;
    if (_cursorIndexOfTireFitting == -1) {
      _tmpTireFitting = 0;
    } else {
      _tmpTireFitting = cursor.getInt(_cursorIndexOfTireFitting);
    }
    final int _tmpWifi;
    if (_cursorIndexOfWifi == -1) {
      _tmpWifi = 0;
    } else {
      _tmpWifi = cursor.getInt(_cursorIndexOfWifi);
    }
    final int _tmpSauna;
    if (_cursorIndexOfSauna == -1) {
      _tmpSauna = 0;
    } else {
      _tmpSauna = cursor.getInt(_cursorIndexOfSauna);
    }
    final int _tmpParks_refs;
    if (_cursorIndexOfParksRefs == -1) {
      _tmpParks_refs = 0;
    } else {
      _tmpParks_refs = cursor.getInt(_cursorIndexOfParksRefs);
    }
    final int _tmpParks_trals;
    if (_cursorIndexOfParksTrals == -1) {
      _tmpParks_trals = 0;
    } else {
      _tmpParks_trals = cursor.getInt(_cursorIndexOfParksTrals);
    }
    // Arguments follow the same order as the INSERT column list, id first and parks_trals last,
    // and must match the entity constructor's parameter order.
    final ServiceEntity _result = new ServiceEntity(_tmpId,_tmpFense,_tmpAsphalt,_tmpBarrier,_tmpCctv,_tmpCafe,_tmpWc,_tmpShower,_tmpLaundry,_tmpSparepartsStore,_tmpHotel,_tmpGroceryStore,_tmpTruckWash,_tmpTireFitting,_tmpWifi,_tmpSauna,_tmpParks_refs,_tmpParks_trals);
    return _result;
  }
}
