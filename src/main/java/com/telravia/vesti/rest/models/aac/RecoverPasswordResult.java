/*
 * Mutable outcome holder filled through setters; one class serves two different requests.
 */
package com.telravia.vesti.rest.models.aac;

/**
 * Outcome of recoverPassword / sendChangeEmail: state 1 = a response arrived, 0 = no connection; action 0 = no body, 1 = done (with the server message), 2 = refused.
 */
public class RecoverPasswordResult {
    /**
     * Defaults to 0, so an unset state reads as no connection and an unset action as no body.
     */
    private int state;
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
