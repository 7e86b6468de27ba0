/*
 * Renders a menu row from a KeyValue: a left icon chosen and tinted according to the key, the
 * value as the title, and a tinted right arrow. setVariable stores the KeyValue and sets dirty bit
 * 1, and invalidateAll sets bit 2. executeBindings works everything out from the key through a
 * chain of checks for "DELETE", "PASSWORD" and "SHARE", where each check sets an internal bit that
 * enables the next. All view writes happen together at the end, gated on bit 1 or 2.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.codec.DrawableResolver;
import app.util2.DashboardDrawables;

import br.com.dormerix.zonaazul.model.KeyValue;
import br.com.jalravo.ftz.R;

public final class KeyValueItemBindingImpl extends KeyValueBaseBinding {

    /**
     * Bit 1 marks a new keyValue and bit 2 a full rebind; bits 4, 8 and 0x40 are added inside
     * executeBindings to chain the key checks.
     */
    public long dirtyFlags = -1L;

    public final ImageView leftIcon;

    public final TextView titleText;

    public final ImageView rightIcon;

    public KeyValueItemBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private KeyValueItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        ((LinearLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.leftIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleText = textView;
        textView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[3];
        this.rightIcon = imageView2;
        imageView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        KeyValue keyValue = this.keyValue;
        long j2 = j & 3L;
        boolean isShare = false;
        Drawable leftDrawable = null;
        String value;
        String key;
        boolean isDelete;
        String iconColor;
        int titleColor;
        Drawable arrowDrawable;
        if (j2 != 0L) {
            if (keyValue != null) {
                value = keyValue.getValue();
                key = keyValue.getKey();
            } else {
                value = null;
                key = null;
            }
            if (key != null) {
                isDelete = key.equals("DELETE");
            } else {
                isDelete = false;
            }
            if (j2 != 0L) {
                // The non-delete mask includes 0x40, so the password and share checks below run
                // only for keys other than "DELETE".
                j |= isDelete ? 8864L : 4432L;
            }
            // A "DELETE" key uses one hex colour for both the arrow and the icon and R.color.red
            // for the title; other keys use different arrow and icon colours and textColorPrimary.
            String arrowColor = isDelete ? "#FF001F" : "#09B6F3";
            iconColor = isDelete ? "#FF001F" : "#8D8D8D";
            titleColor = getColorFromResource(this.titleText, isDelete ? R.color.red : R.color.textColorPrimary);
            arrowDrawable = DashboardDrawables.tintDrawable(getRoot().getContext(),
                    DrawableResolver.resolveDrawable(this.rightIcon.getContext(), R.drawable.ic_arrow_page_right), arrowColor);
        } else {
            titleColor = 0;
            isDelete = false;
            arrowDrawable = null;
            value = null;
            key = null;
            iconColor = null;
        }
        // Reached only for keys other than "DELETE"; bit 8 marks a password row and bit 4 passes
        // every remaining key on to the share check.
        long j3 = j & 0x40L;
        boolean isPassword;
        if (j3 != 0L) {
            if (keyValue != null) {
                key = keyValue.getKey();
            }
            if (key != null) {
                isPassword = key.equals("PASSWORD");
            } else {
                isPassword = false;
            }
            if (j3 != 0L) {
                if (isPassword) {
                    j |= 8L;
                } else {
                    j |= 4L;
                }
            }
        } else {
            isPassword = false;
        }
        long j4 = j & 4L;
        Drawable iconDrawable;
        // Example: key "SHARE" gets ic_share_toolbar; any other key that gets here, including a
        // null key or a null keyValue, gets ic_menu_logout.
        if (j4 != 0L) {
            if (key != null) {
                isShare = key.equals("SHARE");
            }
            if (j4 != 0L) {
                j |= isShare ? 2048L : 1024L;
            }
            iconDrawable = DrawableResolver.resolveDrawable(this.leftIcon.getContext(),
                    isShare ? R.drawable.ic_share_toolbar : R.drawable.ic_menu_logout);
        } else {
            iconDrawable = null;
        }
        // A password row replaces the icon with the padlock; without bit 0x40 (a "DELETE" key) the
        // icon is cleared, because the bin chosen below takes its place.
        if ((0x40L & j) != 0L) {
            if (isPassword) {
                iconDrawable = DrawableResolver.resolveDrawable(this.leftIcon.getContext(), R.drawable.ic_menu_padlock);
            }
        } else {
            iconDrawable = null;
        }
        long j5 = j & 3L;
        if (j5 != 0L) {
            // Resulting icons: DELETE gives the bin, PASSWORD the padlock, SHARE the share icon
            // and any other key the logout icon, each tinted with iconColor.
            Drawable baseDrawable = isDelete
                    ? DrawableResolver.resolveDrawable(this.leftIcon.getContext(), R.drawable.ic_menu_bin)
                    : iconDrawable;
            leftDrawable = DashboardDrawables.tintDrawable(getRoot().getContext(), baseDrawable, iconColor);
        }
        if (j5 != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftDrawable);
            TextViewBindingAdapter.setText(this.titleText, value);
            this.titleText.setTextColor(titleColor);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, arrowDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {

        // 151 is the generated id of keyValue; any other id returns false.
        if (151 == i) {
            this.keyValue = (KeyValue) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
