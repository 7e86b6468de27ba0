/*
 * Describes one installment choice for a payment and carries it between components as a Parcel.
 * All five fields are boxed and written with writeValue in the order installments,
 * installmentValue, total, hasInterest, interestRate, so each may be null. The Parcel constructor
 * must read them back in that same order. getIdentifier keys the option by its installment count
 * for the Comparable contract the class implements.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installment option of a payment: the count, the value of each and the total.
 */
public class MonthlyPayment implements Parcelable, Comparable {

    private Integer installments;
    private Float installmentValue;
    private Float total;
    private Boolean hasInterest;
    private Float interestRate;

    public MonthlyPayment() {
    }

    protected MonthlyPayment(Parcel in) {
        installments = (Integer) in.readValue(MonthlyPayment.class.getClassLoader());
        installmentValue = (Float) in.readValue(MonthlyPayment.class.getClassLoader());
        total = (Float) in.readValue(MonthlyPayment.class.getClassLoader());
        hasInterest = (Boolean) in.readValue(MonthlyPayment.class.getClassLoader());
        interestRate = (Float) in.readValue(MonthlyPayment.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, so nulls survive and the reader
        // needs no separate presence flag.
        dest.writeValue(installments);
        dest.writeValue(installmentValue);
        dest.writeValue(total);
        dest.writeValue(hasInterest);
        dest.writeValue(interestRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getInstallments() {
        return installments;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public Float getInstallmentValue() {
        return installmentValue;
    }

    public void setInstallmentValue(Float installmentValue) {
        this.installmentValue = installmentValue;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Boolean getHasInterest() {
        return hasInterest;
    }

    public Float getInterestRate() {
        return interestRate;
    }

    /** The installment count tells the options apart. */
    @Override
    public String getIdentifier() {
        // For an option of 3 installments this returns "3". Two options with the same count get
        // the same identifier, and a null count gives "null".
        return String.valueOf(installments);
    }

    public static final Creator<MonthlyPayment> CREATOR = new Creator<MonthlyPayment>() {
        @Override
        public MonthlyPayment createFromParcel(Parcel in) {
            return new MonthlyPayment(in);
        }

        @Override
        public MonthlyPayment[] newArray(int size) {
            return new MonthlyPayment[size];
        }
    };
}
