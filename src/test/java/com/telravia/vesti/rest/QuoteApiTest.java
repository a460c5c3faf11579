/*
 * Builds a cart from two fetched products and posts it as a quote. It then reads that quote back
 * through the detail, list and last-contact calls. After that it checks the refusal when a closed
 * pack has no quantity. A second test covers seller search and seller info. Each test logs in once
 * and passes the same token to every call.
 */
package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.BudgetDetailResponse;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.Packs;
import com.telravia.vesti.rest.models.api.QuoteModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class QuoteApiTest extends ApiTestSupport {

    @Test
    public void postQuoteSendsPacksOnlyForClosedPacksAndQuoteCalls() throws Exception {
        String token = token();
        // Product 101 is the open pack; its pieces are counted from the size values, not from the
        // pack quantity.
        BrandSalesItem open = success(ApiUtil.getProduct(ctx, token, "101", null));
        Packs openPack = open.getPacks().get(0);
        openPack.setQty(3); // not sent: ptype 1 orders the pieces in its sizes
        // 2 pieces in the first size and 1 in the second give the 3 open pieces in the expected
        // total.
        openPack.getItens().get(0).getSizes().get(0).setValue(2);
        openPack.getItens().get(0).getSizes().get(1).setValue(1);
        BrandSalesItem closed = success(ApiUtil.getProduct(ctx, token, "103", null));
        closed.getPacks().get(0).setQty(2); // ptype 3: 2 packs of 4 pieces
        Freight freight = new Freight();
        freight.setDescricao("PAC");
        // The freight value of 25 is added to the quote price.
        freight.setValor_frete(25f);

        ArrayList<BrandSalesItem> cart = new ArrayList<>(Arrays.asList(open, closed));
        BudgetDetailResponse sent = success(ApiUtil.postQuote(ctx, token, BRAND, "Urgente", cart, "40", freight)).getResponse();
        // 3 x 129.90 + 8 x 199.90 + 25.00
        assertEquals("2013.90", sent.getPrice());
        // The detail is fetched by the id that the post returned. It must agree on 3 × 129.90 + 8
        // × 199.90 + 25.00 = 389.70 + 1599.20 + 25.00 = 2013.90.
        assertEquals("2013.90", success(ApiUtil.getQuoteDetail(ctx, token, sent.getId())).getPrice());
        // With one quote per page, a last page of at least 2 means the list holds at least two
        // quotes.
        assertTrue(success(ApiUtil.getQuotes(ctx, token, 1, 1, null, "1", null)).getLastPage() >= 2);
        assertEquals(Resource.Status.SUCCESS, await(ApiUtil.updateLastContact(ctx, token, sent.getId())).status);
        // An unknown quote id gives the generic unknownError text, not a server message.
        assertEquals(ctx.getString(R.string.unknownError), await(ApiUtil.updateLastContact(ctx, token, "999")).message);

        closed.getPacks().get(0).setQty(0);
        // With qty 0 the closed pack is refused even with an empty note and no freight. The
        // message names the product, and the data reports success false.
        Resource<QuoteModel> refused = await(ApiUtil.postQuote(ctx, token, BRAND, "", new ArrayList<>(Arrays.asList(closed)), null, null));
        assertEquals("Informe os pacotes de Jaqueta Jeans Oversized", refused.message);
        assertEquals(false, refused.data.getResult().getSuccess());
    }

    @Test
    public void sellerCalls() throws Exception {
        String token = token();
        // The search term is matched against seller names; page size 10, page 1.
        assertEquals("Carla Mendes", success(ApiUtil.getSellers(ctx, token, 10, 1, "carla")).getData().get(0).getName());
        assertEquals("11988887777", success(ApiUtil.sellerInfo(ctx, token, "30", "1")).getPhone());
        // Seller 30 resolves to a phone number, while seller 31 comes back as ERROR.
        assertEquals(Resource.Status.ERROR, await(ApiUtil.sellerInfo(ctx, token, "31", "1")).status);
    }
}
