/*
 * Two features, each holding a string equal to its constant name.
 */
package insurance.ui;

public enum SpecialFeature {
    BONUS("BONUS"),
    PDF_PASSWORD("PDF_PASSWORD");
    
    private final String value;

    SpecialFeature(String str) {
        this.value = str;
    }
}
