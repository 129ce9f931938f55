/*
 * A centered text view that flips between a selected and an unselected look on each click by
 * swapping its background drawable and text color. The four style properties repaint only when
 * they belong to the current state, so a new unselected background set while checked is stored and
 * first shown at the next toggle back.
 */
package app.plant.identification.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import app.plant.identification.R

class SelectWeekView constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var selectBackground: Drawable? = context.getDrawable(R.drawable.bg_week_selected)
        set(value) {
            field = value
            if (isChecked) {
                background = value
            }
        }
    var unselectBackground: Drawable? = context.getDrawable(R.drawable.bg_week_unselected)
        set(value) {
            field = value
            if (!isChecked) {
                background = value
            }
        }
    var selectTextColor: Int = Color.WHITE
        set(value) {
            field = value
            if (isChecked) {
                setTextColor(value)
            }
        }
    var unselectTextColor: Int = Color.parseColor("#FF666666")
        set(value) {
            field = value
            if (!isChecked) {
                setTextColor(value)
            }
        }

    var isChecked: Boolean = false
        set(value) {
            // Returning early on an unchanged value skips a redundant repaint of color and
            // background.
            if (field == value) return
            field = value
            setTextColor(if (value) selectTextColor else unselectTextColor)
            background = if (value) selectBackground else unselectBackground
        }

    init {
        setOnClickListener { isChecked = !isChecked }
        gravity = Gravity.CENTER
        // The init block applies the initial unchecked look itself, because the isChecked setter
        // does not run for its initial value.
        setTextColor(if (isChecked) selectTextColor else unselectTextColor)
        background = if (isChecked) selectBackground else unselectBackground
    }
}
