/*
 * Copies a Store's display fields once, in the constructor, into immutable strings for the
 * data-bound layout. The name, icon, site, Instagram and bio are kept as they came, while the two
 * store phones and the seller's phone go through formatPhone. A missing seller leaves all three
 * seller fields null.
 */
package com.telravia.vesti.search;

import com.telravia.vesti.rest.models.api.Store;
import com.telravia.vesti.rest.models.api.UserResponse;
import com.telravia.vesti.util.Utils;

/**
 * What the brand screen shows of a store, with the phones already masked.
 */
public class BrandDetailModel {

    private final String title;
    private final String iconUrl;
    private final String formattedPhone1;
    private final String formattedPhone2;
    private final String siteUrl;
    private final String instagram;
    private final String bio;
    private final String sellerName;
    private final String sellerPhotoUrl;
    private final String formattedSellerPhone;

    public BrandDetailModel(Store store) {
        title = store.getName();
        iconUrl = store.getIcon();
        formattedPhone1 = formatPhone(store.getPhone1());
        formattedPhone2 = formatPhone(store.getPhone2());
        siteUrl = store.getSite();
        instagram = store.getInstagram();
        bio = store.getBio();
        // The seller is optional; checking it once keeps a store without a seller from failing
        // here.
        UserResponse seller = store.getSeller();
        sellerName = seller == null ? null : seller.getName();
        sellerPhotoUrl = seller == null ? null : seller.getPhoto();
        formattedSellerPhone = seller == null ? null : formatPhone(seller.getPhone());
    }

    /** setStaticPhoneMask needs at least 7 digits; anything shorter is shown as it came. */
    private static String formatPhone(String phone) {
        // Example: null or "123456" (6 characters) comes back unchanged, while an 11-digit phone
        // goes to setStaticPhoneMask.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return Utils.setStaticPhoneMask(phone);
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFormattedPhone1() {
        return formattedPhone1;
    }

    public String getFormattedPhone2() {
        return formattedPhone2;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getBio() {
        return bio;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhotoUrl() {
        return sellerPhotoUrl;
    }

    public String getFormattedSellerPhone() {
        return formattedSellerPhone;
    }
}
