/*
 * Four insurer menu entries, each carrying a fixed int value from 0 to 3 in declaration order.
 */
package insurance.ui;

public enum InsuranceMenuItem {
    NewQuote(0),
    ChangeInsurer(1),
    DeleteInsurer(2),
    HelpCenter(3);
    
    private final int value;

    InsuranceMenuItem(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
