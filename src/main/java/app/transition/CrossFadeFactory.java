/*
 * Chooses between animated and immediate transitions. Only a success that did not come from the
 * memory cache gets an AnimatedTransition with the factory's duration; errors and memory-cache
 * hits are applied at once.
 */
package app.transition;

import app.data.DataSource;
import app.errors.ErrorReporter;
import app.request.ImageRequest;
import app.request.SuccessRequest;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Same positive-duration rule as AnimatedTransition, checked here so a bad value fails
        // when the factory is built rather than on first use.
        if (!(durationMillis > 0)) {
            ErrorReporter.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final Transition createTransition(TransitionTarget target, ImageRequest result) {
        if (!(result instanceof SuccessRequest)) {
            return new ImmediateTransition(target, result);
        }
        // A SuccessRequest with dataSource MEMORY_CACHE gets an ImmediateTransition; any other
        // data source gets a cross fade of durationMillis.
        return ((SuccessRequest) result).dataSource == DataSource.MEMORY_CACHE ? new ImmediateTransition(target, result) : new AnimatedTransition(target, result, this.durationMillis);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CrossFadeFactory) {
            return this.durationMillis == ((CrossFadeFactory) o).durationMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.durationMillis;
        // Equality depends only on durationMillis, and so does the hash: for 300 it is 300*31 +
        // Boolean.hashCode(false) = 9300 + 1237 = 10537.
        return ((result * 31) + Boolean.hashCode(false));
    }
}
