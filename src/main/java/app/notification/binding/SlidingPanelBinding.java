/*
 * Base binding for sliding panel layouts: it holds the five views common to the layout
 * (background, overlay, container, close icon, message text) and the four string values.
 * Subclasses implement the setters and their rebind logic, and read the stored strings when
 * binding. The constructor just assigns the views it is given, in parameter order.
 */
package app.notification.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SlidingPanelBinding extends ViewDataBinding {

	@NonNull
	public final View backgroundView;

	@NonNull
	public final View overlayView;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final AppCompatImageView closeIcon;

	public abstract void setTitle(String title);

	public abstract void setStatus(String status);

	public abstract void setSubtitle(String subtitle);

	public abstract void setMessage(String message);

	/**
	 * Written directly by subclass setters and read during their binding pass, so a change made
	 * here without calling a setter sets no dirty bit.
	 */
	public String title;

	public String status;

	public String subtitle;

	public String message;

	@NonNull
	public final TextView messageView;

	public SlidingPanelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final View backgroundView, final View overlayView, final LinearLayout container, final AppCompatImageView closeIcon, final TextView messageView) {
		// Zero means no observable local fields are tracked, which fits subclasses whose
		// onFieldChange returns false.
		super((Object) bindingComponent, root, 0);
		this.backgroundView = backgroundView;
		this.overlayView = overlayView;
		this.container = container;
		this.closeIcon = closeIcon;
		this.messageView = messageView;
	}

}
