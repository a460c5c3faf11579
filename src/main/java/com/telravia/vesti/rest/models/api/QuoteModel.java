/*
 * Pairs the outcome Result with a BudgetDetailResponse, the type the quote list and detail answers
 * also use.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of postQuote: the quote as stored.
 */
public class QuoteModel {
    private Result result;
    private BudgetDetailResponse response;

    public Result getResult() {
        return result;
    }

    public BudgetDetailResponse getResponse() {
        return response;
    }
}
