/*
 * Creates threads from the JDK default factory, wrapping each Runnable in a k0_2 first and giving
 * every thread the same fixed name.
 */
package threads;

import com.google.common.util.concurrent.k0_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String threadName;

  public NamedThreadFactory(String threadName) {
    this.threadName = threadName;
  }
  @Override
  public Thread newThread(Runnable runnable) {
      k0_2 notAThread = new k0_2(runnable, 4);
      Thread thread = this.defaultFactory.newThread(notAThread);
      // Every thread from this factory gets the identical name.
      thread.setName(this.threadName);
      return thread;
  }
}
