/*
 * Base text watcher for a Field: it clears the error when text is deleted or becomes non-empty,
 * and shows the close button only while there is text. Subclasses mask the input in
 * afterTextChanged, reading isRunning and isDeleting.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.telravia.vesti.component.Field;

public class BaseTextWatcher implements TextWatcher {
    boolean isRunning = false;
    boolean isDeleting = false;

    private Field textField;

    public BaseTextWatcher(Field textField) {
        this.textField = textField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // True when the edit removes more characters than it inserts, such as a backspace or
        // replacing a selection with shorter text.
        isDeleting = count > after;

        if (isDeleting) {
            textField.showError(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            textField.showClose();
            textField.showError(false);
        } else {
            textField.hideClose();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
