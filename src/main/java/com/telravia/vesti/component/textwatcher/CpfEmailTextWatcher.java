/*
 * Lets one field take either a CPF or an e-mail. From the fifth character on, text without letters
 * is masked as a CPF and capped at 14 characters, while text with any letter is left unformatted
 * and capped at 100. onTextChanged shows or hides the close button and clears the error. CPF
 * masking inserts one separator per pass and relies on isRunning to ignore the callbacks its own
 * edits cause.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

import java.util.regex.Pattern;

public class CpfEmailTextWatcher extends BaseTextWatcher {

    private static final String mask = "###.###.###-##";
    private boolean isRunning = false;
    private Field textField;

    public CpfEmailTextWatcher(Field textField) {
        super(textField);

        this.textField = textField;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        if (charSequence.length() > 0) {
            textField.showClose();
            textField.showError(false);
        } else {
            textField.hideClose();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String docTextFormat = editable.toString();
        int textLength = docTextFormat.length();

        //Input without letters is formatted as a CPF, otherwise it is treated as an e-mail.
        if (textLength > 4) {
            boolean hasLetters = false;
            for (int i = 0; i < textLength; i++) {
                if (Character.isLetter(docTextFormat.charAt(i))) {
                    hasLetters = true;
                }
            }

            if (!hasLetters) {
                //Filter characters. Maximum non-letter length allowed is 14.
                textField.getEditTextField().setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(14)
                });

                if (isRunning || isDeleting) {
                    return;
                }

                isRunning = true;
                int textLengthAux = editable.length();
                String text = editable.toString();

                // Reached only at exactly 5 characters. "12345" has no dot at index 3, so it is
                // rebuilt as "123.45".
                if (textLengthAux <= 5 && text.charAt(3) != '.') {
                    text = insertMaskCharacter(replaceMask(text));

                    editable.clear();
                    editable.append(text);

                    textLengthAux = editable.length();
                    text = editable.toString();
                }

                // "123.4567" has a digit where the second dot goes, so it becomes "123.456.7".
                if (textLengthAux == 8 && text.charAt(7) != '.') {
                    char aux = text.charAt(7);

                    editable.replace(7, 8, ".");
                    editable.append(aux);
                } else if (textLengthAux == 12 && text.charAt(11) != '-') {
                    char aux = text.charAt(11);
                    editable.replace(11, 12, "-");
                    editable.append(aux);
                }

                isRunning = false;
            } else {
                //Filter characters. Maximum letter length allowed is 100
                textField.getEditTextField().setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(100)
                });
            }
        }
    }

    /**
     * Puts a dot after the first three characters. Shorter input makes substring throw.
     */
    private String insertMaskCharacter(String docText) {
        String firstPart = docText.substring(0, 3);
        String secondPart = docText.substring(3, docText.length());

        return firstPart.concat(".").concat(secondPart);
    }

    private String replaceMask(String editable) {
        // Strips dots and dashes. The dot is quoted because replaceAll treats its first argument
        // as a regex.
        return editable.replaceAll(Pattern.quote("."), "").replaceAll("-", "");
    }
}
