package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.CatalogFilterModel;
import com.telravia.vesti.rest.models.api.CatalogResponse;

import org.junit.Test;

import java.util.List;

public class CatalogApiTest extends ApiTestSupport {

    @Test
    public void catalogPagesFiltersAndProducts() throws Exception {
        CatalogResponse page = success(ApiUtil.getCatalog(ctx, null, BRAND, null, 2, 4, null)).getResponse();
        assertEquals(2, page.getLastPage());
        assertEquals(2, page.getData().size());
        assertEquals("Vestido Chemise Floral", page.getData().get(0).getName());
        assertTrue(page.getData().get(0).isStockout());
        List<BrandSalesItem> filtered = success(ApiUtil.getCatalog(ctx, null, BRAND, "3", 1, 10, "Preto")).getResponse().getData();
        assertEquals(2, filtered.size());
        assertEquals("106", filtered.get(1).getId());
        assertEquals(ctx.getString(R.string.unknownError), await(ApiUtil.getCatalog(ctx, null, "nenhuma", null, 1, 10, null)).message);

        BrandSalesItem promo = success(ApiUtil.getProduct(ctx, null, "102", "1"));
        assertTrue(promo.isPromotion());
        assertEquals("69.90", promo.getPriceOff());
        assertEquals("Marca Jeans", promo.getBrandName());
        BrandSalesItem seePrice = success(ApiUtil.getProduct(ctx, null, "104", null));
        assertNull(seePrice.getPrice());
        assertEquals(5, seePrice.getPacks().get(0).getMaxQtde());
        assertEquals(Resource.Status.ERROR, await(ApiUtil.getProduct(ctx, null, "201", "1")).status);
    }

    @Test
    public void catalogFilterWithoutListsIsAnError() throws Exception {
        List<CatalogFilterModel.Filter> top = success(ApiUtil.getCatalogFilter(null, BRAND, null, false)).getResponse();
        assertEquals("Lançamentos", top.get(0).getName());
        assertEquals(2, top.size());
        assertEquals(4, success(ApiUtil.getCatalogFilter(null, BRAND, null, true)).getResponse().size());
        assertEquals("Shorts", success(ApiUtil.getCatalogFilter(null, BRAND, "2", false)).getResponse().get(0).getName());
        // a successful answer with that message and no list
        Resource<CatalogFilterModel> none = await(ApiUtil.getCatalogFilter(null, BRAND, "3", false));
        assertEquals(Resource.Status.ERROR, none.status);
        assertEquals("Nenhuma lista encontrada", none.message);
        assertNull(none.data.getResponse());
        assertEquals("Nenhuma lista encontrada", await(ApiUtil.getCatalogFilter(null, "atelieaurora", null, false)).message);
    }
}
