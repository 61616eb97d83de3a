/*
 * Audio item page: a play button over a tinted background that starts the news item's URL through
 * UiStyles.openMediaSource and stops audio through the activity's player service. The playing flag
 * tracks whether this page started audio, and canClick blocks re-entry while a tap is handled. An
 * EmptyTag event on EventBus can release playback from outside; registration happens in onAttach
 * and is undone in onDetach. setNewsItem must run before a tap can start playback, since the URL
 * is read from newsItem.
 */
package pl.belrador.app.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.controller.EmptyTag;
import app.ui.annotation.ActivityConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.common.BaseController;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

@ActivityConfig(R.layout.fragment_vp_mp3)
public class ControllerVPMP3 extends BaseController{

    @BindView(R.id.mp4_content)
    protected View content;
    @BindView(R.id.nutkibg)
    protected ImageView bg;
    @BindView(R.id.playButton)
    protected ImageButton imageButton;

    /**
     * True after this page opened its audio; each start or stop flips it, so it must stay in step
     * with the service or the next tap takes the wrong branch.
     */
    boolean playing;

    private NewsDetailItem newsItem;

    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;


    boolean canClick = true;
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);

        VPMP3AnimationListener animationListener = new VPMP3AnimationListener(ControllerVPMP3.this);

        bg.setBackgroundColor(UiStyles.getColor(view.getContext(), UiStyles.ColorRole.alternativeColor));
        UiStyles.setFileBackground(view.getContext(), imageButton, AppConfig.getIconFile(Icon.i_audio_play));
        fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(animationListener);

        fadeOut = new AlphaAnimation(1,0);
        fadeOut.setDuration(500);
        // The fade-out waits 500 ms, then runs 500 ms, so it ends one second after it starts;
        // fillAfter keeps the final alpha instead of snapping back.
        fadeOut.setStartOffset(500);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(animationListener);

    }

    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().unregister(this);
        // Audio is released on leaving the page only while the UiStyles flag is off; otherwise it
        // keeps playing.
        if(((MainActivity)getActivity()).getPlayerService().isPlaying() && !UiStyles.getEnabled()){
            ((MainActivity)getActivity()).getPlayerService().release();
        }
        super.onDetach(view);
    }
    @Subscribe
    public void onEvent(EmptyTag ev){
        if(((MainActivity)getActivity()).getPlayerService().isPlaying() && !UiStyles.getEnabled()){
            ((MainActivity)getActivity()).getPlayerService().release();
            playing = !playing;
            canClick = true;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @OnClick(R.id.playButton)
    public void onPlayButtonClick()
    {
        // While the UiStyles flag is set, a tap only stops any playback and clears the flag;
        // playing and canClick stay unchanged.
        if(UiStyles.getEnabled()){
            if(((MainActivity)getActivity()).getPlayerService().isPlaying()){
                ((MainActivity)getActivity()).getPlayerService().release();
            }
            UiStyles.setEnabled(false);
            return;
        }

        // Each path below sets canClick back to true before returning.
        if(!canClick) return;

        canClick = false;
        if(!playing){
            canClick = false;
            // If the service is already playing something else, the first click only stops it.
            if(((MainActivity)getActivity()).getPlayerService().isPlaying()){
                ((MainActivity)getActivity()).getPlayerService().release();
                canClick = true;
            }else {
                // After the URL is opened, playing flips to true, so the next tap goes to the stop
                // branch.
                UiStyles.openMediaSource(newsItem.getUrl(), getActivity());
                playing = !playing;
                canClick = true;
            }
            }else{
            ((MainActivity)getActivity()).getPlayerService().release();
            playing = !playing;
            canClick = true;
        }
    }

    public void setNewsItem(NewsDetailItem newsItem) {
        this.newsItem = newsItem;
    }
}
