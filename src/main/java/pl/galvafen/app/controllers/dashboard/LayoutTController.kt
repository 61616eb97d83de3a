/*
 * Builds a dashboard screen with a bottom navigation bar filled from the app config's modules,
 * each with a title and an optional SVG icon, plus a child router hosted in the container frame.
 * initContent calls initViews, which relies on the view fields being bound already. The modules
 * list mirrors the order of the menu items, so the navigation index stored in the session can pick
 * the item selected at start.
 */
package pl.galvafen.app.controllers.dashboard

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import b.h.a.ContextCompat

import butterknife.BindView

import c.d.a.b.b.BottomNavigationView

import com.bluelinelabs.conductor.Router

import app.startup.App
import app.svg.SvgDrawable
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController
import pl.galvafen.app.start_section.b.a.ModuleConfig
import pl.galvafen.app.start_section.config.AppConfig
import pl.galvafen.app.utils.SessionManager
import pl.galvafen.app.utils.Tools
import pl.belrador.app.R

class LayoutTController : DashboardMenuController() {

    override fun getLayoutId(): Int = R.layout.news_item_dashboard

    @BindView(R.id.order_amount_text)
    lateinit var navigationTitle: AppCompatTextView

    @BindView(R.id.menu_item_6_text)
    lateinit var constraintLayout: ConstraintLayout

    @BindView(R.id.campaign_image_view)
    lateinit var bottomNavigation: BottomNavigationView

    @BindView(R.id.customPanel)
    lateinit var container: FrameLayout

    /**
     * Holds the modules in the same order as the menu items added, so a position in this list
     * matches a shown item.
     */
    private val modules = ArrayList<ModuleConfig>()
    lateinit var router: Router

    fun initViews() {
        val regular = Tools.FontWeight.regular
        Tools.applyFont(regular, navigationTitle)
        Tools.scaleTextSize(context, 1.5f, navigationTitle)

        bottomNavigation.menu.clear()
        bottomNavigation.labelVisibilityMode = 1
        val appInfo: AppConfig = App.getSettings().getAppConfig()
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)  // checked
        )

        // Colors pair by index with the states above: gray for unchecked items and white for
        // checked ones.
        val colors = intArrayOf(
            ContextCompat.getColor(activity!!, R.color.citypark_gray),
            ContextCompat.getColor(activity!!, R.color.citypark_white)
        )

        bottomNavigation.itemTextColor = ColorStateList(states, colors)
        bottomNavigation.itemIconTintList = ColorStateList(states, colors)

        // Serves as the menu order and as the cap: it starts at 1 and the loop stops when it
        // reaches 6. With eight modules, items get orders 1 to 5 and the sixth module ends the
        // loop.
        var idx = 1

        for (module in appInfo.modules) {
            if (idx == 6)
                break
            var icon: Drawable

            // The item id is the module's idModule, which is also the value used later to select
            // it.
            val moduleItem = bottomNavigation.menu.add(
                Menu.NONE,
                module.idModule,
                idx++,
                Tools.getModuleTitle(module)
            )

            val svg = AppConfig.getIconFileByName(module.name)
            // A module with no icon file is still added, just without an icon.
            if (svg != null) {
                icon = SvgDrawable(svg.absolutePath).getDrawable(context)
                moduleItem.icon = icon
            }
            moduleItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            moduleItem.isEnabled = true

            modules.add(module)
        }

        // The child router is created before the selection listener is set and before an item is
        // selected.
        router = getChildRouter(container)

        // The listener accepts every selection by returning true.
        bottomNavigation.setOnNavigationItemSelectedListener(NavigationItemListener(this))

        val navigationModule =
            SessionManager.getInstance(applicationContext).getNavigationModule(applicationContext)
        // The stored navigation module is an index into all modules, not only the five shown; an
        // index beyond the shown modules falls back to the first one.
        val moduleConfig = modules.getOrElse(navigationModule) { modules[0] }
        // If no module was added, modules[0] above throws an IndexOutOfBoundsException.
        bottomNavigation.selectedItemId = moduleConfig.idModule
    }

    /**
     * All setup happens in initViews, so it repeats each time this override is called.
     */
    override fun initContent() {
        initViews()
    }
}
