/*
 * Shared by almost every answer model; success is a primitive, so a missing key reads as false,
 * that is, as failure.
 */
package com.telravia.vesti.rest.models.api;

/**
 * The outcome block every answer carries: whether the server accepted the request, and its
 * message.
 */
public class Result {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
