/*
 * Shows one audio item and a single play/pause button that drives the playback service owned by
 * MainActivity. onAttach registers on the default EventBus, tints the background and sets the play
 * icon; onDetach unregisters and pauses playback unless Tools.isEnabled() is true. A tap goes
 * through onPlayButtonClick, which uses the canClick and playing fields to toggle between opening
 * the item's media and pausing the service. An EmptyTag event pauses playback the same way a tap
 * does. setItem must be called before the first tap, because a tap that starts playback reads
 * item's URL.
 */
package pl.galvafen.app.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.controller.EmptyTag;
import app.ui.annotation.ActivityConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

@ActivityConfig(value = R.layout.gallery_image_zoom)
public class ControllerVPMP3 extends BaseController {

    @BindView(R.id.notifications_image)
    protected View content;

    @BindView(R.id.price)
    protected ImageView bg;

    @BindView(R.id.quiz_text_title)
    protected ImageButton imageButton;

    private AlphaAnimation fadeIn, fadeOut;

    private DetailItem item;

    /**
     * Local toggle of whether this screen started playback; it is flipped by taps and by EmptyTag
     * events, not read back from the service.
     */
    boolean playing;
    /**
     * Re-entry guard: set false at the start of a tap and set true again on each path that
     * finishes the tap.
     */
    boolean canClick = true;

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registration must be matched by the unregister in onDetach; otherwise the bus keeps
        // delivering EmptyTag events to a detached controller.
        EventBus.getDefault().register(this);

        // Both fades share this one listener, so it receives the callbacks of both animations.
        Vpmp3AnimationListener listener = new Vpmp3AnimationListener(this);
        bg.setBackgroundColor(Tools.getRoleColor(view.getContext(), Tools.ColorRole.alternativeColor));
        Tools.setFileBackground(view.getContext(), imageButton, AppConfig.getIconFile(IconType.i_audio_play));

        // Goes from transparent to opaque over 500 ms, and fillAfter keeps the final alpha once it
        // ends.
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(listener);
        // fade in end

        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        // The offset delays the start by 500 ms, so the fade to transparent ends 1000 ms after
        // startAnimation is called.
        fadeOut.setStartOffset(500);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(listener);
        // fade out end
    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);

        // Pausing is skipped when Tools.isEnabled() is true, so playback can continue after this
        // screen detaches in that mode.
        if (((MainActivity) getActivity()).getBoundService().isPlaying() && !Tools.isEnabled()) {
            ((MainActivity) getActivity()).getBoundService().pause();
        }

        super.onDetach(view);
    }

    @OnClick(R.id.quiz_text_title)
    public void onPlayButtonClick() {
        // When the Tools flag is on, a tap only pauses a running service and turns the flag off.
        // It returns before the toggle logic, leaving playing and canClick unchanged.
        if (Tools.isEnabled()) {
            if (((MainActivity) getActivity()).getBoundService().isPlaying()) {
                ((MainActivity) getActivity()).getBoundService().pause();
            }
            Tools.setEnabled(false);
            return;
        }

        if (!canClick) {
            return;
        }

        canClick = false;

        // Trace: with playing false and the service idle, the tap opens item's URL and playing
        // becomes true. The next tap takes the else branch, pauses the service, and playing goes
        // back to false.
        if (!playing) {

            canClick = false;
            // If the service is already playing, this tap only pauses it and then re-enables
            // clicking.
            if (((MainActivity) getActivity()).getBoundService().isPlaying()) {
                ((MainActivity) getActivity()).getBoundService().pause();
                canClick = true;
            } else {
                // item must already be set through setItem, or this dereference fails.
                Tools.openOrDownloadMedia(item.getUrl(), getActivity());

                playing = !playing;
                canClick = true;
            }
        } else {
            ((MainActivity) getActivity()).getBoundService().pause();
            playing = !playing;
            canClick = true;
        }
    }

    @Subscribe
    public void onEvent(EmptyTag o) {
        if (((MainActivity) getActivity()).getBoundService().isPlaying() && !Tools.isEnabled()) {
            ((MainActivity) getActivity()).getBoundService().pause();
            playing = !playing;
            canClick = true;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void setItem(DetailItem item) {
        this.item = item;
    }
}
