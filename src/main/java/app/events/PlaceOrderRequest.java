/*
 * Holds four order values in final Object fields, each assigned once by the constructor. The
 * parameters are typed Long, String, Float and String but stored as Object, so a reader must cast
 * each field back to that type and allow for null.
 */
package app.events;

/**
 * CAD order creation (PixPaymentActivity's CreateCadOrder; ApiEventHandler sends it with GeneralApi.placeOrder and
 * ApiEventCallback 2 answers). The handler's names stand for: vehicleId the product order id, zoneId the redeem code,
 * amount the marketplace value and notes the external reference.
 */
public final class PlaceOrderRequest {
    public final Object vehicleId;
    public final Object zoneId;
    public final Object amount;
    public final Object notes;

    public PlaceOrderRequest(Long productOrderId, String redeemCode, Float marketPlaceValue, String externalReference) {
        this.vehicleId = productOrderId;
        this.zoneId = redeemCode;
        this.amount = marketPlaceValue;
        this.notes = externalReference;
    }
}
