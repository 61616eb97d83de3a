/*
 * Conductor change handler that animates a set of named shared elements between two views. Names
 * come from the constructor or from a saved Bundle, and configureSharedElements registers and
 * waits on each one. Entering and leaving views fade in or out the same way for push and pop.
 * Shared elements move with bounds, clip and transform changes together.
 */
package pl.galvafen.app.controllers.category_coupons.list.transition;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.SharedElementTransitionChangeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The android.transition classes used here need API level 21.
 */
@TargetApi(21)
public class CouponShareTransition extends SharedElementTransitionChangeHandler {
	
	private final ArrayList<String> sharedElementNames = new ArrayList<>();
	
	public CouponShareTransition() {
	}
	
	public CouponShareTransition(List<String> sharedElementNames) {
		this.sharedElementNames.addAll(sharedElementNames);
	}
	
	@Override
	public void configureSharedElements(ViewGroup container, View from, View to, boolean isPush) {
		for (String sharedElement : sharedElementNames) {
			addSharedElement(sharedElement);
			// Waiting keeps the change from starting before the view with this name is available.
			waitOnSharedElementNamed(sharedElement);
		}
	}
	
	@Override
	public Transition getEnterTransition(ViewGroup container, View from, View to, boolean isPush) {
		if (isPush) {
			return new Fade(Fade.IN);
		}
		return new Fade(Fade.IN);
	}
	
	@Override
	public Transition getExitTransition(ViewGroup container, View from, View to, boolean isPush) {
		if (isPush) {
			return new Fade(Fade.OUT);
		}
		return new Fade(Fade.OUT);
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
		List<String> savedSharedElementNames = bundle.getStringArrayList("CouponShareAnim.names");
		if (savedSharedElementNames != null) {
			// Restored names are appended, so with the no-argument constructor the list matches
			// the saved one. A bundle without the key adds nothing.
			sharedElementNames.addAll(savedSharedElementNames);
		}
	}
	
	@Override
	public void saveToBundle(Bundle bundle) {
		bundle.putStringArrayList("CouponShareAnim.names", sharedElementNames);
	}
	
}
