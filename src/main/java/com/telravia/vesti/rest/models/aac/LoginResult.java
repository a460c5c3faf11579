/*
 * Mutable outcome holder filled through setters. The LoginModel is kept alongside the two codes.
 */
package com.telravia.vesti.rest.models.aac;

import com.telravia.vesti.rest.models.api.LoginModel;

/**
 * Outcome of login: state 1 = a response arrived, 0 = no connection; action 0 = no usable body, 1 = logged in, 2 = refused with a message.
 */
public class LoginResult {
    /**
     * Defaults to 0, so an unset state reads as no connection.
     */
    private int state;
    private int action;
    /**
     * Stays null until setLoginModel is called, for example when no usable body arrived.
     */
    private LoginModel loginModel;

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

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }
}
