package br.com.dormerix.zonaazul.model.parking.monthly;

/**
 * Server model: the request body the app sends (monthly parking order request); its members are the ones the screens and handlers use.
 */
public class MonthlyParkingOrderRequest implements java.io.Serializable {
    private Long marketPlaceId;
    private String value1;
    private String value2;
    private String pIX;
    private String value4;
    private String value5;
    private String value6;
    private String code;

    public MonthlyParkingOrderRequest() {
    }

    public MonthlyParkingOrderRequest(Long marketPlaceId, String value1, String value2, String pIX, String value4, String value5, String value6, String code) {
        this.marketPlaceId = marketPlaceId;
        this.value1 = value1;
        this.value2 = value2;
        this.pIX = pIX;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.code = code;
    }

    public Long getMarketPlaceId() {
        return marketPlaceId;
    }

    public void setMarketPlaceId(Long marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getPIX() {
        return pIX;
    }

    public void setPIX(String pIX) {
        this.pIX = pIX;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
