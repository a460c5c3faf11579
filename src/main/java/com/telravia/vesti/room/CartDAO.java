/*
 * Room reads these annotations to give each method its SQL. The per-brand key is scheme_url,
 * except in cartDataFreight, where the column is schemeUrl. Inserts replace rows that clash on a
 * primary or unique key, and deletes and plain return types run on the caller's thread. LiveData
 * queries run in the background and emit again whenever a table they read changes.
 */
package com.telravia.vesti.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.Observation;
import com.telravia.vesti.room.model.BrandsOnCart;

import java.util.List;

/**
 * The cart's DAO: items in cartData, plus the address, freights and observation kept per brand
 * (scheme URL). CartDAO_Impl is its implementation.
 */
@Dao
public interface CartDAO {

    /**
     * An item whose id is already in the cart replaces the old row through the unique index on id,
     * so a product is listed only once.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BrandSalesItem brandSalesItem);

    /**
     * scheme_url is the primary key, so this overwrites the brand's previous address.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAddress(Address address);

    /**
     * Rows are keyed by an autoincrement id, so a freight with a fresh id is added beside the
     * brand's others rather than replacing them; deleteFreights clears the brand's set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFreight(Freight freight);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertObservation(Observation observation);

    /**
     * Removes the row with that id; an unknown id deletes nothing.
     */
    @Query("DELETE from cartData WHERE id == :productId")
    void removeItem(String productId);

    @Query("DELETE from cartData WHERE scheme_url == :brandSchemeUrl")
    void removeBrand(String brandSchemeUrl);

    @Query("DELETE from cartDataAddress where scheme_url == :schemeUrl")
    void deleteAddress(String schemeUrl);

    @Query("DELETE FROM cartdatafreight where schemeUrl == :schemeUrl")
    void deleteFreights(String schemeUrl);

    @Query("DELETE FROM cartDataObservation where scheme_url == :schemeUrl")
    void deleteObservation(String schemeUrl);

    @Query("DELETE from cartData")
    void deleteAll();

    @Query("DELETE from cartDataAddress")
    void deleteAllAddress();

    @Query("DELETE from cartDataFreight")
    void deleteAllFreights();

    @Query("DELETE from cartDataObservation")
    void deleteAllObservations();

    @Query("SELECT * from cartData")
    LiveData<List<BrandSalesItem>> getAll();

    @Query("SELECT * from cartData WHERE scheme_url == :schemeUrl ORDER BY order_id")
    LiveData<List<BrandSalesItem>> getBrandList(String schemeUrl);

    /**
     * Emits null when no row has that id.
     */
    @Query("SELECT * from cartData WHERE id == :productId")
    LiveData<BrandSalesItem> getCartItem(String productId);

    /**
     * COUNT(id) skips rows whose id is null.
     */
    @Query("SELECT COUNT(id) FROM cartData WHERE scheme_url = :schemeUrl")
    LiveData<Integer> getNumberOfProducts(String schemeUrl);

    /**
     * The same count, returned synchronously on the calling thread, which AppDatabase allows on
     * the main thread.
     */
    @Query("SELECT COUNT(id) FROM cartData WHERE scheme_url = :schemeUrl")
    int getNumberOfProductsInst(String schemeUrl);

    /**
     * One row per brand, with its number of distinct items; a brand with no items gets no row at
     * all.
     */
    @Query("SELECT COUNT(DISTINCT id) as count, scheme_url FROM cartData GROUP BY scheme_url")
    LiveData<List<BrandsOnCart>> getAllBrandsOnCart();

    /**
     * Emits null when the brand has no stored address.
     */
    @Query("SELECT * from cartDataAddress where scheme_url == :schemeUrl")
    LiveData<Address> getAddress(String schemeUrl);

    @Query("SELECT * FROM cartDataFreight where schemeUrl == :schemeUrl")
    LiveData<List<Freight>> getFreights(String schemeUrl);

    @Query("SELECT * FROM cartDataObservation where scheme_url == :schemeUrl")
    LiveData<Observation> getObservation(String schemeUrl);
}
