/*
 * Same shape as RegisterModel and ContactModel: the outcome Result alone.
 */
package com.telravia.vesti.rest.models.api;

/**
 * An answer that carries only its result.
 */
public class ResultModel {
    private Result result;

    public Result getResult() {
        return result;
    }
}
