/*
 * One class whose instances each play one role, picked by kind when constructed. Kind 0 is a
 * process-wide singleton that queues requests on an ErrorEvent connection. Kind 3 tracks
 * ring-buffer counts in three AtomicCounters. Kind 5 builds a DatePickerDialog from a
 * DateSelector. Kinds 1, 4 and 7 hold a bitmap or source result, a counted HandlerThread, and a
 * flow with an overflow policy. The untyped fields state, constraints and title hold a different
 * type in each role, and every method casts them. So a method may only be called on an instance of
 * the role it was written for; otherwise it throws ClassCastException.
 */
package messenger;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.SparseIntArray;

import br.com.jalravo.ftz.R;

import com.google.protobuf.n7_2;
import com.squareup.picasso.a0_2;
import com.squareup.picasso.n0_2;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.coroutines.CoroutineContext;

import nl.CalendarConstraints;
import nl.CalendarConstraintsBuilder;
import nl.CalendarUtils;
import nl.DatePickerDialog;
import datepicker.DateSelector;
import nl.DateValidator2;
import nl.Month2;

import com.google.android.gms.tasks.Task;

import streams.BufferedSource;
import streams.ErrorReporter;

import booking.ui.CommonUtils;

import app.cache.Checks;

import errors.ExceptionUtils;

import threads.NamedThreadFactory;

import ringbuffer.AtomicCounter;

import channels.OverflowPolicy;

import flows.FlowSource;

import metrics.FrameMetricsListener;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    /**
     * Meaning depends on kind: slot count for kind 3, title string resource for kind 5,
     * orientation for kind 1, reference count for kind 4, 65536 for fromBytes and 1 for kinds 0
     * and 6.
     */
    public int capacity;
    public static HandlerThread handlerThread;
    public static Handler handler;
    // Selects which of the merged roles this instance plays.
    public int kind;
    /**
     * For kind 3 these three fields hold the read, write and flush counters; for kind 0 they hold
     * the application context, the executor and the current ErrorEvent.
     */
    public Object state;
    public Object constraints;
    public Object title;

    /**
     * Only types 6 and 4 set fields here; any other type, such as 2 from fromBytes, leaves all
     * three fields null and capacity at 0 for the caller to fill.
     */
    public MessengerIpcClient(int type, byte marker) {
        kind = type;
        switch (type) {
            case 6:
                state = new SparseIntArray[9];
                constraints = new ArrayList<>();
                title = new FrameMetricsListener(this);
                capacity = 1;
                break;
            case 4:
                // The plain Object is the monitor release locks on; since release requires
                // capacity above zero, the count must be raised before the first release.
                state = new Object();
                constraints = null;
                title = null;
                capacity = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Builds a source-backed result with no bitmap and orientation 0, which satisfies the
     * exactly-one check in the delegate.
     */
    public MessengerIpcClient(BufferedSource bufferedSource, a0_2 loadedFrom) {
        this(null, requireSource(bufferedSource), loadedFrom, 0);
    }

    // The source is checked before delegating so that a missing source is reported as such.
    private static BufferedSource requireSource(BufferedSource bufferedSource) {
        StringBuilder sharedBuilder = n0_2.a;
        if (bufferedSource == null) {
            n7_2.p("source == null");
            throw null;
        }
        return bufferedSource;
    }

    /**
     * Wraps a byte array as a kind-2 instance with capacity set to 65536.
     */
    public static MessengerIpcClient fromBytes(byte[] bytes) {
        MessengerIpcClient result = new MessengerIpcClient(2, (byte) 0);
        result.state = bytes;
        result.capacity = 65536;
        return result;
    }

    /**
     * Lazily creates the singleton under the class lock, so concurrent first calls share one
     * instance and one single-thread scheduled executor whose thread is named
     * "MessengerIpcClient".
     */
    public static synchronized MessengerIpcClient getInstance(Context paramContext) {
        if (instance == null) {
            MessengerIpcClient created = new MessengerIpcClient(paramContext, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            instance = created;
        }
        return instance;
    }

    /**
     * Requires state to hold a DateSelector and constraints to hold null or CalendarConstraints,
     * as the kind-5 constructor leaves them.
     */
    public DatePickerDialog newDatePickerDialog() {
        DateSelector dateSelector = (DateSelector) this.state;
        CalendarConstraints calendarConstraints = (CalendarConstraints) this.constraints;
        // Defaults are stored back into the fields, so a second call reuses the same constraints
        // object and the openAt chosen the first time.
        if (calendarConstraints == null) {
            CalendarConstraintsBuilder builder = new CalendarConstraintsBuilder();
            builder.start = CalendarConstraintsBuilder.DEFAULT_START;
            builder.end = CalendarConstraintsBuilder.DEFAULT_END;
            builder.validator = new DateValidator2(Long.MIN_VALUE);
            calendarConstraints = builder.build();
            this.constraints = calendarConstraints;
        }
        int titleRes = this.capacity;
        // A title resource of 0 means unset and is replaced by the default header title, which
        // then goes into the bundle.
        if (titleRes == 0) {
            titleRes = R.string.mtrl_picker_date_header_title;
            this.capacity = titleRes;
        }
        if (calendarConstraints.openAt == null) {
            // Open on the first selected month if it lies within the bounds, else on today, else on the start.
            Month2 openMonth;
            selection: {
                if (!dateSelector.getSelectedDays().isEmpty()) {
                    openMonth = Month2.create((Long) dateSelector.getSelectedDays().iterator().next());
                    CalendarConstraints current = (CalendarConstraints) this.constraints;
                    if (openMonth.compareTo(current.start) >= 0 && openMonth.compareTo(current.end) <= 0) {
                        // Leaving the labeled block keeps the selected month and skips the
                        // fallback to today.
                        break selection;
                    }
                }
                openMonth = new Month2(CalendarUtils.getTodayCalendar());
                CalendarConstraints current = (CalendarConstraints) this.constraints;
                if (openMonth.compareTo(current.start) < 0 || openMonth.compareTo(current.end) > 0) {
                    openMonth = ((CalendarConstraints) this.constraints).start;
                }
            }
            calendarConstraints.openAt = openMonth;
        }
        // Every argument is passed through the bundle, with zero or null meaning use the dialog's
        // default for the button texts and descriptions.
        DatePickerDialog dialog = new DatePickerDialog<>();
        Bundle bundle = new Bundle();
        bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
        bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", (CalendarConstraints) this.constraints);
        bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", this.capacity);
        bundle.putCharSequence("TITLE_TEXT_KEY", (String)this.title);
        bundle.putInt("INPUT_MODE_KEY", 0);
        bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
        bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
        bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
        dialog.setArguments(bundle);
        return dialog;
    }

    public MessengerIpcClient(Bitmap bitmap, BufferedSource bufferedSource, a0_2 loadedFrom, int orientation) {
        this.kind = 1;
        // Exactly one of bitmap and source must be given.
        if ((bitmap != null ? 1 : 0) == (bufferedSource == null ? 0 : 1)) {
            ErrorReporter.fail();
            throw null;
        }
        this.constraints = bitmap;
        this.title = bufferedSource;
        StringBuilder sharedBuilder = n0_2.a;
        // loadedFrom is checked only after the bitmap-or-source rule, so a call breaking both
        // rules reports the bitmap-or-source error.
        if (loadedFrom == null) {
            n7_2.p("loadedFrom == null");
            throw null;
        }
        this.state = loadedFrom;
        this.capacity = orientation;
    }

    /**
     * Kind-0 role behind getInstance; it starts with one fresh ErrorEvent connection for enqueue.
     */
    public MessengerIpcClient(Context context2, ScheduledExecutorService scheduledExecutorService1) {
        this.kind = 0;
        this.title = new ErrorEvent(this);
        this.capacity = 1;
        this.constraints = scheduledExecutorService1;
        // Keeping the application context rather than the caller's stops the long-lived singleton
        // from holding on to an activity.
        this.state = context2.getApplicationContext();
    }

    /**
     * Adds count to the counter in constraints with a compare-and-set loop and throws once the sum
     * would exceed capacity. For example, with capacity 8, value 6 and count 3 the sum 9 exceeds
     * 8, and the message carries 6, 3, 9 and 8.
     */
    public void reserveRead(int count) {
        AtomicCounter counter = (AtomicCounter) this.constraints;
        while (true) {
            int current = counter.value;
            int next = current + count;
            if (next > this.capacity) {
                StringBuilder sb = CommonUtils.buildMixedString("Completed read overflow: ", " + ", " = ", current, count);
                sb.append(next);
                sb.append(" > ");
                ExceptionUtils.appendAndThrow(this.capacity, sb);
                return;
            } else if (AtomicCounter.UPDATER.compareAndSet(counter, current, next)) {
                return;
            }
        }
    }

    /**
     * Atomically empties the flush counter and adds what it held to the read counter, then reports
     * whether reads are pending. For example, flush 3 and read 0 leave flush 0 and read 3 and
     * return true.
     */
    public boolean tryDrain() {
        AtomicCounter flushCounter = (AtomicCounter) this.title;
        int andSet = AtomicCounter.UPDATER.getAndSet(flushCounter, 0);
        if (andSet == 0) {
            int readValue = ((AtomicCounter) this.state).value;
            if (readValue <= 0) {
                return false;
            }
        } else {
            AtomicCounter readCounter = (AtomicCounter) this.state;
            if (AtomicCounter.UPDATER.addAndGet(readCounter, andSet) <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True once the counter in constraints has been taken down to zero.
     */
    public boolean isEmpty2() {
        return ((AtomicCounter) this.constraints).value == 0;
    }

    /**
     * Drops one reference under the state lock; checkState rejects a release with no reference
     * left.
     */
    public void release() {
        synchronized(this.state) {
            Checks.checkState(this.capacity > 0);
            int remaining = this.capacity - 1;
            this.capacity = remaining;
            // The last release quits the handler thread and clears thread and handler, and the
            // null check keeps a repeated zero-count path from quitting twice.
            if (remaining == 0) {
                HandlerThread thread = (HandlerThread) this.title;
                if (thread != null) {
                    thread.quit();
                    this.title = null;
                    this.constraints = null;
                }
            }
        }
    }

    /**
     * Restores the counters to the values the kind-3 constructor gives them.
     */
    public void reset() {
        ((AtomicCounter) this.state).value = 0;
        ((AtomicCounter) this.title).value = 0;
        ((AtomicCounter) this.constraints).value = this.capacity;
    }

    /**
     * Succeeds only when nothing is pending in flush or read and the write counter is full, then
     * zeroes it. A concurrent change makes the compare-and-set fail and the checks run again.
     */
    public boolean tryReset() {
        AtomicCounter counter = (AtomicCounter) this.constraints;
        while (true) {
            int current = counter.value;
            if (((AtomicCounter) this.title).value > 0 || ((AtomicCounter)this.state).value > 0 || current != this.capacity) {
                return false;
            } else if (AtomicCounter.UPDATER.compareAndSet(counter, current, 0)) {
                return true;
            }
        }
    }

    /**
     * Takes up to count from the counter in constraints and returns how much was taken, or 0 when
     * it is empty. For example, count 5 against value 3 leaves 0 and returns 3.
     */
    public int take(int count) {
        AtomicCounter counter = (AtomicCounter) this.constraints;
        while (true) {
            int current = counter.value;
            int taken = Math.min(count, current);
            if (taken == 0) {
                return 0;
            }
            if (AtomicCounter.UPDATER.compareAndSet(counter, current, current - taken)) {
                // Same value as taken, since count and current are unchanged since that was
                // computed.
                return Math.min(count, current);
            }
        }
    }

    /**
     * Synchronized so that swapping the connection and offering to it happen as one step for
     * concurrent callers; the level-3 check is Log.DEBUG.
     */
    public synchronized Task enqueue(AppThemeKt uri) {
        if (Log.isLoggable("MessengerIpcClient", 3)) { 
            Log.d("MessengerIpcClient", "Queueing ".concat(uri.toString()));
        }
        // When the current connection refuses the request, a new connection replaces it and the
        // request is offered there; the caller waits on the returned task either way.
        if (!((ErrorEvent) this.title).offer(uri)) {
            ErrorEvent connection = new ErrorEvent(this);
            this.title = connection;
            connection.offer(uri);
        }
        return uri.taskSource.task;
    }

    @Override
    public String toString() {
        // Only the kind-3 role prints its counters; every other kind uses the default Object form.
        int currentKind = this.kind;
        if (currentKind == 3) {
            StringBuilder sb = new StringBuilder("RingBufferCapacity[read: ");
            sb.append(((AtomicCounter) this.state).value);
            sb.append(", write: ");
            sb.append(((AtomicCounter) this.constraints).value);
            sb.append(", flush: ");
            sb.append(((AtomicCounter) this.title).value);
            sb.append(", capacity: ");
            return com.google.android.libraries.places.internal.a_2.o(sb, this.capacity, ']');
        }
        return super.toString();
    }

    /**
     * Ring-buffer role: the write counter starts full at capacity and read and flush start empty.
     */
    public MessengerIpcClient(int capacity) {
        this.kind = 3;
        this.capacity = capacity;
        AtomicCounter readCounter = new AtomicCounter();
        readCounter.value = 0;
        this.state = readCounter;
        AtomicCounter writeCounter = new AtomicCounter();
        writeCounter.value = capacity;
        this.constraints = writeCounter;
        AtomicCounter flushCounter = new AtomicCounter();
        flushCounter.value = 0;
        this.title = flushCounter;
    }

    public MessengerIpcClient(int capacity, CoroutineContext context, OverflowPolicy overflowPolicy, FlowSource flow) {
        this.kind = 7;
        this.state = flow;
        this.capacity = capacity;
        this.constraints = overflowPolicy;
        this.title = context;
    }

    /**
     * constraints stays null here, so newDatePickerDialog builds default constraints on first use.
     */
    public MessengerIpcClient(DateSelector dateSelector) {
        this.kind = 5;
        this.capacity = 0;
        this.title = null;
        this.state = dateSelector;
    }
}
