/*
 * Callback receiving a single boolean result, named sendMail, from a receipt sheet.
 */
package app.sheet;

public interface ReceiptListener {

    void onResult(boolean sendMail);
}
