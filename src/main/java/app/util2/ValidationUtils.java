package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import br.com.jalravo.ftz.R;

import parking.monthly.ui.ErrorLinkClickListener;

import app.listeners.ActionClickListener;

import errors.ApiError;

import ec.ApiErrorChecker;

import app.io.ApiException;

import app.analytics.AnalyticsTracker;

import app.dispatch.DialogFactory;

import app.listeners2.BaseActivity;

import app.ui.components.ConfirmationDialog;

import kotlin.collections.CollectionsKt;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

/*
* The ValidationUtils object provides a collection of utility functions for common validation operations, such as validating CPF, CNPJ, CNH, card numbers, email, dates, times and VINs. It also contains methods for displaying error alerts.
* */
public abstract class ValidationUtils {
    public static HashMap<String, Object> cache;
    public static ConfirmationDialog currentAlert;

    /**
     * Computes the weighted check digit for a given string by multiplying each digit
     * with corresponding weight, adding those products, and then applying a modulo
     * operation to get the check digit.
     *
     * @param str The input string for which the check digit is to be computed.
     * @param multipliers The list of weights used for computing the check digit using
     * the weighted method.
     *
     * @return The computed check digit.
     */
    public static int computeWeightedCheckDigit(String str, ArrayList multipliers) {
        // Both str and multipliers are read by index, so multipliers must hold at least
        // str.length() entries or get(i) throws.
        int computedValue = 0;
        for (int i = 0; i < str.length(); i++) {
            computedValue += Character.getNumericValue(str.charAt(i)) * ((Number) multipliers.get(i)).intValue();
        }
        // A remainder of 0 or 1 maps to 0 and any other remainder r maps to 11 - r, so the result
        // stays in 0..9. A sum of 134 gives remainder 2 and check digit 9.
        computedValue = computedValue % 11;
        return computedValue < 2 ? 0 : 11 - computedValue;
    }

    /**
     * Computes a check digit for a given string input.
     *
     * <p>This method is used to compute the check digit of a string based on a provided set of
     * multipliers. The computed value is calculated by summing the products of each character's
     * numeric value and the corresponding multiplier, then subtracting the sum modulo 11 from 11.
     * Results above 9 become 0.</p>
     *
     * @param str the input string for which the check digit is to be computed
     * @param multipliers the multiplier values used to compute the check digit
     * @return the computed check digit, in the range of 0-9
     * @throws NumberFormatException if the input string contains any non-numeric characters
     */
    public static int computeCheckDigit(String str, int[] multipliers) {
        int computedValue = 0;
        for (int i = str.length() - 1; i >= 0; i--) {
            // Multipliers are aligned to the right end of the array: the last character takes the
            // last multiplier. That lets one 13-entry CNPJ table serve both the 12-digit and the
            // 13-digit pass, and one 10-entry CPF table serve the 9-digit and 10-digit passes. The
            // input must not be longer than the array, or the index goes negative.
            computedValue += (Integer.parseInt(str.substring(i,i+1)) * multipliers[(multipliers.length) - (str.length() - i)]);
        }
        computedValue = 11 - (computedValue % 11);
        // The value 11 - r reaches 10 or 11 when the remainder is 1 or 0, and both of those become
        // 0.
        return computedValue > 9 ? 0 : computedValue;
    }
    public static ConfirmationDialog showGenericError(Context context, String action) {
        String message = "Por favor tente novamente em breve.";
        return showErrorAlert(0, context, message, action);
    }

    /**
     * Shows an error alert with the timeout message.
     *
     * If the timeout check accepts the given value, a click listener and the "report a problem"
     * button text are attached to the alert.
     *
     * @param activity   The activity from which the alert is shown.
     * @param attempts   The value passed to the timeout check and to the click listener.
     * @param action     A description of the action that resulted in the error.
     */
    public static void showTimeoutError(BaseActivity activity, String attempts, String action) {
        String errorMessage = activity.getString(R.string.error_message_timeout);
        // The timeout check receives this prefixed string, while the click listener receives the
        // raw attempts value.
        String requestId = "timeout " + attempts;
        boolean isTimeout = ApiErrorChecker.instance.isTimeout(requestId);
        if(isTimeout) {
            String customerSupportTelephone = activity.getString(R.string.global_report_problem);
            ActionClickListener listener = new ActionClickListener(3,
                            attempts, errorMessage);
            showAlert(activity, null, errorMessage, 1, listener, action, customerSupportTelephone);
        } else {
            showErrorAlert(1, activity, errorMessage, action);
        }
    }

    /**
     * Shows an error alert with a generic message.
     *
     * @param errorType The type of error to show (0 for warning, 1 for error)
     * @param context The context to show the alert in
     * @param message The message to show in the alert
     * @param action The name of the action (for analytics)
     */
    public static ConfirmationDialog showErrorAlert(int errorType, Context context, String message, String action) {
        return showAlert(context, null, message, errorType, null, action, null);
    }

    /**
     * Shows an alert with a message, and also allows the customer to report a problem.
     *
     * @param context The context in which to show the alert.
     * @param title The title of the alert.
     * @param message The message of the alert.
     * @param errorType The type of error.
     * @param listener The listener to call when the customer clicks the "Report Problem" button.
     * @param action The action being performed.
     * @param reportAnIssue The text to display on the "Report a Problem" button.
     */
    public static ConfirmationDialog showAlert(Context context, String title, String message, int errorType, View.OnClickListener listener, String action, String reportAnIssue) {
        if(title == null) title = "";
        // A null or empty button text falls back to the report-a-problem string, so reportAnIssue
        // is never empty in the replace below.
        reportAnIssue = reportAnIssue != null && !reportAnIssue.isEmpty()
                ? reportAnIssue
                : context.getString(R.string.global_report_problem);
        // Any copy of the button text inside the message is removed, so the label does not appear
        // twice. A null message becomes empty.
        message = message != null ? message.replace(reportAnIssue, "") : "";
        // Tracking runs before the dialog is created, so the event is recorded even if showing the
        // dialog fails.
        AnalyticsTracker.getInstance(context).trackEventWithParams(action != null ? action : "errorAlert", "alerta", "erro", message, null, false);
        String mType;
        // Any errorType other than 0 or 1 is shown as FEATURE.
        if(errorType == 0) mType = "WARNING";
        else if(errorType == 1) mType = "ERROR";
        else mType = "FEATURE";
        // Evitando substituir um diálogo anterior que ainda poderia estar sendo exibido!
        if(currentAlert != null) {
            currentAlert.dismiss();
            currentAlert = null;
        }
        currentAlert = DialogFactory.create(context, listener);
        currentAlert.show(0L, title, message, mType, reportAnIssue);
        return currentAlert;
    }

    /**
     * Shows an alert without a click listener.
     *
     * @param context the context of the activity or fragment
     * @param title the title of the alert
     * @param message the message of the alert
     * @param errorType the type of the alert
     * @param action the action that the alert belongs to
     */
    public static void showSimpleAlert(Context context, String title, String message, int errorType, String action) {
        showAlert(context, title, message, errorType, null, action, null);
    }

    /**
     * Shows an error alert with a given error type and a given set of request errors.
     *
     * @param context The context to use for the alert.
     * @param requestError The request error to show in the alert.
     * @param errorType The error type to use for the alert.
     * @param action The action being performed (for analytics).
     */
    public static ConfirmationDialog showRequestError(Context context, ApiError requestError, int errorType, String action) {
        // Returns null, and shows nothing, when the request did not fail.
        if(requestError.failed) {
            if(requestError.errorBody != null) { // user-friendly error message
                boolean canReportProblem = requestError.reportable;
                String message = requestError.message;
                Map<String, Object> properties = requestError.properties;
                // The server title is used only when the server also sent a message. Otherwise the
                // alert falls back to the generic message with no title.
                String title = message != null ? requestError.title : null;
                String externalCommunication = message != null ? message : context.getString(R.string.global_error_message);
                String link = properties != null && properties.get("link") != null
                                    ? (String) properties.get("link")
                                    : null;
                String externalCommunicationButton = context.getString(R.string.global_report_problem) + " \u2794";
                String learnMoreButton = context.getString(R.string.global_learn_more_link) + " \u2794";
                // A non-reportable error shows the learn-more button only when the properties
                // carry a link. Otherwise the button text is empty and no click listener is
                // attached.
                if(!canReportProblem)
                    externalCommunicationButton = link != null ? learnMoreButton : "";
                // An empty button text still reaches showAlert, which swaps it for the
                // report-a-problem string. In that case the button is shown without a listener.
                ErrorLinkClickListener externalCommunicationCallback = externalCommunicationButton != null && !externalCommunicationButton.isEmpty()
                        ? new ErrorLinkClickListener(requestError, externalCommunication, link)
                        : null;
                return showAlert(context, title, externalCommunication, errorType, externalCommunicationCallback, action, externalCommunicationButton);
            } else if(requestError.throwable instanceof ConnectException || requestError.throwable instanceof UnknownHostException) { // no internet connection
                String errorMessage = context.getString(R.string.error_message_connection);
                return showErrorAlert(1, context, errorMessage, action);
            } else if(requestError.throwable instanceof ApiException) { // shows the timeout message
                ApiException e = (ApiException) requestError.throwable;
                // The endpoint that timed out is passed to the listener as its identifier.
                String requestId = e.endpoint;
                String errorMessage = context.getString(R.string.error_message_timeout);
                boolean canReportProblem = requestError.reportable;
                if(canReportProblem) {
                    String customerSupportTelephone = context.getString(R.string.global_report_problem);
                    ActionClickListener listener = new ActionClickListener(3,
                                    requestId, errorMessage);
                    return showAlert(context, null, errorMessage, 1, listener, action, customerSupportTelephone);
                } else {
                    return showErrorAlert(1, context, errorMessage, action);
                }
            } else if(requestError.throwable != null) { // unknown error
                String message = context.getString(R.string.global_error_message);
                return showErrorAlert(errorType, context, message, action);
            } else { // unknown error
                return showGenericError(context, action);
            }
        }
        return null;
    }

    public static boolean isValidCnh(String cnh) {
        if(cnh == null || cnh.length() == 0) return false;
        // Shorter input is left-padded with zeros to 11 characters before matching, so "123" is
        // checked as "00000000123".
        while (cnh.length() < 11) {
            cnh = "0" + cnh;
        }
        // The pattern is not anchored. Whether it matches the whole string or only part of it
        // depends on what f does, which decides whether longer input can get through.
        if(new Regex("[0-9]{11}|[0-9]{10}-[0-9]{1}").matches(cnh)) {
            // A string made of a single repeated digit is rejected before the checksum.
            if(new Regex("^([0-9])\\1*$").matches(cnh)) return false;
            String r1 = cnh.substring(0, 10);
            // The first ten digits are reversed so the weights count from the rightmost base
            // digit. Reversed positions 0..7 take weights 2..9, and positions 8 and 9 take weights
            // 2 and 3.
            String strInvertida = new StringBuffer(r1).reverse().toString();
            int sum = 0;
            for(int i = 0; i < 8; i++) {
                int pos = i + 1;
                sum += Integer.parseInt(strInvertida.substring(i, pos)) * (i + 2);
            }
            sum += Character.getNumericValue(strInvertida.charAt(8)) * 2;
            sum += Character.getNumericValue(strInvertida.charAt(9)) * 3;
            int dv1 = 11 - (sum % 11);
            // Results of 10 or 11 map to 0. Only the last character is compared, as a single check
            // digit.
            dv1 = dv1 >= 10 ? 0 : dv1;
            return dv1 == Integer.parseInt(cnh.substring(cnh.length() - 1, cnh.length()));
        }
        return false;
    }

    public static boolean isValidCnpj(String cnpj) {
        if(cnpj == null) return false;
        // All non-digits are stripped first, so punctuated input such as "12.345.678/0001-95" is
        // checked as 14 bare digits.
        cnpj = new Regex("[^0-9]").replace(cnpj, "");
        if(cnpj.length() != 14) return false;
        // The first pass uses the last 12 weights (5,4,3,2,9,...,2) and the second pass uses all
        // 13. A string of one repeated digit is rejected even when its checksum works out.
        switch (cnpj) {
            case "00000000000000":
            case "11111111111111":
            case "22222222222222":
            case "33333333333333":
            case "44444444444444":
            case "55555555555555":
            case "66666666666666":
            case "77777777777777":
            case "88888888888888":
            case "99999999999999":
                return (false);
        }
        int[] multipliers = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        int firstDigit = computeCheckDigit(cnpj.substring(0, 12), multipliers);
        int secondDigit = computeCheckDigit(cnpj.substring(0, 12) + firstDigit, multipliers);
        return cnpj.equals(cnpj.substring(0, 12) + firstDigit + secondDigit);
    }

    /**
     * Checks if a given string is a valid CPF.
     *
     * <p>A valid CPF must be 11 digits long and must not have all digits equal (0.0.0.0.0.0.0.0.0.0.0).
     * The check digits of the CPF must be calculated and compared to the provided string.</p>
     *
     * <p>This method removes all non-numeric characters from the provided string before performing the validation.</p>
     *
     * @param cpf The string to be checked for validity.
     * @return True if the provided string is a valid CPF, false otherwise.
     */
    public static boolean isValidCpf(String cpf) {
        if(cpf == null) return false;
        // Formatting is stripped first, so "123.456.789-09" becomes 11 digits before the length
        // check.
        cpf = new Regex("[^0-9]").replace(cpf, "");
        if(cpf.length() != 11) return false;
        switch (cpf) {
            case "00000000000":
            case "11111111111":
            case "22222222222":
            case "33333333333":
            case "44444444444":
            case "55555555555":
            case "66666666666":
            case "77777777777":
            case "88888888888":
            case "99999999999":
                return (false);
        }
        // The first check digit uses the last 9 weights (10 down to 2) and the second uses all 10
        // (11 down to 2).
        int[] multipliers = {11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
        int firstDigit = computeCheckDigit(cpf.substring(0, 9), multipliers);
        int secondDigit = computeCheckDigit(cpf.substring(0, 9) + firstDigit, multipliers);
        return cpf.equals(cpf.substring(0, 9) + firstDigit + secondDigit);
    }

    /**
     * Validates a credit card number based on the Luhn algorithm.
     *
     * <p>The Luhn algorithm is a widely used algorithm for validating credit card numbers, which consists of the following steps:</p>
     * <ol>
     *     <li>Double alternate digits of the credit card number starting from the rightmost digit.</li>
     *     <li>If the sum of the doubled digits is greater than 9, subtract 9 from the sum.</li>
     *     <li>Sum all the digits of the credit card number.</li>
     *     <li>If the resulting sum is divisible by 10, the credit card number is valid.</li>
     * </ol>
     *
     * @param creditCardNumber The credit card number to be validated.
     * @return {@code true} if the credit card number is valid, {@code false} otherwise.
     */
    public static boolean isValidCreditCard(String creditCardNumber) {
        if(TextUtils.isEmpty(creditCardNumber)) return false;
        // Only lengths 14 through 19 are accepted. Any non-digit character returns false.
        if(creditCardNumber.length() < 14 || creditCardNumber.length() > 19) return false;
        if(!creditCardNumber.matches("[0-9]+")) return false;
        int sum = 0;
        boolean isAlternate = false;
        for(int i = creditCardNumber.length() - 1; i > -1; i--) {
            int currentDigit = Integer.parseInt(creditCardNumber.substring(i, i+1));
            if(isAlternate) {
                currentDigit = currentDigit * 2;
                if(currentDigit > 9) {
                    // For a doubled digit of 10 to 18, adding its two digits equals (d % 10) + 1.
                    // For example, 7 doubled is 14, and 4 + 1 = 5.
                    currentDigit = (currentDigit % 10) + 1;
                }
            }
            sum += currentDigit;
            isAlternate = !isAlternate;
        }
        return sum % 10 == 0;
    }

    /**
     * Validates a date string in the dd/mm/yyyy format and returns true if the date falls before the current month.
     * Accepts dates with or without slashes (ddmmyyyy or dd/mm/yyyy).
     *
     * @param dateStr The date string to validate.
     * @return True if the date falls before the current month, false otherwise.
     */
    public static boolean isNotFutureDate(String dateStr, SimpleDateFormat sdf) {
        if (dateStr == null || dateStr.length() == 0) {
            return false;
        }

        // Extract only digits from the input
        String digitsOnly = new Regex("[^0-9]").replace(dateStr, "");

        // Check if it's ddmmyyyy format (8 digits) or dd/mm/yyyy format (with slashes)
        if (digitsOnly.length() == 8 || new Regex("\\d{1,2}/\\d{1,2}/\\d{4}").matches(dateStr)) {
            // Format as dd/mm/yyyy if it's ddmmyyyy
            String formattedDate = dateStr;
            if (digitsOnly.length() == 8) {
                formattedDate = digitsOnly.substring(0, 2) + "/" +
                        digitsOnly.substring(2, 4) + "/" +
                        digitsOnly.substring(4);
            }

            // Strict parsing rejects impossible dates such as 31/02 instead of rolling them over.
            // This call changes the caller's formatter.
            sdf.setLenient(false);
            Calendar today = Calendar.getInstance();
            int currentYear = today.get(Calendar.YEAR);
            int currentMonth = today.get(Calendar.MONTH);

            Calendar date = Calendar.getInstance();
            try {
                Date parsedDate = sdf.parse(formattedDate);
                if (parsedDate != null) {
                    date.setTime(parsedDate);
                }
                int year = date.get(Calendar.YEAR);
                int month = date.get(Calendar.MONTH);

                // A date passes only when its year is earlier than the current year, or it falls
                // in the current year at an earlier month. Any day in the current month fails, so
                // this checks "before this month", not "not in the future".
                return parsedDate != null &&
                        !((year > currentYear) || (year == currentYear && month >= currentMonth && year >= currentYear));
            } catch (ParseException e) {
                return false;
            }
        }

        return false;
    }



    /**
     * Whether the text is a real date of the format's day/month/year, typed with or without its slashes (a masked date
     * field holds only the eight digits, ddMMyyyy).
     */
    public static final boolean isValidDate(String dateString, SimpleDateFormat sdf) {
        String digits = dateString == null ? "" : dateString.replaceAll("\\D", "");
        return digits.length() == 8
                && isValidDatePattern(digits.substring(0, 2) + "/" + digits.substring(2, 4) + "/" + digits.substring(4), sdf);
    }

    /**
     * Validates a date string in the pattern of "dd/mm/yyyy" using a SimpleDateFormat object.
     *
     * @param dateString The date string to be validated.
     * @param sdf The SimpleDateFormat object to be used for validation.
     * @return true if the date string is valid, false otherwise.
     */
    public static final boolean isValidDatePattern(String dateString, SimpleDateFormat sdf) {
        String patternStr = "\\d{1,2}/\\d{1,2}/\\d{4}";

        Pattern pattern = Pattern.compile(patternStr);
        // The whole string must match, so extra text around the date fails here before parsing.
        boolean matches = pattern.matcher(dateString).matches();

        if (matches) {
            sdf.setLenient(false);
            Date parsedDate = null;
            try {
                parsedDate = sdf.parse(dateString);
            } catch (ParseException ignored) {}
            return parsedDate != null;
        }
        return false;
    }

    /**
     * Validates an email address using a regular expression.
     *
     * <p>The email is validated according to the following criteria:</p>
     * <ul>
     *     <li>The email should contain at least one character or digit.</li>
     *     <li>The email should contain at least one "@" symbol.</li>
     *     <li>After the "@" symbol, there should be at least one character or digit.</li>
     *     <li>After the second set of characters, there should be at least one dot (".").</li>
     *     <li>Finally, the string should end with at least two letters.</li>
     * </ul>
     *
     * @param email The email address to be validated.
     * @return {@code true} if the email is valid, {@code false} otherwise.
     */
    public static final boolean isValidEmail(String email) {
        if(email != null) {
            String expression = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
            return Pattern.compile(expression).matcher(email).matches();
        }
        return false;
    }

    public static final boolean containsLetter(String input) {
        if (input != null) {
            boolean hasLetter = Pattern.matches(".*[a-zA-Z].*", input);
            // At least 2 characters are required, so a single letter returns false.
            boolean isValidLength = input.length() == 0 || input.length() < 2 ? false : true;
            return hasLetter && isValidLength;
        }
        return false;
    }
    /**
     * Checks if the given time string is in a valid format and within the valid range of 00:00 to 23:59.
     *
     * @param timeString the time string to be validated.
     * @return true if the time string is in a valid format and within the valid range, false otherwise.
     */
    public static boolean isValidTime(String timeString) {
        // Input shorter than 5 characters is rejected, so "9:30" fails and "09:30" passes.
        if(timeString == null || timeString.length() < 5) return false;
        List<String> parts = new Regex(":").split(timeString, 0);
        // Drop trailing empty parts
        List nonEmptyParts = EmptyList.INSTANCE;
        if(!parts.isEmpty()) {
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if(((String) iterator.previous()).length() != 0) {
                    nonEmptyParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] parts2 = (String[]) ((Collection) nonEmptyParts).toArray(new String[0]);
        if(parts2.length >= 2) {
            // A non-numeric hour or minute returns false. Any pieces after the second are ignored.
            int hour, minute;
            try {
                hour = Integer.parseInt(parts2[0]);
                minute = Integer.parseInt(parts2[1]);
            } catch (NumberFormatException e) {
                return false;
            }
            if(hour >= 0 && hour < 24) {
                if(minute >= 0 && minute <= 59) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Validates a Vehicle Identification Number (VIN).
     * <p>
     * The VIN must meet the following conditions:
     * <ul>
     * <li>It must not be null or empty.</li>
     * <li>It must not be a single space.</li>
     * <li>Values shorter than 10 characters are accepted.</li>
     * <li>Otherwise it must be at least 17 characters long.</li>
     * <li>It must not start with 0.</li>
     * <li>It must not have the same character 6 or more times in a row after the fourth position.</li>
     * </ul>
     *
     * @param vin the VIN to validate
     * @return true if the VIN is valid, false otherwise
     */
    public static final boolean isValidVin(String vin) {
        if(vin == null || vin.length() == 0) return false;
        Pattern rPatt = Pattern.compile(" ");
        Pattern iPatt = Pattern.compile("^0.*");
        // Rejects any run of 6 or more equal digits or uppercase letters that starts at the fifth
        // character or later.
        Pattern cPatt = Pattern.compile("^.{4,}([0-9A-Z])\\1{5,}.*");
        Pattern lPatt = Pattern.compile("[iIoOqQ]");
        Pattern yPatt = Pattern.compile("[0-9]{4}$");
        // matches() requires the entire string to equal a single space, so only " " is rejected
        // here.
        if(rPatt.matcher(vin).matches()) return false;
        // Any non-empty value under 10 characters is accepted without the later checks.
        if(vin.length() < 10) return true;
        if(vin.length() < 17) return false;
        if(iPatt.matcher(vin).matches()) return false;
        if(cPatt.matcher(vin).matches()) return false;
        // matches() needs the whole input to be one of these letters. For inputs of 17 or more
        // characters this check never rejects.
        if(lPatt.matcher(vin).matches()) return false;
        // Likewise this needs the whole string to be exactly four digits, which cannot happen at
        // this length.
        if(yPatt.matcher(vin).matches()) return false;
        return true;
    }
}
