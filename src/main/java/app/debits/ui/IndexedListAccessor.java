/*
 * Takes an index boxed as any Number, reads that position of the wrapped list, discards the
 * element and returns null. The kind field selects one of thirty switch branches, but each branch,
 * compared one by one, runs the same three steps, so kind has no effect on the outcome. Apart from
 * the null result, a call can only produce an exception, from the unboxing or from List.get.
 */
package app.debits.ui;

public final class IndexedListAccessor implements kotlin.jvm.functions.Function1 {

    /**
     * Any int is accepted. Values 0 to 28 hit a numbered case, and every other value, negatives
     * included, falls to default, which behaves the same.
     */
    public final int kind;
    /**
     * Holds the reference as passed, so invoke sees later changes made through that list. A null
     * list makes every call throw NullPointerException.
     */
    public final java.util.List items;

    public IndexedListAccessor(java.util.List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    // Every variant only reads the element at the given index and yields null.
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        java.util.List items = this.items;
        // Editing one case changes only that kind's behaviour. All other kinds, including unlisted
        // values routed to default, keep reading and discarding.
        switch (kind) {
            case 0:
                // obj must be a non-null Number. intValue narrows wider types, so 2.7 reads index
                // 2, and a Long of 4294967297 keeps only its low 32 bits and reads index 1.
                int intValue = ((Number) obj).intValue();
                // The bounds check happens here. For a three-element list, indexes 0, 1 and 2
                // succeed, while 3 or -1 throw IndexOutOfBoundsException. An empty list rejects
                // every index.
                items.get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                items.get(intValue3);
                return null;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) obj).intValue();
                items.get(intValue5);
                return null;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) obj).intValue();
                items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                items.get(intValue8);
                return null;
            case 8:
                int intValue9 = ((Number) obj).intValue();
                items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                items.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) obj).intValue();
                items.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                items.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) obj).intValue();
                items.get(intValue13);
                return null;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                items.get(intValue14);
                return null;
            case 14:
                int intValue15 = ((Number) obj).intValue();
                items.get(intValue15);
                return null;
            case 15:
                int intValue16 = ((Number) obj).intValue();
                items.get(intValue16);
                return null;
            case 16:
                int intValue17 = ((Number) obj).intValue();
                items.get(intValue17);
                return null;
            case 17:
                int intValue18 = ((Number) obj).intValue();
                items.get(intValue18);
                return null;
            case 18:
                int intValue19 = ((Number) obj).intValue();
                items.get(intValue19);
                return null;
            case 19:
                int intValue20 = ((Number) obj).intValue();
                items.get(intValue20);
                return null;
            case 20:
                int intValue21 = ((Number) obj).intValue();
                items.get(intValue21);
                return null;
            case 21:
                int intValue22 = ((Number) obj).intValue();
                items.get(intValue22);
                return null;
            case 22:
                int intValue23 = ((Number) obj).intValue();
                items.get(intValue23);
                return null;
            case 23:
                int intValue24 = ((Number) obj).intValue();
                items.get(intValue24);
                return null;
            case 24:
                int intValue25 = ((Number) obj).intValue();
                items.get(intValue25);
                return null;
            case 25:
                int intValue26 = ((Number) obj).intValue();
                items.get(intValue26);
                return null;
            case 26:
                int intValue27 = ((Number) obj).intValue();
                items.get(intValue27);
                return null;
            case 27:
                int intValue28 = ((Number) obj).intValue();
                items.get(intValue28);
                return null;
            case 28:
                int intValue29 = ((Number) obj).intValue();
                items.get(intValue29);
                return null;
            // Reached for every kind above 28 or below 0, with the same read-and-discard as the
            // numbered cases.
            default:
                int intValue30 = ((Number) obj).intValue();
                items.get(intValue30);
                return null;
        }
    }
}
