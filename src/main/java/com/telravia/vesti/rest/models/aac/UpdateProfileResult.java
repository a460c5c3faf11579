/*
 * Mutable outcome holder filled through setters. The UpdateProfileModel is kept alongside the two
 * codes.
 */
package com.telravia.vesti.rest.models.aac;

import com.telravia.vesti.rest.models.api.UpdateProfileModel;

/**
 * Outcome of updateProfile: state 1 = a response arrived, 0 = no connection; action 0 = no body, 1 = updated, 2 = refused.
 */
public class UpdateProfileResult {
    /**
     * Defaults to 0, so an unset state reads as no connection.
     */
    private int state;
    private int action;
    /**
     * Stays null until setUpdateProfileModel is called, so a result whose body was missing carries
     * none.
     */
    private UpdateProfileModel updateProfileModel;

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

    public UpdateProfileModel getUpdateProfileModel() {
        return updateProfileModel;
    }

    public void setUpdateProfileModel(UpdateProfileModel updateProfileModel) {
        this.updateProfileModel = updateProfileModel;
    }
}
