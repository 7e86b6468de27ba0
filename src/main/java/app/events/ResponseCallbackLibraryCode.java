package app.events;

import android.util.SparseArray;

import java.util.Objects;

// Kept out of the build: Media3 analytics-listener event-set code (FlagSet `z4.o_2` and EventTime `h5.a_2`, R8 names)
// that R8 merged into ResponseCallback as "kind 27"; nothing in the app builds it or calls contains(). Moved with its
// constructor renamed to this class and the fields it sets declared.
final class ResponseCallbackLibraryCode {
	private int kind;
	private Object request;
	private Object type;

	/**
	 * Kind 27 builder; request holds the flags and type holds only the events for set flags, in
	 * flag order.
	 */
	public ResponseCallbackLibraryCode(z4.o_2 flags, SparseArray events) {
		this.kind = 27;
		this.request = flags;
		// Keeps only the events whose flag is set, keyed by flag.
		SparseArray<h5.a_2> byFlag = new SparseArray<>(flags.a.size());
		for (int i = 0; i < flags.a.size(); i++) {
			int flag = flags.a(i);
			h5.a_2 event = (h5.a_2) events.get(flag);
			// Fails fast if a set flag has no matching event rather than storing a null.
			Objects.requireNonNull(event);
			byFlag.append(flag, event);
		}
		this.type = byFlag;
	}

	/**
	 * Only valid for kind 27, where request holds the flags; other kinds throw on the cast.
	 */
	public boolean contains(int flag) {
		return ((z4.o_2) this.request).a.get(flag);
	}
}
