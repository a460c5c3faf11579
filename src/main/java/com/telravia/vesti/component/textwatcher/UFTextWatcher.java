/*
 * Limits a state field to two characters and clears its error once text is present, without
 * showing a close button.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

public class UFTextWatcher extends BaseTextWatcher {

    private static final String ufMask = "##";
    private Field textField;

    public UFTextWatcher(Field textField) {
        super(textField);

        this.textField = textField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            textField.showError(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.textField.getEditTextField().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(2)
        });

        // isRunning and isDeleting come from BaseTextWatcher. isRunning is held while this method
        // edits the text.
        if (isRunning || isDeleting) {
            return;
        }

        isRunning = true;

        int textLengthAux = editable.length();
        // Appends the ufMask character at the current length only when that position holds
        // something other than '#'.
        if (textLengthAux < ufMask.length() && ufMask.charAt(textLengthAux) != '#') {
            editable.append(ufMask.charAt(textLengthAux));
        }

        isRunning = false;
    }
}
