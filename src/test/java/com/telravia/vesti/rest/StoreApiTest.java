/*
 * Covers the brand catalogue, store, config and follow calls, and the caching rules of getStores.
 * The second test uses identity (assertSame and assertNotSame) to tell a list served from
 * ApiUtil's cached first page from one built by a new request. It ages that cache by writing
 * ApiUtil's private static storesCacheDate through reflection. Calls without a token pass null.
 */
package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.CatalogueOnlineModel;
import com.telravia.vesti.rest.models.api.ConfigResponse;
import com.telravia.vesti.rest.models.api.Store;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class StoreApiTest extends ApiTestSupport {

    @Test
    public void storeCalls() throws Exception {
        // The brand is looked up by its scheme name, and its id then feeds getStore.
        Store brand = success(ApiUtil.getCatalogueOnline(ctx, null, BRAND)).getResponse();
        assertEquals("Marca Jeans", brand.getName());
        // Unlike the config call, an unknown catalogue keeps the server's message and reports
        // success false in its data.
        Resource<CatalogueOnlineModel> unknown = await(ApiUtil.getCatalogueOnline(ctx, null, "nenhuma"));
        assertEquals("Catálogo não encontrado", unknown.message);
        assertEquals(false, unknown.data.getResult().getSuccess());

        Store store = success(ApiUtil.getStore(ctx, null, brand.getId())).getResponse();
        assertEquals("11987654321", store.getPhone1());

        ConfigResponse configs = success(ApiUtil.getConfigs(ctx, null, BRAND));
        // All three config flags are asserted together, so a failure does not say which flag
        // differs.
        assertTrue(configs.getHasStockControl() && configs.getShowBrandName() && !configs.getFreightAuction());
        assertEquals(ctx.getString(R.string.unknownError), await(ApiUtil.getConfigs(ctx, null, "nenhuma")).message);

        // follow reads its outcome from "response"
        String token = token();
        // Follow's success value is the string "true"; an unknown brand turns into ERROR.
        assertEquals("true", success(ApiUtil.follow(ctx, token, "atelieaurora", true)));
        assertEquals(Resource.Status.ERROR, await(ApiUtil.follow(ctx, token, "nenhuma", true)).status);
    }

    @Test
    public void getStoresPagesSearchesAndCachesTheFirstPage() throws Exception {
        // Drops any page cached by an earlier test, so the first-page checks below start from a
        // real request.
        ApiUtil.invalidateCache();
        // Page 2 with one store per page; the response reports that page number.
        assertEquals(2, success(ApiUtil.getStores(ctx, null, null, "name", 2, 1, false)).getCurrentPage());
        List<Store> az = success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, false)).getData();
        assertEquals("Ateliê Aurora", az.get(0).getName());
        // same order, first page, no search: the cached page, no request
        assertSame(az, success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, false)).getData());

        // A search narrows the result to one store. The plain first page read next is a new list,
        // so a search does not leave the earlier cached page to be served.
        assertEquals(1, success(ApiUtil.getStores(ctx, null, "aurora", "name", 1, 10, false)).getData().size());
        List<Store> afterSearch = success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, false)).getData();
        assertNotSame(az, afterSearch);
        // Passing true as the last argument skips the cache even for the plain first page.
        List<Store> forced = success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, true)).getData();
        assertNotSame(afterSearch, forced);
        ApiUtil.invalidateCache();
        List<Store> afterInvalidate = success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, false)).getData();
        assertNotSame(forced, afterInvalidate);

        // the wall clock can't be moved here: age the cached page instead
        Field cacheDate = ApiUtil.class.getDeclaredField("storesCacheDate");
        cacheDate.setAccessible(true);
        cacheDate.setDouble(null, System.currentTimeMillis() - 29 * 60 * 1000);
        assertSame(afterInvalidate, success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, false)).getData());
        cacheDate.setDouble(null, System.currentTimeMillis() - 31 * 60 * 1000);
        assertNotSame(afterInvalidate, success(ApiUtil.getStores(ctx, null, null, "name", 1, 10, false)).getData());

        // With a null order the first page is never taken from the cache, so two identical calls
        // give different lists.
        List<Store> unordered = success(ApiUtil.getStores(ctx, null, null, null, 1, 10, false)).getData();
        assertNotSame(unordered, success(ApiUtil.getStores(ctx, null, null, null, 1, 10, false)).getData());
    }
}
