/*
 * Supplies a time reading as a long through its single method, getTime.
 */
package clock;

public interface TimeSource {
  long getTime();
}
