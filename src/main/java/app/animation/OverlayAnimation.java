/*
 * An alpha animation that runs for 300 ms between fully opaque and fully transparent. Fill-after
 * keeps the final alpha once it ends.
 */
package app.animation;

import android.view.animation.AlphaAnimation;

/**
 * Fades an overlay in (hide = false, as WebViewActivity's rating overlay shows) or out (hide = true).
 */
public final class OverlayAnimation extends AlphaAnimation {
  public OverlayAnimation(boolean hide) {
    super(hide ? 1f : 0f, hide ? 0f : 1f);
    setDuration(300L);
    setFillAfter(true);
  }
}
