/*
 * Holds only the outcome Result; there is no payload to read.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of contactForm: only the result (its message is shown).
 */
public class ContactModel {
    private Result result;

    public Result getResult() {
        return result;
    }
}
