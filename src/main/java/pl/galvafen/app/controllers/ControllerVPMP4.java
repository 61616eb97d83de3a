/*
 * Shows one video item in a VideoView with a play/pause button over a tinted background. onAttach
 * registers on the default EventBus, builds the fade-in and fade-out animations, records playback
 * completion, and picks a source. The source is the item's URL when a network is active, or a
 * local MP4 file otherwise. A tap resizes the video once, pauses the app's audio service and
 * starts the video while fading the button and background out. A tap on a playing video pauses it.
 * An EmptyTag event pauses the video and fades the controls back in. setItem must be called before
 * onAttach, which reads item's URL.
 */
package pl.galvafen.app.controllers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import app.controller.EmptyTag;
import app.ui.annotation.ActivityConfig;
import app.storage.FileStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.core.BaseController;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

@ActivityConfig(value = R.layout.history_item)
public class ControllerVPMP4 extends BaseController {

    /**
     * One-shot flag: resizeVideo changes the layout only on its first call and then clears this
     * flag.
     */
    private boolean needsResize = true;

    @BindView(R.id.notifications_image)
    protected View content;

    @BindView(R.id.price)
    protected ImageView bg;

    @BindView(2131297215)
    protected VideoView videoView;

    @BindView(R.id.quiz_text_title)
    protected ImageButton imageButton;

    private AlphaAnimation fadeIn, fadeOut;

    private DetailItem item;

    boolean paused;
    boolean canClick = true;
    /**
     * Set by the completion listener and read by playVideo, so a replay after the end starts from
     * position 0.
     */
    private boolean completed;

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);

        Vpmp4AnimationListener listener = new Vpmp4AnimationListener(this);
        bg.setBackgroundColor(Tools.getRoleColor(view.getContext(), Tools.ColorRole.alternativeColor));
        Tools.setFileBackground(view.getContext(), imageButton, AppConfig.getIconFile(IconType.i_video_play));

        // fade in start
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(listener);
        // fade in end

        // fade out start
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        // The offset delays the fade-out by 500 ms, so it ends 1000 ms after it is started.
        fadeOut.setStartOffset(500);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(listener);
        // fade out end

        videoView.setOnCompletionListener(mp -> completed = true);

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as online, so the remote URL is used even
        // before the connection is fully up.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            videoView.setVideoPath(item.getUrl());
        } else {
            // The local file name is the text after the last '/': "a/b/clip.mp4" gives "clip.mp4".
            // A URL with no '/' gives index 0, so the whole URL is used as the name.
            videoView.setVideoPath(FileStorage.peekInstance().getFile(item.getUrl().substring(item.getUrl().lastIndexOf('/') + 1), FileStorage.MediaFolder.MP4).getAbsolutePath());
        }
    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);

        // Pausing on detach keeps the video from playing on after the screen is gone.
        if (videoView.isPlaying()) {
            videoView.pause();
        }

        super.onDetach(view);
    }

    @OnClick(R.id.quiz_text_title)
    public void onPlayButtonClick() {
        if (!canClick) {
            return;
        }

        canClick = false;

        if (!paused) {

            canClick = false;
            // A tap on a playing video pauses it and makes the button clickable again.
            if (videoView.isPlaying()) {
                videoView.pause();
                canClick = true;
            } else {
                // Resizing comes before playVideo so the first frames use the new size. The
                // fade-out then hides the button and background over the video.
                resizeVideo();
                playVideo();

                imageButton.startAnimation(fadeOut);
                bg.startAnimation(fadeOut);
            }
        } else {
            // Pausing here fades the button and background back in, the reverse of starting
            // playback.
            videoView.pause();
            imageButton.startAnimation(fadeIn);
            bg.startAnimation(fadeIn);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Scales the video view to the content height, keeping its aspect ratio.
     */
    public void resizeVideo() {
        if (needsResize) {

            int height = content.getHeight();
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            // Keeps the current width-to-height ratio. For example, params of 160x90 give a ratio
            // of about 1.778, and a content height of 540 then gives a width of 960. It assumes
            // the layout params hold explicit pixel sizes.
            float ratio = params.width / (float) params.height;

            params.width = (int) (height * ratio);
            params.height = height;
            videoView.setLayoutParams(params);

            needsResize = false;
        }
    }

    public void playVideo() {
        ((MainActivity) getActivity()).getBoundService().pause();
        if (!completed) {
            videoView.start();
        } else {
            videoView.seekTo(0);
            videoView.start();
            completed = false;
        }
    }

    @Subscribe
    public void onEvent(EmptyTag o) {
        // Does nothing when the video is not playing, so a stray event leaves the controls as they
        // are.
        if (videoView.isPlaying()) {
            videoView.pause();
            imageButton.startAnimation(fadeIn);
            bg.startAnimation(fadeIn);
        }
    }

    public void setItem(DetailItem item) {
        this.item = item;
    }
}
