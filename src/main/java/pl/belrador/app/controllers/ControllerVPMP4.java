/*
 * Video item page: a VideoView under a play button and tinted background, with fade animations
 * that hide or show that overlay. onAttach picks the source, streaming newsItem's URL when a
 * network is connected or connecting and otherwise opening a same-named file from local MP4
 * storage, so setNewsItem must run before attach. A tap sizes the video once, releases the
 * activity's player service and starts the video; an EmptyTag event or a tap while playing pauses
 * it and fades the overlay back in. The completed flag makes the next start rewind to the
 * beginning.
 */
package pl.belrador.app.controllers;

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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.controller.EmptyTag;
import app.ui.annotation.ActivityConfig;
import app.storage.FileStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

@ActivityConfig(R.layout.fragment_vp_mp4)
public class ControllerVPMP4 extends BaseController{

    @BindView(R.id.mp4_content)
    protected View content;
    @BindView(R.id.nutkibg)
    protected ImageView bg;
    @BindView(R.id.video)
    protected VideoView videoView;
    @BindView(R.id.playButton)
    protected ImageButton imageButton;

    boolean playing;
    /**
     * Set by the completion listener when playback reaches its end; startVideo reads it to rewind
     * and then clears it.
     */
    private boolean completed;

    private NewsDetailItem newsItem;

    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;

    /**
     * True while the one-time resize in adjustVideoSize is still pending.
     */
    private boolean sizeAdjusted = true;
    boolean clickable = true;
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);

        VPMP4AnimationListener animationListener = new VPMP4AnimationListener(ControllerVPMP4.this);

        bg.setBackgroundColor(UiStyles.getColor(view.getContext(), UiStyles.ColorRole.alternativeColor));
        UiStyles.setFileBackground(view.getContext(), imageButton, AppConfig.getIconFile(Icon.i_video_play));
        fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(animationListener);

        fadeOut = new AlphaAnimation(1,0);
        fadeOut.setDuration(500);
        // Fade-out starts after 500 ms and runs 500 ms, so the overlay is gone one second after
        // the tap; fillAfter holds alpha 0 afterwards.
        fadeOut.setStartOffset(500);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(animationListener);
        videoView.setOnCompletionListener((mp)->{
            completed = true;
        });
        ConnectivityManager connMgr = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            videoView.setVideoPath(newsItem.getUrl());

        }else {
            // Offline, the file name is the URL text after its last '/', e.g. a URL ending in
            // "/media/clip.mp4" gives "clip.mp4"; with no '/', lastIndexOf returns -1 and the
            // whole URL is used.
            videoView.setVideoPath(FileStorage.peekInstance().getFile(
                    newsItem.getUrl().substring(newsItem.getUrl().lastIndexOf('/') + 1), FileStorage.MediaFolder.MP4)
                    .getAbsolutePath());
        }
    }


    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().unregister(this);
        if(videoView.isPlaying()){
            videoView.pause();
        }
        super.onDetach(view);
    }
    @Subscribe
    public void onEvent(EmptyTag ev){
        // Only a video that is actually playing is paused, and the overlay fades back in so the
        // play button shows again.
        if(videoView.isPlaying()){
            videoView.pause();
            imageButton.startAnimation(fadeIn);
            bg.startAnimation(fadeIn);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @OnClick(R.id.playButton)
    public void onPlayButtonClick() {
        // Taps are dropped while clickable is false, and each accepted tap sets it to false;
        // nothing in this method sets it back.
        if (!clickable) return;
        clickable = false;
        if (!playing) {
            clickable = false;
            // If the view is already playing, this tap only pauses it and leaves the overlay as it
            // is.
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                adjustVideoSize();
                startVideo();
                imageButton.startAnimation(fadeOut);
                bg.startAnimation(fadeOut);
            }
        } else {
            videoView.pause();
            imageButton.startAnimation(fadeIn);
            bg.startAnimation(fadeIn);
        }
    }

    public void adjustVideoSize(){
        if(sizeAdjusted) {
            // Example: content 600 px high and a 1280×720 video view give 600 × 1.777… = 1066.67,
            // stored as width 1066 and height 600, so the video fills the content height at the
            // view's aspect ratio.
            int myHeight = content.getHeight();
            ViewGroup.LayoutParams params = videoView.getLayoutParams();

            float myWidth;
            int fullWidth = params.width > 0 ? params.width : videoView.getWidth();
            int fullHeight = params.height > 0 ? params.height : videoView.getHeight();
            // the width/height ratio is taken as a fraction; match/wrap values use the laid-out size
            myWidth = ((float) myHeight * ((float) fullWidth / fullHeight));


            params.width = (int) myWidth;

            params.height = myHeight;

            videoView.setLayoutParams(params);
            sizeAdjusted = false;
        }
    }
    /**
     * Releases the activity's player service first, so audio from another page does not play over
     * the video. After a completed run, seekTo(0) rewinds before start; otherwise start resumes
     * from the paused position.
     */
    public void startVideo(){
        ((MainActivity)getActivity()).getPlayerService().release();
        if(!completed){
            videoView.start();
        }else{
            videoView.seekTo(0);
            videoView.start();
            completed = false;
        }
    }

    public void setNewsItem(NewsDetailItem newsItem) {
        this.newsItem = newsItem;
    }
}
