package br.com.dormerix.zonaazul.model.booking;

/**
 * Server model: the reply the server sends (booking checkout); its members are the ones the screens and handlers use.
 */
public class BookingCheckout implements java.io.Serializable {
    private String model;
    private String nonCancelableInfo;
    private String serviceFeeInfo;
    private Double serviceFee;
    private String footerText;
    private Float value0;
    private String value1;
    private String value2;
    private String lAZERPARQUEAURORA;
    private Long value4;
    private String value5;
    private String jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue;
    private String value7;
    private String value8;
    private String aBC1234;
    private Float value10;
    private Float value11;
    private Double value;
    private String value13;
    private String value14;
    private String value22;

    public BookingCheckout() {
    }

    public BookingCheckout(Float value0, String value1, String value2, String lAZERPARQUEAURORA, Long value4, String value5, String jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue, String value7, String value8, String aBC1234, Float value10, Float value11, Double value, String value13, String value14, String value22) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.lAZERPARQUEAURORA = lAZERPARQUEAURORA;
        this.value4 = value4;
        this.value5 = value5;
        this.jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue = jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue;
        this.value7 = value7;
        this.value8 = value8;
        this.aBC1234 = aBC1234;
        this.value10 = value10;
        this.value11 = value11;
        this.value = value;
        this.value13 = value13;
        this.value14 = value14;
        this.value22 = value22;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNonCancelableInfo() {
        return nonCancelableInfo;
    }

    public void setNonCancelableInfo(String nonCancelableInfo) {
        this.nonCancelableInfo = nonCancelableInfo;
    }

    public String getServiceFeeInfo() {
        return serviceFeeInfo;
    }

    public void setServiceFeeInfo(String serviceFeeInfo) {
        this.serviceFeeInfo = serviceFeeInfo;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public Float getValue0() {
        return value0;
    }

    public void setValue0(Float value0) {
        this.value0 = value0;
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

    public String getLAZERPARQUEAURORA() {
        return lAZERPARQUEAURORA;
    }

    public void setLAZERPARQUEAURORA(String lAZERPARQUEAURORA) {
        this.lAZERPARQUEAURORA = lAZERPARQUEAURORA;
    }

    public Long getValue4() {
        return value4;
    }

    public void setValue4(Long value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getJpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue() {
        return jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue;
    }

    public void setJpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue(String jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue) {
        this.jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue = jpgoriginalFareORIGINALgarageParkPARKdateDATEtimezoneAmericaSao_PaulopaymentAtStorePreference60isModifiabletrue;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public String getABC1234() {
        return aBC1234;
    }

    public void setABC1234(String aBC1234) {
        this.aBC1234 = aBC1234;
    }

    public Float getValue10() {
        return value10;
    }

    public void setValue10(Float value10) {
        this.value10 = value10;
    }

    public Float getValue11() {
        return value11;
    }

    public void setValue11(Float value11) {
        this.value11 = value11;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getValue13() {
        return value13;
    }

    public void setValue13(String value13) {
        this.value13 = value13;
    }

    public String getValue14() {
        return value14;
    }

    public void setValue14(String value14) {
        this.value14 = value14;
    }

    public String getValue22() {
        return value22;
    }

    public void setValue22(String value22) {
        this.value22 = value22;
    }
}
