/*
 * Lets the user pick a departure and a destination station, then shows the computed route, the
 * station count and the ticket price. A station can come from the chooser dialog, from the map
 * screen through onActivityResult, from link path segments passed to newInstance, or from the swap
 * button. Each of these paths stores the station in fromStation or toStation, sets the matching
 * text view and calls checkIfStartCalculation, which runs the injected algorithm only once both
 * text views are non-empty. isFromSpinnerClicked is shared state that sends a chooser result to
 * the from or to side, so it must be set before onChooserListItemClick runs. Favorites are read
 * and written through SharedPreferencesHelper, keyed by station code.
 */
package metro.amateurapps.com.cairometro.fromto.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ApplicationClass;
import metro.amateurapps.com.cairometro.base.Constants;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.fromto.adapter.NavigationStationsAdapter;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.managers.UIController;
import metro.amateurapps.com.cairometro.maps.ui.MapActivity;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.sharedpref.SharedPreferencesHelper;
import metro.amateurapps.com.cairometro.station_chooser.ChooserDialogFragment;
import metro.amateurapps.com.cairometro.station_chooser.ChooserListItemOnClickInterface;
import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm;

/**
 * Implements the chooser callback so the station dialog can hand its pick back to this fragment.
 */
public class FromToFragment extends BaseFragment implements ChooserListItemOnClickInterface {
    public static final String CAIRO_METRO = "Cairo_metro";
    public static final String FAVORITE_STATIONS = "FAVORITE_STATIONS";
    /**
     * Extra key under which the map screen returns the picked station, read in onActivityResult.
     */
    public static String SELECTED_STATION = "SELECTED_STATION";
    /**
     * Request code for the map screen; onActivityResult ignores results carrying any other code.
     */
    public static int STATION_MAP_REQUEST = 1;
    /**
     * Argument key for the link path segments; index 0 holds the from code and the optional index
     * 1 the to code.
     */
    public static String URL_SEGMENTS = "segments";
    /**
     * Set by the injector during onAttach and used by every route calculation, so it must be
     * present before the view can trigger one.
     */
    @Inject
    FromToCalculationAlgorithm fromToCalculationAlgorithm;
    FromToViewModel fromToViewModel;
    NavigationStationsAdapter adapter = null;
    private View fragmentView;
    private TextView toStationTextView;
    private TextView fromStationTextView;
    private ImageView favoriteFromStationImageView;
    private ImageView favoriteToStationImageView;
    private TextView ticketPriceTextView;
    private TextView numberOfStationsTextView;
    /**
     * Which side the next chooser result fills: true for from, false for to. Set when a side's
     * dialog opens and by the swap button just before it replays a station.
     */
    private boolean isFromSpinnerClicked = false;
    Dialog dialog;

    private Station fromStation = null;
    private Station toStation = null;
    private ExpandableListView listView;
    boolean isListviewVisible;
    private View emptyView;
    private Button changeRouteViewButton;
    private ImageView shareButton;
    private ImageView swapStationsButton;

    public FromToFragment() {
    }

    /**
     * Arguments are attached only for a non-empty list, so a fragment built with null or an empty
     * list has no arguments and skips link handling.
     */
    public static FromToFragment newInstance(ArrayList<String> segments) {
        FromToFragment fragment = new FromToFragment();
        if (null != segments && !segments.isEmpty()) {
            Bundle args = new Bundle();
            args.putSerializable(URL_SEGMENTS, segments);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection follows this call and comes before onCreateView, so fromToCalculationAlgorithm
        // is ready when the view first calculates; the host activity's application must be an
        // ApplicationClass.
        super.onAttach(context);
        ((ApplicationClass)(getActivity().getApplication())).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a recreated view reuses the same widgets and
        // selections, and setup plus link handling run only once per fragment instance.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.new_fragment_from_to, container, false);
            fromToViewModel = new ViewModelProvider(this).get(FromToViewModel.class);
            initUI();
            // Must run after initUI, because it writes to the text views and may start a
            // calculation that needs the list and empty views.
            handleIfActivityOpenedFromURL();
        }
        return fragmentView;
    }

    private void initUI() {
        listView = fragmentView.findViewById(R.id.chooser_expandable_list_view);
        // Stays hidden until a route is calculated; the empty view is shown meanwhile.
        listView.setVisibility(View.GONE);
        toStationTextView = fragmentView.findViewById(R.id.to_station_text_view);
        fromStationTextView = fragmentView.findViewById(R.id.from_station_text_view);
        emptyView = fragmentView.findViewById(R.id.empty_view_container);
        changeRouteViewButton = fragmentView.findViewById(R.id.changeRouteViewButton);

        initFavoriteButtons();
        addClickListenerToStationViews();
        addClickListenerFromStationViews();

        ticketPriceTextView = fragmentView.findViewById(R.id.ticket_price_text_view);
        numberOfStationsTextView = fragmentView.findViewById(R.id.numberOfStationsView);
        // Map picks come back through onActivityResult; false marks the to side.
        fragmentView.findViewById(R.id.to_station_map_imageView).setOnClickListener(v -> startMapActivityForResult(false));
        // The long press only shows a hint, and returning false leaves the event unhandled.
        fragmentView.findViewById(R.id.to_station_map_imageView).setOnLongClickListener(v -> {
            Toast.makeText(getActivity(), R.string.pick_station_from_map,Toast.LENGTH_SHORT).show();
            return false;
        });
        fragmentView.findViewById(R.id.from_map_imageView).setOnLongClickListener(v -> {
            Toast.makeText(getActivity(), R.string.pick_station_from_map,Toast.LENGTH_SHORT).show();
            return false;
        });
        fragmentView.findViewById(R.id.from_map_imageView).setOnClickListener(v -> startMapActivityForResult(true));
        initSwapStationButton();
        initShareButton();
        initAds();
    }

    private void initShareButton() {
        shareButton = fragmentView.findViewById(R.id.share_button);
        shareButton.setOnClickListener(v -> {
            // Sharing needs both stations; isValidToShare shows a toast and blocks the share
            // otherwise.
            if(isValidToShare(fromStation,toStation))
                shareFromToStations();
        });
    }

    /**
     * Swaps the two stations, then replays each side through onChooserListItemClick. The flag is
     * set right before each call so the station lands on the correct side. Both texts are cleared
     * first, so no route is calculated while a side is empty.
     */
    private void initSwapStationButton() {
        swapStationsButton = fragmentView.findViewById(R.id.change_stations_button);
        swapStationsButton.setOnClickListener(v -> {
            Station temp = fromStation;
            fromStation = toStation;
            toStation = temp;
            fromStationTextView.setText("");
            toStationTextView.setText("");

            if(null!= fromStation){
                isFromSpinnerClicked =true;
                onChooserListItemClick(fromStation);
            }else{
                fromStationTextView.setText("");
            }
            if(null!= toStation){
                // The to side is replayed last: the first call still sees the cleared to text and
                // skips the calculation, while this call sees both texts filled and computes the
                // swapped route.
                isFromSpinnerClicked =false;
                onChooserListItemClick(toStation);
            }else{
                toStationTextView.setText("");
            }
        });
    }

    private void addClickListenerFromStationViews() {
        fromStationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStationsDialogToSelectFromStation();
            }
        });
        fragmentView.findViewById(R.id.from_station_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStationsDialogToSelectFromStation();
            }
        });
    }

    private void addClickListenerToStationViews() {
        fragmentView.findViewById(R.id.to_station_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStationDialogToSelectToStation();
            }
        });
        toStationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStationDialogToSelectToStation();
            }
        });
    }

    /**
     * Both icons stay hidden until showFavoriteButton reveals one after a chooser pick.
     */
    private void initFavoriteButtons() {
        favoriteFromStationImageView = fragmentView.findViewById(R.id.favorite_from_station_image_view);
        favoriteToStationImageView = fragmentView.findViewById(R.id.favorite_to_station_image_view);
        favoriteToStationImageView.setVisibility(View.GONE);
        favoriteFromStationImageView.setVisibility(View.GONE);
        // Toggles the from station: the stored state is read fresh, the icon switches to the
        // opposite state and the station is saved with the negated flag. A null list counts as not
        // favorite, so the station gets added.
        favoriteFromStationImageView.setOnClickListener(v -> {
            if (null != fromStation) {
                List<String> stations = SharedPreferencesHelper.getInstance().getAllFavoriteStations(getContext());
                boolean favorite  = stations != null && contains(stations, fromStation);
                favoriteFromStationImageView.setBackgroundResource(favorite ? R.drawable.ic_un_favorite_black_24dp:R.drawable.ic_favorite_black_24dp);
                saveStationId(fromStation, !favorite);
            }
        });
        // Same toggle as the from side, applied to the to station and its icon.
        favoriteToStationImageView.setOnClickListener(v -> {
            if (null != toStation) {
                List<String> stations = SharedPreferencesHelper.getInstance().getAllFavoriteStations(getContext());
                boolean favorite = stations != null && contains(stations, toStation);
                favoriteToStationImageView.setBackgroundResource(favorite ? R.drawable.ic_un_favorite_black_24dp:R.drawable.ic_favorite_black_24dp);
                saveStationId(toStation, !favorite);
            }

        });
    }

    /**
     * Matching is by station code only; the same check serves both sides.
     */
    private boolean contains(List<String> stations, Station station) {
        for (String stationId :
                stations) {
            if (stationId.equals(station.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * addItem is the requested new state: true to mark the station as favorite, false to unmark
     * it.
     */
    private void saveStationId(Station station, boolean addItem) {
        SharedPreferencesHelper.getInstance().saveStationId(getContext(), station, addItem);
    }

    private void initAds() {
        AdView adView = fragmentView.findViewById(R.id.from_to_1_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The link path carries the from code, then the to code, which is the same order
     * handleIfActivityOpenedFromURL reads segments back. Both stations must be non-null, which the
     * share button checks through isValidToShare.
     */
    private void shareFromToStations() {
            String message = getString(R.string.click_to_open_in_app);
            String fromCode = fromStation.getCode();
            String toCode = toStation.getCode();
            String sharedUrl = "http://www.cairometro.com/" + fromCode + "/" + toCode;
            String shareText = message + "\n" + sharedUrl + "\n";
            UIController.shareText(getActivity(), shareText);
    }

    /**
     * The flag is read only later, when the chooser calls onChooserListItemClick, so setting it
     * after showing the dialog still routes the pick to the from side.
     */
    private void showStationsDialogToSelectFromStation() {
        showStationDialog(fromStation);
        isFromSpinnerClicked =true;
    }

    private void openStationDialogToSelectToStation() {
        showStationDialog(toStation);
        isFromSpinnerClicked =false;
    }

    private boolean isValidToShare(Station from,Station to) {
        if(null!=from && null!= to)
            return true;
        Toast.makeText(getActivity(),R.string.you_have_to_select_from_to_station_before_share,Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Fills the stations from link segments given to newInstance. Example: segments [A, B] set
     * from to the station with code A and to to the one with code B, while a single segment [A]
     * sets only from. A code that getStationByCode cannot resolve leaves that side empty, and
     * checkIfStartCalculation then does nothing.
     */
    private void handleIfActivityOpenedFromURL() {
        Bundle args = getArguments();
        if (null!=args) {
            List<String> segments = (List<String>) args.getSerializable(URL_SEGMENTS);
            String fromCode,toCode = null;
            if(segments.size()>1){
                toCode = segments.get(1);
            }
             fromCode = segments.get(0);
            if (null != fromCode) {
                Station fromSelectedStation = Controller.getInstance().getStationByCode(fromCode);
                if(null!=fromSelectedStation){
                    fromStationTextView.setText(fromSelectedStation.getDisplayName(isAppOperatesInEnglish()));
                    fromStation = fromSelectedStation;
                }
            }
            if (null != toCode) {
                Station toSelectedStation = Controller.getInstance().getStationByCode(toCode);
                if(null!=toSelectedStation){
                    toStationTextView.setText(toSelectedStation.getDisplayName(isAppOperatesInEnglish()));
                    toStation = toSelectedStation;
                }
            }
            checkIfStartCalculation();
        }
    }

    /**
     * The chooser reports its pick back through onChooserListItemClick rather than through a
     * return value.
     */
    private void showStationDialog(Station station) {
        ((BaseActivity) getActivity()).addFragmentToView(ChooserDialogFragment.newInstance(), true);
    }

    /**
     * Receives a pick from the chooser or from the swap button and places it on the side named by
     * isFromSpinnerClicked. It then shows that side's favorite icon, dismisses the dialog field
     * when it is set, and tries to calculate.
     */
    @Override
    public void onChooserListItemClick(Station station) {
        if (isFromSpinnerClicked) {
            fromStation = station;
            fromStationTextView.setText(station.getDisplayName(isAppOperatesInEnglish()));
            showFavoriteButton(fromStation, true);
        } else {
            toStation = station;
            toStationTextView.setText(station.getDisplayName(isAppOperatesInEnglish()));
            showFavoriteButton(station, false);
        }
        if (dialog != null) dialog.dismiss();
        checkIfStartCalculation();
    }

    /**
     * Makes the side's icon visible and matches it to the stored state: the favorite drawable for
     * a stored station, the un-favorite drawable otherwise.
     */
    private void showFavoriteButton(Station station, boolean isFromStation) {
        if (isFromStation) {
            favoriteFromStationImageView.setVisibility(View.VISIBLE);
            if (isFavoriteStation(station)) {
                favoriteFromStationImageView.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
            } else {
                favoriteFromStationImageView.setBackgroundResource(R.drawable.ic_un_favorite_black_24dp);

            }
        } else {
            favoriteToStationImageView.setVisibility(View.VISIBLE);
            if (isFavoriteStation(station)) {
                favoriteToStationImageView.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
            } else {
                favoriteToStationImageView.setBackgroundResource(R.drawable.ic_un_favorite_black_24dp);
            }
        }
    }

    /**
     * A station counts as favorite when its code appears in the stored list.
     */
    private boolean isFavoriteStation(Station station) {
        List<String> allFavoriteStations = SharedPreferencesHelper.getInstance().getAllFavoriteStations(getContext());
        if (allFavoriteStations.contains(station.getCode())) {
            return true;
        }
        return false;
    }

    /**
     * Gates on the text views rather than the station fields: matches("") is true only for an
     * empty string, so a route is computed only when both sides show a name.
     */
    private void checkIfStartCalculation() {
        if (!fromStationTextView.getText().toString().matches("") && !toStationTextView.getText().toString().matches("")) {
            listView.setVisibility(View.VISIBLE);
            // The result is a list of candidate routes, each a list of stations, which feeds both
            // the list adapter and the price views.
            List<List<Station>> stationList = fromToCalculationAlgorithm.calculateStations(fromStation, toStation, isAppOperatesInEnglish(),getContext());
            setListViewAdapter(stationList);
            isListviewVisible = true;
            emptyView.setVisibility(View.GONE);
            changeRouteViewButton.setVisibility(View.VISIBLE);

            // The listener is replaced on each calculation and reads the fields when clicked, so
            // it opens the route map for the stations current at that moment.
            changeRouteViewButton.setOnClickListener(v->((BaseActivity)getActivity()).addFragmentToView(RouteMapFragment.newInstance(fromStation, toStation), true));
        }
    }

    private int getIndexOf(ArrayList<Station> stationsArrayWithInterchange, Station station) {
        for (int x = 0; x < stationsArrayWithInterchange.size(); x++) {
            if (station.getLocalizedName().equals(stationsArrayWithInterchange.get(x).getLocalizedName())) {
                return x;
            }
        }
        return -1;
    }

    /**
     * Expects at least one route, since group 0 is expanded right away; the price views are filled
     * from the same list before it is shown.
     */
    private void setListViewAdapter(List<List<Station>> stationsList) {
        adapter = new NavigationStationsAdapter(getActivity(), this, stationsList,false);
        setTicketPriceView(stationsList);
        listView.setAdapter(adapter);
        listView.expandGroup(0);
        // Zero bounds leave no room for the group indicator.
        listView.setIndicatorBounds(0, 0);
        adapter.notifyDataSetChanged();

    }

    /**
     * Chooses the route that prices the ticket. A single route is counted directly; with two, the
     * one with fewer entries wins, and a tie keeps the first. Example: sizes 12 and 9 price the
     * second route. Null, or any other number of routes, prices zero stations without the third
     * line.
     */
    private void setTicketPriceView(List<List<Station>> stationsList) {
        Object[] selectedOptionsArray = null;
        if (null != stationsList) {
            if (stationsList.size() == 1) {
                ArrayList<Station> selectedRoute = (ArrayList<Station>) stationsList.get(0);
                selectedOptionsArray = countSelectedStations(selectedRoute);
            } else if (stationsList.size() == 2) {
                if (stationsList.get(0).size() <= stationsList.get(1).size()) {
                    selectedOptionsArray = countSelectedStations((ArrayList<Station>) stationsList.get(0));
                } else {
                    selectedOptionsArray = countSelectedStations((ArrayList<Station>) stationsList.get(1));
                }
            }
        }
        int selectedStations = 0;
        boolean isThirdLineUsed = false;
        // Index 0 holds the boxed count and index 1 the third-line flag, as built by
        // countSelectedStations.
        if (selectedOptionsArray != null && selectedOptionsArray.length == 2) {
            selectedStations = ((int) selectedOptionsArray[0]);
            isThirdLineUsed = (boolean) selectedOptionsArray[1];
        }
        numberOfStationsTextView.setText(getString(R.string.number_of_stations, String.valueOf(selectedStations)));
        ticketPriceTextView.setText(UIController.getInstance().calculateTicketPrice(selectedStations, isThirdLineUsed) + " " + getString(R.string.currency));
    }

    /**
     * Counts only entries with a non-null code and flags the route when any counted station is on
     * the third line. Example: six entries, one with a null code and two on the third line, give
     * {5, true}.
     */
    private Object[] countSelectedStations(ArrayList<Station> selectedRoute) {
        int count = 0; boolean isThirdLineUsed = false;
        for(Station station: selectedRoute){
            if(station.getCode()!=null){
                if(station.getLine().getValue() == MetroLines.THIRD.getValue()){
                    isThirdLineUsed=true;
                }
                count++;
            }
        }
        return new Object[]{count, isThirdLineUsed};
    }

    /**
     * Started from the host activity with STATION_MAP_REQUEST. The boolean extra names the side
     * being picked, and onActivityResult reads the same extra from the result intent.
     */
    public void startMapActivityForResult(boolean isTakingSourceStation) {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra(Constants.REQUEST_FROM_STATION, isTakingSourceStation);
        intent.putExtra(Constants.STARTED_FOR_RESULT,true);
        getActivity().startActivityForResult(intent, FromToFragment.STATION_MAP_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only map results with RESULT_OK change state; a cancelled pick leaves both sides as they
        // were.
        if (requestCode == STATION_MAP_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The side is read back from the result intent and defaults to the to side when
                // the extra is missing.
                boolean isTakingSourceStation = data.getBooleanExtra(Constants.REQUEST_FROM_STATION, false);
                if (isTakingSourceStation) {
                    fromStation = (Station) data.getSerializableExtra(SELECTED_STATION);
                    fromStationTextView.setText(fromStation.getDisplayName(isAppOperatesInEnglish()));
                } else {
                    toStation = (Station) data.getSerializableExtra(SELECTED_STATION);
                    toStationTextView.setText(toStation.getDisplayName(isAppOperatesInEnglish()));
                }
                checkIfStartCalculation();
            }
        }
    }
}
