/*
 * Masks a CPF field as ###.###.###-## one character at a time and toggles the field's close button
 * and error state as text appears or empties.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

public class CpfTextWatcher extends BaseTextWatcher {

    private static final String mask = "###.###.###-##";
    private Field textField;

    public CpfTextWatcher(Field textField) {
        super(textField);

        this.textField = textField;
    }

    @Override
    public void afterTextChanged(Editable charSequence) {

        textField.getEditTextField().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(14)
        });

        // isRunning and isDeleting are inherited from BaseTextWatcher. The guard keeps this method
        // from reacting to its own edits.
        if (isRunning || isDeleting) {
            return;
        }

        isRunning = true;
        int textLengthAux = charSequence.length();
        // Uses the current length as an index into mask. If a separator is due there it is
        // appended, so "123" becomes "123.". If the separator just before was skipped, it is
        // inserted, so "1234" becomes "123.4".
        if (textLengthAux > 0 && textLengthAux < mask.length()) {
            if (mask.charAt(textLengthAux) != '#') {
                charSequence.append(mask.charAt(textLengthAux));
            } else if (mask.charAt(textLengthAux - 1) != '#') {
                charSequence.insert(textLengthAux - 1, mask, textLengthAux - 1, textLengthAux);
            }
        }

        isRunning = false;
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
