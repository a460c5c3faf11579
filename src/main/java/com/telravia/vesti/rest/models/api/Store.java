/*
 * Read-only mirror of a store's JSON, filled by Gson through its fields: only schemeUrl is renamed
 * from scheme_url, and every other field takes its JSON key from its own name. Lists and the
 * seller stay null when their keys are missing, so readers such as BrandDetailModel and the policy
 * list check for null.
 */
package com.telravia.vesti.rest.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store (brand): an entry of getStores, the answer of getStore and of getCatalogueOnline.
 * Phones are digits only; the icon is a full URL.
 */
public class Store {
    private String id;
    /**
     * The brand key that the cart tables group rows by in their scheme_url columns.
     */
    @SerializedName("scheme_url")
    private String schemeUrl;
    private String name;
    private String icon;
    private String phone1;
    private String phone2;
    private String site;
    private String instagram;
    private String bio;
    private List<String> policies;
    private List<BrandTag> tags;
    /**
     * May be null; BrandDetailModel then leaves the seller's name, photo and phone null.
     */
    private UserResponse seller;

    public String getId() {
        return id;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getSite() {
        return site;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getBio() {
        return bio;
    }

    public List<String> getPolicies() {
        return policies;
    }

    public List<BrandTag> getTags() {
        return tags;
    }

    public UserResponse getSeller() {
        return seller;
    }
}
