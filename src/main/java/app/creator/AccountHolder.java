/*
 * Holds one Android Account and gives it value semantics and a parcel form. equals and hashCode
 * look only at account. writeToParcel writes it as field 1 between the ParcelWriter.p and
 * ParcelWriter.q calls, linked by the start value that p returns.
 */
package app.creator;

import android.accounts.Account;
import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class AccountHolder
    extends BaseParcelable
{
    public static final Creator<AccountHolder> CREATOR = new ParcelCreator(12);

    public Account account;

    public AccountHolder() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccountHolder) {
            obj = (AccountHolder)obj;
            return ArgChecks.l(account, ((AccountHolder) (obj)).account);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The single field is wrapped in an Object array, so a null account hashes to 31*1+0 = 31,
        // not 0.
        return Arrays.hashCode(new Object[] {
            account
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        // The caller's flags are handed on unchanged to the nested write.
        ParcelWriter.i(parcel, 1, account, i);
        ParcelWriter.q(parcel, start);
    }
}
