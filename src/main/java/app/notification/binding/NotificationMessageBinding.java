/*
 * Binds four strings (title, status, subtitle, message) onto a notification panel layout. Each
 * setter stores its value on the base class, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes those bits and the values at that moment, derives colours, icons and
 * visibilities, and writes only to the views whose source bits were dirty. The status string
 * drives the look: null gives a dark panel with the close icon, and "SUCCESS", "FEATURE",
 * "WARNING" or any other value pick different colours and icons. All access to dirtyFlags is
 * guarded by synchronizing on this binding.
 */
package app.notification.binding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import br.com.jalravo.ftz.R;

import app.codec.DrawableResolver;

public final class NotificationMessageBinding extends SlidingPanelBinding {

	/**
	 * Maps the R.id.text view to index 10 of the array built by mapBindings; the constructor reads
	 * that slot as the text container.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.text, 10);
	}

	@NonNull
	public final AppCompatImageView statusIcon;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final View separatorView;

	/**
	 * Starts with every bit set, so hasPendingBindings reports work until the constructor's
	 * invalidateAll replaces it with 0x20.
	 */
	public long dirtyFlags = -1L;

	public NotificationMessageBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
		// Allocates 11 slots, indexes 0 to 10, which the private constructor reads by fixed
		// position.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private NotificationMessageBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
		// Indexes 1, 2, 3, 4 and 6 go to the base class's shared views, and index 0 is the root
		// RelativeLayout.
		super(bindingComponent, root, (View) bindings[1], (View) bindings[2], (LinearLayout) bindings[3], (AppCompatImageView) bindings[4], (TextView) bindings[6]);
		final LinearLayout textContainer = (LinearLayout) bindings[10];
		// Each bound view's tag is cleared once mapping has used it, so the layout's marker tags
		// do not stay on the views.
		this.backgroundView.setTag(null);
		this.overlayView.setTag(null);
		this.container.setTag(null);
		this.closeIcon.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		this.statusIcon = (AppCompatImageView) bindings[5];
		this.statusIcon.setTag(null);
		this.titleView = (TextView) bindings[7];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[8];
		this.subtitleView.setTag(null);
		this.separatorView = (View) bindings[9];
		this.separatorView.setTag(null);
		this.messageView.setTag(null);
		setRootTag(root);
		// Runs last so that every view field is assigned before the first rebind is scheduled.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x20 alone falls inside each apply mask (0x21,
			// 0x22, 0x28, 0x30), so the next pass redraws every view.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		if (137 == variableId) {
			setTitle((String) variable);
		}
		else if (243 == variableId) {
			setStatus((String) variable);
		}
		else if (120 == variableId) {
			// Accepted, but this layout does not bind it
			final Boolean showText = (Boolean) variable;
		}
		else if (47 == variableId) {
			setSubtitle((String) variable);
		}
		else if (235 == variableId) {
			setMessage((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setTitle(@Nullable final String title) {
		// The field is written before the dirty bit, so an executeBindings pass triggered by this
		// bit reads the new title.
		this.title = title;
		synchronized(this) {
			// Bit 0x1 marks the title; the status, subtitle and message setters use 0x2, 0x8 and
			// 0x10.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(137);
		super.requestRebind();
	}

	@Override
	public final void setStatus(@Nullable final String status) {
		this.status = status;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(243);
		super.requestRebind();
	}

	@Override
	public final void setSubtitle(@Nullable final String subtitle) {
		this.subtitle = subtitle;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(47);
		super.requestRebind();
	}

	@Override
	public final void setMessage(@Nullable final String message) {
		this.message = message;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(235);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Copies and clears the flags atomically, so a setter called during this pass sets fresh
		// bits and schedules another pass rather than being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final String title = this.title;
		final String status = this.status;
		final String subtitle = this.subtitle;
		final String message = this.message;
		final long titleFlags = dirtyFlags & 0x21L;
		boolean hasTitle;
		if (titleFlags != 0x0L) {
			hasTitle = title != null;
			if (titleFlags != 0x0L) {
				// Adds branch bits that the later Html and emptiness steps test, so they run only
				// when the title source is dirty.
				dirtyFlags |= hasTitle ? 2251799813685376L : 1125899906842688L;
			}
		}
		else {
			hasTitle = false;
		}
		boolean isSuccess;
		boolean hasStatus;
		int messageTextColor;
		int closeIconVisibility;
		int titleTextColor;
		int statusIconTint;
		int statusIconVisibility;
		if ((0x22L & dirtyFlags) != 0x0L) {
			if (status != null) {
				// Matching is exact and case-sensitive, so "success" is not treated as a success
				// status.
				isSuccess = status.equals("SUCCESS");
			}
			else {
				isSuccess = false;
			}
			if ((0x800000a0000022L & dirtyFlags) != 0x0L) {
				if (isSuccess) {
					dirtyFlags |= 0x200000000000L;
				}
				else {
					dirtyFlags |= 0x100000000000L;
				}
			}
			hasStatus = status != null;
			if ((0x22L & dirtyFlags) != 0x0L) {
				// Adds the branch bits that choose which colour and icon lookups run further down.
				dirtyFlags |= hasStatus ? 36039975208222720L : 18019987604111360L;
			}
			// Example: a null status gives white title, message and icon tint, a visible close
			// icon and separator, and a hidden status icon.
			messageTextColor = hasStatus ? ViewDataBinding.getColorFromResource(messageView, R.color.black) : ViewDataBinding.getColorFromResource(messageView, R.color.white);
			closeIconVisibility = hasStatus ? View.GONE : View.VISIBLE;
			titleTextColor = hasStatus ? ViewDataBinding.getColorFromResource(titleView, R.color.info_status_text) : ViewDataBinding.getColorFromResource(titleView, R.color.white);
			statusIconTint = hasStatus ? ViewDataBinding.getColorFromResource(statusIcon, R.color.black) : ViewDataBinding.getColorFromResource(statusIcon, R.color.white);
			statusIconVisibility = hasStatus ? View.VISIBLE : View.GONE;
		}
		else {
			// These defaults are never applied, because the views they feed are written only when
			// 0x22 is dirty.
			messageTextColor = 0;
			statusIconTint = 0;
			closeIconVisibility = View.VISIBLE;
			isSuccess = false;
			titleTextColor = 0;
			statusIconVisibility = View.VISIBLE;
			hasStatus = false;
		}
		final long subtitleFlags = dirtyFlags & 0x28L;
		boolean hasSubtitle;
		if (subtitleFlags != 0x0L) {
			hasSubtitle = subtitle != null;
			if (subtitleFlags != 0x0L) {
				dirtyFlags |= hasSubtitle ? 34078720L : 17039360L;
			}
		}
		else {
			hasSubtitle = false;
		}
		final long messageFlags = dirtyFlags & 0x30L;
		boolean hasMessage;
		if (messageFlags != 0x0L) {
			hasMessage = message != null;
			if (messageFlags != 0x0L) {
				dirtyFlags |= hasMessage ? 562949953454080L : 281474976727040L;
			}
		}
		else {
			hasMessage = false;
		}
		Spanned titleText = (0x80L & dirtyFlags) != 0x0L ? Html.fromHtml(title) : null;
		Spanned messageText = (0x8000L & dirtyFlags) != 0x0L ? Html.fromHtml(message) : null;
		// Starts as "FEATURE" and is widened to "SUCCESS" below
		boolean isSuccessOrFeature;
		if ((0x100000000000L & dirtyFlags) != 0x0L && status != null) {
			isSuccessOrFeature = status.equals("FEATURE");
		}
		else {
			isSuccessOrFeature = false;
		}
		boolean messageNotEmpty;
		if ((0x2000000000000L & dirtyFlags) != 0x0L) {
			// A null message counts as non-empty here, but the hasMessage check below forces it
			// back to false.
			messageNotEmpty = !(message != null ? message.isEmpty() : false);
		}
		else {
			messageNotEmpty = false;
		}
		Spanned subtitleText = (0x2000000L & dirtyFlags) != 0x0L ? Html.fromHtml(subtitle) : null;
		boolean subtitleNotEmpty;
		if ((0x80000L & dirtyFlags) != 0x0L) {
			subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
		}
		else {
			subtitleNotEmpty = false;
		}
		boolean titleNotEmpty;
		if ((0x8000000000000L & dirtyFlags) != 0x0L) {
			titleNotEmpty = !(title != null ? title.isEmpty() : false);
		}
		else {
			titleNotEmpty = false;
		}
		final long titleBindFlags = dirtyFlags & 0x21L;
		int titleVisibility;
		if (titleBindFlags != 0x0L) {
			if (!hasTitle) {
				titleText = null;
			}
			// A null title always ends hidden. A non-null title is shown only when the emptiness
			// check found text.
			if (!hasTitle) {
				titleNotEmpty = false;
			}
			if (titleBindFlags != 0x0L) {
				dirtyFlags |= titleNotEmpty ? 8192L : 4096L;
			}
			titleVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
		}
		else {
			// The else branches' values are never written, since the title, message and subtitle
			// views are updated only under the same mask.
			titleText = null;
			titleVisibility = View.VISIBLE;
		}
		final long messageBindFlags = dirtyFlags & 0x30L;
		int messageVisibility;
		if (messageBindFlags != 0x0L) {
			if (!hasMessage) {
				messageText = null;
			}
			if (!hasMessage) {
				messageNotEmpty = false;
			}
			if (messageBindFlags != 0x0L) {
				dirtyFlags |= messageNotEmpty ? 134217728L : 67108864L;
			}
			messageVisibility = messageNotEmpty ? View.VISIBLE : View.GONE;
		}
		else {
			messageText = null;
			messageVisibility = View.VISIBLE;
		}
		final long subtitleBindFlags = dirtyFlags & 0x28L;
		int subtitleVisibility;
		if (subtitleBindFlags != 0x0L) {
			if (!hasSubtitle) {
				subtitleNotEmpty = false;
			}
			if (!hasSubtitle) {
				subtitleText = null;
			}
			if (subtitleBindFlags != 0x0L) {
				dirtyFlags |= subtitleNotEmpty ? 549755813888L : 274877906944L;
			}
			subtitleVisibility = subtitleNotEmpty ? View.VISIBLE : View.GONE;
		}
		else {
			subtitleText = null;
			subtitleVisibility = View.VISIBLE;
		}
		int overlayColor;
		if ((0x800000a0000022L & dirtyFlags) != 0x0L) {
			if (isSuccess) {
				// Completes the flag: it now holds true for both "FEATURE" and "SUCCESS".
				isSuccessOrFeature = true;
			}
			if ((0x80000000000000L & dirtyFlags) != 0x0L) {
				if (isSuccessOrFeature) {
					dirtyFlags |= 0x800L;
				}
				else {
					dirtyFlags |= 0x400L;
				}
			}
			if ((0x20000000L & dirtyFlags) != 0x0L) {
				if (isSuccessOrFeature) {
					dirtyFlags |= 0x20000L;
				}
				else {
					dirtyFlags |= 0x10000L;
				}
			}
			if ((0x22L & dirtyFlags) != 0x0L) {
				if (isSuccessOrFeature) {
					dirtyFlags |= 0x800000000000L;
				}
				else {
					dirtyFlags |= 0x400000000000L;
				}
			}
			final long statusFlags = dirtyFlags & 0x22L;
			if (statusFlags != 0x0L) {
				boolean transparentOverlay;
				if (hasStatus) {
					// Success and feature statuses get a transparent overlay. Every other case,
					// including a null status, gets the darken colour.
					transparentOverlay = isSuccessOrFeature;
				}
				else {
					transparentOverlay = false;
				}
				if (statusFlags != 0x0L) {
					dirtyFlags |= transparentOverlay ? 512L : 256L;
				}
				overlayColor = ViewDataBinding.getColorFromResource(overlayView, transparentOverlay ? R.color.transparent : R.color.darken);
			}
			else {
				overlayColor = 0;
			}
		}
		else {
			overlayColor = 0;
			isSuccessOrFeature = false;
		}
		Drawable warningOrErrorIcon;
		int backgroundColor;
		int containerColor;
		// Example: status "WARNING" while status is dirty leaves the success/feature flag false.
		// That sets bit 0x400000000000, which is inside this mask, so the warning drawable is
		// resolved below.
		if ((0x400000010400L & dirtyFlags) != 0x0L) {
			boolean isWarning;
			if (status != null) {
				isWarning = status.equals("WARNING");
			}
			else {
				isWarning = false;
			}
			if ((0x400L & dirtyFlags) != 0x0L) {
				dirtyFlags |= isWarning ? 2097152L : 1048576L;
			}
			if ((0x400000000000L & dirtyFlags) != 0x0L) {
				dirtyFlags |= isWarning ? 8388608L : 4194304L;
			}
			if ((0x10000L & dirtyFlags) != 0x0L) {
				dirtyFlags |= isWarning ? 9007199254740992L : 4503599627370496L;
			}
			if ((0x400L & dirtyFlags) != 0x0L) {
				if (isWarning) {
					backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, R.color.warning);
				}
				else {
					backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, R.color.error);
				}
			}
			else {
				backgroundColor = 0;
			}
			if ((0x400000000000L & dirtyFlags) != 0x0L) {
				warningOrErrorIcon = DrawableResolver.resolveDrawable(statusIcon.getContext(), isWarning ? R.drawable.ic_notification_message_warning : R.drawable.ic_notification_message_error);
			}
			else {
				warningOrErrorIcon = null;
			}
			if ((0x10000L & dirtyFlags) != 0x0L) {
				containerColor = ViewDataBinding.getColorFromResource(container, isWarning ? R.color.warning : R.color.error);
			}
			else {
				containerColor = 0;
			}
		}
		else {
			warningOrErrorIcon = null;
			containerColor = 0;
			backgroundColor = 0;
		}
		if ((0x80000000000000L & dirtyFlags) != 0x0L) {
			if (isSuccessOrFeature) {
				// For success or feature statuses, the success colour replaces the colour chosen
				// in the warning/error step.
				backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, R.color.success);
			}
		}
		else {
			backgroundColor = 0;
		}
		if ((0x20000000L & dirtyFlags) != 0x0L) {
			if (isSuccessOrFeature) {
				containerColor = ViewDataBinding.getColorFromResource(container, R.color.success);
			}
		}
		else {
			containerColor = 0;
		}
		final long statusBindFlags = dirtyFlags & 0x22L;
		final Drawable statusIconDrawable = statusBindFlags != 0x0L
				? isSuccessOrFeature ? DrawableResolver.resolveDrawable(statusIcon.getContext(), R.drawable.ic_notification_message_success) : warningOrErrorIcon
				: null;
		int containerBackgroundColor;
		if (statusBindFlags != 0x0L) {
			// With no status, both the container and the background are forced to black, whatever
			// the earlier steps chose.
			containerBackgroundColor = hasStatus ? containerColor : ViewDataBinding.getColorFromResource(container, R.color.black);
			if (!hasStatus) {
				backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, R.color.black);
			}
		}
		else {
			containerBackgroundColor = 0;
			backgroundColor = 0;
		}
		if (statusBindFlags != 0x0L) {
			// Colours are wrapped as drawables because the views take a background drawable, not a
			// colour.
			ViewBindingAdapter.setBackground(backgroundView, Converters.convertColorToDrawable(backgroundColor));
			ViewBindingAdapter.setBackground(overlayView, Converters.convertColorToDrawable(overlayColor));
			ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(containerBackgroundColor));
			closeIcon.setVisibility(closeIconVisibility);
			ImageViewBindingAdapter.setImageDrawable(statusIcon, statusIconDrawable);
			statusIcon.setVisibility(statusIconVisibility);
			titleView.setTextColor(titleTextColor);
			// The separator follows the close icon's visibility, so both hide together whenever a
			// status is set.
			separatorView.setVisibility(closeIconVisibility);
			messageView.setTextColor(messageTextColor);
			// setImageTintList exists only from API 21, so older builds keep the drawable's own
			// colours.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				statusIcon.setImageTintList(Converters.convertColorToColorStateList(statusIconTint));
			}
		}
		if ((0x21L & dirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(titleView, titleText);
			titleView.setVisibility(titleVisibility);
		}
		if ((0x28L & dirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(subtitleView, subtitleText);
			subtitleView.setVisibility(subtitleVisibility);
		}
		if ((0x30L & dirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(messageView, messageText);
			messageView.setVisibility(messageVisibility);
		}
	}
}
