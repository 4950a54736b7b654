/*
 * Saves and reads bonus types, per-driver unused and non-activated bonuses, a per-driver bonus
 * record and canteens in a Room-backed SQLite database. The constructor builds one insertion
 * adapter per entity and three shared delete statements. Each insert or delete runs its statement
 * inside its own transaction on the calling thread. Methods that return Single wait until
 * subscription to run their query, while getBonus and findUnactivatedBonuses query at once on the
 * caller's thread. Every read turns cursor rows into entities through one private converter per
 * type, which finds columns by name.
 */
package com.garvenor.dornet.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BonusEntity;
import app.model.BonusTypeEntity;
import com.garvenor.dornet.data.database.entity.CanteenEntity;
import com.garvenor.dornet.data.database.entity.NonactivatedBonusEntity;
import app.model.UnusedBonusEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BonusDao_Impl implements BonusDao {
  // The one database that every adapter, statement and query in this class runs against; each
  // write opens a transaction on it.
  private final RoomDatabase __db;

  // One insertion adapter per entity type; each pairs an INSERT OR REPLACE statement with a bind
  // method whose indexes must follow that statement's column order.
  private final EntityInsertionAdapter<BonusTypeEntity> __insertionAdapterOfBonusTypeEntity;

  private final EntityInsertionAdapter<UnusedBonusEntity> __insertionAdapterOfUnusedBonusEntity;

  private final EntityInsertionAdapter<CanteenEntity> __insertionAdapterOfCanteenEntity;

  private final EntityInsertionAdapter<BonusEntity> __insertionAdapterOfBonusEntity;

  private final EntityInsertionAdapter<NonactivatedBonusEntity> __insertionAdapterOfNonactivatedBonusEntity;

  // Reusable compiled delete statements; callers acquire one, bind its parameters, execute it and
  // release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBonus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnactivatedBonus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnusedBonus;

  // Builds all adapters and statements against the same database; their SQL is compiled on first
  // use, not in the constructor.
  public BonusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBonusTypeEntity = new EntityInsertionAdapter<BonusTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key replaces the stored row instead
        // of failing; the six placeholders map to bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `bonus` (`typeId`,`typeName`,`bonusPoints`,`imgUrl`,`description`,`fromUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BonusTypeEntity value) {
        // Each nullable getter binds NULL explicitly, because the bindString path cannot take a
        // null String; the same pattern repeats for every string column in this class.
        if (value.getTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTypeId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getBonusPoints() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBonusPoints());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getFromUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromUrl());
        }
      }
    };
    this.__insertionAdapterOfUnusedBonusEntity = new EntityInsertionAdapter<UnusedBonusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unusedbonus` (`id`,`typeName`,`bonusCode`,`dataActivated`,`dataExpired`,`isActive`,`driverId`,`message`,`amount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnusedBonusEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getBonusCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBonusCode());
        }
        if (value.getDataActivated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataActivated());
        }
        if (value.getDataExpired() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataExpired());
        }
        // isActive is stored as an integer: true is written as 1 and false as 0; the reader turns
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getDriverId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriverId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        // amount is a primitive int, so it is always bound and can never be written as NULL.
        stmt.bindLong(9, value.getAmount());
      }
    };
    this.__insertionAdapterOfCanteenEntity = new EntityInsertionAdapter<CanteenEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders, one per column; every column here, km and the two coordinates
        // included, is bound as a string.
        return "INSERT OR REPLACE INTO `canteen` (`canteenId`,`name`,`phone`,`road`,`km`,`address`,`lattitude`,`longtitude`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CanteenEntity value) {
        if (value.getCanteenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCanteenId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoad());
        }
        if (value.getKm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKm());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getLattitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLattitude());
        }
        if (value.getLongtitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongtitude());
        }
      }
    };
    this.__insertionAdapterOfBonusEntity = new EntityInsertionAdapter<BonusEntity>(__db) {
      @Override
      public String createQuery() {
        // Two text columns per row; a clash on the table's key replaces the stored row under OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `bonususer` (`driverId`,`bonus`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BonusEntity value) {
        if (value.getDriverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDriverId());
        }
        if (value.getBonus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBonus());
        }
      }
    };
    this.__insertionAdapterOfNonactivatedBonusEntity = new EntityInsertionAdapter<NonactivatedBonusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity built with id 0 is inserted without that
        // literal value; any other id, e.g. 5, is written as is.
        return "INSERT OR REPLACE INTO `nonactivatedbonus` (`id`,`typeName`,`driverId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonactivatedBonusEntity value) {
        // id is a primitive and is always bound; a value of 0 reaches nullif above and becomes
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverId());
        }
      }
    };
    this.__preparedStmtOfDeleteBonus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this empties the whole bonususer table.
        final String _query = "DELETE FROM bonususer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnactivatedBonus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single id parameter is bound at index 1 by deleteUnactivatedBonus before each run.
        final String _query = "DELETE FROM nonactivatedbonus WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnusedBonus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With NULL bound, ? = driverId is never true in SQL, so a null driverId deletes no rows.
        final String _query = "DELETE FROM unusedbonus WHERE ? = driverId";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BonusTypeEntity bonusTypeEntity) {
    // Fails fast if this thread already holds a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBonusTypeEntity.insert(bonusTypeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one unused bonus; a clash on its key replaces the stored row, including its isActive
  // flag and amount.
  @Override
  public void insert(final UnusedBonusEntity unusedBonusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnusedBonusEntity.insert(unusedBonusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one canteen row, replacing any row with the same key.
  @Override
  public void insert(final CanteenEntity canteenEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCanteenEntity.insert(canteenEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the driver's bonus record; since findBonus and getBonus read only the first row, the
  // record they return depends on which row comes first.
  @Override
  public void insert(final BonusEntity bonusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBonusEntity.insert(bonusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one non-activated bonus; an id of 0 is stored as NULL by the adapter's SQL.
  @Override
  public void insert(final NonactivatedBonusEntity nonactivatedBonusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNonactivatedBonusEntity.insert(nonactivatedBonusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBonus() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one while another caller holds it,
    // so it must be released in finally to be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBonus.acquire();
    __db.beginTransaction();
    try {
      // The count of rows deleted is returned by this call but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays owned until the transaction is
      // closed, even when the delete throws.
      __preparedStmtOfDeleteBonus.release(_stmt);
    }
  }

  @Override
  public void deleteUnactivatedBonus(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnactivatedBonus.acquire();
    // The statement is reused, so every call must bind its parameter again before running it.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnactivatedBonus.release(_stmt);
    }
  }

  @Override
  public void deleteUnusedBonus(final String driverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnusedBonus.acquire();
    int _argIndex = 1;
    // A null driverId is bound as NULL, which matches no row under the ? = driverId comparison.
    if (driverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, driverId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnusedBonus.release(_stmt);
    }
  }

  @Override
  public Single<List<BonusTypeEntity>> findBonusTypes() {
    // No parameters, so the pooled query is acquired with 0 arguments.
    final String _sql = "SELECT * FROM bonus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on each subscription, so each subscriber sees the table as it is at
    // that time; an empty table gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<BonusTypeEntity>>() {
      @Override
      public List<BonusTypeEntity> call() throws Exception {
        // false asks for no copy of the cursor and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count so adding the rows never grows it.
          final List<BonusTypeEntity> _result = new ArrayList<BonusTypeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BonusTypeEntity _item;
            _item = __BonusTypeEntity_cursorToEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays bound for every later subscription and goes back to the pool only
        // when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<UnusedBonusEntity>> findUnusedBonus(final String driverId) {
    // E.g. driverId "d1" returns only rows whose driverId is 'd1'; a null driverId returns an
    // empty list.
    final String _sql = "SELECT * FROM unusedbonus WHERE ? = driverId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (driverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driverId);
    }
    return RxRoom.createSingle(new Callable<List<UnusedBonusEntity>>() {
      @Override
      public List<UnusedBonusEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UnusedBonusEntity> _result = new ArrayList<UnusedBonusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnusedBonusEntity _item;
            _item = __UnusedBonusEntity_cursorToEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CanteenEntity>> findCanteens() {
    // Rows come back in ascending order of the stored km values.
    final String _sql = "SELECT * FROM canteen  ORDER BY km";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CanteenEntity>>() {
      @Override
      public List<CanteenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CanteenEntity> _result = new ArrayList<CanteenEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CanteenEntity _item;
            _item = __CanteenEntity_cursorToEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<BonusEntity> findBonus() {
    final String _sql = "SELECT * FROM bonususer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the list queries, this Single emits one entity or an error, never an empty value.
    return RxRoom.createSingle(new Callable<BonusEntity>() {
      @Override
      public BonusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BonusEntity _result;
          // Only the first row is mapped; if the table holds several rows, the rest are ignored.
          if (_cursor.moveToFirst()) {
            _result = __BonusEntity_cursorToEntity(_cursor);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException, since it cannot
          // emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query as findBonus, but run at once on the caller's thread; an empty table returns null
  // instead of raising an error.
  @Override
  public BonusEntity getBonus() {
    final String _sql = "SELECT * FROM bonususer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before querying, as in the write methods, because this read blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BonusEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __BonusEntity_cursorToEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right after the read, since nothing outlives this call.
      _statement.release();
    }
  }

  // Reads at once on the caller's thread; with no matching rows, or a null driverId, it returns an
  // empty list.
  @Override
  public List<NonactivatedBonusEntity> findUnactivatedBonuses(final String driverId) {
    final String _sql = "SELECT * FROM nonactivatedbonus WHERE ? = driverId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (driverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count before mapping each row.
      final List<NonactivatedBonusEntity> _result = new ArrayList<NonactivatedBonusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NonactivatedBonusEntity _item;
        _item = __NonactivatedBonusEntity_cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column by name, so it also works for projections with other column orders; a
  // column missing from the cursor gives index -1 and the field falls back to null.
  private BonusTypeEntity __BonusTypeEntity_cursorToEntity(final Cursor cursor) {
    final int _cursorIndexOfTypeId = cursor.getColumnIndex("typeId");
    final int _cursorIndexOfTypeName = cursor.getColumnIndex("typeName");
    final int _cursorIndexOfBonusPoints = cursor.getColumnIndex("bonusPoints");
    final int _cursorIndexOfImgUrl = cursor.getColumnIndex("imgUrl");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfFromUrl = cursor.getColumnIndex("fromUrl");
    final BonusTypeEntity _entity;
    final String _tmpTypeId;
    if (_cursorIndexOfTypeId == -1) {
      _tmpTypeId = null;
    } else {
      _tmpTypeId = cursor.getString(_cursorIndexOfTypeId);
    }
    final String _tmpTypeName;
    if (_cursorIndexOfTypeName == -1) {
      _tmpTypeName = null;
    } else {
      _tmpTypeName = cursor.getString(_cursorIndexOfTypeName);
    }
    final String _tmpBonusPoints;
    if (_cursorIndexOfBonusPoints == -1) {
      _tmpBonusPoints = null;
    } else {
      _tmpBonusPoints = cursor.getString(_cursorIndexOfBonusPoints);
    }
    final String _tmpImgUrl;
    if (_cursorIndexOfImgUrl == -1) {
      _tmpImgUrl = null;
    } else {
      _tmpImgUrl = cursor.getString(_cursorIndexOfImgUrl);
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpFromUrl;
    if (_cursorIndexOfFromUrl == -1) {
      _tmpFromUrl = null;
    } else {
      _tmpFromUrl = cursor.getString(_cursorIndexOfFromUrl);
    }
    // Arguments must follow the constructor's parameter order, which here matches the insert
    // column order.
    _entity = new BonusTypeEntity(_tmpTypeId,_tmpTypeName,_tmpBonusPoints,_tmpImgUrl,_tmpDescription,_tmpFromUrl);
    return _entity;
  }

  // Same name-based lookup; the primitive fields fall back to false and 0 when their column is
  // missing from the cursor.
  private UnusedBonusEntity __UnusedBonusEntity_cursorToEntity(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTypeName = cursor.getColumnIndex("typeName");
    final int _cursorIndexOfBonusCode = cursor.getColumnIndex("bonusCode");
    final int _cursorIndexOfDataActivated = cursor.getColumnIndex("dataActivated");
    final int _cursorIndexOfDataExpired = cursor.getColumnIndex("dataExpired");
    final int _cursorIndexOfIsActive = cursor.getColumnIndex("isActive");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driverId");
    final int _cursorIndexOfMessage = cursor.getColumnIndex("message");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final UnusedBonusEntity _entity;
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpTypeName;
    if (_cursorIndexOfTypeName == -1) {
      _tmpTypeName = null;
    } else {
      _tmpTypeName = cursor.getString(_cursorIndexOfTypeName);
    }
    final String _tmpBonusCode;
    if (_cursorIndexOfBonusCode == -1) {
      _tmpBonusCode = null;
    } else {
      _tmpBonusCode = cursor.getString(_cursorIndexOfBonusCode);
    }
    final String _tmpDataActivated;
    if (_cursorIndexOfDataActivated == -1) {
      _tmpDataActivated = null;
    } else {
      _tmpDataActivated = cursor.getString(_cursorIndexOfDataActivated);
    }
    final String _tmpDataExpired;
    if (_cursorIndexOfDataExpired == -1) {
      _tmpDataExpired = null;
    } else {
      _tmpDataExpired = cursor.getString(_cursorIndexOfDataExpired);
    }
    final boolean _tmpIsActive;
    if (_cursorIndexOfIsActive == -1) {
      _tmpIsActive = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsActive);
      // Any nonzero value reads as true: 1 gives true, 0 gives false, 2 also gives true.
      _tmpIsActive = _tmp != 0;
    }
    final String _tmpDriverId;
    if (_cursorIndexOfDriverId == -1) {
      _tmpDriverId = null;
    } else {
      _tmpDriverId = cursor.getString(_cursorIndexOfDriverId);
    }
    final String _tmpMessage;
    if (_cursorIndexOfMessage == -1) {
      _tmpMessage = null;
    } else {
      _tmpMessage = cursor.getString(_cursorIndexOfMessage);
    }
    final int _tmpAmount;
    if (_cursorIndexOfAmount == -1) {
      _tmpAmount = 0;
    } else {
      // amount is read as an int, matching the long it was bound as on insert.
      _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
    }
    // The nine values are passed in the same order as the insert columns, isActive sixth and
    // amount last.
    _entity = new UnusedBonusEntity(_tmpId,_tmpTypeName,_tmpBonusCode,_tmpDataActivated,_tmpDataExpired,_tmpIsActive,_tmpDriverId,_tmpMessage,_tmpAmount);
    return _entity;
  }

  // Every canteen column, km and the coordinates included, is read back as a string, as it was
  // bound on insert.
  private CanteenEntity __CanteenEntity_cursorToEntity(final Cursor cursor) {
    final int _cursorIndexOfCanteenId = cursor.getColumnIndex("canteenId");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfRoad = cursor.getColumnIndex("road");
    final int _cursorIndexOfKm = cursor.getColumnIndex("km");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfLattitude = cursor.getColumnIndex("lattitude");
    final int _cursorIndexOfLongtitude = cursor.getColumnIndex("longtitude");
    final CanteenEntity _entity;
    final String _tmpCanteenId;
    if (_cursorIndexOfCanteenId == -1) {
      _tmpCanteenId = null;
    } else {
      _tmpCanteenId = cursor.getString(_cursorIndexOfCanteenId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1) {
      _tmpPhone = null;
    } else {
      _tmpPhone = cursor.getString(_cursorIndexOfPhone);
    }
    final String _tmpRoad;
    if (_cursorIndexOfRoad == -1) {
      _tmpRoad = null;
    } else {
      _tmpRoad = cursor.getString(_cursorIndexOfRoad);
    }
    final String _tmpKm;
    if (_cursorIndexOfKm == -1) {
      _tmpKm = null;
    } else {
      _tmpKm = cursor.getString(_cursorIndexOfKm);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final String _tmpLattitude;
    if (_cursorIndexOfLattitude == -1) {
      _tmpLattitude = null;
    } else {
      _tmpLattitude = cursor.getString(_cursorIndexOfLattitude);
    }
    final String _tmpLongtitude;
    if (_cursorIndexOfLongtitude == -1) {
      _tmpLongtitude = null;
    } else {
      _tmpLongtitude = cursor.getString(_cursorIndexOfLongtitude);
    }
    _entity = new CanteenEntity(_tmpCanteenId,_tmpName,_tmpPhone,_tmpRoad,_tmpKm,_tmpAddress,_tmpLattitude,_tmpLongtitude);
    return _entity;
  }

  // Maps the two text columns of a bonususer row; findBonus and getBonus call it only for the
  // first row.
  private BonusEntity __BonusEntity_cursorToEntity(final Cursor cursor) {
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driverId");
    final int _cursorIndexOfBonus = cursor.getColumnIndex("bonus");
    final BonusEntity _entity;
    final String _tmpDriverId;
    if (_cursorIndexOfDriverId == -1) {
      _tmpDriverId = null;
    } else {
      _tmpDriverId = cursor.getString(_cursorIndexOfDriverId);
    }
    final String _tmpBonus;
    if (_cursorIndexOfBonus == -1) {
      _tmpBonus = null;
    } else {
      _tmpBonus = cursor.getString(_cursorIndexOfBonus);
    }
    _entity = new BonusEntity(_tmpDriverId,_tmpBonus);
    return _entity;
  }

  private NonactivatedBonusEntity __NonactivatedBonusEntity_cursorToEntity(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTypeName = cursor.getColumnIndex("typeName");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driverId");
    final NonactivatedBonusEntity _entity;
    final int _tmpId;
    // A missing id column gives 0, the same value the insert turns into NULL through nullif.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpTypeName;
    if (_cursorIndexOfTypeName == -1) {
      _tmpTypeName = null;
    } else {
      _tmpTypeName = cursor.getString(_cursorIndexOfTypeName);
    }
    final String _tmpDriverId;
    if (_cursorIndexOfDriverId == -1) {
      _tmpDriverId = null;
    } else {
      _tmpDriverId = cursor.getString(_cursorIndexOfDriverId);
    }
    // Built with the id read as an int, then the type name and driverId strings.
    _entity = new NonactivatedBonusEntity(_tmpId,_tmpTypeName,_tmpDriverId);
    return _entity;
  }
}
