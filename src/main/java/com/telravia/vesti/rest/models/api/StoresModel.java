/*
 * Gson envelope of getStores, pairing the call's result with one page of stores.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getStores: one page of stores.
 */
public class StoresModel {
    private Result result;
    private StoresResponse response;

    public Result getResult() {
        return result;
    }

    public StoresResponse getResponse() {
        return response;
    }
}
