/*
 * Checks the Field input view inside a Robolectric activity. Each test builds a Field, picks a
 * mask with setTextWatcher, and feeds edits to the EditText that getEditTextField exposes. It then
 * reads getText and the visibility, background resource and text colour of the child views. Masks
 * are checked as a table of rows on fresh fields. The state calls (error, ok, loading, disabled,
 * close) run in order on one field, because each call changes views that the call before it set.
 * XML attributes reach the view through the two-argument constructor.
 */
package com.telravia.vesti.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telravia.vesti.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldTest {
    /**
     * Replaced before each test by setUp, and used as the context of every Field.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle to resumed, so a view built on it can
        // be laid out and take focus.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Types keys one by one at the end, as the keyboard does; '<' is a backspace. */
    private static void type(EditText editText, String keys) {
        // Each character is its own edit at the end of the text, so the mask's watcher runs after
        // every key. The inside-deletion test shows that edits elsewhere are left unformatted.
        for (char key : keys.toCharArray()) {
            if (key == '<') {
                // The table expects "123456789<" to give "123.456.789", so a backspace here can
                // remove a separator the mask had already appended rather than the ninth digit.
                editText.getText().delete(editText.length() - 1, editText.length());
            } else {
                editText.append(String.valueOf(key));
            }
        }
    }

    /**
     * The id is looked up among the Field's own children, so it must be a view of the Field's
     * layout.
     */
    private static int visibility(Field field, int id) {
        return field.findViewById(id).getVisibility();
    }

    private static int background(Field field) {
        // The Robolectric shadow reports which drawable resource the background was created from,
        // so each state is compared by resource id rather than by pixels.
        return shadowOf(field.findViewById(R.id.background).getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachMaskFormatsTypedInput() {
        Object[][] cases = {
                {Field.CPF_MASK, "12345678901", "123.456.789-01"},
                {Field.CPF_MASK, "123456789<", "123.456.789"},
                {Field.CNPJ_MASK, "12345678000195", "12.345.678/0001-95"},
                {Field.CPF_CNPJ_MASK, "12345678901", "123.456.789-01"},
                {Field.CPF_CNPJ_MASK, "12345678000195", "12.345.678/0001-95"},
                {Field.CPF_CNPJ_MASK, "1234<<45678901", "123.456.789-01"},
                {Field.CPF_EMAIL_MASK, "12345678901", "123.456.789-01"},
                {Field.CPF_EMAIL_MASK, "ana@loja.com", "ana@loja.com"},
                {Field.CNPJ_EMAIL_MASK, "12345678000195", "12.345.678/0001-95"},
                {Field.CNPJ_EMAIL_MASK, "1234loja@x.com", "1234loja@x.com"},
                {Field.USER_IDENTIFICATION_MASK, "12345678901", "123.456.789-01"},
                {Field.USER_IDENTIFICATION_MASK, "12345678000195", "12.345.678/0001-95"},
                {Field.USER_IDENTIFICATION_MASK, "ana123@loja.com", "ana123@loja.com"},
                {Field.CELLPHONE_MASK, "119876543210", "(11) 98765-4321"},
                {Field.CEP_MASK, "01310a100", "01310-100"},
                {Field.CEP_MASK, "01310<<", "0131"},
                {Field.UF_MASK, "SPX", "SP"},
                {Field.DEFAULT_MASK, "Loja 1", "Loja 1"},
                {Field.DEFAULT_MASK_WITHOUT_CLOSE, "Loja 1", "Loja 1"},
                {999, "Loja 1", "Loja 1"},
        };
        for (Object[] c : cases) {
            // A new Field for each row keeps one mask's watcher and error state out of the next
            // row.
            Field field = new Field(activity);
            int mask = (Integer) c[0];
            field.setTextWatcher(mask);
            // The error is set before typing and is expected to be GONE afterwards, so typing
            // clears it.
            field.setError("Campo inválido");
            type(field.getEditTextField(), (String) c[1]);
            String what = mask + " " + c[1];
            assertEquals(what, c[2], field.getText());
            assertEquals(what, View.GONE, visibility(field, R.id.error));
            // After typing, the close button shows for every mask except UF and the default mask
            // without close.
            boolean noClose = mask == Field.UF_MASK || mask == Field.DEFAULT_MASK_WITHOUT_CLOSE;
            assertEquals(what, noClose ? View.GONE : View.VISIBLE, visibility(field, R.id.close));
        }
    }

    @Test
    public void deletionInsideTheTextAndEmptyTextAreLeftAsTheyAre() {
        Field cnpjEmail = new Field(activity);
        cnpjEmail.setTextWatcher(Field.CNPJ_EMAIL_MASK);
        type(cnpjEmail.getEditTextField(), "123456780");
        // Typing gives "12.345.678/0". Removing index 4, the '4', is not an edit at the end, so
        // the result "12.35.678/0" is left without reformatting.
        cnpjEmail.getEditTextField().getText().delete(4, 5);
        assertEquals("12.35.678/0", cnpjEmail.getText());

        for (int mask : new int[]{Field.CNPJ_MASK, Field.CPF_MASK}) {
            Field field = new Field(activity);
            field.setTextWatcher(mask);
            // Empty text stays empty: no separator is inserted for it.
            field.setText("");
            assertEquals("", field.getText());
        }
    }

    @Test
    public void errorOkLoadingDisabledAndClose() {
        Field field = new Field(activity);
        field.setTextWatcher(Field.DEFAULT_MASK);
        field.setText("abc");
        // setText leaves the cursor after the last character, here 3 for "abc".
        assertEquals(3, field.getEditTextField().getSelectionStart());

        field.setError("E-mail inválido");
        assertEquals("E-mail inválido", ((TextView) field.findViewById(R.id.error)).getText().toString());
        assertEquals(View.VISIBLE, visibility(field, R.id.error));
        // An error switches the background to shape_error and the text colour to colorError, and
        // showOk below restores colorText.
        assertEquals(R.drawable.shape_error, background(field));
        assertEquals(activity.getColor(R.color.colorError), field.getEditTextField().getCurrentTextColor());

        field.showOk();
        assertEquals(View.GONE, visibility(field, R.id.error));
        assertEquals(View.GONE, visibility(field, R.id.close));
        assertEquals(R.drawable.shape_ok, background(field));
        assertEquals(activity.getColor(R.color.colorText), field.getEditTextField().getCurrentTextColor());

        field.showClose();
        // While loading shows, the close button stays hidden even though showClose was just
        // called.
        field.showLoading(true);
        assertEquals(View.VISIBLE, visibility(field, R.id.loading));
        assertEquals(View.GONE, visibility(field, R.id.close));
        field.showLoading(false);
        assertEquals(View.GONE, visibility(field, R.id.loading));

        // Disabling toggles both the EditText's enabled flag and the background between the field
        // and disabled shapes.
        field.setDisabled(true);
        assertFalse(field.getEditTextField().isEnabled());
        assertEquals(R.drawable.shape_field_diabled, background(field));
        field.setDisabled(false);
        assertTrue(field.getEditTextField().isEnabled());
        assertEquals(R.drawable.shape_field, background(field));

        field.showClose();
        // A click on close clears the text, hides the close button and gives focus to the
        // EditText.
        field.findViewById(R.id.close).performClick();
        assertEquals("", field.getText());
        assertEquals(View.GONE, visibility(field, R.id.close));
        assertTrue(field.getEditTextField().hasFocus());
    }

    @Test
    public void attributesFromXml() {
        Field field = new Field(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hint, "CNPJ")
                .addAttribute(R.attr.icon, "@drawable/background_circle")
                .addAttribute(R.attr.inputType, "number")
                .addAttribute(R.attr.disabled, "true")
                .build());
        EditText editText = field.getEditTextField();
        assertEquals("CNPJ", editText.getHint().toString());
        // inputType "number" becomes the number class, with the no-suggestions flag always added.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, editText.getInputType());
        assertEquals(R.drawable.background_circle,
                shadowOf(((ImageView) field.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertFalse(editText.isEnabled());
        assertEquals(R.drawable.shape_field_diabled, background(field));

        // With no attributes, the view has no hint, the text class plus no-suggestions, a hidden
        // icon and the enabled background.
        Field plain = new Field(activity, Robolectric.buildAttributeSet().build());
        assertEquals(null, plain.getEditTextField().getHint());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, plain.getEditTextField().getInputType());
        assertEquals(View.GONE, visibility(plain, R.id.icon));
        assertTrue(plain.getEditTextField().isEnabled());
        assertEquals(R.drawable.shape_field, background(plain));
    }
}
