/*
 * Listener whose four callbacks ignore their arguments, shared through INSTANCE wherever a
 * listener must be passed but no event should have any effect.
 */
package ae;

public final class NoOpEventListener implements le.k_2 {
    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    @Override
    public void onCancel(le.l_2 request) {
    }

    @Override
    public void onError(le.l_2 request, le.f_2 error) {
    }

    @Override
    public void onStart(le.l_2 request) {
    }

    @Override
    public void onSuccess(le.l_2 request, le.t_2 result) {
    }
}
