/*
 * Holds process-wide boolean switches as static AtomicBooleans, so any thread can read or flip
 * them without locking, plus a mutable region string. No instance can be made, and all of this
 * state is static and shared for the life of the process. region is a plain static field and lacks
 * the atomic read and write guarantees the flags have.
 */
package app.databinding;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide switches read across the app. Each starts false; nothing in the app turns one on
 * except through its own screens (developer labs, region setting).
 */
public final class AppFlags {

    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final AtomicBoolean flag = new AtomicBoolean(false);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean isVisible = new AtomicBoolean(false);
    public static final AtomicBoolean skipAreaCheck = new AtomicBoolean(false);
    public static final AtomicBoolean forceCurrentCity = new AtomicBoolean(false);
    public static final AtomicBoolean slowRedraw = new AtomicBoolean(false);
    public static final AtomicBoolean DEFAULT_FLAG = new AtomicBoolean(false);
    public static final AtomicBoolean AUTO_START = new AtomicBoolean(false);
    public static final AtomicBoolean EDITING_CLUBE = new AtomicBoolean(false);

    /** The build's region code; "SAO" plays the splash animation before routing. */
    public static String region = "SAO";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private AppFlags() {
    }
}
