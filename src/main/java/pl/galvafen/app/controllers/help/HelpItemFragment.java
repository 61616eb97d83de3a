/*
 * Shows one help slide. newInstance stores a HelpItem in the fragment arguments, onCreate reads it
 * back, and onCreateView fills an inflated layout with the item's title, description, icon and
 * colours. Through the appintro slide interface, the slide reports the item's background colour
 * and accepts colour changes, applying them to the inner layout once it exists. The icon pulses by
 * scaling up and down without end until onDestroyView cancels the animation.
 */
package pl.galvafen.app.controllers.help;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;

import pl.galvafen.app.utils.PressedEffectDrawable;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public final class HelpItemFragment extends Fragment implements ISlideBackgroundColorHolder {

    /**
     * Stays null until onCreate finds arguments; in a fragment made without newInstance it remains
     * null, and getDefaultBackgroundColor and onCreateView then throw NullPointerException.
     */
    private HelpItem item;
    /**
     * Kept so onDestroyView can cancel the endless animation that onCreateView starts.
     */
    private AnimatorSet pulseAnimator;

    /**
     * Holds the inner LinearLayout found in onCreateView, not the parent passed to it; it is null
     * before the view is created.
     */
    public ViewGroup container;
    public ImageView accentImage;
    public TextView titleText;
    public TextView descriptionText;

    public HelpItemFragment() {
        // Required empty public constructor
    }

    /**
     * The key HELP_ITEM must match the one onCreate reads; passing the item through arguments lets
     * it come back when the system recreates the fragment.
     */
    public static HelpItemFragment newInstance(HelpItem item) {
        HelpItemFragment fragment = new HelpItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("HELP_ITEM", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDefaultBackgroundColor() {
        return item.getBackgroundColor();
    }

    @Override
    public void setBackgroundColor(final int backgroundColor) {
        // A call that arrives before onCreateView has set container changes nothing.
        if (container != null) {
            container.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            item = (HelpItem) args.getSerializable("HELP_ITEM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.coupon_item, container, false);

        LinearLayout layout = view.findViewById(R.id.layout_c_linear_layout_4);

        titleText = view.findViewById(R.id.layout_c_linear_layout_5_color);
        descriptionText = view.findViewById(R.id.layout_c_linear_layout_4_color);
        accentImage = view.findViewById(R.id.layout_c_linear_layout_5);

        // The container parameter shadows the field here, so this. is needed to store the inner
        // layout rather than the parent.
        this.container = layout;

        // apply styles to text views
        Tools.applyPrimaryTextColor(getContext(), new TextView[]{titleText, descriptionText});

        Tools.applyFont(Tools.FontWeight.bold, titleText);
        Tools.applyFont(Tools.FontWeight.light, descriptionText);

        // change assets and set content
        layout.setBackgroundColor(item.getBackgroundColor());
        this.accentImage.setBackground(new PressedEffectDrawable(getContext(),
                item.getIconUrl(),
                ContextCompat.getColor(getActivity(), R.color.colorAccent2),
                ContextCompat.getColor(getActivity(), R.color.colorAccent2)));
        titleText.setText(item.getTitle());
        descriptionText.setText(item.getDescription());
        // Runs after applyPrimaryTextColor, so an item's own colour replaces the default; a null
        // colour leaves the default in place.
        if (item.getTextColor() != null) {
            titleText.setTextColor(item.getTextColor());
            descriptionText.setTextColor(item.getTextColor());
        }

        // At 1000 ms each way with REVERSE repeat, the icon grows by 5% and shrinks back in a
        // 2-second cycle that never ends on its own.
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(this.accentImage, "scaleX", 1.0f, 1.05f);
        scaleDown.setDuration(1000);

        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(this.accentImage, "scaleY", 1.0f, 1.05f);
        scaleDown2.setDuration(1000);

        scaleDown2.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown2.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet scaleDown3 = new AnimatorSet();
        // playTogether starts the X and Y animators at once, so the icon scales evenly in both
        // directions.
        scaleDown3.playTogether(scaleDown, scaleDown2);
        scaleDown3.start();
        pulseAnimator = scaleDown3;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling ends the endless repeats once the views go away, and clearing the field lets
        // the next onCreateView start a fresh set.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
