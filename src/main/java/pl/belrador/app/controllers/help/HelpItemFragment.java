/*
 * Reads a HelpItem from the fragment arguments in onCreate, then builds the slide in onCreateView:
 * it styles and fills the title and text, draws the icon, applies the item's colors and starts an
 * endless pulse on the icon. It reports and accepts the slide background color through the
 * AppIntro color-holder interface. getDefaultBackgroundColor and onCreateView both rely on item,
 * so the fragment has to be created through newInstance.
 */
package pl.belrador.app.controllers.help;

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

import pl.belrador.app.R;
import pl.belrador.app.utils.PressedEffectDrawable;
import pl.belrador.app.utils.UiStyles;

/**
 * Help slide showing an animated icon, a title and a text on the item's background color.
 * Use the {@link HelpItemFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class HelpItemFragment extends Fragment implements ISlideBackgroundColorHolder {
    /**
     * Set in onCreateView and null before the view exists; setBackgroundColor checks for that
     * case.
     */
    public ViewGroup containerView;
    public TextView titleView;
    public TextView contentView;
    public ImageView iconView;

    private HelpItem item;

    public static HelpItemFragment newInstance(HelpItem item) {
        HelpItemFragment fragment = new HelpItemFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putSerializable("HELP_ITEM", item);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getDefaultBackgroundColor() {
        // Reads item, which is only set in onCreate; calling this earlier throws
        // NullPointerException.
        return item.getBackgroundColor();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, item stays null and onCreateView fails the first time it uses it.
        if (getArguments() != null) {
            item = (HelpItem) getArguments().getSerializable("HELP_ITEM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controller_help_item, container, false);
        LinearLayout cont = view.findViewById(R.id.help_conainer);
        this.titleView = view.findViewById(R.id.help_title);
        this.contentView = view.findViewById(R.id.help_content);
        this.iconView = view.findViewById(R.id.help_image);

        containerView = cont;
        // Default text colors are applied first, so the item's own text color, if present, can
        // override them below.
        UiStyles.setPrimaryTextColor(getContext(), titleView, contentView);
        UiStyles.applyFont(UiStyles.FontWeight.bold, titleView);
        UiStyles.applyFont(UiStyles.FontWeight.light, contentView);
        containerView.setBackgroundColor(item.getBackgroundColor());
        iconView.setBackground(new PressedEffectDrawable(this.getContext(), item.getIconUrl(),
                ContextCompat.getColor(getActivity(), R.color.citypark_white),
                ContextCompat.getColor(getActivity(), R.color.citypark_white)));
        titleView.setText(item.getTitle());
        contentView.setText(item.getBody());

        if (item.getTextColor() != null) {
            titleView.setTextColor(item.getTextColor());
            contentView.setTextColor(item.getTextColor());
        }

        // Each axis scales from 1 to 1.05 over 1000 ms and then back, repeating forever, so one
        // full pulse lasts 2 seconds.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this.iconView, "scaleX", 1F, 1.05F);
        scaleXAnim.setDuration(1000);
        scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnim.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this.iconView, "scaleY", 1F, 1.05F);
        scaleYAnim.setDuration(1000);
        scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnim.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        // Played together so both axes stay in step and the icon grows evenly.
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.start();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setBackgroundColor(int colorBackground) {
        // The call is ignored while containerView is null, that is, before onCreateView has run.
        if (containerView != null) {
            containerView.setBackgroundColor(colorBackground);
        }
    }

}
