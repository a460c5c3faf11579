/*
 * Pairs the outcome Result with one BudgetDetailResponse; check the result before reading the
 * response, which can be null.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getQuoteDetail: one quote.
 */
public class BudgetDetailModel {
    private Result result;
    private BudgetDetailResponse response;

    public Result getResult() {
        return result;
    }

    public BudgetDetailResponse getResponse() {
        return response;
    }
}
