/*
 * Masks a phone field as (##) #####-#### while typing, inserting at most one mask character per
 * change, and toggles the close button and error state.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

public class PhoneMaskTextWatcher extends BaseTextWatcher {

    private static final String phoneMask = "(##) #####-####";
    private Field textField;

    public PhoneMaskTextWatcher(Field textField) {
        super(textField);

        this.textField = textField;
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

        // 15 is the length of phoneMask, so a complete number fills the field.
        textField.getEditTextField().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15)
        });

        if (isRunning || isDeleting) {
            return;
        }

        isRunning = true;
        int textLengthAux = editable.length();
        // The current length indexes phoneMask. "(11" gets ")" appended, and "(11)9", which lacks
        // the space, becomes "(11) 9" through the insert. An empty field not flagged as deleting
        // matches the first branch and gets "(" appended.
        if (textLengthAux < phoneMask.length()) {
            if (phoneMask.charAt(textLengthAux) != '#') {
                editable.append(phoneMask.charAt(textLengthAux));
            } else if (phoneMask.charAt(textLengthAux - 1) != '#') {
                editable.insert(textLengthAux - 1, phoneMask, textLengthAux - 1, textLengthAux);
            }
        }

        isRunning = false;
    }
}
