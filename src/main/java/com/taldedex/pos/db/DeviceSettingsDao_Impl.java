/*
 * Stores and reads name/value setting rows in the DeviceSettings table through a Room database.
 * Both insert methods share one insertion adapter that writes with INSERT OR REPLACE. The update
 * and delete methods reuse prepared statements that are acquired before and released after each
 * call. Reads bind their arguments, map each cursor row into a new DeviceSettings object, and
 * always close the cursor and release the query in a finally block. Every write runs in its own
 * transaction and is committed only if setTransactionSuccessful is reached before endTransaction.
 */
package com.taldedex.pos.db;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSettingsDao_Impl implements DeviceSettingsDao {
  // All statements, queries and transactions in this class run against this database.
  private final RoomDatabase __db;

  // Turns a DeviceSettings object into one execution of the INSERT OR REPLACE statement. It is
  // shared by insertData and insertDataList.
  private final EntityInsertionAdapter<DeviceSettings> __insertionAdapterOfDeviceSettings;

  // Compiled once and reused. Each acquire must be paired with a release, which
  // updateDeviceSettings does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceSetting;

  public DeviceSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSettings = new EntityInsertionAdapter<DeviceSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0, while any other id, for example 5,
        // is stored as given. Rows are bound in the column order id, NodeName, NodeValue, which
        // matches the placeholder positions 1 to 3.
        return "INSERT OR REPLACE INTO `DeviceSettings` (`id`,`NodeName`,`NodeValue`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSettings value) {
        // id is a primitive, so it is always bound. The NodeName and NodeValue strings are checked
        // first because bindString does not accept null, so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.NodeName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.NodeName);
        }
        if (value.NodeValue == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.NodeValue);
        }
      }
    };
    this.__preparedStmtOfUpdateDeviceSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeviceSettings SET NodeValue = ? WHERE NodeName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceSettings";
        return _query;
      }
    };
  }

  @Override
  public void insertData(final DeviceSettings... datas) {
    // Fails fast if a suspending transaction is open, since this method uses the blocking
    // transaction calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted inside one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An
      // empty array commits nothing.
      __insertionAdapterOfDeviceSettings.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDataList(final ArrayList<DeviceSettings> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insertData, but the rows come from a list.
      __insertionAdapterOfDeviceSettings.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceSettings(final String NodeName, final String NodeValue) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled UPDATE statement. It is handed back in the finally block, after
    // the transaction ends, whether or not the update succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceSettings.acquire();
    // NodeValue fills the first placeholder (SET) and NodeName the second (WHERE), which is the
    // reverse of the parameter order.
    int _argIndex = 1;
    if (NodeValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, NodeValue);
    }
    _argIndex = 2;
    // A null NodeName binds NULL, and NodeName = NULL matches no row in SQL, so nothing is
    // updated.
    if (NodeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, NodeName);
    }
    __db.beginTransaction();
    try {
      // Every row whose NodeName matches gets the new value. If no row matches, nothing changes
      // and no row is created, so a new setting needs insertData instead.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceSettings.release(_stmt);
    }
  }

  @Override
  public void deleteDeviceSetting() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceSetting.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every setting row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceSetting.release(_stmt);
    }
  }

  @Override
  public List<DeviceSettings> getAll() {
    // Returns the same rows as getAllDeviceSettings, since SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM devicesettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false uses the cursor directly instead of copying it, and null means the query has
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. Each lookup throws if that
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeName");
      final int _cursorIndexOfNodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeValue");
      // getCount presizes the list. An empty table yields an empty list, never null.
      final List<DeviceSettings> _result = new ArrayList<DeviceSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceSettings _item;
        _item = new DeviceSettings();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _item.NodeName = null;
        } else {
          _item.NodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        if (_cursor.isNull(_cursorIndexOfNodeValue)) {
          _item.NodeValue = null;
        } else {
          _item.NodeValue = _cursor.getString(_cursorIndexOfNodeValue);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to its shared pool, so it must not be touched after this point.
      _statement.release();
    }
  }

  @Override
  public DeviceSettings getDeviceSettings(final String NodeName) {
    final String _sql = "SELECT * FROM DeviceSettings WHERE NodeName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null NodeName binds NULL, which never satisfies the equality, so the method returns null.
    if (NodeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, NodeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeName");
      final int _cursorIndexOfNodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeValue");
      final DeviceSettings _result;
      // Only the first row is mapped. If several rows share a NodeName, which one comes first is
      // not fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new DeviceSettings();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _result.NodeName = null;
        } else {
          _result.NodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        if (_cursor.isNull(_cursorIndexOfNodeValue)) {
          _result.NodeValue = null;
        } else {
          _result.NodeValue = _cursor.getString(_cursorIndexOfNodeValue);
        }
      } else {
        // No matching row gives null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceSettings> getAllDeviceSettings() {
    final String _sql = "SELECT * FROM DeviceSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeName");
      final int _cursorIndexOfNodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeValue");
      final List<DeviceSettings> _result = new ArrayList<DeviceSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceSettings _item;
        _item = new DeviceSettings();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _item.NodeName = null;
        } else {
          _item.NodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        if (_cursor.isNull(_cursorIndexOfNodeValue)) {
          _item.NodeValue = null;
        } else {
          _item.NodeValue = _cursor.getString(_cursorIndexOfNodeValue);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceSettings getDeviceNodeName(final String NodeValue) {
    // Reverse lookup: finds a row by its value instead of its name. It follows the same
    // first-row-or-null rule as getDeviceSettings.
    final String _sql = "SELECT * FROM DeviceSettings WHERE NodeValue = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (NodeValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, NodeValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeName");
      final int _cursorIndexOfNodeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "NodeValue");
      final DeviceSettings _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceSettings();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _result.NodeName = null;
        } else {
          _result.NodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        if (_cursor.isNull(_cursorIndexOfNodeValue)) {
          _result.NodeValue = null;
        } else {
          _result.NodeValue = _cursor.getString(_cursorIndexOfNodeValue);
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

  // This DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
