/*
 * Stores the shopping cart in four local SQLite tables through Room and reads it back. Products go
 * to cartData, and addresses, freight options and observations go to their own tables. Every table
 * except cartDataFreight keys rows by a scheme_url column; cartDataFreight uses schemeUrl. Write
 * methods run one statement inside their own transaction and return nothing. Most read methods
 * return LiveData, which reruns its query whenever the named table changes, so a write through
 * this class shows up in active observers. One shared DataTypeConverter turns list, state and city
 * values into strings when binding and back into objects when reading.
 */
package com.telravia.vesti.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.Observation;
import com.telravia.vesti.room.model.BrandsOnCart;
import com.telravia.vesti.util.DataTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CartDAO by binding entity fields to prepared SQL and mapping cursor rows back to
 * entities. Nothing here enforces that cart rows share a scheme_url. Callers use these methods to
 * group products, addresses, freights and observations per scheme and to clear them.
 */
public final class CartDAO_Impl implements CartDAO {
    /**
     * The same converter instance serves every insert bind and every read mapping. The string form
     * it writes for images, packs, colors, state and city is therefore the form it must parse on
     * the way back.
     */
    private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();
    /**
     * Every statement, transaction and LiveData query goes through this database, and its
     * invalidation tracker drives the LiveData refreshes.
     */
    private final RoomDatabase __db;
    /**
     * Each adapter owns one INSERT OR REPLACE statement and a bind method that copies an entity's
     * fields into that statement's placeholders.
     */
    private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;
    private final EntityInsertionAdapter<BrandSalesItem> __insertionAdapterOfBrandSalesItem;
    private final EntityInsertionAdapter<Freight> __insertionAdapterOfFreight;
    private final EntityInsertionAdapter<Observation> __insertionAdapterOfObservation;
    /**
     * These shared statements take no entity. Each method acquires one, binds at most one
     * argument, runs it and releases it so that later calls can reuse the compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddress;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFreights;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllObservations;
    private final SharedSQLiteStatement __preparedStmtOfDeleteFreights;
    private final SharedSQLiteStatement __preparedStmtOfDeleteObservation;
    private final SharedSQLiteStatement __preparedStmtOfRemoveBrand;
    private final SharedSQLiteStatement __preparedStmtOfRemoveItem;

    public CartDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Placeholder numbers in bind must match the column order in createQuery below. Adding or
        // moving a column means changing both, or values land in the wrong columns without any
        // error.
        this.__insertionAdapterOfBrandSalesItem = new EntityInsertionAdapter<BrandSalesItem>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrandSalesItem brandSalesItem) {
                // Each nullable reference is checked before binding because SQLite needs an
                // explicit NULL. The same check-then-bindNull pattern repeats for every nullable
                // field in all four adapters.
                if (brandSalesItem.getOrderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, brandSalesItem.getOrderId().longValue());
                }
                if (brandSalesItem.getId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, brandSalesItem.getId());
                }
                if (brandSalesItem.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, brandSalesItem.getName());
                }
                // domainId is bound with no null check, so the getter yields a primitive or an
                // unboxed value; a null box here would throw before the insert runs.
                supportSQLiteStatement.bindLong(4, brandSalesItem.getDomainId());
                if (brandSalesItem.getCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, brandSalesItem.getCode());
                }
                if (brandSalesItem.getFeaturedAt() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, brandSalesItem.getFeaturedAt());
                }
                if (brandSalesItem.getDescription() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, brandSalesItem.getDescription());
                }
                if (brandSalesItem.getComposition() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, brandSalesItem.getComposition());
                }
                if (brandSalesItem.getPrice() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, brandSalesItem.getPrice());
                }
                if (brandSalesItem.getPriceDetails() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, brandSalesItem.getPriceDetails());
                }
                if (brandSalesItem.getBrandName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, brandSalesItem.getBrandName());
                }
                // Booleans are stored as the integers 1 and 0. The read methods turn them back
                // with getInt(...) != 0, so any nonzero stored value also reads as true.
                supportSQLiteStatement.bindLong(12, brandSalesItem.isActive() ? 1L : 0L);
                supportSQLiteStatement.bindLong(13, brandSalesItem.isStockout() ? 1L : 0L);
                if (brandSalesItem.getCompanyId() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, brandSalesItem.getCompanyId());
                }
                if (brandSalesItem.getCompanyName() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, brandSalesItem.getCompanyName());
                }
                if (brandSalesItem.getIcon() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, brandSalesItem.getIcon());
                }
                // The converter flattens the image list into one string. A null result is stored
                // as NULL in the images column, and stringToListImage decides what that NULL
                // becomes on read.
                String ListImageToString = CartDAO_Impl.this.__dataTypeConverter.ListImageToString(brandSalesItem.getImages());
                if (ListImageToString == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, ListImageToString);
                }
                if (brandSalesItem.getPtype() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, brandSalesItem.getPtype());
                }
                // Packs and colors go through the same converter to string form; on read,
                // stringToListPacks and stringToListColor reverse it.
                String ListPacksToString = CartDAO_Impl.this.__dataTypeConverter.ListPacksToString(brandSalesItem.getPacks());
                if (ListPacksToString == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, ListPacksToString);
                }
                String ListColorToString = CartDAO_Impl.this.__dataTypeConverter.ListColorToString(brandSalesItem.getColors());
                if (ListColorToString == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, ListColorToString);
                }
                if (brandSalesItem.getOriginalPrice() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, brandSalesItem.getOriginalPrice());
                }
                // The promotion flag uses the same 1/0 encoding as active and stockout.
                supportSQLiteStatement.bindLong(22, brandSalesItem.isPromotion() ? 1L : 0L);
                if (brandSalesItem.getPriceOff() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, brandSalesItem.getPriceOff());
                }
                if (brandSalesItem.getSchemeUrl() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, brandSalesItem.getSchemeUrl());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means an insert that hits an existing key or unique constraint
                // deletes the old row and writes this one. Re-inserting the same product
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `cartData` (`order_id`,`id`,`name`,`domain_id`,`code`,`featured_at`,`description`,`composition`,`price`,`price_details`,`brand_name`,`active`,`stockout`,`company_id`,`company_name`,`icon`,`images`,`ptype`,`packs`,`colors`,`original_price`,`promotion`,`price_off`,`scheme_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds an Address into cartDataAddress. The 15 placeholders follow the column list in its
        // createQuery.
        this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Address address) {
                // billing carries a three-state value: NULL when the Boolean is absent, otherwise
                // 1 for true and 0 for false.
                Integer billing;
                if (address.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, address.getId());
                }
                if (address.getAddress() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, address.getAddress());
                }
                if (address.getComplement() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, address.getComplement());
                }
                if (address.getNeighborhood() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, address.getNeighborhood());
                }
                if (address.getAddressNumber() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, address.getAddressNumber());
                }
                if (address.getReference() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, address.getReference());
                }
                if (address.getCep() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, address.getCep());
                }
                // A null Boolean is kept as NULL instead of being stored as false, so getAddress
                // can give back null rather than a made-up false.
                if (address.getBilling() == null) {
                    billing = null;
                } else {
                    billing = Integer.valueOf(address.getBilling().booleanValue() ? 1 : 0);
                }
                if (billing == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, billing.intValue());
                }
                if (address.getRecipient() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, address.getRecipient());
                }
                // State and city objects are stored as converter strings. getAddress rebuilds them
                // with StringToState and StringToCity, so both directions must agree on the
                // format.
                String StateToString = CartDAO_Impl.this.__dataTypeConverter.StateToString(address.getState());
                if (StateToString == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, StateToString);
                }
                String CityToString = CartDAO_Impl.this.__dataTypeConverter.CityToString(address.getCity());
                if (CityToString == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, CityToString);
                }
                if (address.getCompany_id() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, address.getCompany_id());
                }
                if (address.getTittle() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, address.getTittle());
                }
                // isMarked is a non-null boolean stored as 1/0, unlike billing, which allows NULL.
                supportSQLiteStatement.bindLong(14, address.isMarked() ? 1L : 0L);
                if (address.getSchemeUrl() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, address.getSchemeUrl());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cartDataAddress` (`id`,`address`,`complement`,`neighborhood`,`address_number`,`reference`,`cep`,`billing`,`recipient`,`state`,`city`,`company_id`,`tittle`,`isMarked`,`scheme_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds a Freight into cartDataFreight. Its grouping column is named schemeUrl, not
        // scheme_url as in the other three tables.
        this.__insertionAdapterOfFreight = new EntityInsertionAdapter<Freight>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Freight freight) {
                // The id is bound as a long even when it is 0. The nullif in the INSERT turns 0
                // into NULL.
                supportSQLiteStatement.bindLong(1, freight.getId());
                if (freight.getDescricao() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, freight.getDescricao());
                }
                if (freight.getValor_frete() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    // The Float value is widened to double for binding and narrowed again by
                    // getFloat in getFreights. For example, 12.5f is stored as 12.5 and read back
                    // as 12.5f.
                    supportSQLiteStatement.bindDouble(3, freight.getValor_frete().floatValue());
                }
                if (freight.getPrazo() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, freight.getPrazo());
                }
                supportSQLiteStatement.bindLong(5, freight.isMarked() ? 1L : 0L);
                if (freight.getSchemeUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, freight.getSchemeUrl());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL whenever the bound id is 0. A new Freight left at id 0
                // is therefore handed to the database to assign an id if the column is an
                // auto-assigned integer key, instead of replacing a row keyed 0.
                return "INSERT OR REPLACE INTO `cartDataFreight` (`id`,`descricao`,`valor_frete`,`prazo`,`isMarked`,`schemeUrl`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Binds an Observation: the id at position 1, then scheme_url, then the observation text.
        this.__insertionAdapterOfObservation = new EntityInsertionAdapter<Observation>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Observation observation) {
                supportSQLiteStatement.bindLong(1, observation.getId());
                if (observation.getSchemeUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, observation.getSchemeUrl());
                }
                if (observation.getObservation() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, observation.getObservation());
                }
            }

            @Override
            public String createQuery() {
                // The same nullif(?, 0) rule as for freights applies, so an Observation with id 0
                // goes in with a NULL id.
                return "INSERT OR REPLACE INTO `cartDataObservation` (`id`,`scheme_url`,`observation`) VALUES (nullif(?, 0),?,?)";
            }
        };
        // Deletes cart products by product id. Every row whose id equals the argument goes,
        // whatever its scheme_url.
        this.__preparedStmtOfRemoveItem = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartData WHERE id == ?";
            }
        };
        // Deletes all cart products for one scheme_url. Rows for that scheme in the address,
        // freight and observation tables are left untouched.
        this.__preparedStmtOfRemoveBrand = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartData WHERE scheme_url == ?";
            }
        };
        this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartDataAddress where scheme_url == ?";
            }
        };
        this.__preparedStmtOfDeleteFreights = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so cartdatafreight names the
                // same table as cartDataFreight. The filter uses that table's schemeUrl column.
                return "DELETE FROM cartdatafreight where schemeUrl == ?";
            }
        };
        this.__preparedStmtOfDeleteObservation = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM cartDataObservation where scheme_url == ?";
            }
        };
        // Clears only cartData. Addresses, freights and observations each have their own
        // delete-all statement below.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartData";
            }
        };
        this.__preparedStmtOfDeleteAllAddress = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartDataAddress";
            }
        };
        this.__preparedStmtOfDeleteAllFreights = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartDataFreight";
            }
        };
        this.__preparedStmtOfDeleteAllObservations = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE from cartDataObservation";
            }
        };
    }

    @Override
    public void insert(final BrandSalesItem brandSalesItem) {
        // Throws if called from within a coroutine-based Room transaction, where this blocking
        // call is not allowed. The same guard opens every synchronous method here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBrandSalesItem.insert(brandSalesItem);
            // Without this mark, endTransaction would roll the insert back even though no
            // exception occurred.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed on both the success and the exception
            // path. An open transaction would otherwise block later writes on this connection.
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAddress(final Address address) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAddress.insert(address);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertFreight(final Freight freight) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFreight.insert(freight);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertObservation(final Observation observation) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfObservation.insert(observation);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void removeItem(String productId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquiring hands out the shared compiled statement if it is free. Binding must follow,
        // because a reused statement may still hold an earlier argument.
        SupportSQLiteStatement statement = this.__preparedStmtOfRemoveItem.acquire();
        if (productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, productId);
        }
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but this method discards it,
            // so callers cannot tell whether anything matched.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction ends, and in finally, so a
            // failing delete still returns it for reuse.
            this.__preparedStmtOfRemoveItem.release(statement);
        }
    }

    @Override
    public void removeBrand(String brandSchemeUrl) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfRemoveBrand.acquire();
        if (brandSchemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, brandSchemeUrl);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveBrand.release(statement);
        }
    }

    @Override
    public void deleteAddress(String schemeUrl) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAddress.acquire();
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAddress.release(statement);
        }
    }

    @Override
    public void deleteFreights(String schemeUrl) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteFreights.acquire();
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFreights.release(statement);
        }
    }

    @Override
    public void deleteObservation(String schemeUrl) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteObservation.acquire();
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteObservation.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public void deleteAllAddress() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllAddress.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllAddress.release(statement);
        }
    }

    @Override
    public void deleteAllFreights() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllFreights.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllFreights.release(statement);
        }
    }

    @Override
    public void deleteAllObservations() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllObservations.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllObservations.release(statement);
        }
    }

    @Override
    public LiveData<List<BrandSalesItem>> getAll() {
        // The query object is built once and reused for every rerun of the callable. It is
        // released only in finalize below, not after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from cartData", 0);
        // The tracker reruns the callable whenever cartData changes and posts the new list. The
        // false flag means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartData"}, false, new Callable<List<BrandSalesItem>>() {
            @Override
            public List<BrandSalesItem> call() throws Exception {
                // No cancellation signal is passed, so a running query finishes even if nobody
                // observes it anymore.
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    // Columns are looked up by name once per run. getColumnIndexOrThrow throws if
                    // the table lacks one, failing the whole load instead of returning partial
                    // items.
                    int indexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfDomainId = CursorUtil.getColumnIndexOrThrow(cursor, "domain_id");
                    int indexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int indexOfFeaturedAt = CursorUtil.getColumnIndexOrThrow(cursor, "featured_at");
                    int indexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int indexOfComposition = CursorUtil.getColumnIndexOrThrow(cursor, "composition");
                    int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int indexOfPriceDetails = CursorUtil.getColumnIndexOrThrow(cursor, "price_details");
                    int indexOfBrandName = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name");
                    int indexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int indexOfStockout = CursorUtil.getColumnIndexOrThrow(cursor, "stockout");
                    int indexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
                    int indexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    int indexOfPtype = CursorUtil.getColumnIndexOrThrow(cursor, "ptype");
                    int indexOfPacks = CursorUtil.getColumnIndexOrThrow(cursor, "packs");
                    int indexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                    int indexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "original_price");
                    int indexOfPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotion");
                    int indexOfPriceOff = CursorUtil.getColumnIndexOrThrow(cursor, "price_off");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "scheme_url");
                    // Pre-sizing to the row count avoids list growth. An empty table yields an
                    // empty list, never null.
                    ArrayList<BrandSalesItem> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BrandSalesItem brandSalesItem = new BrandSalesItem();
                        // order_id is the only nullable numeric column, so isNull is checked
                        // first. Otherwise the getter would turn NULL into a number instead of
                        // null.
                        brandSalesItem.setOrderId(cursor.isNull(indexOfOrderId) ? null : Long.valueOf(cursor.getLong(indexOfOrderId)));
                        brandSalesItem.setId(cursor.getString(indexOfId));
                        brandSalesItem.setName(cursor.getString(indexOfName));
                        brandSalesItem.setDomainId(cursor.getInt(indexOfDomainId));
                        brandSalesItem.setCode(cursor.getString(indexOfCode));
                        brandSalesItem.setFeaturedAt(cursor.getString(indexOfFeaturedAt));
                        brandSalesItem.setDescription(cursor.getString(indexOfDescription));
                        brandSalesItem.setComposition(cursor.getString(indexOfComposition));
                        brandSalesItem.setPrice(cursor.getString(indexOfPrice));
                        brandSalesItem.setPriceDetails(cursor.getString(indexOfPriceDetails));
                        brandSalesItem.setBrandName(cursor.getString(indexOfBrandName));
                        brandSalesItem.setActive(cursor.getInt(indexOfActive) != 0);
                        brandSalesItem.setStockout(cursor.getInt(indexOfStockout) != 0);
                        brandSalesItem.setCompanyId(cursor.getString(indexOfCompanyId));
                        brandSalesItem.setCompanyName(cursor.getString(indexOfCompanyName));
                        brandSalesItem.setIcon(cursor.getString(indexOfIcon));
                        // List columns go back through the same converter that flattened them in
                        // the insert adapter.
                        brandSalesItem.setImages(CartDAO_Impl.this.__dataTypeConverter.stringToListImage(cursor.getString(indexOfImages)));
                        brandSalesItem.setPtype(cursor.getString(indexOfPtype));
                        brandSalesItem.setPacks(CartDAO_Impl.this.__dataTypeConverter.stringToListPacks(cursor.getString(indexOfPacks)));
                        brandSalesItem.setColors(CartDAO_Impl.this.__dataTypeConverter.stringToListColor(cursor.getString(indexOfColors)));
                        brandSalesItem.setOriginalPrice(cursor.getString(indexOfOriginalPrice));
                        brandSalesItem.setPromotion(cursor.getInt(indexOfPromotion) != 0);
                        brandSalesItem.setPriceOff(cursor.getString(indexOfPriceOff));
                        brandSalesItem.setSchemeUrl(cursor.getString(indexOfSchemeUrl));
                        arrayList.add(brandSalesItem);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // Releasing the query in finalize frees it only when the callable is
            // garbage-collected, that is, once the LiveData itself is no longer referenced.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<BrandSalesItem>> getBrandList(String schemeUrl) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from cartData WHERE scheme_url == ? ORDER BY order_id", 1);
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        // Like getAll, this refreshes on any cartData change, including changes to other schemes'
        // rows.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartData"}, false, new Callable<List<BrandSalesItem>>() {
            @Override
            public List<BrandSalesItem> call() throws Exception {
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    int indexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfDomainId = CursorUtil.getColumnIndexOrThrow(cursor, "domain_id");
                    int indexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int indexOfFeaturedAt = CursorUtil.getColumnIndexOrThrow(cursor, "featured_at");
                    int indexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int indexOfComposition = CursorUtil.getColumnIndexOrThrow(cursor, "composition");
                    int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int indexOfPriceDetails = CursorUtil.getColumnIndexOrThrow(cursor, "price_details");
                    int indexOfBrandName = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name");
                    int indexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int indexOfStockout = CursorUtil.getColumnIndexOrThrow(cursor, "stockout");
                    int indexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
                    int indexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    int indexOfPtype = CursorUtil.getColumnIndexOrThrow(cursor, "ptype");
                    int indexOfPacks = CursorUtil.getColumnIndexOrThrow(cursor, "packs");
                    int indexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                    int indexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "original_price");
                    int indexOfPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotion");
                    int indexOfPriceOff = CursorUtil.getColumnIndexOrThrow(cursor, "price_off");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "scheme_url");
                    ArrayList<BrandSalesItem> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BrandSalesItem brandSalesItem = new BrandSalesItem();
                        brandSalesItem.setOrderId(cursor.isNull(indexOfOrderId) ? null : Long.valueOf(cursor.getLong(indexOfOrderId)));
                        brandSalesItem.setId(cursor.getString(indexOfId));
                        brandSalesItem.setName(cursor.getString(indexOfName));
                        brandSalesItem.setDomainId(cursor.getInt(indexOfDomainId));
                        brandSalesItem.setCode(cursor.getString(indexOfCode));
                        brandSalesItem.setFeaturedAt(cursor.getString(indexOfFeaturedAt));
                        brandSalesItem.setDescription(cursor.getString(indexOfDescription));
                        brandSalesItem.setComposition(cursor.getString(indexOfComposition));
                        brandSalesItem.setPrice(cursor.getString(indexOfPrice));
                        brandSalesItem.setPriceDetails(cursor.getString(indexOfPriceDetails));
                        brandSalesItem.setBrandName(cursor.getString(indexOfBrandName));
                        brandSalesItem.setActive(cursor.getInt(indexOfActive) != 0);
                        brandSalesItem.setStockout(cursor.getInt(indexOfStockout) != 0);
                        brandSalesItem.setCompanyId(cursor.getString(indexOfCompanyId));
                        brandSalesItem.setCompanyName(cursor.getString(indexOfCompanyName));
                        brandSalesItem.setIcon(cursor.getString(indexOfIcon));
                        brandSalesItem.setImages(CartDAO_Impl.this.__dataTypeConverter.stringToListImage(cursor.getString(indexOfImages)));
                        brandSalesItem.setPtype(cursor.getString(indexOfPtype));
                        brandSalesItem.setPacks(CartDAO_Impl.this.__dataTypeConverter.stringToListPacks(cursor.getString(indexOfPacks)));
                        brandSalesItem.setColors(CartDAO_Impl.this.__dataTypeConverter.stringToListColor(cursor.getString(indexOfColors)));
                        brandSalesItem.setOriginalPrice(cursor.getString(indexOfOriginalPrice));
                        brandSalesItem.setPromotion(cursor.getInt(indexOfPromotion) != 0);
                        brandSalesItem.setPriceOff(cursor.getString(indexOfPriceOff));
                        brandSalesItem.setSchemeUrl(cursor.getString(indexOfSchemeUrl));
                        arrayList.add(brandSalesItem);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<BrandSalesItem> getCartItem(String productId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from cartData WHERE id == ?", 1);
        if (productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, productId);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartData"}, false, new Callable<BrandSalesItem>() {
            @Override
            public BrandSalesItem call() throws Exception {
                BrandSalesItem brandSalesItem = null;
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    int indexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfDomainId = CursorUtil.getColumnIndexOrThrow(cursor, "domain_id");
                    int indexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int indexOfFeaturedAt = CursorUtil.getColumnIndexOrThrow(cursor, "featured_at");
                    int indexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int indexOfComposition = CursorUtil.getColumnIndexOrThrow(cursor, "composition");
                    int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int indexOfPriceDetails = CursorUtil.getColumnIndexOrThrow(cursor, "price_details");
                    int indexOfBrandName = CursorUtil.getColumnIndexOrThrow(cursor, "brand_name");
                    int indexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int indexOfStockout = CursorUtil.getColumnIndexOrThrow(cursor, "stockout");
                    int indexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
                    int indexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "company_name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    int indexOfPtype = CursorUtil.getColumnIndexOrThrow(cursor, "ptype");
                    int indexOfPacks = CursorUtil.getColumnIndexOrThrow(cursor, "packs");
                    int indexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                    int indexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(cursor, "original_price");
                    int indexOfPromotion = CursorUtil.getColumnIndexOrThrow(cursor, "promotion");
                    int indexOfPriceOff = CursorUtil.getColumnIndexOrThrow(cursor, "price_off");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "scheme_url");
                    // Only the first matching row is read. If several rows share the id, which one
                    // comes back is left to SQLite.
                    if (cursor.moveToFirst()) {
                        brandSalesItem = new BrandSalesItem();
                        brandSalesItem.setOrderId(cursor.isNull(indexOfOrderId) ? null : Long.valueOf(cursor.getLong(indexOfOrderId)));
                        brandSalesItem.setId(cursor.getString(indexOfId));
                        brandSalesItem.setName(cursor.getString(indexOfName));
                        brandSalesItem.setDomainId(cursor.getInt(indexOfDomainId));
                        brandSalesItem.setCode(cursor.getString(indexOfCode));
                        brandSalesItem.setFeaturedAt(cursor.getString(indexOfFeaturedAt));
                        brandSalesItem.setDescription(cursor.getString(indexOfDescription));
                        brandSalesItem.setComposition(cursor.getString(indexOfComposition));
                        brandSalesItem.setPrice(cursor.getString(indexOfPrice));
                        brandSalesItem.setPriceDetails(cursor.getString(indexOfPriceDetails));
                        brandSalesItem.setBrandName(cursor.getString(indexOfBrandName));
                        brandSalesItem.setActive(cursor.getInt(indexOfActive) != 0);
                        brandSalesItem.setStockout(cursor.getInt(indexOfStockout) != 0);
                        brandSalesItem.setCompanyId(cursor.getString(indexOfCompanyId));
                        brandSalesItem.setCompanyName(cursor.getString(indexOfCompanyName));
                        brandSalesItem.setIcon(cursor.getString(indexOfIcon));
                        brandSalesItem.setImages(CartDAO_Impl.this.__dataTypeConverter.stringToListImage(cursor.getString(indexOfImages)));
                        brandSalesItem.setPtype(cursor.getString(indexOfPtype));
                        brandSalesItem.setPacks(CartDAO_Impl.this.__dataTypeConverter.stringToListPacks(cursor.getString(indexOfPacks)));
                        brandSalesItem.setColors(CartDAO_Impl.this.__dataTypeConverter.stringToListColor(cursor.getString(indexOfColors)));
                        brandSalesItem.setOriginalPrice(cursor.getString(indexOfOriginalPrice));
                        brandSalesItem.setPromotion(cursor.getInt(indexOfPromotion) != 0);
                        brandSalesItem.setPriceOff(cursor.getString(indexOfPriceOff));
                        brandSalesItem.setSchemeUrl(cursor.getString(indexOfSchemeUrl));
                    }
                    return brandSalesItem;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getNumberOfProducts(String schemeUrl) {
        // COUNT(id) skips rows whose id is NULL. For example, three rows for scheme s where one id
        // is NULL count as 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM cartData WHERE scheme_url = ?", 1);
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartData"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    // COUNT always yields exactly one non-NULL row, so the null branch is only
                    // reached if that does not hold. Observers should still handle a null value.
                    return (!cursor.moveToFirst() || cursor.isNull(0)) ? null : cursor.getInt(0);
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public int getNumberOfProductsInst(String schemeUrl) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM cartData WHERE scheme_url = ?", 1);
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        // The guard runs after binding but before the query, so a forbidden call still throws
        // before any database work.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Returns 0 if the cursor has no row, although COUNT normally always returns one.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // Unlike the LiveData queries, this query is used once, so it is released right away
            // together with the cursor.
            statement.release();
        }
    }

    @Override
    public LiveData<List<BrandsOnCart>> getAllBrandsOnCart() {
        // COUNT(DISTINCT id) counts a repeated id once and ignores NULL ids. Rows with a NULL
        // scheme_url form a group of their own.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT id) as count, scheme_url FROM cartData GROUP BY scheme_url", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartData"}, false, new Callable<List<BrandsOnCart>>() {
            @Override
            public List<BrandsOnCart> call() throws Exception {
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    int indexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "scheme_url");
                    ArrayList<BrandsOnCart> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor takes the count first, then the scheme_url, following
                        // the two selected columns.
                        arrayList.add(new BrandsOnCart(cursor.getInt(indexOfCount), cursor.getString(indexOfSchemeUrl)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<Address> getAddress(String schemeUrl) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from cartDataAddress where scheme_url == ?", 1);
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        // Only cartDataAddress is watched, so product changes do not rerun this query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartDataAddress"}, false, new Callable<Address>() {
            @Override
            public Address call() throws Exception {
                Integer billing;
                Address address = null;
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int indexOfComplement = CursorUtil.getColumnIndexOrThrow(cursor, "complement");
                    int indexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(cursor, "neighborhood");
                    int indexOfAddressNumber = CursorUtil.getColumnIndexOrThrow(cursor, "address_number");
                    int indexOfReference = CursorUtil.getColumnIndexOrThrow(cursor, "reference");
                    int indexOfCep = CursorUtil.getColumnIndexOrThrow(cursor, "cep");
                    int indexOfBilling = CursorUtil.getColumnIndexOrThrow(cursor, "billing");
                    int indexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
                    int indexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int indexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int indexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
                    int indexOfTittle = CursorUtil.getColumnIndexOrThrow(cursor, "tittle");
                    int indexOfIsMarked = CursorUtil.getColumnIndexOrThrow(cursor, "isMarked");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "scheme_url");
                    // Only the first matching row is mapped; any other address rows with the same
                    // scheme_url are ignored.
                    if (cursor.moveToFirst()) {
                        address = new Address();
                        address.setId(cursor.getString(indexOfId));
                        address.setAddress(cursor.getString(indexOfAddress));
                        address.setComplement(cursor.getString(indexOfComplement));
                        address.setNeighborhood(cursor.getString(indexOfNeighborhood));
                        address.setAddressNumber(cursor.getString(indexOfAddressNumber));
                        address.setReference(cursor.getString(indexOfReference));
                        address.setCep(cursor.getString(indexOfCep));
                        // This reverses the three-state billing encoding: NULL becomes null, and
                        // any nonzero integer becomes true.
                        if (cursor.isNull(indexOfBilling)) {
                            billing = null;
                        } else {
                            billing = Integer.valueOf(cursor.getInt(indexOfBilling));
                        }
                        address.setBilling(billing == null ? null : Boolean.valueOf(billing.intValue() != 0));
                        address.setRecipient(cursor.getString(indexOfRecipient));
                        // State and city are rebuilt by the converter from the strings written by
                        // StateToString and CityToString.
                        address.setState(CartDAO_Impl.this.__dataTypeConverter.StringToState(cursor.getString(indexOfState)));
                        address.setCity(CartDAO_Impl.this.__dataTypeConverter.StringToCity(cursor.getString(indexOfCity)));
                        address.setCompany_id(cursor.getString(indexOfCompanyId));
                        address.setTittle(cursor.getString(indexOfTittle));
                        address.setMarked(cursor.getInt(indexOfIsMarked) != 0);
                        address.setSchemeUrl(cursor.getString(indexOfSchemeUrl));
                    }
                    return address;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Freight>> getFreights(String schemeUrl) {
        // This table's column is schemeUrl, matching its adapter and deleteFreights rather than
        // the scheme_url used elsewhere.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cartDataFreight where schemeUrl == ?", 1);
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartDataFreight"}, false, new Callable<List<Freight>>() {
            @Override
            public List<Freight> call() throws Exception {
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfDescricao = CursorUtil.getColumnIndexOrThrow(cursor, "descricao");
                    int indexOfValorFrete = CursorUtil.getColumnIndexOrThrow(cursor, "valor_frete");
                    int indexOfPrazo = CursorUtil.getColumnIndexOrThrow(cursor, "prazo");
                    int indexOfIsMarked = CursorUtil.getColumnIndexOrThrow(cursor, "isMarked");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "schemeUrl");
                    ArrayList<Freight> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Freight freight = new Freight();
                        // The id is read as a plain long. A NULL id would be read as a number here
                        // rather than as null, since no isNull check is made.
                        freight.setId(cursor.getLong(indexOfId));
                        freight.setDescricao(cursor.getString(indexOfDescricao));
                        // A NULL freight value stays null instead of becoming 0, which keeps "no
                        // price" apart from "free".
                        freight.setValor_frete(cursor.isNull(indexOfValorFrete) ? null : Float.valueOf(cursor.getFloat(indexOfValorFrete)));
                        freight.setPrazo(cursor.getString(indexOfPrazo));
                        freight.setMarked(cursor.getInt(indexOfIsMarked) != 0);
                        freight.setSchemeUrl(cursor.getString(indexOfSchemeUrl));
                        arrayList.add(freight);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<Observation> getObservation(String schemeUrl) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cartDataObservation where scheme_url == ?", 1);
        if (schemeUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, schemeUrl);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"cartDataObservation"}, false, new Callable<Observation>() {
            @Override
            public Observation call() throws Exception {
                Observation observation = null;
                Cursor cursor = DBUtil.query(CartDAO_Impl.this.__db, statement, false, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfSchemeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "scheme_url");
                    int indexOfObservation = CursorUtil.getColumnIndexOrThrow(cursor, "observation");
                    // As with getAddress, only the first matching row is read.
                    if (cursor.moveToFirst()) {
                        observation = new Observation();
                        observation.setId(cursor.getLong(indexOfId));
                        observation.setSchemeUrl(cursor.getString(indexOfSchemeUrl));
                        observation.setObservation(cursor.getString(indexOfObservation));
                    }
                    return observation;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
