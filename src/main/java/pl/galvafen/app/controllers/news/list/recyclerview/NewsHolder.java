/*
 * Holds the views of one news row and fills them when the presenter calls the NewsHolderView
 * methods. ButterKnife looks up the views when the holder is built. Each text and image setter
 * posts its work to the UI thread of the MainActivity it was given and skips a view that is null,
 * so it can be called from any thread and after the bindings are cleared. A click on the row
 * container opens the news detail screen for the id last bound, and the entry animation plays a
 * fade and a scale on the container.
 */
package pl.galvafen.app.controllers.news.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.e_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.news.list.NewsPresenter;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * News Recycler View Holder class
 */
public class NewsHolder extends RecyclerView.ViewHolder implements NewsHolderView {

    /**
     * Formatter dla daty
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Prezenter listy newsów
     */
    private NewsPresenter presenter;

    /**
     * Kontener elementu
     */
    @BindView(R.id.customPanel) protected LinearLayout container;

    /**
     * Tytuł newsa
     */
    @BindView(R.id.path) protected TextView title;

    /**
     * Pole expired
     */
    @BindView(R.id.parallax) protected TextView expired;

    /**
     * Lead newsa
     */
    @BindView(R.id.parentPanel) protected TextView lead;

    /**
     * Obrazek newsa
     */
    @BindView(R.id.parent) protected ImageView image;

    /**
     * Pozycja w adapterze
     */
    private Integer position;

    /**
     * Kontekst
     */
    private Context context;

    /**
     * Konstruktor
     * @param view Widok elementu
     * @param context Kontekst w którym używany jest adapter
     * @param presenter Prezenter listy newsów
     */
    public NewsHolder(View view, Context context, NewsPresenter presenter) {
        super(view);
        // Must run before the font calls below, since the bound fields are null until then;
        // styling once here holds for every item this recycled holder later shows.
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;
        Tools.scaleTextSize(itemView.getContext(), 1.3f, title);
        Tools.applyFont(Tools.FontWeight.bold, title);
        Tools.applyFont(Tools.FontWeight.regular, expired, lead);
    }

    /**
     * Binds click event to items.
     * @param newsId News ID to open
     * @param context Activity context
     */
    @Override
    public void bindClickListener(Long newsId, Context context) {
        // Setting a listener replaces the previous one, so a reused holder opens the id of the
        // item it now shows.
        container.setOnClickListener(new NewsItemClickListener(this, context, newsId));
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        ((MainActivity) context).runOnUiThread(() -> {});
    }

    /**
     * Play entry animation
     */
    public void animateEntry() {
        // The fade runs 600 ms and the two scales, from 92% to full size, run 400 ms; started
        // together, the scale ends at 400 ms while the fade goes on to 600 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(container, View.ALPHA, 0, 1f);
        fadeIn.setDuration(600);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(container, "scaleX", 0.92f, 1f);
        animatorX.setDuration(400);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(container, "scaleY", 0.92f, 1f);
        animatorY.setDuration(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeIn, animatorX, animatorY);
        animatorSet.start();
    }

    /**
     * Like the other setters, this requires the context to be a MainActivity or the cast throws
     * ClassCastException; the null check covers a holder whose bindings were cleared.
     */
    @Override
    public void setExpired(String exdpired) {
        ((MainActivity) context).runOnUiThread(() -> {
            if(this.expired != null)
                this.expired.setText(exdpired);
        });
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

    @Override
    public void setLead(String lead) {
        ((MainActivity) context).runOnUiThread(() -> {
            if(this.lead != null)
                this.lead.setText(Html.fromHtml(lead));
        });
    }

    @Override
    public void setImage(String urlStatement) {
        ((MainActivity) context).runOnUiThread(() -> {
            if(image != null)
                e_2.b(context.getApplicationContext())
                        .a(urlStatement)
                        .a(c.a.a.f.h_2.S())
                        .a(image);
        });
    }

    @Override
    public void setTitle(String title) {
        ((MainActivity) context).runOnUiThread(() -> {
            if(this.title != null)
                this.title.setText(title);
        });
    }

    @Override
    public void startAnimation(AlphaAnimation animation) {
        // Plays animateEntry's fade and scale on the container rather than the given
        // AlphaAnimation.
        animateEntry();
    }
}
