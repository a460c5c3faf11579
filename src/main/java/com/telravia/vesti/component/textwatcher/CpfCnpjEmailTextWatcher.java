/*
 * Lets one field take an email, a CPF or a CNPJ. Once the text passes four characters, any letter
 * switches to a 100-character cap with no formatting; otherwise the field is capped at 18 and
 * masked. Up to 14 characters the digits are shaped as ###.###.###-##, and from 15 on they are
 * reshaped as ##.###.###/####-##, so typing a twelfth digit turns a full CPF into a CNPJ prefix.
 * Each step may rewrite the whole text through clear and append, guarded by a private isRunning
 * against the nested afterTextChanged calls, and deletions are not reformatted.
 */
package com.telravia.vesti.component.textwatcher;

import android.text.Editable;
import android.text.InputFilter;

import com.telravia.vesti.component.Field;

import java.util.regex.Pattern;

public class CpfCnpjEmailTextWatcher extends BaseTextWatcher {
    private static final String cpfMask = "###.###.###-##"; // mask for cpf
    private static final String cnpjMask = "##.###.###/####-##"; // mask for cnpj
    private boolean isRunning = false;
    private Field textField;

    public CpfCnpjEmailTextWatcher(Field textField) {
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
                    String doc = editable.toString();
                    char c;

                    // index is the length before any change here; 14 is the length of a full
                    // masked CPF.
                    if (index <= 14) {
                        // Rebuilds the text as a CPF at five characters, or when it is CNPJ-shaped
                        // with a dot at index 2 and no slash. "12345" becomes "123.45", and
                        // "12.345.6789" becomes "123.456.789-".
                        if (length <= 5 || ((doc.charAt(2) == '.') && !doc.contains("/"))) {
                            String docWithoutMask = replaceMask(doc);
                            String docWithMaskCharacter = insertCPFMasktext(docWithoutMask);

                            editable.clear();
                            editable.append(docWithMaskCharacter);

                            length = editable.length();
                            doc = editable.toString();
                        }

                        // Separators are appended when the text reaches their slot, or swapped in
                        // front of a digit typed into it. "123.456" gains a dot, "123.4567"
                        // becomes "123.456.7", and a '/' at index 11 is left alone.
                        if (length == 7) {
                            editable.append(".");
                        } else if (length == 8 && (doc.charAt(7) != '.')) {
                            c = doc.charAt(7);

                            editable.replace(7, 8, ".");

                            editable.append(c);
                        } else if (length == 11) {
                            editable.append("-");
                        } else if (length == 12 && (doc.charAt(11) != '-' && doc.charAt(11) != '/')) {
                            c = doc.charAt(11);

                            editable.replace(11, 12, "-");

                            editable.append(c);
                        }
                    } else {
                        // Fifteen or more characters without a slash are reshaped as a CNPJ:
                        // "123.456.789-012" strips to twelve digits and becomes "12.345.678/9012",
                        // then gains the dash below.
                        if (!doc.contains("/")) {
                            String docWithoutMask = replaceMask(doc);
                            String docWithMaskCharacter = insertCnpjMaskCharacter(docWithoutMask);

                            editable.clear();
                            editable.append(docWithMaskCharacter);

                            length = editable.length();
                            doc = editable.toString();
                        }

                        if (length == 15) {
                            editable.append("-");
                        } else if (length == 16 && (doc.charAt(15) != '-')) {
                            c = doc.charAt(15);

                            editable.replace(15, 16, "-");

                            editable.append(c);
                        }
                    }
                    isRunning = false;
                }
            }
        }
    }

    /**
     * Builds the CPF mask from bare digits, adding each separator once the digits before it are
     * complete. Six digits give "123.456.", nine give "123.456.789-", and ten give
     * "123.456.789-0".
     */
    private String insertCPFMasktext(String cpfWithoutMask) {
        String cpfWithPoints = cpfWithoutMask.substring(0, 3) + ".";
        if (cpfWithoutMask.length() <= 5) {
            cpfWithPoints += cpfWithoutMask.substring(3, cpfWithoutMask.length());
        }

        if (cpfWithoutMask.length() >= 6) {
            cpfWithPoints += cpfWithoutMask.substring(3, 6);
            cpfWithPoints += ".";
        }

        if (cpfWithoutMask.length() >= 6 && cpfWithoutMask.length() <= 8) {
            cpfWithPoints += cpfWithoutMask.substring(6, cpfWithoutMask.length());
        }

        if (cpfWithoutMask.length() >= 9) {
            cpfWithPoints += cpfWithoutMask.substring(6, 9);
            cpfWithPoints += "-";
        }

        if (cpfWithoutMask.length() > 9) {
            cpfWithPoints += cpfWithoutMask.substring(9, cpfWithoutMask.length());
        }
        return cpfWithPoints;
    }

    /**
     * Always emits both dots and the slash, so the input needs at least eight digits; the
     * remaining digits follow the slash.
     */
    private String insertCnpjMaskCharacter(String cnpjWithoutMask) {
        String cnpjWithPoints = cnpjWithoutMask.substring(0, 2) + ".";
        cnpjWithPoints += cnpjWithoutMask.substring(2, 5);
        cnpjWithPoints += ".";
        cnpjWithPoints += cnpjWithoutMask.substring(5, 8);
        cnpjWithPoints += "/";
        cnpjWithPoints += cnpjWithoutMask.substring(8, cnpjWithoutMask.length());
        return cnpjWithPoints;
    }

    /**
     * Strips dots and dashes only; a slash is kept.
     */
    private String replaceMask(String doc) {
        return doc.replaceAll(Pattern.quote("."), "").replaceAll("-", "");
    }
}
