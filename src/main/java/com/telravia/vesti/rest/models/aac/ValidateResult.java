/*
 * Mutable outcome holder shared by the two validation requests and filled through setters.
 */
package com.telravia.vesti.rest.models.aac;

/**
 * Outcome of validateEmail / validateDocument: state 1 = a response arrived, 0 = no connection; action 0 = no body, 1 = refused, 3 = valid.
 */
public class ValidateResult {
    private int state;
    /**
     * Defaults to 0, so an unset action reads as no body.
     */
    private int action;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
