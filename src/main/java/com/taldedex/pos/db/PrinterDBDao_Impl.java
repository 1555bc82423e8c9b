/*
 * Keeps printer settings in the PrinterDBModel table using Room and turns rows back into
 * PrinterDBModel objects. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared delete-all statement, and the DAO methods reuse them. Each write
 * method wraps its work in a transaction on the shared RoomDatabase, so a failure part-way rolls
 * back the whole call. Each read method acquires a pooled query, binds its arguments, looks up
 * column positions by name, copies every column into a new model, then closes the cursor and
 * releases the query. The id is an integer, and the thirteen other fields are all stored and read
 * as text; the model fields mac and name map to the columns genericMac and genericName.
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
 * Implements PrinterDBDao over one RoomDatabase. Every method blocks the calling thread until
 * SQLite has finished, and none of them caches rows between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrinterDBDao_Impl implements PrinterDBDao {
  // Every statement and transaction in this class runs against this one database, so calls from
  // different methods share its transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT SQL and the binder that writes a model's fields into it. Because the
  // statement uses OR ABORT, a clash on a unique key fails the current row and raises an exception
  // instead of overwriting the existing row.
  private final EntityInsertionAdapter<PrinterDBModel> __insertionAdapterOfPrinterDBModel;

  // Deletes rows by id alone. The other fields of the model passed in play no part in which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<PrinterDBModel> __deletionAdapterOfPrinterDBModel;

  // Rewrites every column of the row whose id matches the model. A model whose id is in no row
  // changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<PrinterDBModel> __updateAdapterOfPrinterDBModel;

  // A single compiled DELETE shared by deleteAll. Each use must be paired as acquire then release
  // so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters here. Each adapter returns its SQL text from createQuery and fills
  // parameters in bind, and nothing is executed until a DAO method calls it.
  public PrinterDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterDBModel = new EntityInsertionAdapter<PrinterDBModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for the database to pick.
        // Any other id, for example 7, is written as given, and if a row with id 7 already exists
        // OR ABORT raises an error. The order of the fourteen columns here fixes the bind
        // positions 1 to 14 below.
        return "INSERT OR ABORT INTO `PrinterDBModel` (`id`,`mModelIndex`,`mPortName`,`mPortSettings`,`mMacAddress`,`mModelName`,`mCashDrawerOpenActiveHigh`,`mPaperSize`,`isStarPrinter`,`printerType`,`printCount`,`brand`,`genericMac`,`genericName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterDBModel value) {
        // Position 1 is the id and has to stay in step with the first column in the list above.
        // The id is bound as a long even when it is 0, and the nullif in the SQL handles that
        // case.
        stmt.bindLong(1, value.id);
        // The thirteen string fields after this one follow the same pattern: a Java null becomes
        // SQL NULL, and any other value, including an empty string, is stored as text.
        if (value.mModelIndex == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mModelIndex);
        }
        if (value.mPortName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mPortName);
        }
        if (value.mPortSettings == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mPortSettings);
        }
        if (value.mMacAddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mMacAddress);
        }
        if (value.mModelName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mModelName);
        }
        // Stored as text like the rest, even though the name reads like a flag. Readers get back
        // exactly the string that was written.
        if (value.mCashDrawerOpenActiveHigh == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mCashDrawerOpenActiveHigh);
        }
        if (value.mPaperSize == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mPaperSize);
        }
        if (value.isStarPrinter == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isStarPrinter);
        }
        if (value.printerType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.printerType);
        }
        // Held as text, so SQL comparisons or sorting on this column follow string order, not
        // numeric order.
        if (value.printCount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.printCount);
        }
        if (value.brand == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.brand);
        }
        // The model field mac is written to the column genericMac. The column name and field name
        // differ, and the read code maps it back the same way.
        if (value.mac == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mac);
        }
        // The model field name is written to the column genericName, at the last position, 14.
        if (value.name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.name);
        }
      }
    };
    this.__deletionAdapterOfPrinterDBModel = new EntityDeletionOrUpdateAdapter<PrinterDBModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the one row whose id matches. If no row matches, the statement changes
        // nothing and raises no error.
        return "DELETE FROM `PrinterDBModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterDBModel value) {
        // Only the id is bound, so a model with stale text fields still deletes the right row.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPrinterDBModel = new EntityDeletionOrUpdateAdapter<PrinterDBModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all fourteen columns, the id included, on the row found by the WHERE clause. The
        // column order matches the insert statement, so positions 1 to 14 bind the same fields in
        // both.
        return "UPDATE OR ABORT `PrinterDBModel` SET `id` = ?,`mModelIndex` = ?,`mPortName` = ?,`mPortSettings` = ?,`mMacAddress` = ?,`mModelName` = ?,`mCashDrawerOpenActiveHigh` = ?,`mPaperSize` = ?,`isStarPrinter` = ?,`printerType` = ?,`printCount` = ?,`brand` = ?,`genericMac` = ?,`genericName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterDBModel value) {
        // Position 1 sets the id column to the model's own id. Because position 15 binds the same
        // value, the row's key never changes.
        stmt.bindLong(1, value.id);
        // The string fields repeat the insert binding exactly. Adding a column means changing both
        // SQL lists, both binders and every read block.
        if (value.mModelIndex == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mModelIndex);
        }
        if (value.mPortName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mPortName);
        }
        if (value.mPortSettings == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mPortSettings);
        }
        if (value.mMacAddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mMacAddress);
        }
        if (value.mModelName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mModelName);
        }
        if (value.mCashDrawerOpenActiveHigh == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mCashDrawerOpenActiveHigh);
        }
        if (value.mPaperSize == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mPaperSize);
        }
        if (value.isStarPrinter == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isStarPrinter);
        }
        if (value.printerType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.printerType);
        }
        if (value.printCount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.printCount);
        }
        if (value.brand == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.brand);
        }
        if (value.mac == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mac);
        }
        if (value.name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.name);
        }
        // Position 15 feeds WHERE `id` = ?, which picks the row to rewrite. With id 4, for
        // example, only the row whose id is 4 is updated.
        stmt.bindLong(15, value.id);
      }
    };
    // The SQL comes from createQuery, and the statement is reused for each deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the table name in lowercase. SQLite table names ignore case, so this reaches the
        // same PrinterDBModel table the adapters use.
        final String _query = "DELETE FROM printerdbmodel";
        return _query;
      }
    };
  }

  // Inserts every model passed in inside one transaction. If any row aborts, the exception skips
  // setTransactionSuccessful, so endTransaction rolls back the rows already inserted in this call.
  // An empty array commits an empty transaction.
  @Override
  public void insertData(final PrinterDBModel... datas) {
    // Checks that this thread is not inside a suspending Room transaction before starting blocking
    // work on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterDBModel.insert(datas);
      // Marks the transaction for commit. This has to come after the last write and before
      // endTransaction, or the writes are rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always ends even when an insert throws. That keeps the
      // database usable for later calls.
      __db.endTransaction();
    }
  }

  // Same as insertData but takes a list. All elements are written, or none are if any one fails.
  @Override
  public void insertDataList(final ArrayList<PrinterDBModel> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterDBModel.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching this model's id inside a transaction. The count of affected rows is
  // discarded, so callers cannot tell whether a row existed.
  @Override
  public void delete(final PrinterDBModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPrinterDBModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default reset with this transaction held open, so every DAO call it makes
  // commits together or rolls back together if any of them throws.
  @Override
  public void reset(final List<PrinterDBModel> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Calls the interface's own default body, not this class's methods, so the override only
      // adds the transaction around it.
      PrinterDBDao.super.reset(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each model by id in one transaction. Models that match no row are skipped without
  // error, and an exception from any row undoes the updates already made in this call.
  @Override
  public void updateData(final PrinterDBModel... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPrinterDBModel.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table in one transaction. The shared statement is acquired before the
  // transaction begins and released only after it ends.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the statement returns for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row with no transaction and no ORDER BY, so the order of the list is whatever
  // SQLite returns. An empty table gives an empty list, never null.
  @Override
  public List<PrinterDBModel> getAll() {
    final String _sql = "SELECT * FROM printerdbmodel";
    // Takes a query from Room's pool with zero arguments. It must be released in the finally
    // below, or the pooled object is not handed back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false asks for a plain cursor, not a copied one, and the null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name instead of hard-coded. A missing column makes this
      // throw, so a table whose columns do not match fails loudly before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMModelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelIndex");
      final int _cursorIndexOfMPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortName");
      final int _cursorIndexOfMPortSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortSettings");
      final int _cursorIndexOfMMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mMacAddress");
      final int _cursorIndexOfMModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelName");
      final int _cursorIndexOfMCashDrawerOpenActiveHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mCashDrawerOpenActiveHigh");
      final int _cursorIndexOfMPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mPaperSize");
      final int _cursorIndexOfIsStarPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarPrinter");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfPrintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printCount");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      // The column genericMac is read into the field mac, mirroring how the insert binder writes
      // it.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "genericMac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "genericName");
      // Sizes the list to the cursor's row count so adding rows does not grow it again.
      final List<PrinterDBModel> _result = new ArrayList<PrinterDBModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrinterDBModel _item;
        _item = new PrinterDBModel();
        // The id is read as an int, while the binders write it as a long.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Checks isNull before getString so that an SQL NULL comes back as a Java null. The other
        // twelve string columns follow the same pattern.
        if (_cursor.isNull(_cursorIndexOfMModelIndex)) {
          _item.mModelIndex = null;
        } else {
          _item.mModelIndex = _cursor.getString(_cursorIndexOfMModelIndex);
        }
        if (_cursor.isNull(_cursorIndexOfMPortName)) {
          _item.mPortName = null;
        } else {
          _item.mPortName = _cursor.getString(_cursorIndexOfMPortName);
        }
        if (_cursor.isNull(_cursorIndexOfMPortSettings)) {
          _item.mPortSettings = null;
        } else {
          _item.mPortSettings = _cursor.getString(_cursorIndexOfMPortSettings);
        }
        if (_cursor.isNull(_cursorIndexOfMMacAddress)) {
          _item.mMacAddress = null;
        } else {
          _item.mMacAddress = _cursor.getString(_cursorIndexOfMMacAddress);
        }
        if (_cursor.isNull(_cursorIndexOfMModelName)) {
          _item.mModelName = null;
        } else {
          _item.mModelName = _cursor.getString(_cursorIndexOfMModelName);
        }
        if (_cursor.isNull(_cursorIndexOfMCashDrawerOpenActiveHigh)) {
          _item.mCashDrawerOpenActiveHigh = null;
        } else {
          _item.mCashDrawerOpenActiveHigh = _cursor.getString(_cursorIndexOfMCashDrawerOpenActiveHigh);
        }
        if (_cursor.isNull(_cursorIndexOfMPaperSize)) {
          _item.mPaperSize = null;
        } else {
          _item.mPaperSize = _cursor.getString(_cursorIndexOfMPaperSize);
        }
        if (_cursor.isNull(_cursorIndexOfIsStarPrinter)) {
          _item.isStarPrinter = null;
        } else {
          _item.isStarPrinter = _cursor.getString(_cursorIndexOfIsStarPrinter);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _item.printerType = null;
        } else {
          _item.printerType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        if (_cursor.isNull(_cursorIndexOfPrintCount)) {
          _item.printCount = null;
        } else {
          _item.printCount = _cursor.getString(_cursorIndexOfPrintCount);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item.brand = null;
        } else {
          _item.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _item.mac = null;
        } else {
          _item.mac = _cursor.getString(_cursorIndexOfMac);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose id equals mid, or null when there is none. The id is bound as a string,
  // and a null mid binds NULL, which matches no row because id = NULL is never true.
  @Override
  public PrinterDBModel getSingleItem(final String mid) {
    final String _sql = "SELECT * FROM printerdbmodel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (mid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMModelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelIndex");
      final int _cursorIndexOfMPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortName");
      final int _cursorIndexOfMPortSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortSettings");
      final int _cursorIndexOfMMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mMacAddress");
      final int _cursorIndexOfMModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelName");
      final int _cursorIndexOfMCashDrawerOpenActiveHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mCashDrawerOpenActiveHigh");
      final int _cursorIndexOfMPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mPaperSize");
      final int _cursorIndexOfIsStarPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarPrinter");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfPrintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printCount");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "genericMac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "genericName");
      final PrinterDBModel _result;
      // moveToFirst is false on an empty result, and the method then returns null instead of an
      // empty model. Only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new PrinterDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMModelIndex)) {
          _result.mModelIndex = null;
        } else {
          _result.mModelIndex = _cursor.getString(_cursorIndexOfMModelIndex);
        }
        if (_cursor.isNull(_cursorIndexOfMPortName)) {
          _result.mPortName = null;
        } else {
          _result.mPortName = _cursor.getString(_cursorIndexOfMPortName);
        }
        if (_cursor.isNull(_cursorIndexOfMPortSettings)) {
          _result.mPortSettings = null;
        } else {
          _result.mPortSettings = _cursor.getString(_cursorIndexOfMPortSettings);
        }
        if (_cursor.isNull(_cursorIndexOfMMacAddress)) {
          _result.mMacAddress = null;
        } else {
          _result.mMacAddress = _cursor.getString(_cursorIndexOfMMacAddress);
        }
        if (_cursor.isNull(_cursorIndexOfMModelName)) {
          _result.mModelName = null;
        } else {
          _result.mModelName = _cursor.getString(_cursorIndexOfMModelName);
        }
        if (_cursor.isNull(_cursorIndexOfMCashDrawerOpenActiveHigh)) {
          _result.mCashDrawerOpenActiveHigh = null;
        } else {
          _result.mCashDrawerOpenActiveHigh = _cursor.getString(_cursorIndexOfMCashDrawerOpenActiveHigh);
        }
        if (_cursor.isNull(_cursorIndexOfMPaperSize)) {
          _result.mPaperSize = null;
        } else {
          _result.mPaperSize = _cursor.getString(_cursorIndexOfMPaperSize);
        }
        if (_cursor.isNull(_cursorIndexOfIsStarPrinter)) {
          _result.isStarPrinter = null;
        } else {
          _result.isStarPrinter = _cursor.getString(_cursorIndexOfIsStarPrinter);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _result.printerType = null;
        } else {
          _result.printerType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        if (_cursor.isNull(_cursorIndexOfPrintCount)) {
          _result.printCount = null;
        } else {
          _result.printCount = _cursor.getString(_cursorIndexOfPrintCount);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _result.mac = null;
        } else {
          _result.mac = _cursor.getString(_cursorIndexOfMac);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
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

  @Override
  public PrinterDBModel getLastItem() {
    // Sorting by id descending and limiting to one row returns the row with the largest id. For
    // ids 2, 5 and 9, the row with id 9 is returned, and an empty table gives null.
    final String _sql = "SELECT * FROM printerdbmodel ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMModelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelIndex");
      final int _cursorIndexOfMPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortName");
      final int _cursorIndexOfMPortSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortSettings");
      final int _cursorIndexOfMMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mMacAddress");
      final int _cursorIndexOfMModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelName");
      final int _cursorIndexOfMCashDrawerOpenActiveHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mCashDrawerOpenActiveHigh");
      final int _cursorIndexOfMPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mPaperSize");
      final int _cursorIndexOfIsStarPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarPrinter");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfPrintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printCount");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "genericMac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "genericName");
      final PrinterDBModel _result;
      if(_cursor.moveToFirst()) {
        _result = new PrinterDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMModelIndex)) {
          _result.mModelIndex = null;
        } else {
          _result.mModelIndex = _cursor.getString(_cursorIndexOfMModelIndex);
        }
        if (_cursor.isNull(_cursorIndexOfMPortName)) {
          _result.mPortName = null;
        } else {
          _result.mPortName = _cursor.getString(_cursorIndexOfMPortName);
        }
        if (_cursor.isNull(_cursorIndexOfMPortSettings)) {
          _result.mPortSettings = null;
        } else {
          _result.mPortSettings = _cursor.getString(_cursorIndexOfMPortSettings);
        }
        if (_cursor.isNull(_cursorIndexOfMMacAddress)) {
          _result.mMacAddress = null;
        } else {
          _result.mMacAddress = _cursor.getString(_cursorIndexOfMMacAddress);
        }
        if (_cursor.isNull(_cursorIndexOfMModelName)) {
          _result.mModelName = null;
        } else {
          _result.mModelName = _cursor.getString(_cursorIndexOfMModelName);
        }
        if (_cursor.isNull(_cursorIndexOfMCashDrawerOpenActiveHigh)) {
          _result.mCashDrawerOpenActiveHigh = null;
        } else {
          _result.mCashDrawerOpenActiveHigh = _cursor.getString(_cursorIndexOfMCashDrawerOpenActiveHigh);
        }
        if (_cursor.isNull(_cursorIndexOfMPaperSize)) {
          _result.mPaperSize = null;
        } else {
          _result.mPaperSize = _cursor.getString(_cursorIndexOfMPaperSize);
        }
        if (_cursor.isNull(_cursorIndexOfIsStarPrinter)) {
          _result.isStarPrinter = null;
        } else {
          _result.isStarPrinter = _cursor.getString(_cursorIndexOfIsStarPrinter);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _result.printerType = null;
        } else {
          _result.printerType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        if (_cursor.isNull(_cursorIndexOfPrintCount)) {
          _result.printCount = null;
        } else {
          _result.printCount = _cursor.getString(_cursorIndexOfPrintCount);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _result.mac = null;
        } else {
          _result.mac = _cursor.getString(_cursorIndexOfMac);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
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

  // Finds a printer by its port name. If several rows share the port name, only the first row
  // returned is mapped, and SQLite does not fix which one that is.
  @Override
  public PrinterDBModel getPrinterByPortName(final String mPortName) {
    final String _sql = "SELECT * FROM printerdbmodel WHERE mPortName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null port name binds NULL, and mPortName = NULL is never true, so rows whose port name is
    // NULL cannot be found through this method.
    if (mPortName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, mPortName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMModelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelIndex");
      final int _cursorIndexOfMPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortName");
      final int _cursorIndexOfMPortSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortSettings");
      final int _cursorIndexOfMMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mMacAddress");
      final int _cursorIndexOfMModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelName");
      final int _cursorIndexOfMCashDrawerOpenActiveHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mCashDrawerOpenActiveHigh");
      final int _cursorIndexOfMPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mPaperSize");
      final int _cursorIndexOfIsStarPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarPrinter");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfPrintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printCount");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "genericMac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "genericName");
      final PrinterDBModel _result;
      if(_cursor.moveToFirst()) {
        _result = new PrinterDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMModelIndex)) {
          _result.mModelIndex = null;
        } else {
          _result.mModelIndex = _cursor.getString(_cursorIndexOfMModelIndex);
        }
        if (_cursor.isNull(_cursorIndexOfMPortName)) {
          _result.mPortName = null;
        } else {
          _result.mPortName = _cursor.getString(_cursorIndexOfMPortName);
        }
        if (_cursor.isNull(_cursorIndexOfMPortSettings)) {
          _result.mPortSettings = null;
        } else {
          _result.mPortSettings = _cursor.getString(_cursorIndexOfMPortSettings);
        }
        if (_cursor.isNull(_cursorIndexOfMMacAddress)) {
          _result.mMacAddress = null;
        } else {
          _result.mMacAddress = _cursor.getString(_cursorIndexOfMMacAddress);
        }
        if (_cursor.isNull(_cursorIndexOfMModelName)) {
          _result.mModelName = null;
        } else {
          _result.mModelName = _cursor.getString(_cursorIndexOfMModelName);
        }
        if (_cursor.isNull(_cursorIndexOfMCashDrawerOpenActiveHigh)) {
          _result.mCashDrawerOpenActiveHigh = null;
        } else {
          _result.mCashDrawerOpenActiveHigh = _cursor.getString(_cursorIndexOfMCashDrawerOpenActiveHigh);
        }
        if (_cursor.isNull(_cursorIndexOfMPaperSize)) {
          _result.mPaperSize = null;
        } else {
          _result.mPaperSize = _cursor.getString(_cursorIndexOfMPaperSize);
        }
        if (_cursor.isNull(_cursorIndexOfIsStarPrinter)) {
          _result.isStarPrinter = null;
        } else {
          _result.isStarPrinter = _cursor.getString(_cursorIndexOfIsStarPrinter);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _result.printerType = null;
        } else {
          _result.printerType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        if (_cursor.isNull(_cursorIndexOfPrintCount)) {
          _result.printCount = null;
        } else {
          _result.printCount = _cursor.getString(_cursorIndexOfPrintCount);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _result.mac = null;
        } else {
          _result.mac = _cursor.getString(_cursorIndexOfMac);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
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

  // The argument name is matched against the genericMac column and type against the printerType
  // column. A row is returned only when both are equal, and a null in either argument finds
  // nothing.
  @Override
  public PrinterDBModel getPrinterGenericByMac(final String name, final String type) {
    // The two placeholders are filled in order: position 1 gets name for genericMac, and position
    // 2 gets type for printerType.
    final String _sql = "SELECT * FROM printerdbmodel WHERE genericMac = ? AND printerType = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMModelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelIndex");
      final int _cursorIndexOfMPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortName");
      final int _cursorIndexOfMPortSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mPortSettings");
      final int _cursorIndexOfMMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mMacAddress");
      final int _cursorIndexOfMModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelName");
      final int _cursorIndexOfMCashDrawerOpenActiveHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "mCashDrawerOpenActiveHigh");
      final int _cursorIndexOfMPaperSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mPaperSize");
      final int _cursorIndexOfIsStarPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarPrinter");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfPrintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printCount");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "genericMac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "genericName");
      final PrinterDBModel _result;
      // With more than one matching row, only the first row from the cursor is mapped. No match
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new PrinterDBModel();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMModelIndex)) {
          _result.mModelIndex = null;
        } else {
          _result.mModelIndex = _cursor.getString(_cursorIndexOfMModelIndex);
        }
        if (_cursor.isNull(_cursorIndexOfMPortName)) {
          _result.mPortName = null;
        } else {
          _result.mPortName = _cursor.getString(_cursorIndexOfMPortName);
        }
        if (_cursor.isNull(_cursorIndexOfMPortSettings)) {
          _result.mPortSettings = null;
        } else {
          _result.mPortSettings = _cursor.getString(_cursorIndexOfMPortSettings);
        }
        if (_cursor.isNull(_cursorIndexOfMMacAddress)) {
          _result.mMacAddress = null;
        } else {
          _result.mMacAddress = _cursor.getString(_cursorIndexOfMMacAddress);
        }
        if (_cursor.isNull(_cursorIndexOfMModelName)) {
          _result.mModelName = null;
        } else {
          _result.mModelName = _cursor.getString(_cursorIndexOfMModelName);
        }
        if (_cursor.isNull(_cursorIndexOfMCashDrawerOpenActiveHigh)) {
          _result.mCashDrawerOpenActiveHigh = null;
        } else {
          _result.mCashDrawerOpenActiveHigh = _cursor.getString(_cursorIndexOfMCashDrawerOpenActiveHigh);
        }
        if (_cursor.isNull(_cursorIndexOfMPaperSize)) {
          _result.mPaperSize = null;
        } else {
          _result.mPaperSize = _cursor.getString(_cursorIndexOfMPaperSize);
        }
        if (_cursor.isNull(_cursorIndexOfIsStarPrinter)) {
          _result.isStarPrinter = null;
        } else {
          _result.isStarPrinter = _cursor.getString(_cursorIndexOfIsStarPrinter);
        }
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _result.printerType = null;
        } else {
          _result.printerType = _cursor.getString(_cursorIndexOfPrinterType);
        }
        if (_cursor.isNull(_cursorIndexOfPrintCount)) {
          _result.printCount = null;
        } else {
          _result.printCount = _cursor.getString(_cursorIndexOfPrintCount);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _result.mac = null;
        } else {
          _result.mac = _cursor.getString(_cursorIndexOfMac);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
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

  // Returns an empty list because the id is an int and every other column is plain text, so no
  // type converters are needed to read or write this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
