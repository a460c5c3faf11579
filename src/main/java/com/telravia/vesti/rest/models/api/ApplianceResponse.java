/*
 * Carries only the outcome Result; callers read success and message through getResult.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of appliance (the device registration): only the result.
 */
public class ApplianceResponse {
    private Result result;

    public Result getResult() {
        return result;
    }
}
