/*
 * Implements AppDataBase on top of Room by describing how to create, drop, open and check the
 * DeviceSettings, PrinterDBModel and OrderListDBModel tables. Room calls createOpenHelper when the
 * database is first needed. The delegate built there runs createAllTables on a new file, checks an
 * existing file with onValidateSchema, and on every open stores the handle and starts change
 * tracking before passing the event on to registered callbacks. The DAO getters build each
 * implementation lazily and give it this database instance.
 */
package com.taldedex.pos.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * These fields cache the DAO implementations. They are volatile so that the unlocked first
     * read in each getter sees an instance fully published by the synchronized block.
     */
    private volatile DeviceSettingsDao _deviceSettingsDao;
    private volatile OrderListDbDao _orderListDbDao;
    private volatile PrinterDBDao _printerDBDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version. RoomOpenHelper compares the two hash
        // strings after the delegate with the hash stored in room_master_table to decide whether
        // the file matches this schema.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // In every table, id is an auto-incrementing integer key and all other columns are
                // nullable TEXT. IF NOT EXISTS makes each statement harmless if the table is
                // already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NodeName` TEXT, `NodeValue` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PrinterDBModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mModelIndex` TEXT, `mPortName` TEXT, `mPortSettings` TEXT, `mMacAddress` TEXT, `mModelName` TEXT, `mCashDrawerOpenActiveHigh` TEXT, `mPaperSize` TEXT, `isStarPrinter` TEXT, `printerType` TEXT, `printCount` TEXT, `brand` TEXT, `genericMac` TEXT, `genericName` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderListDBModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OrderFrom` TEXT, `OrderStatus` TEXT, `OrderType` TEXT, `name` TEXT, `orderAmount` TEXT, `createdOn` TEXT)");
                // room_master_table keeps a single row with id 42 that records the schema hash.
                // INSERT OR REPLACE overwrites that row instead of adding a second one.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31f6801996c440e4e7532cfd985c193d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the three entity tables are dropped, and room_master_table stays. Callbacks
                // are notified through onDestructiveMigration only after all three drops, so they
                // see the emptied state.
                db.execSQL("DROP TABLE IF EXISTS `DeviceSettings`");
                db.execSQL("DROP TABLE IF EXISTS `PrinterDBModel`");
                db.execSQL("DROP TABLE IF EXISTS `OrderListDBModel`");
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Forwards first-time creation to each registered callback in registration order.
                // A null list means no callbacks were registered.
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and change tracking is set up before any callback runs, so
                // callbacks already see a database that Room can query and track.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration. This schema declares
                // no such tables, which is why the shadow-table map in createInvalidationTracker
                // is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected description of each table and compares it with what
                // TableInfo.read finds in the file. The first table that differs ends validation
                // with a failure result that carries both descriptions, so later tables are not
                // checked.
                HashMap<String, TableInfo.Column> _columnsDeviceSettings = new HashMap<>(3);
                // Column arguments give the name, the declared type, the not-null flag, the
                // position in the primary key (1 for id, 0 for every other column) and no default
                // value.
                _columnsDeviceSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeviceSettings.put("NodeName", new TableInfo.Column("NodeName", "TEXT", false, 0, null, 1));
                _columnsDeviceSettings.put("NodeValue", new TableInfo.Column("NodeValue", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSettings = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesDeviceSettings = new HashSet<>(0);
                TableInfo _infoDeviceSettings = new TableInfo("DeviceSettings", _columnsDeviceSettings, _foreignKeysDeviceSettings, _indicesDeviceSettings);
                TableInfo _existingDeviceSettings = TableInfo.read(db, "DeviceSettings");
                // For example, if the file's DeviceSettings table lacks NodeValue, it reads back
                // with two columns and equals fails. Room then reports the Expected and Found text
                // instead of opening the database.
                if (!_infoDeviceSettings.equals(_existingDeviceSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceSettings(com.taldedex.pos.db.DeviceSettings).\n Expected:\n" + _infoDeviceSettings + "\n Found:\n" + _existingDeviceSettings);
                }
                // The capacity of 14 matches the fourteen columns put below. No foreign keys or
                // indices are expected for this table.
                HashMap<String, TableInfo.Column> _columnsPrinterDBModel = new HashMap<>(14);
                _columnsPrinterDBModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPrinterDBModel.put("mModelIndex", new TableInfo.Column("mModelIndex", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("mPortName", new TableInfo.Column("mPortName", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("mPortSettings", new TableInfo.Column("mPortSettings", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("mMacAddress", new TableInfo.Column("mMacAddress", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("mModelName", new TableInfo.Column("mModelName", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("mCashDrawerOpenActiveHigh", new TableInfo.Column("mCashDrawerOpenActiveHigh", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("mPaperSize", new TableInfo.Column("mPaperSize", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("isStarPrinter", new TableInfo.Column("isStarPrinter", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("printerType", new TableInfo.Column("printerType", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("printCount", new TableInfo.Column("printCount", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("genericMac", new TableInfo.Column("genericMac", "TEXT", false, 0, null, 1));
                _columnsPrinterDBModel.put("genericName", new TableInfo.Column("genericName", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPrinterDBModel = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPrinterDBModel = new HashSet<>(0);
                TableInfo _infoPrinterDBModel = new TableInfo("PrinterDBModel", _columnsPrinterDBModel, _foreignKeysPrinterDBModel, _indicesPrinterDBModel);
                TableInfo _existingPrinterDBModel = TableInfo.read(db, "PrinterDBModel");
                if (!_infoPrinterDBModel.equals(_existingPrinterDBModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "PrinterDBModel(com.taldedex.pos.db.PrinterDBModel).\n Expected:\n" + _infoPrinterDBModel + "\n Found:\n" + _existingPrinterDBModel);
                }
                HashMap<String, TableInfo.Column> _columnsOrderListDBModel = new HashMap<>(7);
                _columnsOrderListDBModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOrderListDBModel.put("OrderFrom", new TableInfo.Column("OrderFrom", "TEXT", false, 0, null, 1));
                _columnsOrderListDBModel.put("OrderStatus", new TableInfo.Column("OrderStatus", "TEXT", false, 0, null, 1));
                _columnsOrderListDBModel.put("OrderType", new TableInfo.Column("OrderType", "TEXT", false, 0, null, 1));
                _columnsOrderListDBModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsOrderListDBModel.put("orderAmount", new TableInfo.Column("orderAmount", "TEXT", false, 0, null, 1));
                _columnsOrderListDBModel.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysOrderListDBModel = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesOrderListDBModel = new HashSet<>(0);
                TableInfo _infoOrderListDBModel = new TableInfo("OrderListDBModel", _columnsOrderListDBModel, _foreignKeysOrderListDBModel, _indicesOrderListDBModel);
                TableInfo _existingOrderListDBModel = TableInfo.read(db, "OrderListDBModel");
                if (!_infoOrderListDBModel.equals(_existingOrderListDBModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "OrderListDBModel(com.taldedex.pos.db.OrderListDBModel).\n Expected:\n" + _infoOrderListDBModel + "\n Found:\n" + _existingOrderListDBModel);
                }
                // Reached only when all three tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "31f6801996c440e4e7532cfd985c193d", "13a58f65c06744ffaa95d308a48fd3db");
        // The RoomOpenHelper becomes the callback of the low-level helper, so opening the file
        // through the configured factory drives the create, migrate, validate and open steps
        // above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views. The tracker watches
        // just the three entity tables by name.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceSettings", "PrinterDBModel", "OrderListDBModel");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The rows are deleted inside one transaction, so either all three tables are emptied
            // or, if a statement fails, none are.
            _db.execSQL("DELETE FROM `DeviceSettings`");
            _db.execSQL("DELETE FROM `PrinterDBModel`");
            _db.execSQL("DELETE FROM `OrderListDBModel`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE throws. The full WAL checkpoint then moves
            // logged pages into the main file. VACUUM, which SQLite refuses inside a transaction,
            // runs only when no outer transaction is still open, and it rebuilds the file without
            // the deleted rows.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so Room can
        // check that every required converter was supplied to the builder.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DeviceSettingsDao.class, DeviceSettingsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PrinterDBDao.class, PrinterDBDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrderListDbDao.class, OrderListDbDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // This set is empty because no automatic migrations are declared. With the empty list
        // below, a version change relies on the builder's destructive fallback.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // com.taldedex.pos.db.AppDataBase
    public DeviceSettingsDao deviceSettingsDao() {
        DeviceSettingsDao deviceSettingsDao;
        // Uses double-checked lazy creation. The fast path returns without locking once the DAO
        // exists, and the check is repeated under the lock so that two threads racing here still
        // create only one DeviceSettingsDao_Impl.
        if (this._deviceSettingsDao != null) {
            return this._deviceSettingsDao;
        }
        synchronized (this) {
            if (this._deviceSettingsDao == null) {
                this._deviceSettingsDao = new DeviceSettingsDao_Impl(this);
            }
            deviceSettingsDao = this._deviceSettingsDao;
        }
        return deviceSettingsDao;
    }

    @Override // com.taldedex.pos.db.AppDataBase
    public PrinterDBDao printerDBDao() {
        PrinterDBDao printerDBDao;
        // Follows the same lazy pattern as deviceSettingsDao and locks on this database instance.
        if (this._printerDBDao != null) {
            return this._printerDBDao;
        }
        synchronized (this) {
            if (this._printerDBDao == null) {
                this._printerDBDao = new PrinterDBDao_Impl(this);
            }
            printerDBDao = this._printerDBDao;
        }
        return printerDBDao;
    }

    @Override // com.taldedex.pos.db.AppDataBase
    public OrderListDbDao orderListDbDao() {
        OrderListDbDao orderListDbDao;
        // Follows the same pattern. All three getters share the one lock, so creating one DAO
        // briefly blocks creation of the others.
        if (this._orderListDbDao != null) {
            return this._orderListDbDao;
        }
        synchronized (this) {
            if (this._orderListDbDao == null) {
                this._orderListDbDao = new OrderListDbDao_Impl(this);
            }
            orderListDbDao = this._orderListDbDao;
        }
        return orderListDbDao;
    }
}
