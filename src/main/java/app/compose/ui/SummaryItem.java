/*
 * Value holder pairing a title with a value, with equality and hashing over both strings, so equal
 * items produce equal hashes; both fields must be non-null, since equals and hashCode call methods
 * on them.
 */
package app.compose.ui;


public final class SummaryItem {

    public final String title;
    public final String value;

    public SummaryItem(String s, String s2) {
        this.title = s;
        this.value = s2;
    }

    @Override
    public final boolean equals(Object o) {

        if(this != o ){
            if( o instanceof SummaryItem){
                SummaryItem other = (SummaryItem)o;
                return this.title.equals(other.title) && this.value.equals(other.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode();
        // Example: title "a" (hash 97) and value "b" (hash 98) give (97*31+98)*31 = 96255, plus
        // the constant; any overflow wraps as int arithmetic.
        return 1530431993 + (titleHash * 31 + this.value.hashCode()) * 31;
    }

    @Override
    public final String toString() {

        return "AdditionalSummaryItem(title=" + title
                + ", value=" + value
                + ", style=POSITIVE)";
    }
}
