/*
 * Gives the callbacks a view contract for resource access and toast messages.
 */
package pl.belrador.app.controllers.card

import android.content.Context

import com.hannesdorfmann.mosby3.mvp.MvpView

interface CardView2 : MvpView {
    fun getContext(): Context
    fun makeToast(text: String)
}
