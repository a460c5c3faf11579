/*
 * Formats a Brazilian tax document number while it is typed. Text of 3 to 14 characters gets the
 * CPF layout (###.###.###-##), and from 15 characters on it switches to the CNPJ layout
 * (##.###.###/####-##). onTextChanged toggles the field's close button and clears its error, and
 * afterTextChanged caps the length and inserts separators. When the separators no longer match the
 * chosen layout, replaceMask strips them and insertCPFMasktext or insertCnpjMaskCharacter rebuilds
 * the text before the single-separator fixes run.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

import java.util.regex.Pattern;

public class CpfCnpjTextWatcher extends BaseTextWatcher {

    private static final String cnpjMask = "##.###.###/####-##";
    /**
     * Set while afterTextChanged makes its own edits, because those edits call afterTextChanged
     * again and the nested call must return at once.
     */
    private boolean isRunning = false;
    private Field textField;

    public CpfCnpjTextWatcher(Field textField) {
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
        final String docTextFormat = editable.toString();
        final int textLength = docTextFormat.length();

        // Caps input at 18 characters, the length of a fully masked CNPJ. The filter is replaced
        // on every change.
        textField.getEditTextField().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(18)
        });

        // Skips formatting while this watcher's own edits are running or while the inherited
        // isDeleting flag is set, so separators are not added back as the user erases.
        if (isRunning || isDeleting) return;

        isRunning = true;

        int textLengthAux = editable.length();
        String text = editable.toString();

        if (textLength >= 3 && textLength <= 14) {//CPF
            // Re-masks as CPF on the third character, when digits are typed again after deleting
            // back past the first dot, or when CNPJ-style text without "/" shrinks back. For
            // example, "1234" becomes "123.4" and "12.345.678" becomes "123.456.78".
            if (textLengthAux == 3 || !text.contains(".") || (text.charAt(2) == '.' && !text.contains("/"))) {
                text = insertCPFMasktext(replaceMask(text));
                editable.clear();
                editable.append(text);
                textLengthAux = editable.length();
                text = editable.toString();
            }

            // At 7 characters the next CPF separator is due, e.g. "123.456" becomes "123.456.".
            if (textLengthAux == 7) {
                editable.append(".");
            } else if (textLengthAux == 8 && text.charAt(7) != '.') {
                char aux = text.charAt(7);
                editable.replace(7, 8, ".");
                editable.append(aux);
            } else if (textLengthAux == 11) {
                editable.append("-");
            } else if (textLengthAux == 12 && (text.charAt(11) != '-' && text.charAt(11) != '/')) {
                char aux = text.charAt(11);

                editable.replace(11, 12, "-");
                editable.append(aux);
            }
        } else if (textLength >= 15) { //CNPJ

            // Text coming from the CPF layout has no slash, so it is stripped and rebuilt as CNPJ.
            // Typing a 15th character into "123.456.789-01" gives 12 digits, which become
            // "12.345.678/9012"; the length-15 step below then appends "-".
            if (!text.contains("/")) {
                text = insertCnpjMaskCharacter(replaceMask(text));
                editable.clear();
                editable.append(text);
                textLengthAux = editable.length();
                text = editable.toString();
            }

            if (textLengthAux == 15) {
                editable.append("-");
            } else if (textLengthAux == 16 && text.charAt(15) != '-') {
                char aux = text.charAt(15);
                editable.replace(15, 16, "-");
                editable.append(aux);
            }
        }

        isRunning = false;
    }

    /**
     * Lays out bare digits as CPF and adds each separator once the group before it is full, e.g.
     * "123" gives "123." and "1234" gives "123.4". It needs at least three characters.
     */
    private String insertCPFMasktext(String docText) {
        String retorno;

        retorno = docText.substring(0, 3) + ".";
        if (docText.length() <= 5) {
            retorno += docText.substring(3, docText.length());
        }

        if (docText.length() >= 6) {
            retorno += docText.substring(3, 6) + ".";
        }

        if (docText.length() >= 6 && docText.length() <= 8) {
            retorno += docText.substring(6, docText.length());
        }

        if (docText.length() >= 9) {
            retorno += docText.substring(6, 9) + "-";
        }

        if (docText.length() > 9) {
            retorno += docText.substring(9, docText.length());
        }

        return retorno;
    }

    /**
     * Lays out bare digits as CNPJ up to the slash and keeps the rest as it is, e.g.
     * "123456789012" becomes "12.345.678/9012". Fewer than eight characters make substring throw.
     */
    private String insertCnpjMaskCharacter(String documnetText) {
        String retorno;

        retorno = documnetText.substring(0, 2) + ".";
        retorno += documnetText.substring(2, 5) + ".";
        retorno += documnetText.substring(5, 8) + "/";
        retorno += documnetText.substring(8, documnetText.length());

        return retorno;
    }

    private String replaceMask(String editable) {
        // The dot is quoted because replaceAll takes a regex, where "." matches any character.
        // Slashes are kept.
        return editable.replaceAll(Pattern.quote("."), "")
                .replaceAll("-", "");
    }
}
