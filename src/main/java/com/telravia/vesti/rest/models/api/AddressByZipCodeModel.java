/*
 * Reuses Address for the looked-up data, so its cart-only fields isMarked and scheme_url come back
 * unset unless the reply has them.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getAddressByZipCode: the street, neighborhood, city and state of a zip code.
 */
public class AddressByZipCodeModel {
    private Result result;
    private Address response;

    public Result getResult() {
        return result;
    }

    public Address getResponse() {
        return response;
    }
}
