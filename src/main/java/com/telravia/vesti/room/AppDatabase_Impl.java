/*
 * Builds the cart database's open helper. On first creation it runs the CREATE statements for the
 * four tables and records the schema identity in room_master_table. On each open it hands the
 * database to Room's base class and starts invalidation tracking, so LiveData queries refresh
 * after writes. cartDAO lazily creates one CartDAO_Impl bound to this database, and clearAllTables
 * empties every table in one transaction.
 */
package com.telravia.vesti.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Hand-written in the style of room-compiler's output (room-compiler must not run: it would
 * regenerate CartDAO_Impl). The tables hold exactly the columns CartDAO_Impl binds and reads.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Passed to RoomOpenHelper as both the identity hash and the legacy hash, and written into
     * room_master_table; all three must stay equal or an existing file fails the identity check on
     * open.
     */
    private static final String IDENTITY_HASH = "vesti-cart-schema-1";

    private volatile CartDAO _cartDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version and must match version = 1 in AppDatabase's @Database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // order_id orders a brand's items; the unique index on id makes INSERT OR REPLACE
                // of a re-added item overwrite its row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cartData` (`order_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `domain_id` INTEGER NOT NULL, `code` TEXT, `featured_at` TEXT, `description` TEXT, `composition` TEXT, `price` TEXT, `price_details` TEXT, `brand_name` TEXT, `active` INTEGER NOT NULL, `stockout` INTEGER NOT NULL, `company_id` TEXT, `company_name` TEXT, `icon` TEXT, `images` TEXT, `ptype` TEXT, `packs` TEXT, `colors` TEXT, `original_price` TEXT, `promotion` INTEGER NOT NULL, `price_off` TEXT, `scheme_url` TEXT)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cartData_id` ON `cartData` (`id`)");
                // One address per brand.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cartDataAddress` (`id` TEXT, `address` TEXT, `complement` TEXT, `neighborhood` TEXT, `address_number` TEXT, `reference` TEXT, `cep` TEXT, `billing` INTEGER, `recipient` TEXT, `state` TEXT, `city` TEXT, `company_id` TEXT, `tittle` TEXT, `isMarked` INTEGER NOT NULL, `scheme_url` TEXT NOT NULL, PRIMARY KEY(`scheme_url`))");
                // Freights have their own autoincrement id, so several rows per brand can coexist;
                // this table's brand column is schemeUrl, while the other tables use scheme_url.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cartDataFreight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descricao` TEXT, `valor_frete` REAL, `prazo` TEXT, `isMarked` INTEGER NOT NULL, `schemeUrl` TEXT)");
                // Observation rows are keyed by id, not by scheme_url, so an insert replaces an
                // earlier row only when the ids match.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cartDataObservation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scheme_url` TEXT, `observation` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A single row keyed 42 holds the hash; INSERT OR REPLACE keeps it to one row if
                // this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four cart tables are dropped, and room_master_table stays; callbacks
                // hear of the destructive migration after the drops.
                _db.execSQL("DROP TABLE IF EXISTS `cartData`");
                _db.execSQL("DROP TABLE IF EXISTS `cartDataAddress`");
                _db.execSQL("DROP TABLE IF EXISTS `cartDataFreight`");
                _db.execSQL("DROP TABLE IF EXISTS `cartDataObservation`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the open database and starting the invalidation tracker here is what
                // lets the base class run queries and lets LiveData see table changes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            // Returning valid skips any check of these tables against the entity classes, so a
            // column change must be made here and in CartDAO_Impl together.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Version 1 is the only schema, created by createAllTables above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the SQL table names exactly; a write through the DAO marks its
        // table changed, and that is what re-runs the LiveData queries reading it.
        return new InvalidationTracker(this, "cartData", "cartDataAddress", "cartDataFreight", "cartDataObservation");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread even though AppDatabase allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cartData`");
            _db.execSQL("DELETE FROM `cartDataAddress`");
            _db.execSQL("DELETE FROM `cartDataFreight`");
            _db.execSQL("DELETE FROM `cartDataObservation`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the WAL checkpoint writes the changes back to the main
            // file, and VACUUM then shrinks it; VACUUM cannot run inside a transaction, so it is
            // skipped while an outer one is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CartDAO cartDAO() {
        // Returns without the lock once the DAO exists; the synchronized block checks again so two
        // threads don't each build one.
        if (_cartDAO != null) {
            return _cartDAO;
        }
        synchronized (this) {
            if (_cartDAO == null) {
                _cartDAO = new CartDAO_Impl(this);
            }
            return _cartDAO;
        }
    }
}
