/*
 * Immutable pair of a uf code and a name that is compared, hashed and printed using both fields
 * together.
 */
package app.compose.ui;


public final class BrazilianState {

    public final String uf;

    public final String name;

    public BrazilianState(String uf, String name) {
        this.uf = uf;
        this.name = name;
    }


    /**
     * Two instances are equal only when both uf and name match; a null field on this instance
     * throws NullPointerException unless other is the very same object.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BrazilianState)) {
                return false;
            }
            BrazilianState brazilianState = (BrazilianState) other;
            if (!this.uf.equals(brazilianState.uf) || !this.name.equals(brazilianState.name)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Combines as uf.hashCode() * 31 + name.hashCode(), so instances that are equal under equals
     * always get equal hashes.
     */
    @Override
    public final int hashCode() {
        return this.name.hashCode() + (this.uf.hashCode() * 31);
    }


    @Override
    public final String toString() {
        return "BrazilianState(uf=" + this.uf + ", name=" + this.name + ")";
    }
}
