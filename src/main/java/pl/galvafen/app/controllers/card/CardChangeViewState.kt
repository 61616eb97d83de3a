/*
 * Keeps no view state: saving writes nothing to the bundle, restoring returns null, and applying
 * leaves the view as it is.
 */
package pl.galvafen.app.controllers.card

import android.os.Bundle

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState

class CardChangeViewState : RestorableViewState<CardChangeView?> {

    override fun saveInstanceState(out: Bundle) {
    }

    override fun restoreInstanceState(`in`: Bundle?): RestorableViewState<CardChangeView?>? {
        return null
    }

    override fun apply(view: CardChangeView, retained: Boolean) {
    }
}
