/*
 * Sets up a Conductor shared-element change between two controllers. Views whose transition names
 * are in the stored list animate their bounds, clipping and transform, while the incoming view
 * fades in and the outgoing view fades out. The names are registered and waited on when the change
 * is configured. They are also saved to and restored from a Bundle, so the handler can be rebuilt
 * through its no-argument constructor.
 */
package pl.belrador.app.controllers.category_coupons.list.transitions;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.SharedElementTransitionChangeHandler;

import java.util.ArrayList;
import java.util.List;

@TargetApi(21)
public class CouponShareAnim extends SharedElementTransitionChangeHandler {

    private static final String KEY_WAIT_FOR_TRANSITION_NAMES = "CouponShareAnim.names";

    private final ArrayList<String> names;

    public CouponShareAnim() {
        names = new ArrayList<>();
    }

    public CouponShareAnim(List<String> names) {
        // Copies the caller's list, so later changes to that list do not affect this handler.
        this.names = new ArrayList<>(names);
    }

    @Override
    public void configureSharedElements(ViewGroup queue, View from, View to, boolean isPush) {
        // Each name is both added as a shared element and waited on, so the transition is held
        // until a view with that name is present.
        for (String s : names) {
            addSharedElement(s);
            waitOnSharedElementNamed(s);
        }
    }

    @Override
    public Transition getEnterTransition(ViewGroup queue, View from, View to, boolean isPush) {
        // Push and pop give the entering view the same fade-in.
        if (isPush)
            return new Fade(Visibility.MODE_IN);
        else
            return new Fade(Visibility.MODE_IN);
    }

    @Override
    public Transition getExitTransition(ViewGroup queue, View from, View to, boolean isPush) {
        if (isPush)
            return new Fade(Visibility.MODE_OUT);
        else
            return new Fade(Visibility.MODE_OUT);
    }

    @Override
    public Transition getSharedElementTransition(ViewGroup queue, View from, View to, boolean isPush) {
        // Shared views animate size and position, clip bounds and scale or rotation together as
        // one set.
        return new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeClipBounds())
                .addTransition(new ChangeTransform());
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        ArrayList<String> restoredNames = bundle.getStringArrayList(KEY_WAIT_FOR_TRANSITION_NAMES);
        // A missing entry leaves the list unchanged. Otherwise the restored names are appended, so
        // a handler built with the no-argument constructor ends up with exactly the saved list.
        if (restoredNames != null) {
            names.addAll(restoredNames);
        }
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        bundle.putStringArrayList(KEY_WAIT_FOR_TRANSITION_NAMES, names);
    }
}
