/*
 * Conductor change handler for moving between screens: views with a shared name morph by bounds,
 * clip and transform, while the rest slides up or fades. The names come from the list constructor.
 * They survive recreation through saveToBundle and restoreFromBundle, which fill a handler made
 * with the no-argument constructor.
 */
package pl.belrador.app.controllers.stamps.list.transition;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.SharedElementTransitionChangeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The android.transition classes used here exist from API 21 on.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StampTransitionHandler extends SharedElementTransitionChangeHandler {

    private final ArrayList<String> sharedElementNames;

    public StampTransitionHandler() {
        super();
        sharedElementNames = new ArrayList<>();
    }

    @Override
    public void configureSharedElements(ViewGroup container, View from, View to, boolean isPush) {
        // Each name is both registered and waited on, so the transition starts only once the view
        // carrying that transition name is ready in the new screen.
        for (String name : sharedElementNames) {
            addSharedElement(name);
            waitOnSharedElementNamed(name);
        }
    }

    @Override
    public Transition getEnterTransition(ViewGroup container, View from, View to, boolean isPush) {

        if (isPush) {
            // Pushing slides the new screen in from the bottom; popping fades the returning one
            // in.
            return new Slide(Gravity.BOTTOM);
        } else {
            return new Fade(Fade.IN);
        }
    }

    @Override
    public Transition getExitTransition(ViewGroup container, View from, View to, boolean isPush) {
        // Both directions fade out.
        return isPush ? new Fade(Fade.OUT) : new Fade(Fade.OUT);
    }

    @Override
    public Transition getSharedElementTransition(ViewGroup container, View from, View to, boolean isPush) {
        return new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeClipBounds())
                .addTransition(new ChangeTransform());
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("CampaignSharedElementTransitionChangeHandler.names");
        if (names != null) {
            // Appends to the list, which starts empty in a handler built with the no-argument
            // constructor; a missing key leaves the list empty.
            sharedElementNames.addAll(names);
        }
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        bundle.putStringArrayList("CampaignSharedElementTransitionChangeHandler.names", sharedElementNames);
    }

    public StampTransitionHandler(List<String> sharedElementNames) {
        super();
        // Copies the caller's list, so later changes to it do not alter this handler.
        this.sharedElementNames = new ArrayList<>(sharedElementNames);
    }
}
