/*
 * Clears the field's error on deletions and whenever text is present, without touching the close
 * button or formatting the text.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;

import com.telravia.vesti.component.Field;

public class DefaultWithoutCloseTextWatcher extends BaseTextWatcher {

    private Field textField;

    public DefaultWithoutCloseTextWatcher(Field textField) {
        super(textField);

        this.textField = textField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        // A change that removes more characters than it adds counts as deleting, such as a
        // backspace with count 1 and after 0.
        isDeleting = count > after;

        if (isDeleting) {
            textField.showError(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() > 0) {
            textField.showError(false);
        }
    }

    /**
     * Text is left exactly as typed.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
