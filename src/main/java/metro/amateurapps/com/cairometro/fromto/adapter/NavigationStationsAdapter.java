/*
 * Shows one or two candidate routes as an expandable list, with one group per route and one child
 * row per station. Group headers name each route and, when there are exactly two, say which route
 * has more stations. Child rows draw a coloured timeline for the station's line, style the
 * departure and arrival rows, and pass taps to the click handler when clicks are enabled. The
 * route lists are held by reference, not copied, and are read on every call.
 */
package metro.amateurapps.com.cairometro.fromto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.station_chooser.ChooserListItemOnClickInterface;
import metro.amateurapps.com.cairometro.views.customviews.TimeLineView;

public class NavigationStationsAdapter extends BaseExpandableListAdapter {

    /**
     * The outer index is the route group and the inner index is the station's position in that
     * route; the counts and lookups below index straight into it, so an out-of-range position
     * throws.
     */
    List<List<Station>> mChooserListItems;
    /**
     * The onclick event
     */
    private ChooserListItemOnClickInterface mOnClickHandler;

    /**
     * Context
     */
    Context mContext;

    /**
     * Whether clicking a station item notifies the click handler
     */
    private boolean enableOnItemClick = true;


    public NavigationStationsAdapter(Context context, ChooserListItemOnClickInterface clickHandler
            , List<List<Station>> stations) {
        mChooserListItems = stations;
        mContext = context;
        mOnClickHandler = clickHandler;
    }


    /**
     * Same as the other constructor, but lets callers turn off tap handling, which the other
     * constructor leaves on.
     */
    public NavigationStationsAdapter(Context context, ChooserListItemOnClickInterface clickHandler
            , List<List<Station>> stations, boolean enableOnItemClickKey) {
        mChooserListItems = stations;
        mContext = context;
        mOnClickHandler = clickHandler;
        enableOnItemClick = enableOnItemClickKey;
    }

    @Override
    public int getGroupCount() {
        return mChooserListItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChooserListItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mChooserListItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChooserListItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which is allowed only because hasStableIds returns
        // false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View groupView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        ).inflate(R.layout.group_header, parent, false);
        TextView textView = groupView.findViewById(R.id.textview);
        // Group 0 is titled as the first route and any other group as the second; a size
        // comparison suffix is added only when exactly two routes exist.
        if (groupPosition == 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(mContext.getString(R.string.FIRST_ROUTE_GROUP));

            // Example: with routes of 5 and 7 stations, group 0 gets the shorter label and group 1
            // the longer one; with equal sizes neither gets a suffix.
            if (mChooserListItems.size() == 2) {
                if (mChooserListItems.get(0).size() > mChooserListItems.get(1).size()) {
                    builder.append("\t( " + mContext.getString(R.string.longer_route) + " )");
                } else if (mChooserListItems.get(0).size() < mChooserListItems.get(1).size()) {
                    builder.append("\t( " + mContext.getString(R.string.shorter_route) + " )");
                }
            }
            textView.setText(builder.toString());

        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(mContext.getString(R.string.SECOND_ROUTE_GROUP_TITLE));

            if (mChooserListItems.size() == 2) {
                if (mChooserListItems.get(0).size() < mChooserListItems.get(1).size()) {
                    builder.append("\t( " + mContext.getString(R.string.longer_route) + " )");
                } else if (mChooserListItems.get(0).size() > mChooserListItems.get(1).size()) {
                    builder.append("\t( " + mContext.getString(R.string.shorter_route) + " )");
                }
            }

            textView.setText(builder.toString());
        }
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            ).inflate(R.layout.chooser_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Station station = mChooserListItems.get(groupPosition).get(childPosition);

        holder.timeLineView.setlineColor(switchDrawableColor(station.getLine()));

        // Index 1, not 0, is styled as the departure and the last index as the arrival: with 5
        // stations, index 1 is departure, 4 is arrival and 0, 2 and 3 are reset. With exactly 2
        // stations, index 1 is also the last, and departure wins because it is checked first. The
        // reset is needed because a recycled row may still carry an earlier style.
        if (childPosition == 1) {
            holder.timeLineView.setDepartureStationView();
        } else if (childPosition == mChooserListItems.get(groupPosition).size() - 1) {
            holder.timeLineView.setArrivalStationView();
        } else {
            holder.timeLineView.resetView();
        }

        // Direction stations hide the timeline and use white text, while other stations restore
        // the visible timeline and the accent colour; both branches set both properties because
        // the row may be a recycled direction row.
        if (station.isDirectionStation()) {
            holder.timeLineView.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.timeLineView.setVisibility(View.VISIBLE);
        }

        if (station != null) {
            holder.name.setText(station.getDisplayName(isAppOperatesInEnglish()));
        } else {
            holder.name.setVisibility(View.GONE);
        }


        // The listener captures this row's station and replaces any listener set while the view
        // showed a different station.
        if (enableOnItemClick)
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickHandler != null)
                        mOnClickHandler.onChooserListItemClick(station);
                }
            });
        return convertView;
    }

    /**
     * Method that checks the current app language.
     *
     * @return true if the app language is English
     */
    public boolean isAppOperatesInEnglish() {
        // Compares the language string resource with "en", so the result follows whichever locale
        // resources the context resolves.
        return mContext.getString(R.string.app_langauge)
                .equals("en");
    }

    /**
     * the color of the top line and the bottom line of every station is depends on this color
     *
     * @param metroLines The line name of the station
     * @return the color of the of the station
     */
    private int switchDrawableColor(MetroLines metroLines) {
        // Lines other than the three listed fall back to grey.
        switch (metroLines) {
            case FIRST:
                return mContext.getResources().getColor(R.color.first_line_color);
            case SECOND:
                return mContext.getResources().getColor(R.color.second_line_color);
            case THIRD:
                return mContext.getResources().getColor(R.color.third_line_color);
            default:
                return Color.GRAY;
        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so taps reach the handler only through the click listener set
        // on each row.
        return false;
    }

    /**
     * Kept in the row's tag so that a recycled row skips the three view lookups.
     */
    class ViewHolder {
        TimeLineView timeLineView;
        TextView name;
        View itemRow;

        ViewHolder(View view) {
            name = view.findViewById(R.id.list_item_title);
            timeLineView = view.findViewById(R.id.timeline);
            itemRow = view.findViewById(R.id.item_row);
        }
    }

}
