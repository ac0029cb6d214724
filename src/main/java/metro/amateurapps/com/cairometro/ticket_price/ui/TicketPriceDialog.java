/*
 * Lets the user pick a start and a destination, then shows the number of stations between them and
 * the fare. Tapping either field records which side was tapped and pushes the chooser. The picked
 * station comes back through onChooserListItemClick, which stores it on the remembered side and
 * redraws. showTicketPrice also runs in onCreateView, so a rebuilt view shows the stations kept in
 * the fields.
 */
package metro.amateurapps.com.cairometro.ticket_price.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.RouteAlgorithm;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.managers.UIController;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.station_chooser.ChooserDialogFragment;
import metro.amateurapps.com.cairometro.station_chooser.ChooserListItemOnClickInterface;

/**
 * Picks a start and a destination through the station chooser and shows the number of stations
 * and the ticket price. The stations are kept in fields, so they outlive the chooser's round trip.
 */
public class TicketPriceDialog extends BaseFragment implements ChooserListItemOnClickInterface {
    private Station fromStation;
    private Station toStation;
    /**
     * True when the start field opened the chooser, false for the destination.
     */
    private boolean isFromStationClicked;
    /**
     * These view references are replaced each time onCreateView runs.
     */
    private TextView fromStationTextView;
    private TextView toStationTextView;
    private TextView numberOfStationsView;
    private TextView ticketPriceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_price, container, false);
        fromStationTextView = view.findViewById(R.id.from_station_text_view);
        toStationTextView = view.findViewById(R.id.to_station_text_view);
        numberOfStationsView = view.findViewById(R.id.numberOfStationsView);
        ticketPriceView = view.findViewById(R.id.ticket_price_text_view);
        fromStationTextView.setOnClickListener(v -> openChooser(true));
        toStationTextView.setOnClickListener(v -> openChooser(false));
        showTicketPrice();
        return view;
    }

    private void openChooser(boolean isFromStation) {
        // Must be set before the chooser opens, because the callback receives only the station,
        // not which field asked for it.
        isFromStationClicked = isFromStation;
        ((BaseActivity) getActivity()).addFragmentToView(ChooserDialogFragment.newInstance(), true);
    }

    @Override
    public void onChooserListItemClick(Station station) {
        if (isFromStationClicked) {
            fromStation = station;
        } else {
            toStation = station;
        }
        showTicketPrice();
    }

    /**
     * With both stations chosen, shows the count and price of the trip; otherwise no price.
     */
    private void showTicketPrice() {
        boolean english = isAppOperatesInEnglish();
        fromStationTextView.setText(fromStation != null ? fromStation.getDisplayName(english) : "");
        toStationTextView.setText(toStation != null ? toStation.getDisplayName(english) : "");
        // If either side is missing, the count and price are cleared rather than left over from an
        // earlier pair.
        if (fromStation == null || toStation == null) {
            numberOfStationsView.setText("");
            ticketPriceView.setText("");
            return;
        }
        // RouteAlgorithm returns an Object array: index 0 is the station count as an Integer, and
        // index 1 is a boolean passed on to the fare. The casts fail if those types change.
        Object[] trip = new RouteAlgorithm().calculateTicketPrice(getContext(), fromStation, toStation);
        int numberOfStations = (int) trip[0];
        // The fare follows count tiers, as FromToTest checks: 9 stations cost 5, 10 cost 7 and 17
        // cost 10.
        int price = UIController.getInstance().calculateTicketPrice(numberOfStations, (boolean) trip[1]);
        numberOfStationsView.setText(getString(R.string.number_of_stations, String.valueOf(numberOfStations)));
        // Price and currency are joined first, so the ticket_price string gets a single argument.
        ticketPriceView.setText(getString(R.string.ticket_price, price + " " + getString(R.string.currency)));
    }
}
