/*
 * Declares one realmGet$/realmSet$ pair for each persisted field of the Order model: strings, a
 * Date, boxed numbers, a Boolean, and links to BankAccount and BankIssuer. Every number and flag
 * uses a boxed type, so each of these accessors can pass null. dueDate is typed as a String while
 * date is a Date, so the two are handled as different column types.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.BankAccount;
import br.com.dormerix.zonaazul.model.BankIssuer;

import java.util.Date;

public interface br_com_dormerix_zonaazul_model_OrderRealmProxyInterface {
    public String realmGet$authentication();
    public void realmSet$authentication(String value);
    /**
     * Link accessors pass model objects rather than keys, so the getter can yield another object
     * or null.
     */
    public BankAccount realmGet$bankAccount();
    public void realmSet$bankAccount(BankAccount value);
    public Integer realmGet$cads();
    public void realmSet$cads(Integer value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$documentNumber();
    public void realmSet$documentNumber(String value);
    public String realmGet$dueDate();
    public void realmSet$dueDate(String value);
    public Long realmGet$externalReference();
    public void realmSet$externalReference(Long value);
    public Boolean realmGet$hasSentReceipt();
    public void realmSet$hasSentReceipt(Boolean value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public BankIssuer realmGet$issuer();
    public void realmSet$issuer(BankIssuer value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public String realmGet$paymentUrl();
    public void realmSet$paymentUrl(String value);
    public String realmGet$qrCode();
    public void realmSet$qrCode(String value);
    public Float realmGet$total();
    public void realmSet$total(Float value);
}
