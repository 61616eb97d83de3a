/*
 * A view state for CardView2 that keeps nothing: saving writes no data, restoring always returns
 * null, and applying leaves the view untouched.
 */
package pl.belrador.app.controllers.card

import android.os.Bundle
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState

class CardViewState : RestorableViewState<CardView2> {
    override fun saveInstanceState(out: Bundle) {}

    override fun restoreInstanceState(In: Bundle?): RestorableViewState<CardView2>? {
        return null
    }

    override fun apply(view: CardView2?, retained: Boolean) {}
}
