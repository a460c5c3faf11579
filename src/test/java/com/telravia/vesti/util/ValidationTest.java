/*
 * Tests the static checks of Validation by passing input and expected-result pairs to one helper.
 * The helper applies a predicate to each input and asserts the boolean it returns. The tests run
 * under Robolectric.
 */
package com.telravia.vesti.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    /** Each case: the input, then the expected result. */
    private static void check(java.util.function.Predicate<String> rule, Object... cases) {
        for (int i = 0; i < cases.length; i += 2) {
            // The assert message is the input passed through String.valueOf, so a failing case
            // names its input, and a null input shows as "null". An odd number of case values
            // would throw ArrayIndexOutOfBoundsException here.
            assertEquals(String.valueOf(cases[i]), cases[i + 1], rule.test((String) cases[i]));
        }
    }

    @Test
    public void documents() {
        // A CPF is accepted with punctuation or surrounding spaces. It is rejected with a wrong
        // check digit, 10 or 12 digits, all-repeated digits, letters or a 14-digit CNPJ.
        check(Validation::isValidCPF, "111.444.777-35", true, " 11144477735 ", true, "111.444.777-36", false,
                "1114447773", false, "111444777350", false, "000.000.000-00", false, "11111111111", false, "11222333000181", false, "a12", false, "", false);
        // The valid 11-digit CPF is refused here, so each check is tied to its own length.
        check(Validation::isValidCNPJ, "11.222.333/0001-81", true, "12345678000195", true,
                "11.222.333/0001-82", false, "11144477735", false, "11.222.333/0001-811", false, "", false);
        check(Validation::isValidDocument, "111.444.777-35", true, "11.222.333/0001-81", true,
                "111.444.777-00", false, "11.222.333/0001-00", false);
    }

    @Test
    public void contactAndTextChecks() {
        check(Validation::isValidEmail, "ana@loja.com.br", true, " ana@loja.com ", true, "ana@", false,
                "ana loja@x.com", false, "", false);
        check(Validation::isValidZipCode, "01310-100", true, "01310100", true, "0131010", false, "", false);
        check(Validation::isPhoneValid, "(11) 98765-4321", true, "11987654321", true, "5511987654321", false,
                "(11) 8765-4321", false);
        check(Validation::isStrNumber, "12", true, "12 unidades", false, "abc", false, "", false);
        // Blank " " passes isValid but fails isNotEmptyOrNull, and isEmptyOrNull also reports it
        // as not empty.
        check(Validation::isValid, "a", true, " ", true, "", false, null, false);
        check(Validation::isNotEmptyOrNull, "a", true, " ", false, "", false, null, false);
        check(Validation::isEmptyOrNull, "a", false, " ", false, "", true, null, true);
        assertEquals("1198765", Validation.onlyNumber("(11) 98-765"));
        check(s -> Validation.compare("senha1", s), "senha1", true, "senha2", false, null, false);
        // Two equal empty strings, or two nulls, do not count as a match.
        check(s -> Validation.compare(s, s), "", false, null, false);
    }
}
