/*
 * Provides a Conductor/Mosby screen for entering a new card code, either typed in or reached
 * through the QR scanner. onCreateView binds the views with ButterKnife, and onAttach then styles
 * them and wires the touch and click listeners. The submit button checks the field and opens a
 * confirmation dialog. Confirming hands the text to CardPresenter.sendCode, and server results
 * come back as toasts through makeToast.
 */
package pl.belrador.app.controllers.card

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController
import com.tbruyelle.rxpermissions.RxPermissions

import app.controller.ScreenConfig

import app.api2.ApiService
import app.api2.ApiClient
import app.svg.SvgDrawable

import pl.belrador.app.R
import pl.belrador.app.activities.main.MainActivity
import pl.belrador.app.application.ThisApplication
import pl.belrador.app.controllers.ScannerController
import pl.belrador.app.qblib.views.SVGImageView
import pl.belrador.app.start_section.model.config.AppConfig
import pl.belrador.app.start_section.model.menu.Icon
import pl.belrador.app.utils.UiStyles

class CardChangeController : MvpViewStateController<CardView2, CardPresenter, CardViewState>(), CardView2 {

    @BindView(R.id.textInputLayout)
    lateinit var textInputLayout: TextInputLayout

    @BindView(R.id.edit_input)
    lateinit var edit: EditText

    @BindView(R.id.text_affiliation_title)
    lateinit var title: TextView

    @BindView(R.id.constraintLayout)
    lateinit var containerText: ConstraintLayout

    @BindView(R.id.text_affiliation)
    lateinit var description: TextView

    @BindView(R.id.affiliation_image)
    lateinit var image: ImageView

    @BindView(R.id.text_bottom)
    lateinit var bottom: TextView

    @BindView(R.id.input_btn)
    lateinit var btn: AppCompatButton

    @BindView(R.id.view)
    lateinit var divider: View

    @BindView(R.id.topPanel)
    lateinit var topPanel: LinearLayout

    @BindView(R.id.top_panel_title)
    lateinit var topPanelTtile: TextView

    @BindView(R.id.back_arrow)
    lateinit var backArrow: SVGImageView

    /**
     * These are indexes into TextView.compoundDrawables, which Android orders left, top, right,
     * bottom, so index 2 is the right-hand icon.
     */
    private val rightIndex = 2
    private val bottomIndex = 3
    private val topIndex = 1

    /**
     * This casts the hosting activity and is only valid while the controller is attached.
     */
    override fun getContext(): Context {
        return activity as Context
    }

    /**
     * The inflated view covers the whole dialog content, so a tap on any part of it other than the
     * two buttons also dismisses the dialog without sending.
     */
    fun showExitDialog(text: String) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit, null)
        val dialog = AlertDialog.Builder(getContext(), R.style.MyDialogTheme).create()
        val yesButton = view.findViewById<View>(R.id.exit_yes) as AppCompatButton
        val noButton = view.findViewById<View>(R.id.exit_no) as AppCompatButton
        val textView = view.findViewById<View>(R.id.exit_text) as TextView
        textView.text = text
        yesButton.setOnClickListener {
            dialog.dismiss()
            // The code sent is read from the field at the moment of confirmation, not when the
            // dialog opened.
            presenterOf(this).sendCode(edit.text.toString())
        }
        noButton.setOnClickListener {
            dialog.dismiss()
        }
        view.setOnClickListener {
            dialog.dismiss()
        }
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView, noButton, yesButton)
        dialog.setView(view)
        dialog.show()

    }

    /**
     * Each new presenter gets its own Retrofit service instance from ApiClient.
     */
    override fun createPresenter(): CardPresenter {
        val apiInterface: ApiService = ApiClient.createService(ApiService::class.java)
        return CardPresenter(apiInterface)
    }

    override fun createViewState(): CardViewState {
        return CardViewState()
    }

    /**
     * No state is saved or restored, so after recreation the screen starts blank apart from
     * whatever the views themselves keep.
     */
    override fun onViewStateInstanceRestored(viewStateRestored: Boolean) {}

    override fun onNewViewStateInstance() {}

    /**
     * All styling and listener setup runs on every attach, so each reattach sets the listeners
     * again instead of stacking them.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        val appSettings = ThisApplication.getSettings()
        val appInfo = appSettings.appInfo

        UiStyles.setPrimaryTextColor(applicationContext, btn)
        UiStyles.setScaledTextSize(applicationContext, 1.1f, btn)
        UiStyles.setScaledTextSize(applicationContext, 2f, edit)
        UiStyles.applyFont(UiStyles.FontWeight.light, description)

        UiStyles.setScaledTextSize(getContext(), 1.8f, title)
        UiStyles.setScaledTextSize(getContext(), 1.0f, description)
        UiStyles.setScaledTextSize(getContext(), 0.95f, bottom)

        UiStyles.applyFont(UiStyles.FontWeight.bold, title, title, edit, btn, bottom)


        UiStyles.setPrimaryTextColor(getContext(), title, description, topPanelTtile, btn, description, title)

        UiStyles.applyFont(UiStyles.FontWeight.regular, topPanelTtile)
        UiStyles.applyFont(UiStyles.FontWeight.light, description, bottom)
        containerText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.citypark_orange))

        topPanelTtile.setTextColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor))
        // This call runs after the primaryColor one, so the title keeps alternativeColor.
        topPanelTtile.setTextColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor))
        // A tap on the right-hand drawable of the input opens the QR scanner once camera access is granted
        edit.setOnTouchListener(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && event.rawX >= edit.right - edit.compoundDrawables[rightIndex].bounds.width()) {
                // RxPermissions shows the system prompt only if camera access is not already
                // granted; a denial or an error does nothing.
                val rxPermissions = RxPermissions(activity!!)
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe({ granted ->
                            if (granted) {
                                // The keyboard is hidden first so that it does not stay open over
                                // the scanner screen.
                                val view = activity!!.currentFocus
                                if (view != null) {
                                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                                }
                                (activity as MainActivity).openScreen(ScreenConfig(ScannerController(), "ControllerQrScan", true, true))
                            }
                        }, { })

            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // cursor placement normally.
            false
        })

        // Only modules with idModule 20 supply the header image; if several match, the last one
        // with an icon file wins.
        for (module in appInfo.modules) {
            val idModule = module.idModule
            if (idModule == 20) {
                val icon = AppConfig.getIconFile(module.name)

                if (icon != null) {
                    val im = SvgDrawable(icon.absolutePath).getDrawable(getContext())!!
                    // SRC_IN keeps the SVG's shape but paints all of it white.
                    im.setColorFilter(ContextCompat.getColor(getContext(), R.color.citypark_white), PorterDuff.Mode.SRC_IN)
                    image.setImageDrawable(im)
                }
            }
        }

        UiStyles.setFileBackground(applicationContext, backArrow, AppConfig.getIconFile(Icon.i_arrow_left));
        topPanelTtile.setOnClickListener {
            activity!!.onBackPressed()
        }
        backArrow.setOnClickListener {
            activity!!.onBackPressed()
        }

        // The check rejects only an empty field, so a value made only of spaces still opens the
        // dialog.
        btn.setOnClickListener {
            Log.e("Żop", "1")
            if (edit.text != null && !edit.text.toString().equals("")) {
                // The error is cleared first so that a message left by an earlier empty submit
                // disappears.
                textInputLayout.error = null
                val text = getContext().getString(R.string.change_card_text)
                showExitDialog(text)
            } else
                textInputLayout.error = "Uzupełnij pole!"
        }
    }

    companion object {

        /**
         * This lets the dialog's click lambda reach the presenter through the controller.
         */
        fun presenterOf(controller: CardChangeController): CardPresenter {
            return controller.getPresenter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view : View = inflater.inflate(R.layout.fragment_card_change, container, false)
        // The @BindView fields are only usable after this bind, which is why onAttach can safely
        // touch them.
        ButterKnife.bind(this, view)
        return view

    }

    /**
     * runOnUiThread lets this be called from any thread, but it needs an attached activity, or the
     * !! throws.
     */
    override fun makeToast(text: String) {
        activity!!.runOnUiThread {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show()
        }
    }


}
