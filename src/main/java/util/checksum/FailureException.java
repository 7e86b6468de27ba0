/*
 * Checked exception with no message and no state beyond its type.
 */
package util.checksum;

public final class FailureException extends Exception {
}
