/*
 * Read-only Gson holder of a seller's profile; BrandDetailModel takes its name and photo as they
 * are and masks its phone before display.
 */
package com.telravia.vesti.rest.models.api;

/**
 * A seller: the answer of sellerInfo, an entry of getSellers, a store's seller. The photo is a
 * full URL and the phone digits only.
 */
public class UserResponse {
    private String id;
    private String name;
    private String email;
    private String phone;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }
}
