package app.listeners2;

import android.view.KeyEvent;
import android.view.View;

import app.analytics.AnalyticsTracker;
import androidx.drawerlayout.widget.DrawerLayout;
import br.com.jalravo.ftz.R;


/**
 * Drawer callbacks: index 0 tracks the side menu screen.
 */
public final class NavDrawerListener implements DrawerLayout.DrawerListener {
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
        // Index 0 tracks the side menu screen of the home (a BaseMainActivity). The NavigationView
        // case (index 1) is the Material library's own drawer listener, which the library registers.
        if (index == 0) {
            BaseMainActivity drawerActivity = (BaseMainActivity) this.target;
            AnalyticsTracker.getInstance(drawerActivity).sendScreenView("Sidenav");
            AnalyticsTracker.getInstance(drawerActivity).trackScreen(drawerActivity, AnalyticsTracker.buildScreenName((String) null, R.string.screen_menu, drawerActivity));
        }
    }

    @Override
    public void onDrawerClosed(View menu) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {}
}
