/*
 * Pairs the outcome Result with one SellerResponse page of UserResponse entries and its paging
 * numbers.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getSellers: one page of sellers.
 */
public class ResponseSellers {
    private Result result;
    private SellerResponse response;

    public Result getResult() {
        return result;
    }

    public SellerResponse getResponse() {
        return response;
    }
}
