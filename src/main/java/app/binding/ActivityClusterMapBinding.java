/*
 * Finds the views of the cluster map screen once, in the constructor, and groups the selected
 * place's card and its four-action bar into holders whose ids are looked up inside their own
 * containers. Of the four untyped variables, showTitle and darkTheme are only stored and change
 * nothing on screen. The card holder's bind fills the name and address from a BusinessCard in one
 * call.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_cluster_map (ClusterMapActivity and its map screens): finds its views
 * by id. routeActive shows the card list over the map; listTitle is the list button's label.
 */
public class ActivityClusterMapBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbar;
    public final View listButton;
    public final TextView iconLabel;
    public final View bottomButton;
    public final RecyclerView recyclerView;
    public final View searchButton;
    public final View myLocationButton;
    public final View filterButton;
    public final View mapContainer;
    public final View mapView;
    public final View placeholderView;
    public final View markerView;
    public final View loadingOverlay;
    public final View progressBar;
    public final ConstraintLayout cardContainer;
    /**
     * Looked up inside card_view, so card_name and card_address are searched only within the card.
     */
    public final CardViews cardView;
    public final ActionsBarViews actionsBar;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final br.com.dormerix.zonaazul.view.compose.ParkingPlacesView parkingBoard;
    public Object showTitle;
    public Object darkTheme;
    public Object listTitle;
    public Object routeActive;

    /** The selected place's card over the map: its name and address. */
    public static final class CardViews {
        public final View root;
        public final TextView nameText;
        public final TextView addressText;

        /**
         * root must be non-null, because both lookups go through it.
         */
        CardViews(View root) {
            this.root = root;
            nameText = root.findViewById(R.id.card_name);
            addressText = root.findViewById(R.id.card_address);
        }

        /**
         * A null card clears both texts, so the card never keeps a previous place's name or
         * address.
         */
        public void bind(BusinessCard card) {
            nameText.setText(card != null ? card.getName() : null);
            addressText.setText(card != null ? card.getAddress() : null);
        }
    }

    /** The card's four actions: route, call, details, plans. */
    public static final class ActionsBarViews {
        public final View root;
        public final View firstAction;
        public final View secondAction;
        public final View thirdAction;
        public final View fourthAction;

        /**
         * Each action is found inside the actions_bar container; an id missing from it leaves that
         * field null.
         */
        ActionsBarViews(View root) {
            this.root = root;
            firstAction = root.findViewById(R.id.first_action);
            secondAction = root.findViewById(R.id.second_action);
            thirdAction = root.findViewById(R.id.third_action);
            fourthAction = root.findViewById(R.id.fourth_action);
        }
    }

    public ActivityClusterMapBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        listButton = root.findViewById(R.id.list_button);
        iconLabel = root.findViewById(R.id.icon_label);
        bottomButton = root.findViewById(R.id.bottom_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        searchButton = root.findViewById(R.id.search_button);
        myLocationButton = root.findViewById(R.id.my_location_button);
        filterButton = root.findViewById(R.id.filter_button);
        mapContainer = root.findViewById(R.id.map_container);
        mapView = root.findViewById(R.id.map_view);
        placeholderView = root.findViewById(R.id.placeholder_view);
        markerView = root.findViewById(R.id.marker_view);
        loadingOverlay = root.findViewById(R.id.loading_overlay);
        progressBar = root.findViewById(R.id.progress_bar);
        cardContainer = root.findViewById(R.id.card_container);
        cardView = new CardViews(root.findViewById(R.id.card_view));
        actionsBar = new ActionsBarViews(root.findViewById(R.id.actions_bar));
        loadingView = root.findViewById(R.id.loading_view);
        parkingBoard = root.findViewById(R.id.parking_board);
    }

    /**
     * Stored only; nothing in this class reads showTitle, and likewise darkTheme below.
     */
    public void setShowTitle(Object showTitle) {
        this.showTitle = showTitle;
    }

    public void setDarkTheme(Object darkTheme) {
        this.darkTheme = darkTheme;
    }

    public void setListTitle(Object listTitle) {
        this.listTitle = listTitle;
        // Any value becomes the label through toString; for example, an Integer 3 shows "3", and
        // null clears the label.
        iconLabel.setText(listTitle != null ? listTitle.toString() : null);
    }

    public void setRouteActive(Object routeActive) {
        this.routeActive = routeActive;
        // Only Boolean.TRUE shows the list. null, Boolean.FALSE or a non-Boolean such as the
        // String "true" all give GONE.
        recyclerView.setVisibility(Boolean.TRUE.equals(routeActive) ? View.VISIBLE : View.GONE);
    }
}
