// Library code R8 merged into app.ui.components.MultiActionHandler (Firebase Perf component registration, GMS
// task continuations and failure listeners, Google Pay report tasks, shortcut-manager and throw helpers, a
// dispatcher step) and app code of another version that nothing creates (the Realm data-clearing transaction, the
// CPF/CNPJ/CNH document validator of RegisterVehicleSheet); the app creates MultiActionHandler only as a window-insets
// listener (kinds 2, 15, 16) and calls throwNoWhenBranch. Moved here unchanged; the file stays out of the build.
package app.ui.components;

import android.content.pm.ShortcutManager;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.n2_2;

import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity;
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarCity;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.protobuf.n7_2;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;

import c5.FieldCallback;
import jn.ComponentCreator;
import jn.DependencyContainer;
import lr.ValidationException;
import lz.ExceptionWrapper;
import mn.CrashLogger;
import app.util2.ValidationUtils;
import ok.FailureListener;
import ok.GooglePayTask;
import ok.TaskContinuation;
import ow.ErrorReporter;
import app.compose.util.StringUtil;
import pn.ReportEntry;
import s8.Callback;
import s8.Dispatcher;
import s8.Payload;
import sn.ArchBuildIdMapping;
import sn.ParameterBuilder;
import sn.ReportFile;
import sn.RolloutVariantInfo;
import app.eventdata.UserSessionManager;
import tn.ReportListener;
import v2.EdgeInsets;

/**
 * Shared implementation of several small callbacks; {@code kind} selects
 * the behaviour where an interface has more than one.
 */
final class MultiActionHandlerLibraryCode implements Callback, FieldCallback, FailureListener, TaskContinuation,
        Realm.Transaction, ComponentCreator, DocumentValidator, ReportListener {

    /**
     * A value that is not a ShortcutManager throws ClassCastException at this cast, while null
     * passes through.
     */
    public static ShortcutManager asShortcutManager(Object value) {
        return (ShortcutManager) value;
    }

    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }

    /**
     * Appends the index to the caller's message before throwing; a builder holding "Index: " with
     * 5 yields "Index: 5". The caller's builder is left changed.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    /**
     * value.toString() runs first, so a null value throws NullPointerException instead.
     */
    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    /**
     * The message is prefix followed by the throwable's string form; a null throwable appends the
     * text null.
     */
    public static void throwWithMessage(Object throwable, String prefix) throws ValidationException {
        String c = new StringBuilder(prefix).append(throwable).toString();
        throw new ValidationException(c);
    }

    /**
     * The message is built as in throwWithMessage; ExceptionWrapper receives 2, the exception and
     * that text.
     */
    public static void throwWrapped(String prefix, Object throwableObj, Exception throwable) {
        String c = new StringBuilder(prefix).append(throwableObj).toString();
        throw new ExceptionWrapper(2, throwable, c);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * A prefix of "state: " with 7 throws "state: 7"; a null prefix makes new StringBuilder throw
     * NullPointerException first.
     */
    public static void throwIllegalStateWith(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    /**
     * Fixed at construction and read by apply, validate, onFailure and parse to choose a branch;
     * the interfaces with a single behaviour ignore it.
     */
    public final int kind;

    MultiActionHandlerLibraryCode(int kind) {
        this.kind = kind;
    }

    MultiActionHandlerLibraryCode(Object owner, int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 18 to 21 pick the dispatcher step; any other kind calls onDefault.
     */
    @Override
    public void apply(Dispatcher dispatcher, Payload payload, boolean isStaleIncrease) {
        // For example kind 20 calls onThirdPayload, and kind 0 falls to onDefault.
        switch (kind) {
            case 18:
                dispatcher.onFirstPayload(payload);
                return;
            case 19:
                dispatcher.onSecondPayload(payload);
                return;
            case 20:
                dispatcher.onThirdPayload(payload);
                return;
            case 21:
                dispatcher.onFinish();
                return;
            default:
                dispatcher.onDefault();
                return;
        }
    }

    @Override
    public void execute(Realm realm) {
        // Runs inside the transaction that Realm opens for it, so the clearing is committed or
        // rolled back as one unit.
        UserSessionManager.clearRealmData(realm, true);
    }

    @Override
    public Object register(DependencyContainer container) {
        // Hands the container straight to the registrar and returns its result untouched.
        return FirebasePerfRegistrar.a(container);
    }

    @Override
    public boolean validate(String identifier, String value) {
        // kind 0: CPF (11 characters) or CNPJ (14 characters); otherwise CNH
        switch (kind) {
            case 0: {
                int position = RegisterVehicleSheet.DEFAULT_VALUE;
                // An 11-character identifier sends value to isValidCpf, a 14-character one to
                // isValidCnpj, and one of 12 characters returns false without any check.
                if (identifier.length() == 11) {
                    return ValidationUtils.isValidCpf(value);
                } else if (identifier.length() == 14) {
                    return ValidationUtils.isValidCnpj(value);
                }
                // Any length other than 11 or 14 fails validation.
                return false;
            }
            // Every kind other than 0 checks value as a CNH, whatever identifier holds.
            default: {
                int position = RegisterVehicleSheet.DEFAULT_VALUE;
                return ValidationUtils.isValidCnh(value);
            }
        }
    }

    @Override
    public Object then(GooglePayTask reportTask) {
        // On success the sent report file is deleted
        if (reportTask.isSuccessful()) {
            // getResult is read only on success; the cast expects the task to complete with a
            // ReportEntry.
            ReportEntry report = (ReportEntry) reportTask.getResult();
            String enqueued = "Crashlytics report successfully enqueued to DataTransport: " + report.reportId;
            // CrashLogger.DEFAULT writes both info lines and the warning, while the failure branch
            // below logs through android.util.Log.
            CrashLogger logger = CrashLogger.DEFAULT;
            logger.info(enqueued);
            File reportFile = report.reportFile;
            // File.delete returns false rather than throwing when the file cannot be removed,
            // which is why there is a warning branch.
            boolean deleted = reportFile.delete();
            if (deleted) {
                logger.info("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            // Success returns true even when the delete fails; that failure is only logged.
            return true;
        } else {
            // A failed task leaves the report file untouched; the exception is logged with the
            // message and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", reportTask.getException());
            return false;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            // Kind 7 ignores the failure without logging.
            case 7:
                int defaultResultCode = BookingTicketActivity.DEFAULT_RESULT_CODE;
                return;
            // Every other kind logs one fixed error line and returns; the exception itself is not
            // logged.
            default:
                int defaultValue = OTPValidateCodeActivity.DEFAULT_VALUE;
                Log.e("SMS>>", "Failed to start retriever");
        }
    }

    /**
     * The client must be an ExecutorService; shutdown lets queued tasks finish but accepts no new
     * ones.
     */
    @Override
    public void accept(Object client) {
        ((ExecutorService) client).shutdown();
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Every branch reads one JSON object; result stays null unless that object is read to its
        // end.
        Object result = null;
        switch (kind) {
            // Kind 27 reads an arch/library/build-id object; all three fields are required.
            case 27: {
                // Field order does not matter: values are collected first, and the mapping is
                // built after endObject.
                reader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (reader.hasNext()) {
                    // nextName must precede each value, and every branch below takes exactly one
                    // value, which keeps the loop in step.
                    String name = reader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName != null) {
                                // A non-null value moves on to the next field; a null one is
                                // reported and parsing stops with a null result.
                                continue;
                            }
                            n7_2.p("Null libraryName");
                            // break leaves the switch, not the loop, and lands on the return
                            // below.
                            break;
                        case "arch":
                            arch = reader.nextString();
                            if (arch != null) {
                                continue;
                            }
                            n7_2.p("Null arch");
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId != null) {
                                continue;
                            }
                            n7_2.p("Null buildId");
                            break;
                        default:
                            // Unknown fields are skipped so extra keys do not break parsing.
                            reader.skipValue();
                            continue;
                    }
                    // Reached only after a null field; the reader is left inside the object and
                    // null is returned.
                    return result;
                }
                // Reached only when every field was read, so the closing brace is taken before the
                // presence check.
                reader.endObject();
                if (arch != null && libraryName != null && buildId != null) {
                    result = new ArchBuildIdMapping(arch, libraryName, buildId);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (arch == null) {
                        missing.append(" arch");
                    }
                    if (libraryName == null) {
                        missing.append(" libraryName");
                    }
                    if (buildId == null) {
                        missing.append(" buildId");
                    }
                    // The message lists each missing field, for example "Missing required
                    // properties: arch buildId".
                    ErrorReporter.fail(StringUtil.prefix(missing, "Missing required properties:"));
                }
                return result;
            }
            // Kind 28 reads a report file whose contents are Base64 text without line wraps.
            case 28: {
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // Any key other than filename or contents is skipped, contents is
                    // Base64-decoded, and filename is read as text.
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            reader.skipValue();
                            continue;
                        }
                        // Malformed Base64 makes Base64.decode throw IllegalArgumentException,
                        // which ends the parse with the object unread.
                        contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                        if (contents != null) {
                            continue;
                        }
                        n7_2.p("Null contents");
                    } else {
                        filename = reader.nextString();
                        if (filename != null) {
                            continue;
                        }
                        n7_2.p("Null filename");
                    }
                    // The same early exit as kind 27 after a null field.
                    return result;
                }
                reader.endObject();
                // Both fields are required; an object with only a filename reports contents as
                // missing and returns null.
                if (filename != null && contents != null) {
                    result = new ReportFile(filename, contents);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (filename == null) {
                        missing.append(" filename");
                    }
                    if (contents == null) {
                        missing.append(" contents");
                    }
                    ErrorReporter.fail(StringUtil.prefix(missing, "Missing required properties:"));
                }
                return result;
            }
            // Every other kind builds a parameter entry; rolloutVariant is a nested object with
            // both ids required.
            default: {
                // The builder gathers fields as they arrive, so parameterKey, parameterValue,
                // templateVersion and rolloutVariant may come in any order.
                ParameterBuilder builder = new ParameterBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "parameterKey": {
                            String parameterKey = reader.nextString();
                            if (parameterKey != null) {
                                builder.parameterKey = parameterKey;
                                continue;
                            }
                            n7_2.p("Null parameterKey");
                            break;
                        }
                        case "templateVersion":
                            // A value that cannot be read as a long makes nextLong throw, which
                            // ends the parse.
                            builder.templateVersion = reader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was present.
                            builder.setFlags |= 1;
                            continue;
                        case "rolloutVariant": {
                            // The nested object is read to its end in its own loop before the
                            // outer loop resumes; unknown inner keys are skipped.
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String variantField = reader.nextName();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        reader.skipValue();
                                        continue;
                                    }
                                    rolloutId = reader.nextString();
                                    if (rolloutId != null) {
                                        continue;
                                    }
                                    n7_2.p("Null rolloutId");
                                    // A null id returns from parse itself, not just from the inner
                                    // loop, leaving both objects unfinished.
                                    return result;
                                }
                                // Every key other than rolloutId and variantId was skipped above,
                                // so reaching here means the key is variantId.
                                variantId = reader.nextString();
                                if (variantId == null) {
                                    n7_2.p("Null variantId");
                                    return result;
                                }
                            }
                            reader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = new RolloutVariantInfo(rolloutId, variantId);
                                // A complete variant continues the outer loop; an incomplete one
                                // is reported and ends with a null result.
                                continue;
                            }
                            // For example, a rolloutVariant holding only rolloutId lists variantId
                            // as missing.
                            StringBuilder missing = new StringBuilder();
                            if (rolloutId == null) {
                                missing.append(" rolloutId");
                            }
                            if (variantId == null) {
                                missing.append(" variantId");
                            }
                            ErrorReporter.fail(StringUtil.prefix(missing, "Missing required properties:"));
                            // This break falls to the return below, so a partial variant ends the
                            // whole parse with null.
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = reader.nextString();
                            if (parameterValue != null) {
                                builder.parameterValue = parameterValue;
                                continue;
                            }
                            n7_2.p("Null parameterValue");
                            break;
                        }
                        default:
                            reader.skipValue();
                            continue;
                    }
                    // Reached only by a break, after a null value or an incomplete rolloutVariant,
                    // and result is still null then.
                    return result;
                }
                reader.endObject();
                // Unlike the other kinds, no presence check runs here; build gets whatever fields
                // arrived, with bit 1 of setFlags marking templateVersion.
                result = builder.build();
                return result;
            }
        }
    }
}
