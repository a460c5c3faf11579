/*
 * Single-method interface, so a lambda can serve as the listener.
 */
package com.telravia.vesti.component.adapters;

import android.view.View;

/**
 * Receives a tap on a list row, with the row's adapter position.
 */
public interface CustomItemClickListener {
    void rowItemClick(View v, int position);
}
