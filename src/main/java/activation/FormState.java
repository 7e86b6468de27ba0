/*
 * Value holder for a list of vehicle ids, starting as Kotlin's empty list; equality, hash and text
 * all depend on that list alone.
 */
package activation;

import java.util.List;

import kotlin.collections.EmptyList;

public final class FormState {
	public final List vehicleIds;

	public FormState() {
		vehicleIds = EmptyList.INSTANCE;
	}

	@java.lang.Override
	public final boolean equals(java.lang.Object obj){
		if (this != obj) {
			if (obj instanceof FormState) {
		  		FormState that = (FormState) obj;
				if (vehicleIds.equals(that.vehicleIds))
					return true;
		  	}
		  	return false;
		}
		return true;
	}

	@java.lang.Override
	public final int hashCode() {
		int hash = Long.hashCode(0L) * 31;
		return hash + vehicleIds.hashCode();
	}

	@java.lang.Override
	public final String toString() {
		// paymentMethodId is printed as a constant 0; no field backs it.
		return (("FormState(paymentMethodId=" + 0L) + ", vehicleIds=" + vehicleIds) + ')';
	}
}
