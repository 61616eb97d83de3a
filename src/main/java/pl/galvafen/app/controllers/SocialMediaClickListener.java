/*
 * Debounced click listener that sends a click to ControllerSocialMedia.onSocialClick; the view
 * binding passed in is only stored.
 */
package pl.galvafen.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SocialMediaClickListener extends DebouncingOnClickListener {
	final ControllerSocialMedia_ViewBinding binding;
	final ControllerSocialMedia socialMedia;
	SocialMediaClickListener(ControllerSocialMedia_ViewBinding viewBinding, ControllerSocialMedia controllerSocialMedia) {
		this.binding = viewBinding;
		this.socialMedia = controllerSocialMedia;
	}

	@Override
	public void doClick(View view) {
		socialMedia.onSocialClick();
	}
}
