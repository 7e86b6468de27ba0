/*
 * Bundles a priority, an enabled flag, a name, a description and two nested parcelables into one
 * value. equals, hashCode and writeToParcel all walk the same six fields in the same order, so a
 * new field must be added to all three. That keeps equal objects hashing alike and gets the field
 * written.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Action
    extends BaseParcelable
{
    public static final Creator<Action> CREATOR = new ParcelCreator(6);

    public String description;
    public boolean enabled;

    public String name;

    public ActionInfo schedule;

    public Target trigger;

    public int priority;

    public Action() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Action)
        {
            obj = (Action)obj;
            // The six comparisons are joined with &&, so checking stops at the first pair for
            // which ArgChecks.l returns false; priority and enabled are checked first.
            if (ArgChecks.l(priority, ((Action) (obj)).priority)
                    && ArgChecks.l(enabled, ((Action) (obj)).enabled)
                    && ArgChecks.l(name, ((Action) (obj)).name)
                    && ArgChecks.l(description, ((Action) (obj)).description)
                    && ArgChecks.l(schedule, ((Action) (obj)).schedule)
                    && ArgChecks.l(trigger, ((Action) (obj)).trigger))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(priority), Boolean.valueOf(enabled), name, description, schedule, trigger
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        // Primitives are written by hand: ParcelWriter.o gets the field id and 4, the byte width
        // of the int that writeInt then emits.
        int j = priority;
        ParcelWriter.o(parcel, 1, 4);
        parcel.writeInt(j);
        // The boolean has no direct write here, so it goes out as the int 1 or 0 under field id 2.
        int flag = enabled ? 1 : 0;
        ParcelWriter.o(parcel, 2, 4);
        parcel.writeInt(flag);
        ParcelWriter.j(parcel, 3, name);
        ParcelWriter.j(parcel, 4, description);
        // The incoming flags are handed on to the nested schedule and trigger writes.
        ParcelWriter.i(parcel, 5, schedule, i);
        ParcelWriter.i(parcel, 6, trigger, i);
        ParcelWriter.q(parcel, start);
    }
}
