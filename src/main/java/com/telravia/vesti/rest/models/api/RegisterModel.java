/*
 * Holds only the outcome Result; any other key in the answer is ignored.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of registerUser: only the result.
 */
public class RegisterModel {
    private Result result;

    public Result getResult() {
        return result;
    }
}
