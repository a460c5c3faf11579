/*
 * Tests static Utils helpers under Robolectric, using a freshly set-up AppCompatActivity. Areas
 * covered: price formatting and the phone mask; relative and Brazilian date texts; phone checks
 * and the message link intent; cart totals with and without stock control; tag, colour, bitmap,
 * image-size and keyboard helpers. Dates are built back from the current clock and formatted with
 * Utils.DEFAULT, so the results do not depend on a fixed day.
 */
package com.telravia.vesti.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.BrandTag;
import com.telravia.vesti.rest.models.api.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Durations in milliseconds, used to build the relative dates below.
     */
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static <T> T json(String json, TypeToken<T> type) {
        // Single quotes become double quotes so the JSON can be written inside Java strings; any
        // apostrophe in the data would be turned as well.
        return new Gson().fromJson(json.replace('\'', '"'), type.getType());
    }

    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    private static String format(Date date, String pattern) {
        // Formatting in pt-BR keeps the test inputs the same whatever the default locale is.
        return new SimpleDateFormat(pattern, new Locale("pt", "BR")).format(date);
    }

    @Test
    public void prices() {
        // The default locale is saved and restored in finally, so other tests keep it even if an
        // assertion fails.
        Locale before = Locale.getDefault();
        try {
            for (Locale locale : new Locale[]{Locale.US, new Locale("pt", "BR")}) {
                Locale.setDefault(locale);
                // The output is the same under US and pt-BR: comma separator, two decimals, no
                // grouping. 1234.5 gives "1234,50", and 0.125 gives "0,13".
                assertEquals("1234,50", Utils.getFormattedPrice(1234.5f));
                assertEquals("0,50", Utils.getFormattedPrice(0.5f));
                assertEquals("12,00", Utils.getFormattedPrice(12f));
                assertEquals("0,13", Utils.getFormattedPrice(0.125f));
            }
        } finally {
            Locale.setDefault(before);
        }
        // Input and expected pairs. A dot or comma input becomes a comma with two decimals, ".50"
        // gives "0,50", and both "" and null give "".
        String[] cases = {"129.90", "129,90", ".50", "0,50", "12.5", "12,50", "12", "12,00", "", "", null, ""};
        for (int i = 0; i < cases.length; i += 2) {
            assertEquals(cases[i + 1], Utils.getFormattedPrice(cases[i]));
        }
        // Eleven digits are shown as a bracketed area code, then five digits, a hyphen and four
        // digits.
        assertEquals("(11) 98765-4321", Utils.setStaticPhoneMask("11987654321"));
    }

    @Test
    public void timeAgoLastContactAndBrazilianDate() {
        // Pairs of age and expected text; each age sits just past a step. For example, 90 seconds
        // reads as 1 minute, 29 days is still in days, 31 days is 1 month, and 361 days is 1 year.
        Object[] timeAgo = {90_000L, "Há 1 minuto", 5 * MINUTE + 9_000, "Há 5 minutos", HOUR + MINUTE, "Há 1 hora",
                3 * HOUR + MINUTE, "Há 3 horas", DAY + HOUR, "Há 1 dia", 29 * DAY, "Há 29 dias", 31 * DAY, "Há 1 mês",
                70 * DAY, "Há 2 meses", 361 * DAY, "Há 1 ano", 800 * DAY, "Há 2 anos"};
        for (int i = 0; i < timeAgo.length; i += 2) {
            assertEquals(timeAgo[i + 1], Utils.getTimestampDifference(format(ago((Long) timeAgo[i]), Utils.DEFAULT)));
        }
        // A text that does not match the date pattern gives "Há 0 dias" rather than an error.
        assertEquals("Há 0 dias", Utils.getTimestampDifference("ontem"));

        Date recent = ago(2 * HOUR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(recent);
        // A contact from today shows the hour as Calendar.HOUR_OF_DAY gives it, without a leading
        // zero, then "h" and two-digit minutes.
        String expected = calendar.get(Calendar.HOUR_OF_DAY) + "h" + format(recent, "mm");
        assertEquals(expected, Utils.getLastDateContact(format(recent, Utils.DEFAULT)));
        // 30 and 50 hours ago give "ontem" and "anteontem" instead of a time.
        assertEquals("ontem", Utils.getLastDateContact(format(ago(30 * HOUR), Utils.DEFAULT)));
        assertEquals("anteontem", Utils.getLastDateContact(format(ago(50 * HOUR), Utils.DEFAULT)));
        List<String> weekDays = Arrays.asList("domingo", "segunda-feira", "terça-feira", "quarta-feira",
                "quinta-feira", "sexta-feira", "sábado");
        // 3 to 6 days ago, plus an hour, gives the weekday name. Calendar.DAY_OF_WEEK starts at 1
        // for Sunday, hence the minus one.
        for (int days = 3; days < 7; days++) {
            calendar.setTime(ago(days * DAY + HOUR));
            assertEquals(weekDays.get(calendar.get(Calendar.DAY_OF_WEEK) - 1),
                    Utils.getLastDateContact(format(calendar.getTime(), Utils.DEFAULT)));
        }
        // An older date gives dd/MM/yyyy, and a date not in the expected pattern gives an empty
        // string.
        assertEquals("05/03/2024", Utils.getLastDateContact("2024-03-05 09:05:00"));
        assertEquals("", Utils.getLastDateContact("05/03/2024"));

        assertEquals("05/03/2024", Utils.getBrazilianDate("2024-03-05 14:30:00"));
        // Seconds may be missing for getBrazilianDate, but a date with no time at all gives null.
        assertEquals("31/12/2023", Utils.getBrazilianDate("2023-12-31 23:59"));
        assertNull(Utils.getBrazilianDate("2024-03-05"));
    }

    @Test
    public void whatsApp() {
        // Phone and expected pairs: true for the mobile forms shown, with or without the 55
        // prefix, and false for the other forms and for null.
        Object[] numbers = {"(11) 98765-4321", true, "+55 (11) 98765-4321", true, "(11) 3456-7890", false,
                "+55 11 3456-78901", false, "5511987654321", true, "11987654321", true, "1198765432", false, "(55) 99123-4567", true, null, false};
        for (int i = 0; i < numbers.length; i += 2) {
            // The input is passed as the assertion message, so a failure names its case.
            assertEquals(String.valueOf(numbers[i]), numbers[i + 1], Utils.isWhatsAppNumber((String) numbers[i]));
        }
        for (String phone : new String[]{"(11) 98765-4321", "+55 (11) 98765-4321"}) {
            Utils.sendWhatsAppMessage(activity, phone);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // With or without +55, the link gets the 55 prefix only once, followed by the 11 local
            // digits.
            assertEquals("http://api.whatsapp.com/send?phone=5511987654321", intent.getDataString());
        }
        // area code 55 without the country code
        Utils.sendWhatsAppMessage(activity, "(55) 99123-4567");
        // The leading 55 here is an area code, so the prefix is still added, giving 5555991234567.
        assertEquals("http://api.whatsapp.com/send?phone=5555991234567", shadowOf(activity).getNextStartedActivity().getDataString());
        // no app takes the link
        shadowOf(activity.getApplication()).checkActivities(true);
        Utils.sendWhatsAppMessage(activity, "11987654321");
        assertEquals("Para realizar essa ação, é necessário ter o WhatsApp instalado", ShadowToast.getTextOfLatestToast());
    }

    /** Cart totals of an open pack and closed packs, with and without stock control. */
    @Test
    public void cartTotals() {
        // Three items: an open pack (ptype 2), a closed pack on promotion (ptype 3), and a closed
        // pack without enough stock for one pack (ptype 4).
        ArrayList<BrandSalesItem> cart = json("["
                // open: P 2 (stock 1), M 3 (no limit), G 1 (stock 0); 10.50 each
                + "{'id':'o','ptype':'2','price':'10.50','packs':[{'itens':[{'sizes':[{'key':'P','value':'2','max_value':'1'},"
                + "{'key':'M','value':'3'},{'key':'G','value':'1','max_value':'0'}]}]}]},"
                // closed: 3 packs of 1 P + 2 M, stock 4 P and 4 M (2 packs); on promotion, 15 instead of 20
                + "{'id':'c','ptype':'3','price':'20','price_off':'15','promotion':true,'packs':[{'qty':3,'itens':[{'sizes':"
                + "[{'key':'P','value':'1','max_value':'4'},{'key':'M','value':'2','max_value':'4'}]}]}]},"
                // closed with no stock for one pack
                + "{'id':'z','ptype':'4','price':'30','packs':[{'qty':2,'itens':[{'sizes':[{'key':'P','value':'2','max_value':'1'}]}]}]}]",
                new TypeToken<ArrayList<BrandSalesItem>>() { });
        // Row 0 is without stock control and row 1 is with it; columns are items o, c and z.
        // Prices are count × unit price: 5 × 10.50 = 52.5, 9 × 15 = 135, 4 × 10.50 = 42, 6 × 15 =
        // 90. The promotion's price_off is used. With control, the closed pack drops to 2 packs,
        // since M stock 4 ÷ 2 per pack gives 2 packs of 3 pieces.
        int[][] counts = {{5, 9, 0}, {4, 6, 0}};
        float[][] prices = {{52.5f, 135f, 0f}, {42f, 90f, 0f}};
        for (int s = 0; s < 2; s++) {
            Boolean stockControl = s == 1;
            for (int i = 0; i < cart.size(); i++) {
                assertEquals(counts[s][i], cart.get(i).getTotalQuantityForCount(stockControl));
                assertEquals(prices[s][i], cart.get(i).getTotalPrice(stockControl), 0.001f);
            }
            // Item z adds 0 in both rows, so the cart totals equal the sum of the first two items.
            assertEquals(counts[s][0] + counts[s][1], Utils.getTotalCount(cart, stockControl));
            assertEquals(prices[s][0] + prices[s][1], Utils.getTotalPrice(cart, stockControl), 0.001f);
        }
    }

    @Test
    public void tagsColoursImagesAndKeyboard() throws Exception {
        // Tags with an empty or missing name are dropped, and order is kept.
        List<BrandTag> tags = json("[{'name':'Jeans'},{'name':''},{},{'name':'Moda praia'}]", new TypeToken<List<BrandTag>>() { });
        assertEquals(Arrays.asList("Jeans", "Moda praia"), Utils.tagToStringArrayList(tags));

        List<Color> colors = json("[{'code':'#0000FF'},{'code':'azul'},{}]", new TypeToken<List<Color>>() { });
        // "#0000FF" parses to opaque blue. An unparseable code, a missing code and a null colour
        // all give Color.CYAN.
        assertEquals(0xFF0000FF, Utils.parseColor(activity, colors.get(0)));
        assertEquals(android.graphics.Color.CYAN, Utils.parseColor(activity, colors.get(1)));
        assertEquals(android.graphics.Color.CYAN, Utils.parseColor(activity, colors.get(2)));
        assertEquals(android.graphics.Color.CYAN, Utils.parseColor(activity, null));

        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        Uri uri = Utils.getLocalBitmapUri(bitmap, activity);
        // The Uri comes from a FileProvider with this authority under the pictures path. The file
        // it names is in the app's external pictures directory and decodes back to width 8.
        assertEquals("com.telravia.samplebrand.fileprovider", uri.getAuthority());
        String name = uri.getLastPathSegment();
        assertEquals("/pictures/" + name, uri.getPath());
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        assertEquals(8, BitmapFactory.decodeFile(file.getPath()).getWidth());
        // A null bitmap gives a null Uri.
        assertNull(Utils.getLocalBitmapUri(null, activity));

        String base64 = Utils.bitmapToBase64(bitmap);
        assertTrue(base64.startsWith("data:image/jpeg;base64,"));
        // 23 is the length of the "data:image/jpeg;base64," prefix; the rest decodes to a JPEG of
        // the original height 6.
        byte[] jpeg = Base64.decode(base64.substring(23), Base64.NO_WRAP);
        assertEquals(6, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The maximum height is 1.25 × screen width, truncated to int. Wrap height scales an 800 ×
        // 600 image to the screen width, so width × 600 / 800 = width × 3 / 4.
        assertEquals((int) (width * 1.25), Utils.getMaxImageHeight(activity));
        assertEquals(width * 3 / 4, Utils.getWrapImageHeight(activity, 800, 600));

        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so closeSoftKeyboard has something to hide.
        imm.showSoftInput(editText, 0);
        Utils.closeSoftKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
