/*
 * Lets one field take either an email or a CNPJ-style number, judged by whether the text holds any
 * letter once it passes four characters. Text with a letter gets a 100-character cap and no
 * formatting. Text without one is capped at 18 and masked as ##.###.###/####-## by inserting
 * separators at fixed lengths. A private isRunning guards against the nested afterTextChanged
 * calls that its own edits trigger, and deletions are never reformatted.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

import java.util.regex.Pattern;

public class CnpjEmailTextWatcher extends BaseTextWatcher {
    private static final String mask = "##.###.###/####-##";
    /**
     * Hides the base class flag of the same name; only this class's methods use it.
     */
    private boolean isRunning = false;

    private Field textField;

    public CnpjEmailTextWatcher(Field textField) {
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

    @SuppressWarnings("ConstantConditions")
    @Override
    public void afterTextChanged(Editable editable) {
        String txt = editable.toString();
        int index = txt.length();
        boolean containsLetter = false;

        // Texts of four characters or fewer are left alone and keep whatever length filter was set
        // last.
        if (index > 4) {
            for (int i = 0; i < index; i++) {
                if (Character.isLetter(txt.charAt(i))) {
                    containsLetter = true;
                }
            }

            if (!containsLetter) {
                textField.getEditTextField().setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(18)});
            } else {
                textField.getEditTextField().setFilters(new InputFilter[]
                        {new InputFilter.LengthFilter(100)});
            }

            if (!containsLetter) {
                if (!isRunning && !isDeleting) {
                    isRunning = true;

                    int length = editable.length();
                    String cnpj = editable.toString();
                    char c;

                    // Reached only at exactly five characters without a dot at index 2. Separators
                    // are stripped and two dots inserted, so "12345" becomes "12.345.", already
                    // carrying the dot due at index 6.
                    if (length <= 5 && (cnpj.charAt(2) != '.')) {
                        String cnpjWithoutMask = replaceMask(cnpj);

                        String cnpjWithMaskCharacter = insertMaskCharacter(cnpjWithoutMask);

                        editable.clear();
                        editable.append(cnpjWithMaskCharacter);

                        length = editable.length();
                        cnpj = editable.toString();
                    }

                    // When a digit lands where a separator belongs, it is swapped for the
                    // separator and appended again. "12.3456" becomes "12.345.6", "12.345.6789"
                    // becomes "12.345.678/9", and the 16th character likewise becomes "-".
                    if (length == 7 && (cnpj.charAt(6) != '.')) {
                        c = cnpj.charAt(6);

                        editable.replace(6, 7, ".");

                        editable.append(c);
                    } else if (length == 11 && (cnpj.charAt(10) != '/')) {
                        c = cnpj.charAt(10);

                        editable.replace(10, 11, "/");

                        editable.append(c);
                    } else if (length == 16 && (cnpj.charAt(15) != '-')) {
                        c = cnpj.charAt(15);

                        editable.replace(15, 16, "-");

                        editable.append(c);
                    }

                    isRunning = false;
                }
            }
        }
    }

    private String insertMaskCharacter(String cnpjWithoutMask) {
        String cnpuWithPoints = cnpjWithoutMask.substring(0, 2) + ".";
        cnpuWithPoints = cnpuWithPoints + cnpjWithoutMask.substring(2, 5);
        cnpuWithPoints = cnpuWithPoints + ".";
        cnpuWithPoints = cnpuWithPoints + cnpjWithoutMask.substring(5, cnpjWithoutMask.length());
        return cnpuWithPoints;
    }

    private String replaceMask(String cnpj) {
        return cnpj.replaceAll(Pattern.quote("."), "").replaceAll("-", "");
    }
}
