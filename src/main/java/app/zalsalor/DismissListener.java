/*
 * Marker interface with no methods; InsurancePaymentSheet stores one through
 * setDismissEventListener.
 */
package app.zalsalor;

public interface DismissListener {
}
