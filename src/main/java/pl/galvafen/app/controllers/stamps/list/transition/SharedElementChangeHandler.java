/*
 * Conductor change handler for moving between the stamps list and its detail screen. It carries a
 * list of shared element names, registers and waits on each in configureSharedElements, morphs
 * them with bounds, clip and transform changes, and keeps the names in a Bundle so a recreated
 * handler gets them back.
 */
package pl.galvafen.app.controllers.stamps.list.transition;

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

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class SharedElementChangeHandler extends SharedElementTransitionChangeHandler {

    private final ArrayList<String> sharedElementNames;

    /**
     * Starts with an empty list; when Conductor rebuilds the handler this way, restoreFromBundle
     * fills it.
     */
    public SharedElementChangeHandler() {
        sharedElementNames = new ArrayList<>();
    }

    public SharedElementChangeHandler(List<String> sharedElementNames) {
        // Copies the caller's list, so later changes to it don't affect the transition.
        this.sharedElementNames = new ArrayList<>(sharedElementNames);
    }

    @Override
    public void configureSharedElements(ViewGroup container, View from, View to, boolean isPush) {
        for (String sharedElementName : sharedElementNames) {
            addSharedElement(sharedElementName);
            // Waiting holds the transition until a view with that transition name is ready in the
            // incoming screen.
            waitOnSharedElementNamed(sharedElementName);
        }
    }

    @Override
    public Transition getEnterTransition(ViewGroup container, View from, View to, boolean isPush) {
        // A pushed screen slides in from the bottom; on pop the returning screen fades in.
        if (isPush) {
            return new Slide(Gravity.BOTTOM);
        } else {
            return new Fade(Fade.IN);
        }
    }

    @Override
    public Transition getExitTransition(ViewGroup container, View from, View to, boolean isPush) {
        if (isPush) {
            return new Fade(Fade.OUT);
        } else {
            return new Fade(Fade.OUT);
        }
    }

    @Override
    public Transition getSharedElementTransition(ViewGroup container, View from, View to, boolean isPush) {
        TransitionSet sharedElementTransition = new TransitionSet();
        sharedElementTransition.addTransition(new ChangeBounds());
        sharedElementTransition.addTransition(new ChangeClipBounds());
        sharedElementTransition.addTransition(new ChangeTransform());
        return sharedElementTransition;
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        // The key must match the one in saveToBundle; names are appended to whatever the list
        // already holds.
        ArrayList<String> names = bundle.getStringArrayList("CampaignSharedElementTransitionChangeHandler.names");
        if (names != null) {
            this.sharedElementNames.addAll(names);
        }
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        bundle.putStringArrayList("CampaignSharedElementTransitionChangeHandler.names", sharedElementNames);
    }
}
