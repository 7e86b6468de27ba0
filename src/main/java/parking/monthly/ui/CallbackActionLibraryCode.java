/*
 * Packs several deferred actions into one Function0. The constructor that runs sets a selector,
 * and at invoke time the selector decides how the untyped target, payload and flag fields are cast
 * and used. Selector 0 hands a credential's id, and optionally its order, to a two-argument
 * callback. Selectors 1 and 2 pass flag, target and payload to static methods of Intercom's
 * MultipleChoiceQuestionKt and okhttp's Http2Connection.ReaderRunnable. Any other selector starts
 * an in-app review request for a BaseActivity. Every cast in invoke must match what the chosen
 * constructor stored, or it throws ClassCastException.
 */
package parking.monthly.ui;

import android.content.Context;
import android.util.Log;

import app.listeners2.BaseActivity;
import booking.ui.CommonUtils;
import br.com.dormerix.zonaazul.model.parking.monthly.Credential;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;

import com.google.android.gms.common.api.Status;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import assistance.AssistanceRepository;
import connection.ServiceConnector;
import connection.ServiceRequest;
import diagnostics.ServiceLogger;
import inapp.ReviewCompletionListener;
import review.ReviewClient;
import review.ReviewError;
import review.ReviewRequestListener;
import reviewcodes.ReviewErrorCodes;
import tasks.ApiException;
import com.google.android.gms.tasks.Task;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import com.google.android.gms.tasks.Tasks;

/**
 * Kept out (library code R8 merged into CallbackAction): selector 1 is Intercom's survey multiple-choice answer
 * callback, 2 okhttp's HTTP/2 settings reader, the default branch Play Core's in-app review request internals
 * (ReviewClient, ServiceConnector, ReviewErrorCodes...); selector 0 (a monthly-parking credential callback) is
 * created by nothing. This version's CallbackAction keeps only BaseActivity's review prompt, through the real
 * com.google.android.play:review API.
 *
 * A deferred action chosen by selector; selector 3 is set only by the BaseActivity constructor,
 * and any other value outside 0 to 2 also runs the review flow.
 */
public final class CallbackActionLibraryCode implements Function0 {
    /**
     * Selector picks the branch in invoke. 0, 1 and 2 have their own cases, and every other value,
     * including the 3 set by the BaseActivity constructor, takes the review branch.
     */
    public final int selector;
    /**
     * target and payload are stored as Object, and their real types depend on selector; each
     * branch casts them again.
     */
    public final Object target;
    /**
     * flag's meaning depends on the branch. For 0 it decides whether the order is sent, for 1 and
     * 2 it is passed through, and otherwise it goes to the review completion listener.
     */
    public final boolean flag;
    public final Object payload;

    public CallbackActionLibraryCode(BaseActivity target, String payload, boolean flag) {
        selector = 3;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * The caller picks the selector here, so payload must be a Function2 for 0 or a Function1 for
     * 1, matching the cast in invoke.
     */
    public CallbackActionLibraryCode(boolean flag, Object target, Function payload, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always selector 2, so target and payload are the HTTP/2 reader and settings that case 2
     * casts back.
     */
    public CallbackActionLibraryCode(Http2Connection.ReaderRunnable target, boolean flag, Settings payload) {
        selector = 2;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                Credential target = (Credential) this.target;
                Function2 payload = (Function2) this.payload;
                boolean flag = this.flag;
                Long id = null;
                // The order is passed only when flag is set and a credential exists; a null
                // credential also sends a null id.
                MonthlyParkingOrder order = flag && target != null ? target.getOrder() : null;
                // A null callback skips the call but still returns Unit.
                if (payload != null) {
                    payload.invoke(target != null ? target.getId() : id, order);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Answer target2 = (Answer) this.target;
                Function1 payload2 = (Function1) this.payload;
                // Cases 1 and 2 only forward, and whatever the called static method returns
                // becomes invoke's result.
                return MultipleChoiceQuestionKt.b(flag, target2, payload2);
            }
            case 2: {
                Http2Connection.ReaderRunnable target3 = (Http2Connection.ReaderRunnable) this.target;
                Settings payload3 = (Settings) this.payload;
                return Http2Connection.ReaderRunnable.d(target3, flag, payload3);
            }
            default: {
                // Starts the in-app review request; without a connection it completes with an error task
                BaseActivity target4 = (BaseActivity) this.target;
                String payload4 = (String) this.payload;
                Context applicationContext = target4.getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                Context context = applicationContext == null ? target4 : applicationContext;
                Object[] args = new Object[1];
                // A new ReviewClient and repository are built on every invoke, so nothing from an
                // earlier request carries over.
                ReviewClient reviewManager = new ReviewClient(context);
                AssistanceRepository repository = new AssistanceRepository(reviewManager);
                // The cast relies on the repository's manager being the ReviewClient passed to it
                // on the previous line.
                ReviewClient manager = (ReviewClient) repository.manager;
                args[0] = manager.clientName;
                // The client name is logged through the shared static logger before the connector
                // is checked, so it is logged on both the failing and the posted path.
                ServiceLogger logger = ReviewClient.logger;
                logger.info("requestInAppReview (%s)", args);
                ServiceConnector handler = manager.connector;
                Task task;
                // With no service connector the task fails at once with error code -1; the message
                // gets a description only if the error code table has an entry for -1.
                if (handler == null) {
                    Object[] noArgs = new Object[0];
                    // The error line is gated by Log.isLoggable for the PlayCore tag, so the
                    // platform's log-level setting can silence it.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", ServiceLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Integer code = -1;
                    HashMap messages = ReviewErrorCodes.names;
                    Integer code2 = -1;
                    // code fills %d and code2 is the lookup key; both hold the same value. When
                    // names has an entry, concatFour joins that name, a fixed reference prefix,
                    // the anchors entry and a closing parenthesis.
                    String message = String.format(locale, "Review Error(%d): %s", code, !messages.containsKey(code2) ? "" : CommonUtils.concatFour((String) messages.get(code2), " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#", (String) ReviewErrorCodes.anchors.get(code2), ")"));
                    // The Status carries the same code and the built message, and the ReviewError
                    // wraps it, so the failed task's exception exposes both.
                    Status status = new Status(-1, message, null, null);
                    task = Tasks.forException(new ReviewError(status));
                } else {
                    // One ApiException is passed as both completion arguments to the listener and
                    // the request, and its task is the one the completion listener is attached to.
                    ApiException completion = new ApiException();
                    ReviewRequestListener listener = new ReviewRequestListener(manager, completion, completion);
                    ServiceRequest runnable = new ServiceRequest(handler, completion, completion, listener);
                    // The request is posted to the connector's handler, so the task completes
                    // asynchronously.
                    handler.getHandler().post(runnable);
                    task = completion.task;
                }
                boolean flag = this.flag;
                // The completion listener is attached to both the failed and the posted task, so
                // the activity, payload and flag always receive an outcome.
                task.addCompleteListener(new ReviewCompletionListener(target4, repository, payload4, flag));
                // Returns null rather than Unit; the review outcome arrives only through
                // ReviewCompletionListener.
                return null;
            }
        }
    }
}
