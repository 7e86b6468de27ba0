/*
 * Formatting helpers for timestamps, vehicle plates, money and durations, plus a null-tolerant
 * query-string lookup that delegates to UrlUtils. Timestamps are parsed as UTC and then formatted
 * with the pt-BR locale, and amounts use the pt-BR currency format. The shared zone, locale and
 * regexes are built once, in static fields.
 */
package app.ui.modifier;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.Regex;
import kotlin.text.RegexOption;


public abstract class FormatUtils {
    public static final TimeZone utcTimeZone;
    public static final Locale brazilLocale = new Locale("pt", "BR");
    /**
     * Group 1 captures the text between <u> and </u>, matched lazily so that adjacent tag pairs
     * stay separate.
     */
    public static final Regex underlinePattern = new Regex("<u>(.*?)</u>", RegexOption.IGNORE_CASE);
    /**
     * Group 1 captures the href value inside single or double quotes, and group 2 captures the
     * link text.
     */
    public static final Regex linkPattern = new Regex("<a\\s+href=['\"]([^'\"]*)['\"]\\s*>(.*?)</a>", RegexOption.IGNORE_CASE);

    public static final String getQueryParameterSafe(String str, String str2) {
        if (str != null) {
            return UrlUtils.getQueryParameter(str, str2);
        }
        return null;
    }

    public static final String formatDate(String str, String pattern) {
        Date parseDate;
        // A null input and an unparseable timestamp both yield null.
        if (str == null || (parseDate = parseDate(str)) == null) {
            return null;
        }

        // No zone is set on this formatter, so it uses the JVM default and shows the UTC instant
        // in local time.
        DateFormat simpleDateFormat = new SimpleDateFormat(pattern, brazilLocale);

        return simpleDateFormat.format(parseDate);
    }

    public static final Date parseDate(String str) {
        if (str == null) {
            return null;
        }
        // A trailing Z selects a pattern that treats 'Z' as a literal. Both patterns are read as
        // UTC through the zone set below.
        String pattern = kotlin.text.StringsKt.endsWith(str, "Z", false) ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd'T'HH:mm:ss";
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(utcTimeZone);
        try {
            Date date = dateFormat.parse(str);
            date.getClass();
            return date;
        } catch (ParseException e) {
            // A parse failure is logged and mapped to null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }

    public static final String formatPlate(String str) {
        if (str == null) {
            return null;
        }
        // Dashes and spaces are stripped first, so "ABC-1234" and "ABC 1234" both become
        // "ABC1234". Any result whose length is not 7 is returned in this stripped form.
        String newValue = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str, "-", "", false), " ", "", false);

        if (newValue.length() != 7) {
            return newValue;
        }
        String substring = newValue.substring(0, 3);
        String substring2 = newValue.substring(3, 7);
        String separator = "-";

        int length = substring2.length();
        // The second part is always four characters, so this test sees all of it. A letter
        // anywhere in it picks a space: "ABC1D23" becomes "ABC 1D23", while all digits keep the
        // dash, as in "ABC-1234".
        if (length >= 4) {
            String substring3 = substring2.substring(substring2.length() - 4, length);
            if (new Regex(".*[a-zA-Z]+.*").matches(substring3)) {
                separator = " ";
            }
        }
        Locale locale = Locale.getDefault();
        String concat = "%s" + separator + "%s";

        return String.format(locale, concat, Arrays.copyOf(new Object[]{substring, substring2}, 2));
    }

    public static final String formatCurrencyAmount(Float f, boolean z) {
        if (f != null) {
            float floatValue = f.floatValue();
            if (z) {
                floatValue = -floatValue;
            }
            // new BigDecimal(float) keeps the float's exact binary value, and the currency format
            // then rounds it to the locale's fraction digits. z negates first, so 12.5 with z true
            // formats as a negative amount.
            BigDecimal bigDecimal = new BigDecimal(floatValue);
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(brazilLocale);

            String format = currencyInstance.format(bigDecimal);
            format.getClass();
            return format;
        }
        // A null amount gives an empty string, not a formatted zero.
        return "";
    }

    public static String formatCurrency(Float f) {
        return formatCurrencyAmount(f, false);
    }

    public static final String formatDuration(long j) {
        Locale locale = Locale.getDefault();
        // These are long integer divisions, so Math.floor only converts the result. For 3725000 ms
        // the hours are 1, the minutes 62 % 60 = 2 and the seconds 3725 % 60 = 5, giving
        // "01:02:05". Hours are not wrapped at 24.
        double ddd = Math.floor(j / 1000);
        return String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf((long) Math.floor(j / 3600000)), Long.valueOf((long) (Math.floor(j / 60000) % 60)), Long.valueOf((long) (ddd % 60))}, 3));
    }

    static {
        // This UTC zone becomes utcTimeZone, which parseDate sets on every parser it builds.
        TimeZone fortaleza = TimeZone.getTimeZone("UTC");
        fortaleza.getClass();
        utcTimeZone = fortaleza;
        TimeZone fortaleza2 = TimeZone.getTimeZone("Brazil/East");
        fortaleza2.getClass();
    }
}
