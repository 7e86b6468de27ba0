/*
 * Wraps the map view built by SupportMapFragment in a MapTouchLayout painted with the map
 * background colour. onCreateView returns that wrapper to the framework and keeps the original map
 * view in the container field. getView then returns the inner map view instead of the wrapper.
 */
package br.com.dormerix.zonaazul.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;
import components.MapCallback;
import app.ui.components.MapTouchLayout;

import br.com.jalravo.ftz.R;

public class CustomMapFragment extends SupportMapFragment
{
    public FrameLayout container;

    public MapCallback mapCallback;

    /**
     * Returns the inner map view saved by onCreateView, not the MapTouchLayout the framework
     * received; it is null until onCreateView has run.
     */
    @Override
    public final View getView()
    {
        return container;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The field is named like the parameter, so this.container is needed to store the map view
        // rather than reassign the argument; the cast expects the superclass to return a
        // FrameLayout.
        this.container = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        final MapTouchLayout frameLayout = new MapTouchLayout(this, getActivity());
        frameLayout.setBackgroundColor(this.container.getContext().getColor(R.color.map_background));
        frameLayout.addView(this.container);
        return frameLayout;
    }
}
