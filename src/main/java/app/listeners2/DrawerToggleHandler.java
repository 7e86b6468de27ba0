/*
 * Keeps a navigation drawer and its toggle icon in step. The constructor picks a navigation
 * delegate: it wraps the toolbar when one is given and wires the toolbar's navigation click, and
 * otherwise it takes the activity's delegate. The delegate's e() value builds the arrow drawable.
 * The drawer callbacks move the arrow's progress between 0 and 1 and swap the content description,
 * and syncState applies the drawer's current open state to both.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;
import app.dispatch3.ButtonClickListener;

public final class DrawerToggleHandler implements g4.d_2 {
    public final BaseMainActivity activity;
    public final int closeDescRes;
    public n.a_2 drawerArrowDrawable;
    public final DrawerLayout drawerLayout;
    public final int openDescRes;
    public final l.b_2 navigationDelegate;
    public boolean warned;

    public DrawerToggleHandler(BaseMainActivity activity2, DrawerLayout drawerLayout2, Toolbar toolbar) {
        this.activity = activity2;
        l.b_2 delegate;
        this.warned = false;
        if (toolbar != null) {
            delegate = new AnalyticsTracker(toolbar);
            toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 0));
        } else {
            delegate = activity2.getDrawerToggleDelegate();
        }
        this.navigationDelegate = delegate;
        this.drawerLayout = drawerLayout2;
        this.openDescRes = R.string.drawer_open;
        this.closeDescRes = R.string.global_close;
        this.drawerArrowDrawable = new n.a_2(delegate.e());
        delegate.z();
    }

    @Override
    public final void a(View drawerView) {
        setArrowProgress(1.0f);
        int closeDesc = this.closeDescRes;
        navigationDelegate.A(closeDesc);
    }

    @Override
    public final void b(View drawerView) {
        BaseMainActivity activity2 = this.activity;
        // Unless hasNavigated is set, this callback reloads the home content. It always clears the
        // flag afterwards, so each later call checks it anew before resetting the arrow to 0 and
        // restoring the open description.
        if (!activity2.hasNavigated) {
            activity2.loadHomeContent();
        }
        activity2.hasNavigated = false;
        setArrowProgress(0.0f);
        int openDesc = this.openDescRes;
        navigationDelegate.A(openDesc);
    }

    @Override
    public final void c(View drawerView, float slideOffset) {
        // The slide offset is clamped to the range 0 to 1 before use. For example, 1.2 becomes 1
        // and -0.1 becomes 0, and both of those also run the end-value branches in
        // setArrowProgress.
        setArrowProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    public final void syncToggleIcon() {
        if (drawerLayout.getResources().getDrawable(R.drawable.ic_hamburguer_off) == null) {
            navigationDelegate.z();
        }
    }

    public final void setArrowProgress(float progress) {
        // Only the exact end values 1 and 0 change the drawable's i flag, and the drawable is
        // invalidated only when that flag actually flips. A value in between only passes the
        // progress on.
        if (progress == 1.0f) {
            n.a_2 arrowDrawable = this.drawerArrowDrawable;
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0.0f) {
            n.a_2 arrowDrawable2 = this.drawerArrowDrawable;
            if (arrowDrawable2.i) {
                arrowDrawable2.i = false;
                arrowDrawable2.invalidateSelf();
            }
        }
        this.drawerArrowDrawable.b(progress);
    }

    public final void syncState() {
        boolean open = false;
        int desc;
        DrawerLayout drawerLayout2 = this.drawerLayout;
        // The drawer for gravity 8388611 is looked up here and again below. When no such drawer
        // exists it counts as closed, which gives progress 0 and the open description.
        View leftDrawer = drawerLayout2.f(8388611);
        if (leftDrawer != null) {
            open = DrawerLayout.m(leftDrawer);
        }
        if (open) {
            setArrowProgress(1.0f);
        } else {
            setArrowProgress(0.0f);
        }
        n.a_2 arrowDrawable = this.drawerArrowDrawable;
        View leftDrawer2 = drawerLayout2.f(8388611);
        open = leftDrawer2 != null ? DrawerLayout.m(leftDrawer2) : false;
        if (open) {
            desc = this.closeDescRes;
        } else {
            desc = this.openDescRes;
        }
        l.b_2 arrowProvider = this.navigationDelegate;
        // The warning is logged at most once per instance, and only when the delegate's n() check
        // returns false.
        if (!(this.warned || arrowProvider.n())) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warned = true;
        }
        arrowProvider.r(arrowDrawable, desc);
    }
}
