/*
 * Masks a CNPJ as ##.###.###/####-## while typing, capping the field at 18 characters, the mask
 * length. Each non-deleting edit checks the mask at the new length: a separator due next is
 * appended, so "12" becomes "12.", and a separator missing before the last typed digit is
 * inserted, so "123" becomes "12.3". isRunning keeps the nested call caused by that edit from
 * masking again.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

public class CnpjTextWatcher extends BaseTextWatcher {
    private static final String cnpjMask = "##.###.###/####-##";

    private Field textField;

    public CnpjTextWatcher(Field textField) {
        super(textField);
        this.textField = textField;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        textField.getEditTextField().setFilters(new InputFilter[] {new InputFilter.LengthFilter(18)});

        if (!isRunning && !isDeleting) {
            isRunning = true;

            int length = editable.length();

            if (length > 0 && length < cnpjMask.length()) {
                if (cnpjMask.charAt(length) != '#') {
                    editable.append(cnpjMask.charAt(length));
                } else if (cnpjMask.charAt(length - 1) != '#') {
                    editable.insert(length - 1, cnpjMask, length - 1, length);
                }
            }

            isRunning = false;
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
