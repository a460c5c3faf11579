package com.telravia.vesti.rest.models.api;

// getStore's answer: getResult(), getResponse() -> Store with getId(), getSchemeUrl(), getName(), getIcon(),
// getPhone1(), getPhone2(), getSite(), getInstagram(), getBio(), getPolicies() (List<String>),
// getTags() (List<BrandTag>), getSeller() -> UserResponse (getName(), getPhoto(), getPhone()).

/**
 * Answer of getStore: the store (brand) with its contacts, policies, tags and seller.
 */
public class StoreModel {
    private Result result;
    private Store response;

    public Result getResult() {
        return result;
    }

    public Store getResponse() {
        return response;
    }
}
