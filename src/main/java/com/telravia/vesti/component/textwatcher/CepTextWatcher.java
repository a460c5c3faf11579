/*
 * Formats a postal code as five digits, a dash and three digits while the user types.
 * afterTextChanged caps the field at 9 characters, drops a non-digit last character, and adds the
 * dash at index 5. The isRunning flag inherited from the base class marks this watcher's own
 * edits, which re-enter afterTextChanged, so those nested calls change nothing.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

public class CepTextWatcher extends BaseTextWatcher {
    private static final String cepMask = "#####-###";

    private Field textField;

    public CepTextWatcher(Field textField) {
        super(textField);
        this.textField = textField;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.length();

        if (length > 0) {
            // Only a digit at the end is kept; any other last character is removed below, except
            // the dash this watcher appends itself.
            if (Character.isDigit(editable.charAt(length - 1))) {
                textField.getEditTextField().setFilters(new InputFilter[] {new InputFilter.LengthFilter(9)});

                if (!isRunning && !isDeleting) {
                    isRunning = true;

                    // After five digits the dash is appended, so "12345" becomes "12345-". If the
                    // dash is missing at six characters, it is inserted before the last digit, so
                    // "123456" becomes "12345-6".
                    if (length < cepMask.length()) {
                        if (cepMask.charAt(length) != '#') {
                            editable.append(cepMask.charAt(length));
                        } else if (cepMask.charAt(length - 1) != '#') {
                            editable.insert(length - 1, cepMask, length - 1, length);
                        }
                    }

                    isRunning = false;
                }
            } else if (!isRunning && length == 1) {
                editable.replace(0, 1, "");
            } else if (!isRunning) {
                editable.replace(length - 1, length, "");
            }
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
}
