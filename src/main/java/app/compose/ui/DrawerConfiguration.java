/*
 * Represents a drawer configuration whose fields are all constants: equals accepts any
 * DrawerConfiguration, hashCode returns one fixed number, and toString always prints the same
 * values.
 */
package app.compose.ui;


public final class DrawerConfiguration {
    @Override
    public final boolean equals(Object obj) {
        Integer intercomBadge = 5;
        if (this == obj) {
            return true;
        }
        return obj instanceof DrawerConfiguration && intercomBadge.equals(intercomBadge);
    }

    @Override
    public final int hashCode() {
        // Folds the hash of 5 and a constant chain, then four boolean steps plus a final boolean
        // hash, matching the five boolean fields listed in toString.
        int hash = hashWithBoolean(hashWithBoolean(hashWithBoolean(hashWithBoolean((Integer.valueOf(5).hashCode()
                + ((-1159300409 * 31 + 114965) * 31 - 930853948) * 31) * 31, 31, false), 31, false), 31, false), 31,
                false);
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        return "DrawerConfiguration(userName=Android X, appVersion=v10, referral=Promo\u00e7\u00e3o, intercomBadge="
                + String.valueOf(Integer.valueOf(5))
                + ", corporate=false, reseller=false, publicParking=false, chargeback=false, labs=false)";
    }

    // One data-class hash step: adds the boolean's hash, then multiplies by the factor.
    private static int hashWithBoolean(int hash, int factor, boolean value) {
        // Example: hashWithBoolean(h, 31, false) is (h + 1237) * 31, since Boolean.hashCode(false)
        // is 1237.
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
