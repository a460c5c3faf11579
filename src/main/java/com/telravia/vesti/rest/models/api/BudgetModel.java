/*
 * Pairs the outcome Result with one BudgetResponse page, which holds the quotes and the paging
 * numbers.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of getQuotes: one page of quotes.
 */
public class BudgetModel {
    private Result result;
    private BudgetResponse response;

    public Result getResult() {
        return result;
    }

    public BudgetResponse getResponse() {
        return response;
    }
}
