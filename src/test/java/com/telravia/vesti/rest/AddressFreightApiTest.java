/*
 * Runs the address and freight calls of ApiUtil with the token from token(). A zip code lookup
 * yields an address, which is then created, updated, found in the company list and deleted twice.
 * Failure messages for an unknown zip code and a missing number are checked. Freight is requested
 * for one known and one unknown zip code.
 */
package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.AddressByZipCodeModel;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.FreightSendModel;

import org.junit.Test;

import java.util.List;

public class AddressFreightApiTest extends ApiTestSupport {

    @Test
    public void addressCalls() throws Exception {
        String token = token();
        // The count taken before creating locates the new address at index before in the later
        // list.
        int before = success(ApiUtil.getCompanyAddress(ctx, token)).size();
        Address zip = success(ApiUtil.getAddressByZipCode(ctx, token, "30130010")).getResponse();
        assertEquals("Belo Horizonte", zip.getCity().getName());
        // An unknown zip code answers with the message "CEP não encontrado" and with data whose
        // result has success false.
        Resource<AddressByZipCodeModel> unknown = await(ApiUtil.getAddressByZipCode(ctx, token, "99999999"));
        assertEquals("CEP não encontrado", unknown.message);
        assertEquals(false, unknown.data.getResult().getSuccess());

        // The looked-up address becomes the body of the new one once a number and recipient are
        // filled in.
        zip.setAddressNumber("200");
        zip.setRecipient("Ana Souza");
        Address created = success(ApiUtil.sendAddress(ctx, token, zip));
        assertEquals("MG", created.getState().getName());
        created.setComplement("Loja 3");
        assertEquals("Loja 3", success(ApiUtil.updateAddress(ctx, token, created)).getComplement());
        assertEquals("Loja 3", success(ApiUtil.getCompanyAddress(ctx, token)).get(before).getComplement());
        assertEquals(Resource.Status.SUCCESS, await(ApiUtil.deleteAddress(ctx, token, created.getId())).status);
        // Deleting the same id again answers with the generic unknownError string.
        assertEquals(ctx.getString(R.string.unknownError), await(ApiUtil.deleteAddress(ctx, token, created.getId())).message);
        zip.setAddressNumber(null);
        // Clearing the number makes the create call answer with a message naming the required
        // fields.
        assertTrue(await(ApiUtil.sendAddress(ctx, token, zip)).message.contains("Preencha endereço, número e CEP"));
    }

    @Test
    public void freightFromCartAndZipCode() throws Exception {
        String token = token();
        List<Freight> options = success(ApiUtil.getFreight(ctx, token, BRAND, new FreightSendModel("20040-002", 1000f, 20)));
        // The first option's valor_frete is 25 within 0.001.
        assertEquals(25f, options.get(0).getValor_frete(), 0.001f);
        // An unknown zip code makes the freight call ERROR, with the message containing "CEP não
        // encontrado".
        Resource<List<Freight>> refused = await(ApiUtil.getFreight(ctx, token, BRAND, new FreightSendModel("99999999", 1000f, 20)));
        assertEquals(Resource.Status.ERROR, refused.status);
        assertTrue(refused.message, refused.message.contains("CEP não encontrado"));
    }
}
