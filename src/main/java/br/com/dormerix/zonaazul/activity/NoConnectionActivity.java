/*
 * Shows a no-connection notice with an optional call button that opens NoConnectionDetailActivity
 * for the plate given in the intent. The button's bottom margin is pushed above the navigation
 * bar. It is visible only when the has_ura_enabled config is on and a plate was passed.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

import bindings.ComposableItemContent;
import app.listeners2.BaseActivity;
import app.util2.AppUtils;

public class NoConnectionActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        // The base back handling runs first, then the slide-from-left animation.
        super.onBackPressed();
        this.animateSlideFromLeft();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposableItemContent binding = DataBindingUtil.setContentView(this,
                R.layout.activity_no_connection);
        CustomAppBarHelp customAppBar = binding.appBar;

        View uraButton = binding.uraButton;
        this.setSupportActionBar(customAppBar.getToolbar());
        if (this.getSupportActionBar() != null) {

            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.appBar.setTitle(R.string.public_parking_activation_no_connection_navigation_title);
        Intent i = this.getIntent();
        String plate = i.getStringExtra("plate");

        // The bottom margin is the navigation bar height plus 30 dp, so the button sits above the
        // navigation bar.
        int navBarHeight = AppUtils.getNavigationBarHeight(this) + (int)
                AppUtils.dpToPx(30.0F);
        ViewGroup.MarginLayoutParams uraButtonLayoutParams =
                (ViewGroup.MarginLayoutParams) uraButton.getLayoutParams();

        uraButtonLayoutParams.bottomMargin = navBarHeight;
        uraButton.setLayoutParams(uraButtonLayoutParams);

        boolean hasUraBoolean = AppUtils.getBooleanConfig("has_ura_enabled");

        // The button is shown only when the has_ura_enabled config is on and a plate was passed
        // in; otherwise it is GONE.
        int visibility = hasUraBoolean && plate != null  ? View.VISIBLE : View.GONE;
        uraButton.setVisibility(visibility);
        // The call button opens the contact details (SMS and phone) for the plate.
        uraButton.setOnClickListener(view -> {
            Intent detail = new Intent(this, NoConnectionDetailActivity.class);
            detail.putExtra("plate", plate);
            startActivity(detail);
            animateSlideFromRight();
        });
    }

}
