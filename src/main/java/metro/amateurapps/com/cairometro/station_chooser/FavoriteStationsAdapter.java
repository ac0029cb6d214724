/*
 * Adapter for the chooser's favourites row: one text item per station, labelled in the app's
 * language, calling the chooser listener on tap. It keeps a reference to the list it was given and
 * never changes that list.
 */
package metro.amateurapps.com.cairometro.station_chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.model.Station;

/**
 * The favourites row of the station chooser: a tap picks that station.
 */
public class FavoriteStationsAdapter extends RecyclerView.Adapter<FavoriteStationsAdapter.ViewHolder> {
    private final List<Station> stations;
    private final Context context;
    private final ChooserListItemOnClickInterface onClickInterface;

    public FavoriteStationsAdapter(List<Station> stations, Context context, ChooserListItemOnClickInterface onClickInterface) {
        this.stations = stations;
        this.context = context;
        this.onClickInterface = onClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires for item views.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_station_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Station station = stations.get(position);
        // The language comes from the app_langauge string of the stored context, so it follows
        // that context's locale. Only the value "en" selects the English name.
        holder.name.setText(station.getDisplayName(context.getString(R.string.app_langauge).equals("en")));
        // The lambda captures the station at this position, so each rebind installs a listener for
        // the station now shown.
        holder.name.setOnClickListener(v -> onClickInterface.onChooserListItemClick(station));
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.favorite_station_name);
        }
    }
}
