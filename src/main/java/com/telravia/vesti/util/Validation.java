package com.telravia.vesti.util;

import android.util.Patterns;

/**
 *
 * Validation class, to validate Strings like cpf, cnpj and informations.
 */
public class Validation {

    // Base Weight for calculate Cpf
    private static final int[] CpfWeight = {11, 10, 9, 8, 7, 6, 5, 4, 3, 2};

    // Base Weight for calculate Cnpj
    private static final int[] CnpjWeight = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * Calculate a check digit
     * @param str String to be validated
     * @param weight weights defined in the class
     * @return Result of the calculated digit
     */
    private static int calculateDigit(String str, int[] weight) {
        // Weights are aligned to the right end of the array, so 9 CPF digits use 10..2 and 10
        // digits use 11..2. Remainders 0 or 1 give 11 or 10, which map to 0. Example: "111444777"
        // sums to 162, 162 % 11 = 8, so the digit is 3; adding it gives 204, 204 % 11 = 6, digit
        // 5, for "11144477735".
        int sum = 0;
        int digit;
        for (int i = str.length() - 1, digito; i >= 0; i--) {
            digito = Integer.parseInt(str.substring(i, i + 1));
            sum += digito * weight[weight.length - str.length() + i];
        }
        sum = 11 - sum % 11;
        digit = sum > 9 ? 0 : sum;
        return digit;
    }

    /**
     * Validate Cpf
     * @param strCPF String to be validated as CPF
     * @return True if the String is a valid CPF
     */
    public static boolean isValidCPF(String strCPF) {
        // strCPF must not be null; it is dereferenced here.
        strCPF = strCPF.trim();
        // 14 characters fits the masked form "000.000.000-00".
        if (strCPF != null && strCPF.length() <= 14) {
            if (!strCPF.isEmpty()){
                if (strCPF.length() == 3) {
                    for (int x = 0; x < 2; x++) {
                        if (!Character.isDigit(strCPF.charAt(x))) {
                            return false;
                        }
                    }
                }
                strCPF = onlyNumber(strCPF);
                // Eleven identical digits pass the check digits but are not a CPF.
                if (strCPF != null && strCPF.length() == 11 && !strCPF.matches("(\\d)\\1{10}")) {
                    Integer digit1 = calculateDigit(strCPF.substring(0, 9), CpfWeight);
                    Integer digit2 = calculateDigit(strCPF.substring(0, 9) + digit1, CpfWeight);
                    // Valid only if the last two digits equal the recomputed check digits.
                    return strCPF.equals(strCPF.substring(0, 9) + digit1.toString() + digit2.toString());
                }
            }
        }
        return false;
    }

    /**
     * Validate Cnpj
     * @param strCNPJ String to be validated as CNPJ
     * @return True if the String is a valid CNPJ
     */
    public static boolean isValidCNPJ(String strCNPJ) {
        strCNPJ = strCNPJ.trim();
        // 18 characters fits the masked form "00.000.000/0000-00".
        if (strCNPJ != null && strCNPJ.length() <= 18) {
            if (!strCNPJ.isEmpty()) {

                if (strCNPJ.length() == 2) {
                    for (int x = 0; x < 1; x++) {
                        if (!Character.isDigit(strCNPJ.charAt(x))) {
                            return false;
                        }
                    }
                }
                strCNPJ = onlyNumber(strCNPJ);
                if (strCNPJ != null && strCNPJ.length() == 14) {
                    Integer digit1 = calculateDigit(strCNPJ.substring(0, 12),CnpjWeight);
                    Integer digit2 = calculateDigit(strCNPJ.substring(0, 12) + digit1, CnpjWeight);
                    return strCNPJ.equals(strCNPJ.substring(0, 12) + digit1.toString() + digit2.toString());
                }
            }
        }

        return false;
    }

    /**
     * Will validate Cpf and Cnpj
     * @param document String (cpf or cnpj)
     * @return true if is a valid cpf or cnpj, false if is an invalid document
     */
    public static boolean isValidDocument(String document) {
        // CNPJ needs 14 digits and CPF 11, so at most one of the checks can succeed.
        return (isValidCNPJ(document) || isValidCPF(document));
    }

    /**
     * Remove all except numbers and return
     * @param str String to be cleaned
     * @return String with only number
     */
    public static String onlyNumber(String str) {
        return str.replaceAll("[^\\d]", "");
    }

    public static boolean isStrNumber(String strNumber) {
        // Only digits, with an optional decimal part, match; empty input fails.
        if(strNumber.matches("\\d+(?:\\.\\d+)?"))
        {
            return true;
        }
        return false;
    }

    /**
     * This method will validate zipcode
     * @param zipcode String to be validated
     * @return true if is a valid zipcode, false if is an invalid zipcode
     */
    public static boolean isValidZipCode(String zipcode) {
        zipcode = onlyNumber(zipcode);
        // Punctuation is ignored; "01310-100" passes with 8 digits.
        return zipcode != null && !zipcode.isEmpty() && zipcode.length() == 8;
    }

    /**
     * This method will validate email String
     * @param strEmail String to be validated
     * @return true if is a valid Email, false if is an invalid Email
     */
    public static boolean isValidEmail(String strEmail) {
        // strEmail must not be null. Surrounding spaces are trimmed before matching.
        strEmail = strEmail.trim();

        return Patterns.EMAIL_ADDRESS.matcher(strEmail).matches();
    }

    /**
     * Will check two Strings
     *
     * @param str01 String to compare
     * @param str02 String to compare
     * @return True if are equal, false with one of the String is null or empty
     */
    public static boolean compare(String str01, String str02) {
        // Two nulls, or two empty strings, are reported as not equal.
        if (str01 != null && !str01.isEmpty() && str02 != null && !str02.isEmpty()) {
            return str01.equals(str02);
        }
        return false;
    }

    /**
     * This method will validate phone String
     * @param phone String to be validated
     * @return true if is a valid phone, false if is an invalid phone
     */
    public static boolean isPhoneValid(String phone) {
        String cleaned = onlyNumber(phone);
        // Exactly 11 digits; a number written with the 55 country code (13 digits) fails.
        return cleaned != null && !cleaned.isEmpty() && cleaned.length() == 11;
    }

    /**
     * Will check if the value is a valid String
     * @param str String to be validated
     * @return True if the value is different from null and empty
     */
    public static boolean isValid(String str) {
        return str != null && !str.isEmpty();
    }

    public static boolean isNotEmptyOrNull(String str) {
        // Whitespace counts as empty here but not in isEmptyOrNull, so "  " returns false from
        // both.
        return str != null && !str.trim().isEmpty();
    }

    public static boolean isEmptyOrNull(String str) {
        return str == null || str.isEmpty();
    }

}
