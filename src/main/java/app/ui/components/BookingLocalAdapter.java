/*
 * Shows a list of mixed model objects as one-line rows with a title, an optional subtitle and a
 * check mark, on top of ItemAdapter's split into headers, content and footers. The constructors
 * normalise clickIds and the context, and the listener accessors all read and write the same two
 * fields. createContentHolder sends taps on the row and its extra views to dispatchClick.
 * dispatchClick maps the holder back to a content index, records the selection, calls the listener
 * and redraws every row so bindItem can move the check mark. update and submitItems replace the
 * content list.
 */
package app.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ItemAdapter;
import app.listeners.ItemClickListener;
import br.com.dormerix.zonaazul.model.CarPartReview;
import br.com.dormerix.zonaazul.model.FuelType;
import br.com.dormerix.zonaazul.model.TaxDebitInfo;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.FieldPropertyChoice;

/**
 * The one-line list adapter several screens share (R8 merged them into one class): booking
 * places (BookingSearchLocalActivity), typeform choices (ValtaNexOptionsActivity), fuel types
 * (FuelTypeBottomSheet), Brazilian states (BankSlipAddressSheet), car parts of a review
 * (MaintenanceSelectPartsSheet, with a detail button) and vehicle tax debits (TicketListView).
 * Each row ({@code R.layout.item_booking_local}) shows the item's title, its subtitle when it has
 * one, and a check mark when the item is selected: a CarPartReview by its own flag, any other item
 * when it is the last one tapped ({@link #selectedItem}).
 *
 * <p>Row taps go to the listener (all the callers' names for it: {@code itemListener},
 * {@code listener}, {@code onItemClickListener}, {@code clickListener} set the same one); taps on
 * one of the {@code clickIds} views report that view, so the owner can tell them apart.
 */
public class BookingLocalAdapter extends ItemAdapter {

    public final Context context;
    /** The screen or sheet that built the adapter (kept for the listeners that read it). */
    public final Object owner;
    /** Views in the row that report their own clicks (e.g. R.id.detail of the parts list). */
    public final int[] clickIds;
    /** Set from Java callers as a field; the listener properties below write the same slot. */
    public ItemClickListener itemListener;
    /** The item last tapped (single-choice lists draw it checked); null after update(null). */
    public Object selectedItem;

    public BookingLocalAdapter(Context context, Object owner, int[] clickIds) {
        this.context = context;
        this.owner = owner;
        // A null array becomes an empty one, so the loop in createContentHolder needs no null
        // check.
        this.clickIds = clickIds != null ? clickIds : new int[0];
    }

    public BookingLocalAdapter(Context context, Object owner) {
        this(context, owner, null);
    }

    public BookingLocalAdapter(Object owner, Context context) {
        this(context, owner, null);
    }

    /** Built by an activity (BookingSearchLocalActivity, ValtaNexOptionsActivity), its own context. */
    public BookingLocalAdapter(Object owner) {
        // When the owner is not a Context, context stays null.
        this(owner instanceof Context ? (Context) owner : null, owner, null);
    }

    // ----- the callers' names for the click listener -----

    public ItemClickListener getListener() {
        return clickTarget();
    }

    /**
     * Both fields are written, so a reader of either one finds the listener. clickTarget still
     * prefers itemListener, because callers may assign that field directly without touching
     * contentClickListener.
     */
    public void setListener(ItemClickListener listener) {
        this.itemListener = listener;
        this.contentClickListener = listener;
    }

    public ItemClickListener getOnItemClickListener() {
        return clickTarget();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    public ItemClickListener getClickListener() {
        return clickTarget();
    }

    public void setClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    private ItemClickListener clickTarget() {
        return itemListener != null ? itemListener : contentClickListener;
    }

    // ----- the callers' names for replacing the list -----

    /** Replaces the list (null empties it) and forgets the selection. */
    public void update(List items) {
        selectedItem = null;
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter.
        setContentItems(items != null ? new ArrayList(items) : null);
    }

    /** Replaces the list with the given one (null empties it). */
    public void submitItems(List items) {
        // Unlike update, this method keeps the caller's list object as it is and keeps
        // selectedItem, so an equal item in the new list stays checked.
        setContentItems(items);
    }

    // ----- ItemAdapter -----

    @Override
    public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_local, parent, false);
        final RowHolder holder = new RowHolder(row);
        // The lambdas capture the holder rather than a position, so the position is read at tap
        // time and follows any moves.
        row.setOnClickListener(v -> dispatchClick(v, holder));
        for (int id : clickIds) {
            View target = row.findViewById(id);
            if (target != null) {
                // Views listed in clickIds are made visible. Ids missing from the layout are
                // skipped, and views not listed keep the layout's own visibility.
                target.setVisibility(View.VISIBLE);
                target.setOnClickListener(v -> dispatchClick(v, holder));
            }
        }
        return holder;
    }

    private void dispatchClick(View view, RecyclerView.ViewHolder holder) {
        // The binding position counts headers, so subtracting them gives the content index; e.g.
        // with one header, a tap at position 3 is content item 2. A row no longer bound reports a
        // negative position and is ignored.
        int position = holder.getBindingAdapterPosition() - getHeaderCount();
        if (position < 0 || position >= getContentCount()) {
            return;
        }
        Object item = getItem(position);
        // Only whole-row taps move the selection. A tap on a clickIds view, such as a detail
        // button, is reported without moving the check mark, and CarPartReview rows keep their own
        // flag.
        if (view == holder.itemView && !(item instanceof CarPartReview)) {
            selectedItem = item;
        }
        ItemClickListener target = clickTarget();
        if (target != null) {
            target.onItemClick(view, item, position);
        }
        // A full refresh rebinds both the previously selected row and the new one; it runs even
        // when no listener is set.
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        RowHolder row = (RowHolder) holder;
        String title;
        String subtitle = null;
        boolean checked;
        if (item instanceof CarPartReview) {
            CarPartReview part = (CarPartReview) item;
            title = part.getName();
            checked = Boolean.TRUE.equals(part.getSelected());
        } else {
            // Selection is compared with equals, so an equal object in a new list counts as
            // selected.
            checked = item != null && item.equals(selectedItem);
            if (item instanceof BookingAvailabilityItem) {
                BookingAvailabilityItem place = (BookingAvailabilityItem) item;
                title = place.getTitle();
                // When the subtitle is null the place is shown in its stead.
                subtitle = place.getSubtitle() != null ? place.getSubtitle() : place.getPlace();
            } else if (item instanceof FieldPropertyChoice) {
                title = ((FieldPropertyChoice) item).getLabel();
            } else if (item instanceof FuelType) {
                FuelType fuel = (FuelType) item;
                title = fuel.getTitle() != null ? fuel.getTitle() : fuel.getType();
                subtitle = fuel.getSubtype();
            } else if (item instanceof TaxDebitInfo) {
                TaxDebitInfo debit = (TaxDebitInfo) item;
                TaxDebitOrder order = debit.getOrder();
                title = order != null && order.getTitle() != null ? order.getTitle() : debit.getReferenceCode();
                // Tax debits replace the selectedItem result with their own flag, so tapping one
                // does not check it unless its flag is set.
                checked = Boolean.TRUE.equals(debit.getSelected());
            } else {
                // Other types show their toString text; a null item gets a null title and no check
                // mark.
                title = item != null ? item.toString() : null;
            }
        }
        row.title.setText(title);
        row.subtitle.setText(subtitle);
        // An empty subtitle is hidden as well; e.g. "" gives GONE.
        row.subtitle.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        row.check.setVisibility(checked ? View.VISIBLE : View.GONE);
        // Marking the row view as selected lets state-based backgrounds follow the check mark.
        row.itemView.setSelected(checked);
    }

    /** This adapter has no headers or footers; ItemAdapter asks for them only when some were added. */
    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent, viewType);
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder, int position) {
    }

    /** Views of item_booking_local. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView check;
        public final TextView title;
        public final TextView subtitle;
        public final ImageView detail;

        public RowHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            detail = itemView.findViewById(R.id.detail);
        }
    }
}
