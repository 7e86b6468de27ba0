/*
 * Maps four barcode kinds to the integer codes 0 to 3, and getCode returns each constant's code.
 */
package app.codec;

public enum BarcodeType implements MonthlyCancellationSuccessContent {

    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int code;

    private BarcodeType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
