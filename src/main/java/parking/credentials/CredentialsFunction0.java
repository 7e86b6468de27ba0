/*
 * Returns a page count from a captured CredentialsLoaded each time invoke runs: kind 0 reads
 * getTotalPageCount directly, and any other kind does the same but gives 1 when loaded is null.
 */
package parking.credentials;

import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded;

import kotlin.jvm.functions.Function0;

public final class CredentialsFunction0 implements Function0 {
    public final int kind;
    public final CredentialsLoaded loaded;

    public CredentialsFunction0(CredentialsLoaded credentialsLoaded, int i) {
        this.kind = i;
        this.loaded = credentialsLoaded;
    }

    private Integer pageCountOrDefault() {
        CredentialsLoaded credentialsLoaded = this.loaded;
        return Integer.valueOf(credentialsLoaded != null ? credentialsLoaded.getTotalPageCount() : 1);
    }

    private Object countedPages() {
        // Requires loaded to be non-null; a null throws NullPointerException here.
        return this.loaded.getTotalPageCount();
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return countedPages();
            default:
                return pageCountOrDefault();
        }
    }
}
