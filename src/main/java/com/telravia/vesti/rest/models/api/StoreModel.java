/*
 * Gson envelope of getStore: the call's result beside the store itself, which BrandDetailViewModel
 * unwraps only on success.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getStore: the store (brand) with its contacts, policies, tags and seller.
 */
public class StoreModel {
    private Result result;
    private Store response;

    public Result getResult() {
        return result;
    }

    public Store getResponse() {
        return response;
    }
}
