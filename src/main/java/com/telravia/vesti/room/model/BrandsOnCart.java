package com.telravia.vesti.room.model;

import androidx.room.ColumnInfo;

/**
 * One row of CartDAO.getAllBrandsOnCart: how many distinct items a brand (scheme URL) has on the
 * cart.
 */
public class BrandsOnCart {
    @ColumnInfo(name = "count")
    private final int count;
    @ColumnInfo(name = "scheme_url")
    private final String schemeUrl;

    public BrandsOnCart(int count, String schemeUrl) {
        this.count = count;
        this.schemeUrl = schemeUrl;
    }

    public int getCount() {
        return count;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }
}
