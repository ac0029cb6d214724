/*
 * A compound view that inflates a timeline segment layout into itself and switches which line
 * pieces and the circle marker are visible to draw one stop on a timeline. resetView gives a
 * middle stop that shows only the central line. The departure setter shows just the end line piece
 * plus the circle, and the arrival setter shows just the start line piece plus the circle. Callers
 * reusing a view should call resetView first, because setFirstStationView and setlastStationView
 * leave the circle's visibility unchanged.
 */
package metro.amateurapps.com.cairometro.views.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import metro.amateurapps.com.cairometro.R

class TimeLineView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot set to true, the layout's children are added directly to this
     * ConstraintLayout, which lets the findViewById calls below find them on this view.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.timeline_view, this, true)
    }




    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        super.onLayout(changed, this.left, this.top, this.right, this.bottom)
    }

    /**
     * Gives all three line pieces the same colour, whichever of them are currently visible.
     */
    fun setlineColor(color: Int) {
        findViewById<View>(R.id.line_view).setBackgroundColor(color);
        findViewById<View>(R.id.start_line_view).setBackgroundColor(color);
        findViewById<View>(R.id.end_line_view).setBackgroundColor(color);
    }

    fun setDepartureStationView(){
        setFirstStationView()
        val circleImageView = findViewById<ImageView>(R.id.circleWithImage)
        circleImageView.visibility = View.VISIBLE
    }

    fun setArrivalStationView(){
        setlastStationView()
        val circleImageView = findViewById<ImageView>(R.id.circleWithImage)
        circleImageView.visibility = View.VISIBLE
    }

    fun resetView(){
        findViewById<View>(R.id.start_line_view).visibility = View.GONE;
        findViewById<View>(R.id.line_view).visibility = View.VISIBLE;
        findViewById<View>(R.id.end_line_view).visibility = View.GONE;
        val circleImageView = findViewById<ImageView>(R.id.circleWithImage)
        circleImageView.visibility = View.GONE
    }

    fun setFirstStationView() {
        findViewById<View>(R.id.start_line_view).visibility = View.GONE;
        findViewById<View>(R.id.line_view).visibility = View.GONE;
        findViewById<View>(R.id.end_line_view).visibility = View.VISIBLE;
    }

    fun setlastStationView() {
        findViewById<View>(R.id.start_line_view).visibility = View.VISIBLE;
        findViewById<View>(R.id.line_view).visibility = View.GONE;
        findViewById<View>(R.id.end_line_view).visibility = View.GONE;
    }
}
