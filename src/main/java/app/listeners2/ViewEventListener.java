/*
 * A drawer listener for the main screen that resyncs the drawer toggle's state when the drawer
 * closes. The other callbacks only null-check their view.
 */
package app.listeners2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ViewEventListener implements DrawerLayout.DrawerListener {
    public final BaseMainActivity host;

    public ViewEventListener(BaseMainActivity baseMainActivity) {
        this.host = baseMainActivity;
    }

    @Override
    public void onDrawerClosed(View view) {
        view.getClass();
        // When no toggle is set, closing the drawer does nothing.
        if (this.host.drawerToggle != null) {
            this.host.drawerToggle.syncState();
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        view.getClass();
    }

    @Override
    public void onDrawerSlide(View view, float offset) {
        view.getClass();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
