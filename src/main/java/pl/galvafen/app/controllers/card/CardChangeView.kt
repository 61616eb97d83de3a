/*
 * Lets callbacks reach a Context and show toast messages without depending on the concrete screen.
 */
package pl.galvafen.app.controllers.card

import android.content.Context

import com.hannesdorfmann.mosby3.mvp.MvpView

interface CardChangeView : MvpView {
    val context: Context
    fun makeToast(message: String?)
}
