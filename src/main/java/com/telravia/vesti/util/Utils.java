/*
 * Static helpers used across screens: saveUserLoginPreferences copies a logged-in User and its
 * token into Preferences, and the rest format phone numbers, prices and dates, total a cart of
 * BrandSalesItem entries, size images to the screen width, check and open phone message links, and
 * export bitmaps as a content Uri or a base64 data URI. The two date methods share the DEFAULT
 * pattern and the BigInteger millisecond spans below, with singlePlural building the Portuguese
 * counts. Nothing here keeps state between calls.
 */
package com.telravia.vesti.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.BrandTag;
import com.telravia.vesti.rest.models.api.Color;
import com.telravia.vesti.rest.models.api.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    private static final String TAG = "Utils";

    private static final BigInteger ONE = BigInteger.valueOf(1);
    /**
     * Spans in milliseconds: MINUTE is 60000, HOUR 3600000, DAY 86400000; MONTH counts 30 days and
     * YEAR 12 such months, so a year here is 360 days.
     */
    private static final BigInteger MINUTE = BigInteger.valueOf(60000);
    private static final BigInteger HOUR = MINUTE.multiply(BigInteger.valueOf(60));
    private static final BigInteger DAY = HOUR.multiply(BigInteger.valueOf(24));
    private static final BigInteger MONTH = DAY.multiply(BigInteger.valueOf(30));
    private static final BigInteger YEAR = MONTH.multiply(BigInteger.valueOf(12));
    /**
     * Pattern parsed by getTimestampDifference and getLastDateContact.
     */
    public static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";


    /**
     * All values are read before the first write, so a User whose getCompany() returns null throws
     * before anything is stored; the document goes under the cnpj key whatever its kind.
     */
    public static void saveUserLoginPreferences(User currentUser, String token) {
        String cnpj = currentUser.getDocument();
        String name = currentUser.getName();
        String email = currentUser.getEmail();
        String phoneNumber = currentUser.getPhone();
        String userId = currentUser.getId();
        String companyId = currentUser.getCompany().getId();

        Preferences.setIsLoggedIn(true);
        Preferences.setToken(token);
        Preferences.setCnpj(cnpj);
        Preferences.setName(name);
        Preferences.setEmail(email);
        Preferences.setPhoneNumber(phoneNumber);
        Preferences.setUserId(userId);
        Preferences.setCompanyId(companyId);

    }

    public static void closeSoftKeyboard(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();

        // With nothing focused, a new View stands in so there is still a view to take a window
        // token from.
        if (view == null) {
            view = new View(context);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Add a mask to phone number
     *
     * @param numbers contains only numbers
     * @return formatted phone number
     */
    public static String setStaticPhoneMask(String numbers) {
        // Expects at least 7 digits, otherwise substring throws; "11987654321" becomes "(11)
        // 98765-4321", with everything from index 7 on as the last group.
        return "(".concat(numbers.substring(0, 2))
                .concat(") ")
                .concat(numbers.substring(2, 7))
                .concat("-")
                .concat(numbers.substring(7, numbers.length()));
    }

    /**
     * Format price with 2 decimal places
     *
     * @param price
     * @return price with 2 decimal places using comma (,)
     */
    public static String getFormattedPrice(float price) {
        // "#.00" writes no leading zero and uses the locale's decimal separator, so a comma is
        // turned back into a dot for the String overload: 0.5f gives ".50" and then "0,50".
        DecimalFormat formatter = new DecimalFormat("#.00");
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        return getFormattedPrice(formatter.format(price).replace(",", "."));
    }

    /**
     * Swaps the dot for a comma, prefixes 0 when the comma leads and pads a single decimal: "12.5"
     * gives "12,50", ".5" gives "0,50", and "12" without a dot gives "12,00"; null or empty gives
     * "".
     */
    public static String getFormattedPrice(String priceString) {
        if (TextUtils.isEmpty(priceString))
            return "";
        if (priceString.contains(".")) {
            priceString = priceString.replace(".", ",");

            if (priceString.charAt(0) == ',') {
                priceString = "0" + priceString;
            }

            if (priceString.charAt(priceString.length() - 2) == ',') {
                priceString += "0";
            }
        } else {
            priceString += ",00";
        }
        return priceString;
    }

    public static Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        // Stays null unless the file is written and a content Uri is obtained; an IOException or
        // NullPointerException is logged and null is returned.
        Uri bmpUri = null;
        File file;
        try {
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The name carries a millisecond timestamp, so successive calls write separate files.
            file = new File(picturesDir, "app_moda_" + System.currentTimeMillis() + ".jpg");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
            }
            bmpUri = FileProvider.getUriForFile(context, "com.telravia.samplebrand.fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            Log.e(TAG, "getLocalBitmapUri: ", npe);
        }

        return bmpUri;
    }

    /**
     * Any failure, including a null color, a null code or a string parseColor rejects, gives
     * Color.CYAN instead of an exception.
     */
    public static int parseColor(Context context, Color color) {
        String colorCode = "";
        try {
            colorCode = color.getCode();
            return android.graphics.Color.parseColor(colorCode);
        } catch (Exception e) {
            return android.graphics.Color.CYAN;
        }
    }

    /**
     * Sums each item's getTotalPrice for the given stock mode as float; an empty list gives 0.
     */
    public static float getTotalPrice(ArrayList<BrandSalesItem> brandSalesItems, Boolean hasStockControl) {
        float totalPrice = 0.0f;
        for (BrandSalesItem item : brandSalesItems) {
            totalPrice += item.getTotalPrice(hasStockControl);
        }
        return totalPrice;
    }

    public static int getTotalCount(ArrayList<BrandSalesItem> brandSalesItems, Boolean hasStockControl) {
        int totalCount = 0;
        for (BrandSalesItem item : brandSalesItems) {
            int itemCount = item.getTotalQuantityForCount(hasStockControl);
            totalCount += itemCount;
        }
        return totalCount;
    }

    public static int getMaxImageHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Height cap of 1.25 times the screen width: a 1080-pixel-wide display gives 1350.
        return (int) (point.x * 1.25);
    }

    public static int getWrapImageHeight(Activity activity, int width, int height) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // Scales the image to the screen width keeping its aspect ratio: 800x600 on a 1080-wide
        // screen gives 1080*600/800 = 810. The double division makes width 0 yield Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        return (int) ((double) point.x * height / width);
    }

    /**
     * @param dateTimeStr formato esperado: yyyy-MM-dd HH:mm:ss
     * @return String referente á quanto tempo passou, desde o dateTimeStr
     * "Há 5 dias", "Há 1 hora", "Há 1 minuto"
     */
    public static String getTimestampDifference(String dateTimeStr) {
        String timeAgoStr;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat originalFormat = new SimpleDateFormat(DEFAULT, new Locale("pt", "BR"));
        Date date = calendar.getTime();

        try {
            Date dateTime = originalFormat.parse(dateTimeStr);
            // Now minus the parsed moment; the first band whose upper span exceeds diff picks the
            // unit and divide truncates, so 5,400,000 ms is "Há 1 hora" and 45 days is "Há 1 mês".
            // A future timestamp lands in the minutes band, e.g. -120000 ms gives "Há -2 minutos".
            BigInteger diff = BigInteger.valueOf(date.getTime() - dateTime.getTime());

            if (diff.compareTo(HOUR) < 0) {
                timeAgoStr = "Há " + singlePlural(diff.divide(MINUTE), "minuto", "minutos");
            } else if (diff.compareTo(DAY) < 0) {
                timeAgoStr = "Há " + singlePlural(diff.divide(HOUR), "hora", "horas");
            } else if (diff.compareTo(MONTH) < 0) {
                timeAgoStr = "Há " + singlePlural(diff.divide(DAY), "dia", "dias");
            } else if (diff.compareTo(YEAR) < 0) {
                timeAgoStr = "Há " + singlePlural(diff.divide(MONTH), "mês", "meses");
            } else {
                timeAgoStr = "Há " + singlePlural(diff.divide(YEAR), "ano", "anos");
            }

        } catch (ParseException e) {
            // Unparseable input is reported as "Há 0 dias" rather than thrown.
            timeAgoStr = "Há 0 dias";
            Log.e(TAG, "getTimestampDifference: ParseException: " + e.getMessage());
        }
        return timeAgoStr;
    }

    /**
     * Bands count elapsed 24-hour spans, not calendar days, so a contact at 23:00 seen at 08:00
     * the next morning still shows "23h00" rather than "ontem".
     */
    public static String getLastDateContact(String dateTimeStr) {
        Calendar myLastContactDate = Calendar.getInstance();
        String lastContactDate = "";

        SimpleDateFormat originalFormat = new SimpleDateFormat(DEFAULT, new Locale("pt", "BR"));
        Date date = myLastContactDate.getTime();

        try {
            Date dateTime = originalFormat.parse(dateTimeStr);
            BigInteger diff = BigInteger.valueOf(date.getTime() - dateTime.getTime());

            // From here the calendar holds the contact time, so the fields read below describe the
            // contact while date still holds now.
            myLastContactDate.setTime(dateTime);

            if (diff.compareTo(DAY) < 0) {
                int hour = myLastContactDate.get(Calendar.HOUR_OF_DAY);
                int minute = myLastContactDate.get(Calendar.MINUTE);
                lastContactDate = String.valueOf(hour) + "h";
                // Pads single-digit minutes: 9:05 gives "9h05"; the hour is never padded.
                if (minute < 10) {
                    lastContactDate += "0";
                }
                lastContactDate += String.valueOf(minute);
            } else if (diff.compareTo(DAY.multiply(BigInteger.valueOf(2))) < 0) {
                lastContactDate = "ontem";
            } else if (diff.compareTo(DAY.multiply(BigInteger.valueOf(3))) < 0) {
                lastContactDate = "anteontem";
            } else if (diff.compareTo(DAY.multiply(BigInteger.valueOf(7))) < 0) {
                // Calendar numbers days from 1 for Sunday to 7 for Saturday, matching the cases
                // below.
                int weekDay = myLastContactDate.get(Calendar.DAY_OF_WEEK);
                switch (weekDay) {
                    case 1:
                        lastContactDate = "domingo";
                        break;
                    case 2:
                        lastContactDate = "segunda-feira";
                        break;
                    case 3:
                        lastContactDate = "terça-feira";
                        break;
                    case 4:
                        lastContactDate = "quarta-feira";
                        break;
                    case 5:
                        lastContactDate = "quinta-feira";
                        break;
                    case 6:
                        lastContactDate = "sexta-feira";
                        break;
                    case 7:
                        lastContactDate = "sábado";
                        break;
                }
            } else {
                // Calendar.MONTH is zero-based, hence the +1; day and month are padded to two
                // digits.
                DecimalFormat mFormat = new DecimalFormat("00");
                lastContactDate = mFormat.format(myLastContactDate.get(Calendar.DAY_OF_MONTH)) + "/"
                        + mFormat.format(myLastContactDate.get(Calendar.MONTH) + 1) + "/"
                        + String.valueOf(myLastContactDate.get(Calendar.YEAR));
            }
        } catch (ParseException e) {
            // On a parse failure the empty string set at the start is returned.
            Log.e(TAG, "getTimestampDifference: ParseException: " + e.getMessage());
        }
        return lastContactDate;
    }


    /**
     * @param value bigInteger que será verificado (singular/plural)
     * @param sing  String com a forma singular
     * @param plur  String com a forma plural
     * @return String com o value acompanhado da expressão baseada na seguinte regra:
     * <p>
     * se value for 1, retorne o value acompanhado da expressão singular. ex: 1 dia
     * se value for maior que 1, retorne value, acompanhado da expressão plural. ex: 60 minutos
     */
    private static String singlePlural(BigInteger value, String sing, String plur) {
        // Only exactly one takes the singular; 0 and negative counts take the plural, e.g. "0
        // minutos".
        String valueStr = value.toString();
        String singlePlural;
        if (value.equals(ONE)) {
            singlePlural = valueStr + " " + sing;
        } else {
            singlePlural = valueStr + " " + plur;
        }
        return singlePlural;
    }

    public static boolean isWhatsAppNumber(String phone) {
        // dd9xxxxxxxx
        if (phone != null && phone.length() >= 11) {
            // The length test above counts formatting characters too, so the digit count is
            // checked again after stripping: "+55 (11) 98765-4321" becomes "5511987654321", 13
            // digits with '9' at index 4, and passes.
            String numbers = phone.replaceAll("\\D+", "");

            // With the 55 country code, 13 digits are expected, with 9 right after the two-digit
            // area code. Otherwise 11 digits are expected: "(11) 98765-4321" has '9' at index 2,
            // and so has "(55) 99123-4567", whose area code is 55.
            if (numbers.startsWith("55") && numbers.length() > 11) {
                return numbers.length() == 13 && numbers.charAt(4) == '9';
            }

            return numbers.length() == 11 && numbers.charAt(2) == '9';
        }
        return false;
    }

    public static void sendWhatsAppMessage(Activity activity, String phone) {

        // Every non-digit is dropped, so "(11) 98765-4321" becomes "11987654321" and then
        // "5511987654321" below.
        String cleaned = phone.replaceAll("\\D+", "");

        // The send link needs the country code, so 55 is prepended when it is absent: a local
        // number has at most 11 digits, even when its area code is 55.
        if (!cleaned.startsWith("55") || cleaned.length() <= 11) {
            cleaned = "55".concat(cleaned);
        }

        try {
            String uri = "http://api.whatsapp.com/send?phone=" + cleaned;
            Intent watsAppIntent = new Intent(Intent.ACTION_VIEW);
            watsAppIntent.setData(Uri.parse(uri));
            activity.startActivity(watsAppIntent);
        } catch (Exception e) {
            // Any exception from startActivity, such as no app handling the link, ends here with a
            // toast instead of a crash.
            Toast.makeText(activity, "Para realizar essa ação, é necessário ter o WhatsApp instalado", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps tag order and skips tags whose name is null or empty.
     */
    public static ArrayList<String> tagToStringArrayList(List<BrandTag> brandTags) {
        ArrayList<String> strings = new ArrayList<>();
        for (BrandTag tag : brandTags) {
            String tagStr = tag.getName();
            if (tagStr != null && tagStr.length() > 0) {
                strings.add(tag.getName());
            }
        }
        return strings;
    }

    public static String getBrazilianDate(String time) {

        // Uses the device's default locale; parse(String) may stop before the end of the text, so
        // input with trailing seconds is accepted and the seconds dropped, while a parse failure
        // returns null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date data;
        try {
            data = formatter.parse(time);
            formatter.applyPattern("dd/MM/yyyy");
            return formatter.format(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String bitmapToBase64(Bitmap bm) throws UnsupportedEncodingException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 85, encoded with NO_WRAP so the string has no line breaks, then prefixed
        // so it can be used as a data URI.
        bm.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        byte[] b = baos.toByteArray();
        String encodedFile = Base64.encodeToString(b, Base64.NO_WRAP);
        return "data:image/jpeg;base64," + encodedFile;
    }
}
