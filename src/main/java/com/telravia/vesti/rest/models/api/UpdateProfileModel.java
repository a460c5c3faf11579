/*
 * Gson envelope carrying only the call's Result, with no response body.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of updateProfile: only the result.
 */
public class UpdateProfileModel {
    private Result result;

    public Result getResult() {
        return result;
    }
}
