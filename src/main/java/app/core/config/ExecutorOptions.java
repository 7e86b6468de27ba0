/*
 * Declares the option key for a background Executor: an id string, the Executor type, null.
 */
package app.core.config;

import java.util.concurrent.Executor;

import l0.g_2;
import l0.s1;

public interface ExecutorOptions extends s1 {
   g_2 BACKGROUND_EXECUTOR = new g_2("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
