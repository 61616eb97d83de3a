/*
 * Shows one news card: title, date text, HTML lead and image, with an entry animation that fades
 * the card in and scales it up. Text and image setters post their work to the UI thread through
 * MainActivity, so the context passed in must be a MainActivity. Each setter checks its view for
 * null, because unbinding sets these fields to null. The adapter calls the setters, then
 * bindClickListener, then setPosition.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.layoutS;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.e_2;
import c.a.a.f.h_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.news.list.recyclerview.NewsHolderView;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class NewsDashboardHolder extends RecyclerView.ViewHolder implements NewsHolderView {

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
	private Integer position;
	private Context context;

	@BindView(R.id.customPanel)
	protected ConstraintLayout container;
	@BindView(R.id.path)
	protected TextView title;
	@BindView(R.id.parallax)
	protected TextView expired;
	@BindView(R.id.parentPanel)
	protected TextView lead;
	@BindView(R.id.parent)
	protected ImageView image;

	public NewsDashboardHolder(View itemView, Context context) {
		super(itemView);
		// Binding comes before the styling calls, because the view fields stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this,itemView);
		this.context = context;
		Tools.scaleTextSize(itemView.getContext(), 1.6f, title);
		Tools.applyFont(Tools.FontWeight.bold, title);
		Tools.applyFont(Tools.FontWeight.regular, expired, lead);
	}

	/**
	 * Besides storing the position, it brings the three text views to the front of their parent's
	 * child order, so they draw above sibling views such as the image.
	 */
	@Override
	public void setPosition(int position) {
		this.position = position;
		((MainActivity)context).runOnUiThread(() -> {
			title.bringToFront();
			expired.bringToFront();
			lead.bringToFront();
		});
	}

	/**
	 * Runs a 600 ms fade from 0 to 1 together with a 400 ms scale from 0.92 to 1 on both axes, so
	 * the scaling ends 200 ms before the fade.
	 */
	public void animateEntry() {
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
		alphaAnimator.setDuration(600);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.92f, 1f);
		scaleX.setDuration(400);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.92f, 1f);
		scaleY.setDuration(400);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(alphaAnimator, scaleX, scaleY);
		animatorSet.start();
	}

	@Override
	public void setExpired(String expired) {
		((MainActivity)context).runOnUiThread(() -> {
			if (this.expired != null) {
				this.expired.setText(expired);
			}
		});
	}

	@Override
	public void clearAnimation() {
		container.clearAnimation();
	}

	/**
	 * Html.fromHtml turns the lead into styled text, so tags in the lead are rendered instead of
	 * shown literally.
	 */
	@Override
	public void setLead(String lead) {
		((MainActivity)context).runOnUiThread(() -> {
			if (this.lead != null) {
				this.lead.setText(Html.fromHtml(lead));
			}
		});
	}

	@Override
	public void setImage(String url) {
		((MainActivity)context).runOnUiThread(() -> {
			if (this.image != null) {
				e_2.b(context.getApplicationContext())
						.a(url)
						.a(h_2.S())
						.a(this.image);
			}
		});
	}


	@Override
	public void setTitle(String title) {
		((MainActivity)context).runOnUiThread(() -> {
			if (this.title != null) {
				this.title.setText(title);
			}
		});
	}

	/**
	 * The AlphaAnimation argument is ignored; the card always plays the animator set from
	 * animateEntry.
	 */
	@Override
	public void startAnimation(AlphaAnimation alphaAnimation) {
		NewsDashboardHolder.this.animateEntry();
	}

	/**
	 * Each call sets a new listener on the container, replacing the one from the row this holder
	 * showed before.
	 */
	@Override
	public void bindClickListener(Long itemId, Context context) {
		container.setOnClickListener(
				new NewsItemClickListener(
						NewsDashboardHolder.this,
						context,
						itemId
				)
		);
	}
}
