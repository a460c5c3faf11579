/*
 * Pairs the outcome Result with a list of Address entries; nothing here defaults the list, so
 * callers check it for null before iterating.
 */
package com.telravia.vesti.rest.models.api;

import java.util.List;

/**
 * Answer of getCompanyAddress: the company's addresses.
 */
public class AddressesModel {
    private Result result;
    private List<Address> response;

    public Result getResult() {
        return result;
    }

    public List<Address> getResponse() {
        return response;
    }
}
