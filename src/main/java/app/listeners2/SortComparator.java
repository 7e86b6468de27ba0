/*
 * Compares two objects in one of two modes, chosen at construction. The second constructor
 * argument is what each mode compares against.
 */
package app.listeners2;

import android.util.Rational;

import br.com.dormerix.zonaazul.model.TaxDebitInfo;

import java.io.Serializable;
import java.util.Comparator;
import java.util.LinkedHashMap;

import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {

    public final int mode;
    public final Serializable reference;

    public SortComparator(int mode, Serializable serializable) {
        this.mode = mode;
        this.reference = serializable;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int mode = this.mode;
        Serializable serializable = this.reference;
        switch (mode) {
            // Mode 0 orders tax debits by the index stored for each in the map, so they keep a
            // recorded order. A debit missing from the map gets a null index, which Kotlin's
            // compareValues ranks before any number. For example, indices 3 and 1 give a positive
            // result, so the second debit sorts first.
            case 0:
                TaxDebitInfo taxDebitInfo = (TaxDebitInfo) obj;
                LinkedHashMap linkedHashMap = (LinkedHashMap) serializable;
                IndexedValue indexedValue = (IndexedValue) linkedHashMap.get(taxDebitInfo);
                Integer num = null;
                Integer valueOf = indexedValue != null ? Integer.valueOf(indexedValue.getIndex()) : null;
                IndexedValue indexedValue2 = (IndexedValue) linkedHashMap.get((TaxDebitInfo) obj2);
                if (indexedValue2 != null) {
                    num = Integer.valueOf(indexedValue2.getIndex());
                }
                return ComparisonsKt.compareValues(valueOf, num);
            default:
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                Rational number = (Rational) serializable;
                float floatValue = rational.floatValue();
                float floatValue2 = number.floatValue();
                // In the other mode, each ratio is scored as the smaller over the larger of itself
                // and the reference, so 1 means equal. The arguments are swapped so higher scores
                // sort first. For example, with reference 16/9, 4/3 scores 0.75 and 16/9 scores 1,
                // so 16/9 comes first.
                float ratio = floatValue > floatValue2 ? floatValue2 / floatValue : floatValue / floatValue2;
                float floatValue3 = rational2.floatValue();
                float floatValue4 = number.floatValue();
                return Float.compare(floatValue3 > floatValue4 ? floatValue4 / floatValue3 : floatValue3 / floatValue4, ratio);
        }
    }
}
