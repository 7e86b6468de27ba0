/*
 * Abstract data-binding base for a car part review row: it holds a review, a selected review, an
 * enabled flag and a count for a concrete subclass to bind, and keeps the container and title
 * views passed in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.CarPartReview;

public abstract class CarPartReviewBinding extends ViewDataBinding {

    public CarPartReview review;
    public CarPartReview selectedReview;
    public Boolean enabled;
    public Long count;
    public final LinearLayout container;
    public final TextView titleText;

    public CarPartReviewBinding(View view, LinearLayout info, TextView text, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, view, 0);
        container = info;
        titleText = text;
    }
}
