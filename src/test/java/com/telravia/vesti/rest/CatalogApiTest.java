/*
 * Checks the catalog, product and catalog-filter calls for the seeded brand. It covers the success
 * paths and the errors for an unknown brand or product. It also checks that a catalog-filter
 * request already sent still delivers its answer after ApiUtil.invalidateCache drops the caches.
 */
package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.CatalogFilterModel;
import com.telravia.vesti.rest.models.api.CatalogResponse;

import org.junit.Test;

public class CatalogApiTest extends ApiTestSupport {

    @Test
    public void catalogPageAndProducts() throws Exception {
        // Page 2 with 4 items per page; only the name of that page's first item is checked.
        CatalogResponse page = success(ApiUtil.getCatalog(ctx, null, BRAND, null, 2, 4, null)).getResponse();
        assertEquals("Vestido Chemise Floral", page.getData().get(0).getName());
        // An unknown brand yields the app's generic unknownError string rather than a text from
        // the server.
        assertEquals(ctx.getString(R.string.unknownError), await(ApiUtil.getCatalog(ctx, null, "nenhuma", null, 1, 10, null)).message);

        assertEquals("69.90", success(ApiUtil.getProduct(ctx, null, "102", "1")).getPriceOff());
        // Product 201 is asked for exactly like 102 but must come back with ERROR status.
        assertEquals(Resource.Status.ERROR, await(ApiUtil.getProduct(ctx, null, "201", "1")).status);
    }

    @Test
    public void catalogFilterWithoutListsIsAnError() throws Exception {
        assertEquals("Shorts", success(ApiUtil.getCatalogFilter(null, BRAND, "2", false)).getResponse().get(0).getName());
        // a successful answer with that message and no list
        Resource<CatalogFilterModel> none = await(ApiUtil.getCatalogFilter(null, BRAND, "3", false));
        // The answer succeeds at the transport level but has no list, so it is turned into ERROR.
        // The server's message is kept, and data is still present with a null response.
        assertEquals(Resource.Status.ERROR, none.status);
        assertEquals("Nenhuma lista encontrada", none.message);
        assertNull(none.data.getResponse());

        // the caches are dropped while a request is out: its answer still arrives
        LiveData<Resource<CatalogFilterModel>> late = ApiUtil.getCatalogFilter(null, BRAND, "2", false);
        // The cache is dropped between sending the request and reading its LiveData. The LiveData
        // returned earlier must still receive the value.
        ApiUtil.invalidateCache();
        assertEquals("Shorts", success(late).getResponse().get(0).getName());
    }
}
