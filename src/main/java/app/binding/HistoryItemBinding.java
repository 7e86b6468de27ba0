/*
 * Binds one history row. A History set under variable 105 is stored and marks bit 2.
 * executeBindings reads its title, icon, type, summary, action flag, date, value and city, and
 * writes them to nine views in one block. Bit 4 is the full-refresh bit from invalidateAll and is
 * the only trigger for the arrow drawable, while mask 6 covers every data-driven view. Two inputs
 * decide how the row looks: whether the type is listed in HistoryTypeEntries, which shows the
 * arrow, and whether action is needed, which switches the colors and the text size.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.codec.DrawableResolver;
import app.ui.bindings.ViewBindings;
import app.util2.CurrencyFormatter;
import app.util2.HistoryTypeEntries;

import br.com.dormerix.zonaazul.model.History;
import br.com.dormerix.zonaazul.model.HistorySummary;
import br.com.jalravo.ftz.R;

import java.util.Date;
import java.util.Map;

public final class HistoryItemBinding extends ViewBindingBase {
    /**
     * Only the icon container is found by id, at slot 10. Every other slot is found by its binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final ImageView mboundView7;
    public final TextView mboundView8;
    public final ImageView mboundView9;
    /**
     * Dirty bits: 2 for history and 4 for a full refresh. The initial value of all bits is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 10);
    }

    public HistoryItemBinding(View root, DataBindingComponent bindingComponent) {
        // Eleven slots: slot 0 is the root RelativeLayout, slots 1 to 9 are the bound views with
        // slot 3 being the city TextView passed to the superclass, and slot 10 is the icon
        // container.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                null, sViewsWithIds));
    }

    private HistoryItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]);
        TextView cityView = (TextView) bindings[3];
        RelativeLayout iconLayout = (RelativeLayout) bindings[10];
        ((TextView) this.city).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (51 == variableId) {
            // the city variable is accepted but not bound in this layout
            String cityValue = (String) variable;
            return true;
        }
        if (105 == variableId) {
            // The field is written before the bit is set, so a pass that sees bit 2 reads the new
            // history.
            this.mHistory = (History) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(105);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        History history = (History) this.mHistory;
        long historyChanged = dirtyFlags & 6L;
        String historyTitle;
        Map<String, String> historyIcon;
        String historyValue;
        String formattedDate;
        int arrowVisibility;
        int valueTextColor;
        float valueTextSize;
        int statusTint;
        int cityVisibility;
        String summaryDetail;
        String cityName;
        Map<String, String> summaryImage;
        // With a null history every text, icon map and summary value ends up null, the action flag
        // is false, the arrow is gone and the city is hidden.
        if (historyChanged != 0L) {
            History.Type type;
            HistorySummary summary;
            Boolean actionNeeded;
            Date historyDate;
            if (history != null) {
                historyTitle = history.getTitle();
                historyIcon = history.getIcon();
                type = history.getType();
                summary = history.getSummary();
                actionNeeded = history.getActionNeeded();
                historyDate = history.getDate();
                historyValue = history.getValue();
                cityName = history.getCityName();
            } else {
                cityName = null;
                historyDate = null;
                historyValue = null;
                historyTitle = null;
                historyIcon = null;
                type = null;
                summary = null;
                actionNeeded = null;
            }
            boolean actionable = false;
            if (type != null) {
                // Matching is by identity against every entry of HistoryTypeEntries (the types
                // whose receipt opens, as HistoryClickHandler reads them). A null type is never
                // actionable.
                History.Type[] types = (History.Type[]) HistoryTypeEntries.entries.toArray(new History.Type[0]);
                for (History.Type candidate : types) {
                    if (type == candidate) {
                        actionable = true;
                        break;
                    }
                }
            }
            // safeUnbox turns a null actionNeeded into false.
            boolean actionNeededValue = ViewDataBinding.safeUnbox(actionNeeded);
            formattedDate = CurrencyFormatter.formatDate(getRoot().getContext(), historyDate);
            boolean hasCityName = cityName != null;
            if (historyChanged != 0L) {
                dirtyFlags |= actionable ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= actionNeededValue ? 1344L : 672L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasCityName ? 4096L : 2048L;
            }
            if (summary != null) {
                summaryDetail = summary.getDetail();
                summaryImage = summary.getImage();
            } else {
                summaryDetail = null;
                summaryImage = null;
            }
            // The arrow is View.VISIBLE only for a listed type, and View.GONE otherwise, including
            // for a null type.
            arrowVisibility = actionable ? View.VISIBLE : View.GONE;
            // Worked case: actionNeeded true gives a statusRed status tint and red value text at
            // dp_16. False or null gives colorAccent for both, with the value text at dp_20.
            statusTint = actionNeededValue ? ViewDataBinding.getColorFromResource(this.mboundView1, R.color.statusRed)
                    : ViewDataBinding.getColorFromResource(this.mboundView1, R.color.colorAccent);
            valueTextColor = ViewDataBinding.getColorFromResource(this.mboundView6,
                    actionNeededValue ? R.color.red : R.color.colorAccent);
            Resources resources = this.mboundView6.getResources();
            valueTextSize = resources.getDimension(actionNeededValue ? R.dimen.dp_16 : R.dimen.dp_20);
            // Only a null city name hides the city. An empty string still leaves the city view
            // visible with no text.
            cityVisibility = hasCityName ? View.VISIBLE : View.GONE;
        } else {
            // These values exist only to satisfy definite assignment. The view block below runs
            // under the same mask 6 that selects the other branch, so these values never reach a
            // view.
            valueTextSize = 0.0f;
            summaryImage = null;
            formattedDate = null;
            historyValue = null;
            arrowVisibility = View.VISIBLE;
            summaryDetail = null;
            cityVisibility = View.VISIBLE;
            cityName = null;
            historyTitle = null;
            historyIcon = null;
            valueTextColor = 0;
            statusTint = 0;
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.city, cityName);
            ((TextView) this.city).setVisibility(cityVisibility);
            ViewBindings.bindImageFromMap(this.mboundView2, historyIcon);
            TextViewBindingAdapter.setText(this.mboundView4, historyTitle);
            TextViewBindingAdapter.setText(this.mboundView5, formattedDate);
            TextViewBindingAdapter.setText(this.mboundView6, historyValue);
            this.mboundView6.setTextColor(valueTextColor);
            TextViewBindingAdapter.setTextSize(this.mboundView6, valueTextSize);
            ViewBindings.bindImageFromMap(this.mboundView7, summaryImage);
            TextViewBindingAdapter.setText(this.mboundView8, summaryDetail);
            this.mboundView9.setVisibility(arrowVisibility);
            // setImageTintList exists from API 21, so older platforms keep the untinted status
            // icon.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(Converters.convertColorToColorStateList(statusTint));
            }
        }
        // The arrow drawable never depends on data, so it is set only on a full refresh, which the
        // constructor triggers.
        if ((dirtyFlags & 4L) != 0L) {
            ImageView arrow = this.mboundView9;
            ViewBindings.bindDrawable(arrow, DrawableResolver.resolveDrawable(arrow.getContext(), R.drawable.ic_cart_next));
        }
    }
}
