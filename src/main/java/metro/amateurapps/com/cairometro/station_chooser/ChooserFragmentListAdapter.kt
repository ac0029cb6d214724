/*
 * Binds a list of stations to RecyclerView rows that show a colored timeline and the station name.
 * Each bind takes the timeline color from the station's metro line. It then draws a first-station,
 * last-station or plain marker depending on the list size and the row's position. Direction
 * stations are styled as accent-colored headers that ignore clicks, while a click on any other row
 * passes the station to the click interface and hides the keyboard. The activity supplies strings,
 * colors and the keyboard context, and secondAndThirdLine marks lists that hold two line segments.
 */
package metro.amateurapps.com.cairometro.station_chooser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import metro.amateurapps.com.cairometro.R
import metro.amateurapps.com.cairometro.base.ui.BaseActivity
import metro.amateurapps.com.cairometro.model.MetroLines
import metro.amateurapps.com.cairometro.model.Station
import metro.amateurapps.com.cairometro.utils.Util
import metro.amateurapps.com.cairometro.views.customviews.TimeLineView

class ChooserFragmentListAdapter(val stations: List<Station>,
                                 val activity: BaseActivity,
                                 val secondAndThirdLine: Boolean,
                                 val onClickInterface: ChooserListItemOnClickInterface) : RecyclerView.Adapter<ChooserFragmentListAdapter.StationViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {

        return StationViewHolder.createViewHolder(parent,activity)
    }

    override fun getItemCount(): Int {
        return stations.size
    }
    /**
     * Compares the app_langauge string resource with "en" to pick which station name to display.
     */
    fun isAppOperatesInEnglish(): Boolean {
        return activity.getString(R.string.app_langauge) == "en"
    }
    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val timeLineView = holder.view.findViewById<TimeLineView>(R.id.timeline)
        val title = holder.view.findViewById<TextView>(R.id.list_item_title)

        val station = stations[position]

        val lineNum = station.line

        val lineColor = switchDrawableColor(lineNum)
        timeLineView.setlineColor(lineColor)

        // First/last station markers are only drawn for lists of 36 or 41 items
        if (stations.size!= 36 && stations.size != 41){
            timeLineView.resetView()
        } else if (position == 1 || (secondAndThirdLine && position == 22  )) {
            timeLineView.setFirstStationView()
        } else if ((secondAndThirdLine  && position == 20  ) ||
            (position == stations.size -1)){
            timeLineView.setlastStationView()
        } else {
            timeLineView.resetView()
        }

        if(station != null) {
            title.text = station.getDisplayName(isAppOperatesInEnglish())
        } else {
            title.visibility = View.GONE
        }

        // Rows are recycled, so every bind sets its own listener; a direction-station row does
        // nothing when clicked.
        holder.view.setOnClickListener{

            if(onClickInterface != null && !station.isDirectionStation) {
                onClickInterface.onChooserListItemClick(station)
                Util.hideKeyboard(activity)
            }
        }

        // Both branches set the text color, background and timeline visibility, because a recycled
        // row may still carry the other style.
        if(station.isDirectionStation){
            timeLineView.visibility = View.INVISIBLE
            title.setTextColor(ContextCompat.getColor(activity,R.color.white))
            holder.view.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorAccent))


        } else {
            title.setTextColor(ContextCompat.getColor(activity,R.color.colorAccent))
            holder.view.setBackgroundColor(ContextCompat.getColor(activity,R.color.background_color))
            timeLineView.visibility = View.VISIBLE
        }

    }


   /**
    * Maps each MetroLines value to its line color resource; the when is exhaustive, so a new line
    * value needs a branch here.
    */
   private fun switchDrawableColor(line: MetroLines): Int {
       return when (line) {
           MetroLines.FIRST -> {
               activity.resources.getColor(R.color.first_line_color)
           }
           MetroLines.SECOND -> {
               activity.resources.getColor(R.color.second_line_color)
           }
           MetroLines.THIRD -> {
               activity.resources.getColor(R.color.third_line_color)
           }
       }
   }

    class StationViewHolder(val view: View, val activity: BaseActivity) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Inflates chooser_list_item without attaching it to the parent, since RecyclerView
             * attaches rows itself.
             */
            fun createViewHolder(parent: ViewGroup, activity: BaseActivity): StationViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chooser_list_item, parent, false)
                return StationViewHolder(view,activity)
            }

        }
    }
}
