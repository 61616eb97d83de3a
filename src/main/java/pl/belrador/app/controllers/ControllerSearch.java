/*
 * Runs a search screen built around the soft keyboard and a clearable text field. onAttach walks
 * the whole view tree so that touching anything except an edit text hides the keyboard. It then
 * adds a reset icon at the field's end that clears the text when tapped, registers a
 * SearchTextWatcher with this controller and that icon, and forces the keyboard open. The back
 * arrow, detach and destroy each hide the keyboard again. The items list is created on first
 * attach and kept across later attaches.
 */
package pl.belrador.app.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.annotation.ActivityConfig;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.common.BaseController;

/**
 * The type Search screen.
 */
@ActivityConfig(screenName = "Search", value = R.layout.fragment_search)
public class ControllerSearch extends BaseController {

    @BindView(R.id.layout_search_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_search_back_arrow)
    protected ImageView backArrow;
    @BindView(R.id.layout_search_edit_text)
    protected EditText editText;
    /**
     * Null until the first onAttach, so clearItems must not run before it.
     */
    private List<Object> items;
    /**
     * Read on attach: a non-empty query shows the reset icon straight away.
     */
    String query = "";

    /**
     * Instantiates a new Search screen.
     */
    public ControllerSearch() {
        super();
    }

    /**
     * Recurses depth-first through every child. Each non-EditText view gets a listener that hides
     * the keyboard and returns false so the touch still reaches the view, replacing any touch
     * listener it had. Edit texts are skipped so tapping them does not close the keyboard.
     */
    private void attachHideKeyboardListener(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard();
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachHideKeyboardListener(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    final void clearItems() {
        items.clear();
    }

    private void hideKeyboard() {
        // Hide the keyboard only if some view has focus:
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            // Uses the focused view's window token; the controller must still have an activity.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        attachHideKeyboardListener(view);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Setup text field to let user delete text with X:
        final Drawable reset_icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_close_black_24dp);
        // Bounds must be set explicitly because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws using the drawable's current bounds.
        reset_icon.setBounds(0, 0, reset_icon.getIntrinsicWidth(), reset_icon.getIntrinsicHeight());

        if (query.length() > 0) {
            editText.setCompoundDrawables(null, null, reset_icon, null); // show reset icon when a query is already set
        }
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Detect user touch on the reset icon and allow controlled clear:
                if (editText.getCompoundDrawables()[2] != null && event.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width())) {
                    editText.setText(""); // reset text
                }
            }
            // Returning false leaves normal edit text handling, such as cursor placement, in
            // place.
            return false;
        });
        editText.addTextChangedListener(new SearchTextWatcher(this, reset_icon));
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.layout_search_back_arrow)
    public void onBackArrowClick() {
        hideKeyboard();
        // The keyboard is hidden before navigating back so it does not stay open over the previous
        // screen.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        recyclerView = null;
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        hideKeyboard();
    }
}
