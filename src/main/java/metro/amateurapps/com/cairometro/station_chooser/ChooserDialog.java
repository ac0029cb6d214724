/*
 * Shows a station picker as a full-width dialog anchored to the bottom of the screen.
 * getChooserListDialog inflates the layout and splits the stations into a first-line list and a
 * combined second-and-third-line list with caption rows. It also wires a search box that rebuilds
 * both lists, loads favourites from SharedPreferencesHelper into a horizontal list, and shows a
 * new ChooserDialog holding that layout. The list views, adapters and station list stay on the
 * object whose getChooserListDialog ran, while the shown dialog reaches the content only through
 * the static mContentView. Closing plays a slide-down on that view, and only the end of the
 * animation really dismisses and clears the static fields.
 */
package metro.amateurapps.com.cairometro.station_chooser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.sharedpref.SharedPreferencesHelper;
import metro.amateurapps.com.cairometro.utils.Util;
import metro.amateurapps.com.cairometro.views.customviews.TimeLineView;

public class ChooserDialog extends Dialog implements Animation.AnimationListener {

    /**
     * Inflated layout of the current picker, static so every instance shares it; cleared when the
     * close animation ends.
     */
    private static View dialogView;
    ChooserItemsAdapter firstLineAdapter = null, secondAndThirdLineAdapter = null;
    /**
     * Full station list from the last getChooserListDialog call; setListAdapters splits it and
     * getFavoriteStations searches it.
     */
    List<Station> chooserListItems = null;
    /**
     * Close animation in progress; null until the first dismiss, which checks it so a second
     * slide-down is not started.
     */
    Animation animation;
    /**
     * Root that slides down on close; static because dismiss runs on the shown dialog, not on the
     * object that inflated the layout.
     */
    private static View mContentView;
    private Activity mActivity;
    /**
     * Position of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a drag.
     */
    private float startX, startY;
    /**
     * Created for the activity passed to getInstance and kept until another activity asks or the
     * dialog closes.
     */
    private static ChooserDialog instance;
    /**
     * Subtracted from the screen height in onCreate; it is 0 here, so the window takes the full
     * height.
     */
    private int mActionBarHeight = 0;
    private ListView itemsFirstListView = null;
    private ListView itemsSecondListView = null;

    public ChooserDialog(Activity activity) {
        super(activity, R.style.ChooserDialogTheme);
        mActivity = activity;
        mActionBarHeight = 0;
    }

    /**
     * Reuses the kept dialog only when it belongs to the same activity; otherwise a new one
     * replaces it.
     */
    public static ChooserDialog getInstance(Activity activity) {
        if (instance == null || instance.mActivity != activity)
            instance = new ChooserDialog(activity);
        return instance;
    }

    private static float getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Twice the activity_horizontal_margin dimension in pixels, so a 16 px margin gives 32.
     */
    private static float getNeglectRegion(Activity activity) {
        return activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2f;
    }

    private static float getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInsuanceState) {
        super.onCreate(savedInsuanceState);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_black);
        //Define the size to occupy the upper
        int width = (int) getScreenWidth(mActivity);
        int height = (int) (getScreenHeight(mActivity) - mActionBarHeight);
        window.setLayout(width, height);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        //remove dim effect (dim background)
        wl.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(wl);

    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * True when the finger moved at most 5 px on each axis. For example, down at (100, 200) and up
     * at (103, 204) is a tap, while up at (106, 200) is not.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        return !(differenceX > 5 || differenceY > 5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float endX = event.getX();
                float endY = event.getY();
                if (isAClick(startX, endX, startY, endY)) {
                    dismiss();
                }
                break;
            }

            default:
                break;
        }
        return false;
    }

    /**
     * Ignored while a slide-down is still running, so repeated taps do not restart it, and once
     * the dialog has closed.
     */
    @Override
    public void dismiss() {
        if (isShowing() && (animation == null || animation.hasEnded()))
            handleDismiss();
    }

    /**
     * Loads slide_down and registers this object as its listener, so this same dialog's
     * onAnimationEnd performs the real dismissal. mContentView must already be set by
     * getChooserListDialog.
     */
    private synchronized void handleDismiss() {
        animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down);
        animation.setAnimationListener(this);
        mContentView.startAnimation(animation);
    }

    /**
     * Only the vertical coordinate counts: with the content top at 300 px on screen, any y of 310
     * or more is inside, whatever x is.
     */
    private boolean isInsideView(float x, float y) {
        int[] l = {0, 0};
        mContentView.getLocationOnScreen(l);
        return mContentView != null && y >= (l[1] + 10); //toolbarHeight
    }

    /**
     * Builds, shows and returns the picker, or returns null and shows nothing when the station
     * list is null or empty. When selectedPoint is found in either list, it is scrolled into view.
     */
    public Dialog getChooserListDialog(Activity activity, ChooserListItemOnClickInterface onClickInterface, String title, int position, List<Station> chooserListItems, Station selectedPoint) {
        this.chooserListItems = chooserListItems;
        if (chooserListItems != null && chooserListItems.size() > 0) {
            LayoutInflater inflater = activity.getLayoutInflater();
            dialogView = inflater.inflate(R.layout.chooser_list_dialog_layout, null);

            LinearLayout titlelayout = dialogView.findViewById(R.id.dialog_header_layout);
            TextView titleView = dialogView.findViewById(R.id.dialog_header_title);

            itemsFirstListView = dialogView.findViewById(R.id.chooser_first_list_view);
            itemsSecondListView = dialogView.findViewById(R.id.chooser_second_list_view);
            //Ad
            AdView mAdView = dialogView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            EditText searchEditText = dialogView.findViewById(R.id.search_ed);
            // Forces the soft keyboard up when the search box is tapped.
            searchEditText.setOnClickListener(view -> {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable searchingText) {
                    // Non-empty text filters the full station list. Clearing the text rebuilds the
                    // unfiltered lists with their caption rows, but does not restore the
                    // selection.
                    if (searchingText.length() > 0) {
                        startFiltrationProcess(activity, searchingText.toString(), onClickInterface, chooserListItems);
                    } else {
                        setListAdapters(activity, onClickInterface, null, null, null);

                    }
                }
            });
            // Set before the dialog is shown, so any dismiss can find the view to animate.
            mContentView = dialogView.findViewById(R.id.content_layout);

            //title
            if (title != null) {
                titleView.setText(title);
            } else {
                //remove title layout
                titlelayout.setVisibility(View.GONE);
            }
            // A separate dialog object is shown while the adapters and list views stay on this
            // one; later filtering therefore updates views inside the shown dialog's layout.
            Dialog mAlertDialog = new ChooserDialog(activity);
            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mAlertDialog.setContentView(dialogView);
            // Fills both lists before showing; passing null lists makes setListAdapters do the
            // split and insert the captions.
            setListAdapters(activity, onClickInterface, selectedPoint, null, null);
            //favorite stations adapter
            RecyclerView recyclerView = dialogView.findViewById(R.id.rv_fav);

            // Horizontal and reversed, so the first favourite sits at the end edge, which is the
            // right in a left-to-right layout.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Gaps are raw pixels: 8 on the left, right and bottom of each item.
                    outRect.left = 8;
                    outRect.right = 8;
                    outRect.bottom = 8;
                }
            });
            recyclerView.setLayoutManager(layoutManager);

            // Relies on chooserListItems having been set at the top of this method.
            FavoriteStationsAdapter favoriteStationsAdapter = new FavoriteStationsAdapter(getFavoriteStations(), getContext(), onClickInterface);

            recyclerView.setAdapter(favoriteStationsAdapter);

            // finally show the dialogue
            mAlertDialog.show();
            return mAlertDialog;
        } else {
            return null;

        }
    }

    /**
     * Keeps the saved order of codes and matches each one case-insensitively against
     * chooserListItems, taking the first match. Codes with no matching station are dropped, so a
     * stale favourite simply does not appear.
     */
    private ArrayList<Station> getFavoriteStations() {
        ArrayList<Station> favoriteStations = new ArrayList<>();
        List<String> stationsCodeList = SharedPreferencesHelper.getInstance().getAllFavoriteStations(getContext());
        for (String stationCode : stationsCodeList) {
            for (Station station : chooserListItems) {
                if (stationCode.equalsIgnoreCase(station.getCode())) {
                    favoriteStations.add(station);
                    break;
                }
            }
        }
        return favoriteStations;
    }

    /**
     * With both lists null, it builds the full lists from chooserListItems; lists that are passed
     * in are shown as they are, with no captions added. Each call replaces both adapters.
     */
    private void setListAdapters(Activity activity, ChooserListItemOnClickInterface onClickInterface, Station selectedPoint, List<Station> firstList, List<Station> secondAndThirdList) {
        if (firstList == null && secondAndThirdList == null) {
            //prepare the first list adapter
            firstList = new ArrayList<>();
            secondAndThirdList = new ArrayList<>();
            for (Station station : chooserListItems) {
                if (station.getLine().getValue() == MetroLines.FIRST.getValue())
                    firstList.add(station);
                else
                    secondAndThirdList.add(station);
            }
            //add a caption stations to differentiate between stations
            Station firstLineStation = new Station();
            firstLineStation.setDirectionStation(true);
            firstLineStation.setDisplayName(getContext().getString(R.string.first_line));
            firstLineStation.setLine(1);
            firstList.add(0, firstLineStation);

            Station secondLineStation = new Station();
            secondLineStation.setDirectionStation(true);
            secondLineStation.setDisplayName(getContext().getString(R.string.second_line));
            secondLineStation.setLine(2);
            secondAndThirdList.add(0, secondLineStation);

            Station thirdLineStation = new Station();
            thirdLineStation.setDirectionStation(true);
            thirdLineStation.setDisplayName(getContext().getString(R.string.third_line));
            thirdLineStation.setLine(3);
            // Index 21 assumes the combined list holds 20 second-line stations after the caption
            // at 0, so the third-line caption lands just before the first third-line station. With
            // fewer than 20 non-first-line stations this add throws IndexOutOfBoundsException. The
            // adapter's row markers at 20 and 22 depend on the same layout.
            secondAndThirdList.add(21, thirdLineStation);
        }


        firstLineAdapter = new ChooserItemsAdapter(activity, onClickInterface, firstList, false);
        secondAndThirdLineAdapter = new ChooserItemsAdapter(activity, onClickInterface, secondAndThirdList, true);
        itemsSecondListView.setAdapter(secondAndThirdLineAdapter);
        itemsFirstListView.setAdapter(firstLineAdapter);
        // Looks in the first list, then in the combined one; indexOf relies on Station equality.
        if (selectedPoint != null) {
            int position = firstList.indexOf(selectedPoint);
            if (position == -1) {
                position = secondAndThirdList.indexOf(selectedPoint);
                itemsSecondListView.setSelection(position);
            } else {
                itemsFirstListView.setSelection(position);
            }

        }
    }

    /**
     * Keeps stations whose name or localized name contains the text, ignoring case, in input
     * order, then splits them by line as setListAdapters does. For example, "ma" keeps any station
     * whose name contains "Ma".
     */
    public void startFiltrationProcess(Activity activity, String searchingText, ChooserListItemOnClickInterface onClickInterface, List<Station> stationList) {
        List<Station> filteredFirstList = new ArrayList<>();
        List<Station> filteredSecondAndThirdList = new ArrayList<>();
        for (Station station : stationList) {
            if (station.getName().toLowerCase().contains(searchingText.toLowerCase()) || station.getLocalizedName().toLowerCase().contains(searchingText.toLowerCase())) {
                if (station.getLine().getValue() == MetroLines.FIRST.getValue())
                    filteredFirstList.add(station);
                else
                    filteredSecondAndThirdList.add(station);

            }
        }


        setListAdapters(activity, onClickInterface, null, filteredFirstList, filteredSecondAndThirdList);


    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * The real close, reached only after slide-down finishes. The shared views and instance are
     * released with it, so they don't keep the activity alive.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        super.dismiss();
        dialogView = null;
        mContentView = null;
        instance = null;

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public static void dismissDialog() {

    }


    /**
     * Renders one station list as rows with a coloured time-line. secondAndThirdLine turns on the
     * fixed positions that mark where the second line ends and the third begins in the combined
     * list.
     */
    private static class ChooserItemsAdapter extends BaseAdapter implements Filterable {

        List<Station> mChooserListItems;
        Activity activity;
        private ChooserListItemOnClickInterface mOnClickHandler;
        boolean secondAndThirdLine = false;
        private List<Station> suggestionList = new ArrayList<>();

        public ChooserItemsAdapter(Activity activity, ChooserListItemOnClickInterface onClickInterface, List<Station> chooserListItems, boolean secondAndThirdLine) {
            this.secondAndThirdLine = secondAndThirdLine;
            mChooserListItems = chooserListItems;
            this.activity = activity;
            mOnClickHandler = onClickInterface;

        }

        @Override
        public int getCount() {
            return mChooserListItems.size();
        }

        @Override
        public Station getItem(int i) {
            return mChooserListItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.chooser_list_item, viewGroup, false);
                // well set up the ViewHolder
                holder = new ViewHolder(view);
                // store the holder with the view.
                view.setTag(holder);
            } else {
                // holder pattern!
                holder = (ViewHolder) view.getTag();
            }

            //get top bottom line color
            Station station = getItem(i);
            holder.timeLine.setlineColor(switchDrawableColor(station.getLine()));
            // Position 1 is the first station after the caption at 0, and in the combined list 22
            // follows the third-line caption at 21. Position 20 is the last second-line station,
            // and the final position ends any list. So in the combined list row 22 gets the
            // first-station mark and row 20 the last-station mark.
            if (i == 1 || (secondAndThirdLine && i == 22)) {
                holder.timeLine.setFirstStationView();
            } else {
                if ((secondAndThirdLine && i == 20) || i == mChooserListItems.size() - 1) {
                    holder.timeLine.setlastStationView();
                } else {
                    holder.timeLine.resetView();
                }
            }

            if (station != null) {
                holder.title.setText(station.getDisplayName(isAppOperatesInEnglish()));
            } else {
                holder.title.setVisibility(View.GONE);
            }
            // Caption rows ignore taps; a real station goes to the handler, then the keyboard is
            // hidden.
            holder.view.setOnClickListener(view1 -> {
                if (mOnClickHandler != null && !station.isDirectionStation()) {
                    mOnClickHandler.onChooserListItemClick(station);
                    //close SoftInput
                    Util.hideKeyboard(activity);
                }
            });
            // Captions hide the time-line and use white text on the accent colour. Normal rows
            // must restore both, because a recycled caption view may come back as a station row.
            if (station.isDirectionStation()) {
                holder.timeLine.setVisibility(View.INVISIBLE);
                holder.title.setTextColor(ContextCompat.getColor(activity, R.color.white));
                holder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
            } else {
                holder.title.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_color));
                holder.timeLine.setVisibility(View.VISIBLE);
            }

            return view;
        }

        /**
         * Gray for any line other than FIRST, SECOND or THIRD.
         */
        private int switchDrawableColor(MetroLines line) {
            int color = Color.GRAY;
            switch (line) {
                case FIRST:
                    color = activity.getResources().getColor(R.color.first_line_color);
                    break;
                case SECOND:
                    color = activity.getResources().getColor(R.color.second_line_color);
                    break;
                case THIRD:
                    color = activity.getResources().getColor(R.color.third_line_color);
                    break;
            }
            return color;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public String convertResultToString(Object resultValue) {
                    // The result must be an item of this adapter's list, since its position is
                    // looked up with indexOf.
                    return getItem(mChooserListItems.indexOf(resultValue)).getDisplayName(isAppOperatesInEnglish());
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    if (constraint != null) {
                        suggestionList.clear();
                        for (Station metroStation : mChooserListItems) {
                            if (metroStation.getDisplayName(isAppOperatesInEnglish()).toLowerCase().contains(constraint.toString().toLowerCase())) {
                                suggestionList.add(metroStation);
                            }
                        }
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = new ArrayList<>(suggestionList);
                        filterResults.count = suggestionList.size();
                        return filterResults;
                    } else {
                        return new FilterResults();
                    }
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    suggestionList.clear();
                    if (results != null && results.count > 0) {
                        List<?> resultsList = (List<?>) results.values;
                        for (Object object : resultsList) {
                            if (object instanceof Station) {
                                suggestionList.add((Station) object);
                            }
                        }

                    } else if (constraint == null) {
                        suggestionList.addAll(mChooserListItems);
                    }
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * True only when the app_langauge string resource resolves to "en"; this picks which name
         * getDisplayName returns.
         */
        public boolean isAppOperatesInEnglish() {
            return activity.getString(R.string.app_langauge).equals("en");
        }

        /**
         * Holds a row's views so findViewById runs once per inflated row.
         */
        class ViewHolder {

            TextView title;
            TimeLineView timeLine;
            View view;

            ViewHolder(View view) {
                title = view.findViewById(R.id.list_item_title);
                timeLine = view.findViewById(R.id.timeline);
                this.view = view;
            }
        }
    }
}
