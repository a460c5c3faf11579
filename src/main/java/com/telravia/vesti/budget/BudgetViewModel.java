/*
 * Static, stateless helper that picks the status label's background drawable from the status text.
 */
package com.telravia.vesti.budget;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telravia.vesti.R;

/**
 * Helpers for the budget detail binding.
 */
public class BudgetViewModel {

    /**
     * Compared ignoring case in setBackground, so "PENDENTE" or "pendente" also picks the pending
     * background.
     */
    public static final String STATUS_PENDING = "Pendente";
    public static final String STATUS_ATTENDED = "Atendido";
    public static final String STATUS_CANCELED = "Cancelado";

    /**
     * Gives the status label the background of its status. Any other status, or none, gets the
     * neutral background.
     */
    public static void setBackground(TextView textView, Context context, String status) {
        int background;
        // The constant is the receiver, so a null status falls through to the neutral background
        // instead of throwing.
        if (STATUS_PENDING.equalsIgnoreCase(status)) {
            background = R.drawable.shape_status_pending;
        } else if (STATUS_ATTENDED.equalsIgnoreCase(status)) {
            background = R.drawable.shape_status_attended;
        } else if (STATUS_CANCELED.equalsIgnoreCase(status)) {
            background = R.drawable.shape_status_canceled;
        } else {
            background = R.drawable.shape_status_default;
        }
        textView.setBackground(ContextCompat.getDrawable(context, background));
    }
}
