/*
 * Accepts every bottom-navigation selection by returning true, so the tapped item shows as
 * selected and nothing else happens.
 */
package pl.galvafen.app.controllers.dashboard

import android.view.MenuItem

import c.d.a.b.b.BottomNavigationView

internal class NavigationItemListener(private val controller: LayoutTController) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean = true
}
