/*
 * Runs one of many small one-argument callbacks, chosen by an integer fixed at construction, so
 * one class can serve as both form-field semantics setters and text validators. In invoke,
 * semantics cases cast the argument to SemanticsPropertyReceiver, attach an autofill content type
 * and return Unit. Validator cases cast it to String and return a boxed Boolean, and case 0 logs
 * an Integer. The argument's runtime type must match what the selected case casts to, or invoke
 * throws ClassCastException. Several selectors share identical bodies, so editing one leaves its
 * twins unchanged.
 */
package app.labs;

import android.util.Log;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import app.util2.ValidationUtils;

/**
 * Implements the raw Function1 so an instance can be passed wherever a one-argument Kotlin lambda
 * is expected.
 */
public final class ComposeLambda1Dispatcher implements Function1 {
    // Selects which lambda body this instance runs.
    public final int selector;

    /**
     * The selector is stored once and never changes, so an instance always runs the same branch.
     */
    public ComposeLambda1Dispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (selector) {
            case 0:
                {
                    // Unboxing means a null or non-Integer argument throws instead of logging; an
                    // argument of 5 logs "counter: 5".
                    Log.i("COUNTER>>", "counter: " + ((Integer) arg1).intValue());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    // Selectors 4 and 14 have this same body and mark the field as an email
                    // address for autofill.
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getEmailAddress());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    ContentType.Companion companion = ContentType.Companion;
                    // plus merges the phone-number and device phone-number hints into one content
                    // type; selector 13 does the same.
                    SemanticsPropertiesKt.setContentType(receiver,
                            companion.getPhoneNumber().plus(companion.getPhoneNumberDevice()));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // A null string returns false before g runs; otherwise g("", s) on the
                    // "[^0-9]" pattern must yield at least 10 characters. Selectors 15 and 28
                    // repeat this check.
                    String s = (String) arg1;
                    // Valid when the text holds at least 10 digits.
                    return s != null && new Regex("[^0-9]").g("", s).length() >= 10;
                }
            case 4:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getEmailAddress());
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String s = (String) arg1;
                    // The checks run left to right and stop at the first true one; selectors 7 and
                    // 18 repeat this chain.
                    return ValidationUtils.matchesFirstFormat(s) || ValidationUtils.matchesSecondFormat(s) || ValidationUtils.matchesThirdFormat(s);
                }
            case 6:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    // Selector 10 has the same new-password hint, while 11 uses the plain password
                    // type.
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getNewPassword());
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    String s = (String) arg1;
                    return ValidationUtils.matchesFirstFormat(s) || ValidationUtils.matchesSecondFormat(s) || ValidationUtils.matchesThirdFormat(s);
                }
            case 8:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    ContentType.Companion companion = ContentType.Companion;
                    // Combines the full-name and username hints; selector 16 matches.
                    SemanticsPropertiesKt.setContentType(receiver,
                            companion.getPersonFullName().plus(companion.getUsername()));
                    return Unit.INSTANCE;
                }
            case 9:
                // Casting null to String succeeds, so how null is handled rests with isValidName;
                // selector 17 matches.
                return ValidationUtils.isValidName((String) arg1);
            case 10:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getNewPassword());
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getPassword());
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    String s = (String) arg1;
                    // Null counts as length 0, so null and "" both give false, and "a" gives true.
                    return (s != null ? s.length() : 0) >= 1;
                }
            case 13:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    ContentType.Companion companion = ContentType.Companion;
                    SemanticsPropertiesKt.setContentType(receiver,
                            companion.getPhoneNumber().plus(companion.getPhoneNumberDevice()));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getEmailAddress());
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    String s = (String) arg1;
                    return s != null && new Regex("[^0-9]").g("", s).length() >= 10;
                }
            case 16:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    ContentType.Companion companion = ContentType.Companion;
                    SemanticsPropertiesKt.setContentType(receiver,
                            companion.getPersonFullName().plus(companion.getUsername()));
                    return Unit.INSTANCE;
                }
            case 17:
                return ValidationUtils.isValidName((String) arg1);
            case 18:
                {
                    String s = (String) arg1;
                    return ValidationUtils.matchesFirstFormat(s) || ValidationUtils.matchesSecondFormat(s) || ValidationUtils.matchesThirdFormat(s);
                }
            case 19:
                {
                    String s = (String) arg1;
                    // Unlike selectors 5, 7 and 18, this accepts only the second or third format.
                    return ValidationUtils.matchesSecondFormat(s) || ValidationUtils.matchesThirdFormat(s);
                }
            // Selectors 20 to 26 ignore the argument and return Unit, just like the default.
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg1;
                    // Marks the field for SMS one-time codes.
                    SemanticsPropertiesKt.setContentType(receiver, ContentType.Companion.getSmsOtpCode());
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    String s = (String) arg1;
                    // Same check as selectors 3 and 15.
                    return s != null && new Regex("[^0-9]").g("", s).length() >= 10;
                }
            default:
                // Any selector outside 0 to 28 returns Unit here without touching the argument.
                return Unit.INSTANCE;
        }
    }
}
