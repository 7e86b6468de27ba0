/*
 * Abstract base for the feature welcome item binding. It holds the FeatureWelcome to show and
 * forwards the component, root and local field count to ViewDataBinding. Nothing here writes the
 * feature to a view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.FeatureWelcome;

/**
 * Base of the feature welcome item binding (R8 kept it under this name): holds its variable, the feature shown;
 * the concrete binding (FeatureWelcomeBinding) writes it to its views.
 */
public abstract class BookingSource extends ViewDataBinding {

    public FeatureWelcome feature;

    protected BookingSource(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
