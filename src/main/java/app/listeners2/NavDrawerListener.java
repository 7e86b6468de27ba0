package app.listeners2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsTracker;
import app.drawer.DrawerStateListener;
import app.overlay.OverlayCallback;
import app.typeform.ProgressListener;
import app.ui.dispatch.DispatchRunnable;
import br.com.jalravo.ftz.R;

import com.google.android.material.navigation.NavigationView;

/**
 * Drawer callbacks: index 0 tracks the side menu screen, index 1 serves a {@link NavigationView}.
 */
public final class NavDrawerListener implements DrawerStateListener {
    public final KeyEvent.Callback target;
    public final int index;

    public NavDrawerListener(KeyEvent.Callback drawerActivity, int index) {
        this.index = index;
        this.target = drawerActivity;
    }

    @Override
    public final void onDrawerSlide(View view, float v) {}

    @Override
    public final void onDrawerOpened(View menu) {
        // Only index 0 is handled as the side menu; every other index casts the target to
        // NavigationView.
        switch (index) {
            case 0:
                // The cast needs the target given for index 0 to be a BaseMainActivity, or a
                // ClassCastException is thrown.
                BaseMainActivity drawerActivity = (BaseMainActivity) this.target;
                AnalyticsTracker.getInstance(drawerActivity).setScreenName("Sidenav");
                AnalyticsTracker.getInstance(drawerActivity).trackScreen(drawerActivity, AnalyticsTracker.buildScreenName((String) null, R.string.screen_menu, drawerActivity));
                break;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                // Callbacks for any drawer view other than this NavigationView are ignored.
                if (menu == navigationView) {
                    ProgressListener progressListener = navigationView.x;
                    // The runnable is posted to the menu view's queue instead of running during
                    // the open callback.
                    menu.post(new DispatchRunnable(progressListener, 21));
                    return;
                }
                return;
        }
    }

    @Override
    public void onDrawerClosed(View menu) {
        // Only index 1 reacts to closing; index 0 and others return.
        switch (index) {
            default:
                return;
            case 1:
                NavigationView navigationView = (NavigationView) this.target;
                if (menu == navigationView) {
                    ProgressListener progressListener = navigationView.x;
                    // The cast assumes callback is an OverlayCallback; a null callback skips
                    // hiding the overlay.
                    OverlayCallback callback = (OverlayCallback) progressListener.callback;
                    if (callback != null) {
                        callback.hide((FrameLayout) progressListener.overlay);
                    }
                    // s is reset to 0 only when t is set and s is nonzero, and h is then called
                    // with the view's current size.
                    if (navigationView.t && navigationView.s != 0) {
                        navigationView.s = 0;
                        navigationView.h(navigationView.getWidth(), navigationView.getHeight());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void onDrawerMoved(View menu) {}
}
