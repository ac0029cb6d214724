package metro.amateurapps.com.cairometro.station_chooser;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.sharedpref.SharedPreferencesHelper;

/**
 * The station chooser shown in the container: a search box, the favourites row and two columns
 * (line 1; lines 2 and 3). A tap goes to the host BaseActivity, which pops this fragment and hands
 * the station to the fragment beneath.
 */
public class ChooserDialogFragment extends BaseFragment {

    /**
     * No arguments are needed. The lists come from Controller and shared preferences each time the
     * view is built.
     */
    public static ChooserDialogFragment newInstance() {
        return new ChooserDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chooser, container, false);
        BaseActivity activity = (BaseActivity) getActivity();
        // Null lists give the default columns with caption rows, which are the same ones the
        // search restores when it is cleared.
        showLineColumns(view, activity, activity, null, null);

        EditText searchEditText = view.findViewById(R.id.search_ed);
        // Only afterTextChanged does any work. It rebuilds both adapters on every edit.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable searchingText) {
                // Non-empty text filters both columns; clearing it brings back the captions.
                if (searchingText.length() > 0) {
                    // The text is lower-cased once here so that filter can match it with contains
                    // against lower-cased names.
                    filter(view, activity, searchingText.toString().toLowerCase());
                } else {
                    showLineColumns(view, activity, activity, null, null);
                }
            }
        });

        RecyclerView favoritesView = view.findViewById(R.id.rv_fav);
        favoritesView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Favourites are read only when the view is created, so a station saved while the chooser
        // is open appears the next time it opens.
        favoritesView.setAdapter(new FavoriteStationsAdapter(getFavoriteStations(activity), activity, activity));
        return view;
    }

    /**
     * Stations whose name or localized name contains the text, without caption rows.
     */
    private void filter(View view, BaseActivity activity, String searchingText) {
        List<Station> firstList = new ArrayList<>();
        List<Station> secondAndThirdList = new ArrayList<>();
        for (Station station : Controller.getInstance().getAllStations()) {
            if (station.getName().toLowerCase().contains(searchingText) || station.getLocalizedName().toLowerCase().contains(searchingText)) {
                if (station.getLine() == MetroLines.FIRST)
                    firstList.add(station);
                else
                    secondAndThirdList.add(station);
            }
        }
        // Non-null lists skip the default build, so filtered columns show no caption rows.
        showLineColumns(view, activity, activity, firstList, secondAndThirdList);
    }

    private List<Station> getFavoriteStations(Context context) {
        List<Station> favoriteStations = new ArrayList<>();
        // Favourites are stored as codes. A code with no matching station in Controller is skipped
        // rather than added as null.
        for (String code : SharedPreferencesHelper.getInstance().getAllFavoriteStations(context)) {
            Station station = Controller.getInstance().getStationByCode(code);
            if (station != null)
                favoriteStations.add(station);
        }
        return favoriteStations;
    }

    /**
     * Fills the two columns of line_columns. Null lists give every line's stations in order under
     * its caption row: 36 rows for line 1 and 41 for lines 2 and 3.
     */
    public static void showLineColumns(View view, BaseActivity activity, ChooserListItemOnClickInterface onClickInterface,
                                       List<Station> firstList, List<Station> secondAndThirdList) {
        // Only firstList is checked: a caller passing a non-null first list must pass the second
        // one as well.
        if (firstList == null) {
            Controller controller = Controller.getInstance();
            firstList = new ArrayList<>();
            firstList.add(caption(activity, MetroLines.FIRST));
            firstList.addAll(controller.getStationsOfLine(controller.getLine1()));
            secondAndThirdList = new ArrayList<>();
            secondAndThirdList.add(caption(activity, MetroLines.SECOND));
            secondAndThirdList.addAll(controller.getStationsOfLine(controller.getLine2()));
            secondAndThirdList.add(caption(activity, MetroLines.THIRD));
            secondAndThirdList.addAll(controller.getStationsOfLine(controller.getLine3()));
        }
        RecyclerView firstLineView = view.findViewById(R.id.first_line_recycler_view);
        // Each call sets a new layout manager and adapter, replacing whatever the views held, so
        // this can run again on every search edit.
        firstLineView.setLayoutManager(new LinearLayoutManager(activity));
        firstLineView.setAdapter(new ChooserFragmentListAdapter(firstList, activity, false, onClickInterface));
        RecyclerView secondAndThirdLineView = view.findViewById(R.id.second_and_third_line_recycler_view);
        secondAndThirdLineView.setLayoutManager(new LinearLayoutManager(activity));
        secondAndThirdLineView.setAdapter(new ChooserFragmentListAdapter(secondAndThirdList, activity, true, onClickInterface));
    }

    /**
     * Caption rows have no code, so Station.equals treats each one as distinct. Their display name
     * overrides both station names in getDisplayName, so the line name shows whichever language
     * flag is passed.
     */
    private static Station caption(Context context, MetroLines line) {
        Station caption = new Station();
        caption.setDirectionStation(true);
        caption.setDisplayName(context.getString(Controller.getInstance().getMetroLine(line).getName()));
        // The line goes in as its number because Station.setLine takes an int and maps it back
        // with MetroLines.fromValue.
        caption.setLine(line.getValue());
        return caption;
    }
}
