/*
 * The seller sits under the user key rather than response, next to the outcome Result.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of sellerInfo: the seller.
 */
public class ResponseUsers {
    private Result result;
    private UserResponse user;

    public Result getResult() {
        return result;
    }

    public UserResponse getUser() {
        return user;
    }
}
