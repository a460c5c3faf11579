/*
 * Gson envelope with only the validation call's Result and no body.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of validateEmail / validateDocument: only the result.
 */
public class ValidateModel {
    private Result result;

    public Result getResult() {
        return result;
    }
}
