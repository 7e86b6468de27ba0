/*
 * Registers bus subscriber methods for two request types; any delivery to either one ends by
 * throwing a NullPointerException.
 */
package app.events;

import org.greenrobot.eventbus.Subscribe;

// Kept out of the build: two handlers of AuthEventHandler whose bodies R8 removed (`throw null`) for request
// types that exist nowhere in this version (the decompiler named them after Compose facades); nothing posts them.
final class AuthEventHandlerOtherVersion {

    @Subscribe
    public void onEvent(ComposerScopeKt request) {
        throw null;
    }

    @Subscribe
    public void onEvent(PreviewContent request) {
        throw null;
    }
}
