/*
 * Immutable view data for one quote, built once from a BudgetDetailResponse and read through its
 * getters. The constructor copies company, status and photo unchanged and formats the date and
 * price through Utils.
 */
package com.telravia.vesti.budget;

import com.telravia.vesti.rest.models.api.BudgetDetailResponse;
import com.telravia.vesti.util.Utils;

/**
 * What the budget detail screen shows of a quote: the date as dd/MM/yyyy and the price with a
 * decimal comma.
 */
public class BudgetModel {

    private final String company;
    private final String status;
    private final String date;
    private final String price;
    private final String photoUrl;

    public BudgetModel(BudgetDetailResponse response) {
        company = response.getCompanyName();
        status = response.getStatus();
        // A null date stays null instead of being passed to Utils.getBrazilianDate.
        date = response.getDate() == null ? null : Utils.getBrazilianDate(response.getDate());
        price = Utils.getFormattedPrice(response.getPrice());
        photoUrl = response.getCompanyPhoto();
    }

    public String getCompany() {
        return company;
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

    public String getPhotoUrl() {
        return photoUrl;
    }
}
