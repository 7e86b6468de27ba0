/*
 * Sorts PaymentType objects by ascending section index, with every null index after all indexed
 * ones and two nulls counted equal.
 */
package comparators;

import java.util.Comparator;

import br.com.dormerix.zonaazul.model.PaymentType;

/**
 * Orders the payment methods of the payment choice screen (SelectPaymentMethodActivity, kind 14) by the section
 * index the server gives each one; a method without an index goes last.
 */
public final class PaymentTypeComparator implements Comparator<Object> {
    public final int kind;

    public PaymentTypeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Integer a = ((PaymentType) first).getSectionIndex();
        Integer b = ((PaymentType) second).getSectionIndex();
        // Both arguments must be PaymentType or the casts throw; null against 2 gives 1, so the
        // one with the null index sorts last.
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        return Integer.compare(a, b);
    }
}
