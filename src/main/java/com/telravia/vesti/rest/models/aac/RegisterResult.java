/*
 * Mutable outcome holder filled through setters. The RegisterModel is kept alongside the two
 * codes.
 */
package com.telravia.vesti.rest.models.aac;

import com.telravia.vesti.rest.models.api.RegisterModel;

/**
 * Outcome of registerUser: state 1 = a response arrived, 0 = no connection; action 0 = no body, 1 = registered, 2 = refused.
 */
public class RegisterResult {
    /**
     * Defaults to 0, so an unset state reads as no connection.
     */
    private int state;
    private int action;
    /**
     * Stays null until setRegisterModel is called, so a result with action 0 can carry none.
     */
    private RegisterModel registerModel;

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

    public RegisterModel getRegisterModel() {
        return registerModel;
    }

    public void setRegisterModel(RegisterModel registerModel) {
        this.registerModel = registerModel;
    }
}
