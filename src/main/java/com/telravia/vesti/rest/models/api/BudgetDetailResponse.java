/*
 * Read-only quote summary shared by the detail, list and postQuote answers. Status, date and price
 * all arrive as text and are not parsed here, so formatting and number conversion fall to the
 * caller.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * One quote sent to a brand.
 */
public class BudgetDetailResponse {
    private String id;
    /**
     * company_name and company_photo map to camelCase fields; the other keys match their field
     * names.
     */
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_photo")
    private String companyPhoto;
    private String status;
    private String date;
    private String price;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhoto() {
        return companyPhoto;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }
}
