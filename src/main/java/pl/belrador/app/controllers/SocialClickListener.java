/*
 * Forwards each click that passes ButterKnife's debouncing to the social media controller's
 * onSocialClick, so taps arriving before the debounce resets are dropped.
 */
package pl.belrador.app.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Basic click listener that calls media.onSocialClick()
 */
class SocialClickListener extends DebouncingOnClickListener {
    final ControllerSocialMedia_ViewBinding binding;
    final ControllerSocialMedia media;

    SocialClickListener(ControllerSocialMedia_ViewBinding binding, ControllerSocialMedia media) {
        this.binding = binding;
        this.media = media;
    }

    @Override
    public void doClick(View view) {
        media.onSocialClick();
    }
}
