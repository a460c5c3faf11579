/*
 * Unlike most answers here, token and user sit at the top level next to result instead of under a
 * response key; read them only after getResult().getSuccess() is true.
 */
package com.telravia.vesti.rest.models.api;

/**
 * Answer of login: the result and, when it succeeds, the access token and the logged-in user
 * (see Utils.saveUserLoginPreferences).
 */
public class LoginModel {
    private Result result;
    private String token;
    private User user;

    public Result getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
