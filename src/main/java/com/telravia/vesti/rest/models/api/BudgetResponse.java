/*
 * Page numbers come from current_page and last_page; more pages remain while currentPage is below
 * lastPage. Both are ints, so they read as 0 when absent.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's quotes.
 */
public class BudgetResponse {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<BudgetDetailResponse> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<BudgetDetailResponse> getData() {
        return data;
    }
}
