/*
 * Stores and reads order rows in the OrderListDBModel table through one Room database handle,
 * copying the seven columns to and from the same-named public fields of OrderListDBModel. The
 * constructor builds four reusable statement holders for insert, delete by id, update by id and
 * clear-all. The write methods run these holders, each inside its own begin, set-successful, end
 * transaction, so an exception in the middle rolls back the whole call. The read methods take a
 * pooled query, bind at most one string argument, walk the cursor into new model objects, and
 * close the cursor and release the query in a finally block. Each overriding method first asserts
 * that it is not being called inside a suspending Room transaction.
 */
package com.taldedex.pos.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OrderListDbDao against a single RoomDatabase. The statement holders are created once
 * per instance and reused by every call on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderListDbDao_Impl implements OrderListDbDao {
  // Database that owns the connection and the transactions. Every adapter and statement below is
  // bound to it, so all reads and writes go through the same database.
  private final RoomDatabase __db;

  // Insert adapter. Given an array or an iterable, it runs the same compiled INSERT once for each
  // element.
  private final EntityInsertionAdapter<OrderListDBModel> __insertionAdapterOfOrderListDBModel;

  // Deletes by primary key alone. No other field of the passed model is bound, so a model with
  // only its id set is enough to remove the row.
  private final EntityDeletionOrUpdateAdapter<OrderListDBModel> __deletionAdapterOfOrderListDBModel;

  // Rewrites every column of the row whose id matches the model's id.
  private final EntityDeletionOrUpdateAdapter<OrderListDBModel> __updateAdapterOfOrderListDBModel;

  // Clear-all statement. deleteAll acquires it before each use and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the statement holders; none of the writes below run until
  // a DAO method is called.
  public OrderListDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderListDBModel = new EntityInsertionAdapter<OrderListDBModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a model whose id was never set is
        // inserted without an explicit key value. OR ABORT makes a constraint clash throw instead
        // of silently skipping the row.
        return "INSERT OR ABORT INTO `OrderListDBModel` (`id`,`OrderFrom`,`OrderStatus`,`OrderType`,`name`,`orderAmount`,`createdOn`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderListDBModel value) {
        // Placeholders are 1-based and follow the column order written in the INSERT text above.
        // For example, name is the fifth column, so it binds at 5.
        stmt.bindLong(1, value.id);
        // Each string field binds SQL NULL when it is null, so a missing value is stored as NULL
        // rather than as any text.
        if (value.OrderFrom == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.OrderFrom);
        }
        if (value.OrderStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.OrderStatus);
        }
        if (value.OrderType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.OrderType);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        // orderAmount is bound as a string, so the row holds exactly the text the caller set and
        // reads return that same text.
        if (value.orderAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orderAmount);
        }
        if (value.createdOn == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createdOn);
        }
      }
    };
    this.__deletionAdapterOfOrderListDBModel = new EntityDeletionOrUpdateAdapter<OrderListDBModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. If no row has that id, the delete changes nothing and raises no
        // error.
        return "DELETE FROM `OrderListDBModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderListDBModel value) {
        // The single WHERE placeholder takes the model's id.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfOrderListDBModel = new EntityDeletionOrUpdateAdapter<OrderListDBModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the SET id and placeholder 8 is the WHERE id. Both receive the same
        // value, so this statement never moves a row to a new key.
        return "UPDATE OR ABORT `OrderListDBModel` SET `id` = ?,`OrderFrom` = ?,`OrderStatus` = ?,`OrderType` = ?,`name` = ?,`orderAmount` = ?,`createdOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderListDBModel value) {
        // Positions 1 to 7 mirror the insert binding, column for column.
        stmt.bindLong(1, value.id);
        if (value.OrderFrom == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.OrderFrom);
        }
        if (value.OrderStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.OrderStatus);
        }
        if (value.OrderType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.OrderType);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.orderAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orderAmount);
        }
        if (value.createdOn == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createdOn);
        }
        // Binds the lookup key. When no row has this id, the update touches nothing.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed while the table itself stays.
        final String _query = "DELETE FROM OrderListDBModel";
        return _query;
      }
    };
  }

  // Inserts every given model in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already inserted by this call. An empty
  // argument just commits an empty transaction.
  @Override
  public void insertData(final OrderListDBModel... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert once per element, in array order.
      __insertionAdapterOfOrderListDBModel.insert(datas);
      // Marks the commit. It stays the last step in the try block, so a failure above leaves the
      // mark unset and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction always ends, committing or rolling back, even when the
      // insert throws.
      __db.endTransaction();
    }
  }

  // Does the same as insertData but takes a list. Elements are inserted in iteration order under
  // one transaction, and a failure on any of them undoes the whole list.
  @Override
  public void insertDataList(final ArrayList<OrderListDBModel> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderListDBModel.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals data.id, inside its own transaction.
  @Override
  public void delete(final OrderListDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderListDBModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the interface's default reset in one transaction. Writes the default body makes through
  // this DAO's methods open their transactions inside this one, so the reset commits as a whole or
  // rolls back as a whole.
  @Override
  public void reset(final List<OrderListDBModel> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Interface.super form calls the default body instead of recursing into this override.
      OrderListDbDao.super.reset(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each given model by its id in one transaction. Models whose id matches no row are
  // skipped without error, and the affected-row count is not returned to the caller.
  @Override
  public void updateData(final OrderListDBModel... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the UPDATE once per element, in array order.
      __updateAdapterOfOrderListDBModel.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all rows in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared holder before the transaction opens. It has to be handed back
    // afterwards so the holder can give it out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the holder is freed even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row as a new list. There is no ORDER BY, so the order is whatever SQLite
  // returns. An empty table gives an empty list, never null.
  @Override
  public List<OrderListDBModel> getAll() {
    final String _sql = "SELECT * FROM OrderListDBModel";
    // Pooled query object with no arguments. It must go back to the pool, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor, which the finally block
    // closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if its
      // column is absent from the result, so a renamed column fails here rather than yielding
      // misplaced data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      // The list is sized from the row count, so it does not grow during the loop.
      final List<OrderListDBModel> _result = new ArrayList<OrderListDBModel>(_cursor.getCount());
      // The cursor starts before the first row. The first moveToNext lands on row 0, and the loop
      // stops after the last row.
      while(_cursor.moveToNext()) {
        final OrderListDBModel _item;
        _item = new OrderListDBModel();
        // id is copied without a null check, unlike the string fields below.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // A NULL column becomes a null field, not an empty string, so callers must null-check each
        // string field of the returned models.
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _item.OrderFrom = null;
        } else {
          _item.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _item.OrderStatus = null;
        } else {
          _item.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.OrderType = null;
        } else {
          _item.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _item.orderAmount = null;
        } else {
          _item.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _item.createdOn = null;
        } else {
          _item.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before returning the query to the pool. Both steps run even if the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by an id passed as a string and returns null when no row matches. A null
  // argument produces id = NULL, which is never true in SQL, so that case also returns null.
  @Override
  public OrderListDBModel getSingleItem(final String id) {
    final String _sql = "SELECT * FROM OrderListDBModel WHERE id = ?";
    // The 1 reserves one argument slot, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds SQL NULL for a null argument, since the placeholder cannot be left holding a Java
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      // Maps only the first matching row and ignores any further matches.
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        // When no row matches, the method returns null instead of an empty model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the highest id, or null when the table is empty. With ids 3, 7 and 12, it
  // returns the row with id 12.
  @Override
  public OrderListDBModel getLastItem() {
    // Sorting by id in descending order with LIMIT 1 yields at most one row, so moveToFirst below
    // sees either that row or nothing.
    final String _sql = "SELECT * FROM OrderListDBModel ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose createdOn text equals the argument exactly, or null. The
  // comparison is between strings, so "5" does not match "05".
  @Override
  public OrderListDBModel getOrderByCreatedOn(final String createdOn) {
    final String _sql = "SELECT * FROM OrderListDBModel WHERE createdOn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (createdOn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdOn);
    }
    __db.assertNotSuspendingTransaction();
    // Uses the same cursor path as the other single-row lookups. The pooled statement holds the
    // bound argument until it is released below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      // With no ORDER BY, the query does not fix which of several rows sharing a createdOn value
      // comes first.
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose OrderFrom equals the argument, or null. SQLite column names are
  // case-insensitive, so orderFrom in the SQL refers to the OrderFrom column.
  @Override
  public OrderListDBModel getOrderByOrderFrom(final String orderFrom) {
    final String _sql = "SELECT * FROM OrderListDBModel WHERE orderFrom = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument matches nothing, because = NULL is never true, so the method then returns
    // null.
    if (orderFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderFrom);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose OrderStatus equals the argument, or null. The lowercase
  // orderStatus in the SQL resolves to the same column because SQLite ignores case in column
  // names.
  @Override
  public OrderListDBModel getOrderByStatus(final String orderStatus) {
    final String _sql = "SELECT * FROM OrderListDBModel WHERE orderStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      // Only one row is read even if many orders share this status. Which one comes first is not
      // set by the query.
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose OrderType equals the argument, or null. With no ORDER BY, the
  // query does not define which of several matches is returned.
  @Override
  public OrderListDBModel getOrderByType(final String orderType) {
    final String _sql = "SELECT * FROM OrderListDBModel WHERE orderType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      // Builds a fresh model only when a row exists. Otherwise _result stays null for the return
      // below.
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose name equals the argument, or null when none matches or the
  // argument is null.
  @Override
  public OrderListDBModel getOrderByName(final String name) {
    final String _sql = "SELECT * FROM OrderListDBModel WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderFrom");
      final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatus");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final OrderListDBModel _result;
      // Field-by-field copy that is identical to the other lookups. A column added to the table
      // must be added to each of these blocks and to both write bindings.
      if(_cursor.moveToFirst()) {
        _result = new OrderListDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOrderFrom)) {
          _result.OrderFrom = null;
        } else {
          _result.OrderFrom = _cursor.getString(_cursorIndexOfOrderFrom);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
          _result.OrderStatus = null;
        } else {
          _result.OrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.OrderType = null;
        } else {
          _result.OrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _result.orderAmount = null;
        } else {
          _result.orderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _result.createdOn = null;
        } else {
          _result.createdOn = _cursor.getString(_cursorIndexOfCreatedOn);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every field it maps is a string or the
  // integer id, which the cursor and statement calls above handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
