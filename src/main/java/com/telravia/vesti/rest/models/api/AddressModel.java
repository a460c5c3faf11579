/*
 * Wraps one Address with the outcome Result; there are no setters, so the class only reads what
 * was parsed into it.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of sendAddress / updateAddress: the address as stored.
 */
public class AddressModel {
    private Result result;
    private Address response;

    public Result getResult() {
        return result;
    }

    public Address getResponse() {
        return response;
    }
}
