/*
 * Insurer options numbered 0 to 3 in declaration order, with a shared Companion instance created
 * when the enum class loads.
 */
package insurance.ui;

public enum InsuranceOption {
    Quote(0),
    Change(1),
    Delete(2),
    HelpCenter(3);
    
    public static final InsuranceOptionCompanion Companion = new InsuranceOptionCompanion();
    private final int value;

    InsuranceOption(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
