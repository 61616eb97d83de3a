/*
 * Fills the social menu controller's six container layouts, six icons and one label by id from the
 * source view. All are required lookups, so whichever layout is bound must contain every one of
 * the thirteen ids. The menu_item_5 icon also gets a SocialClickListener built from this binding
 * and the target. unbind nulls the same thirteen fields and detaches that listener.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;

/**
 * The type {@link ControllerSocialMedia} view binding.
 */
public class ControllerSocialMedia_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind, which uses the null value to reject a second
     * call.
     */
    private ControllerSocialMedia target;

    /**
     * The view holding the click listener, kept so unbind can remove it.
     */
    private View socialMediaView;

    /**
     * Instantiates a new {@link ControllerSocialMedia} view binding with butter knife.
     *
     * @param target the target
     * @param source the source
     */
    public ControllerSocialMedia_ViewBinding(ControllerSocialMedia target, View source) {
        this.target = target;

        // Each container is bound by an id whose name differs from the field, e.g. planView fills
        // facebookView.
        target.facebookView = Utils.findRequiredViewAsType(source, R.id.planView, "field 'facebookView'", LinearLayout.class);
        target.youtubeView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'youtubeView'", LinearLayout.class);
        target.linkedinView = Utils.findRequiredViewAsType(source, R.id.newsView, "field 'linkedinView'", LinearLayout.class);
        target.socialView = Utils.findRequiredViewAsType(source, R.id.socialView, "field 'socialView'", LinearLayout.class);
        target.instagramView = Utils.findRequiredViewAsType(source, R.id.exhibitionView, "field 'instagramView'", LinearLayout.class);
        target.googleView = Utils.findRequiredViewAsType(source, R.id.QRView, "field 'googleView'", LinearLayout.class);

        target.google = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'google'", SVGImageView.class);
        // Looked up as a plain view first so it can both be cast into the field and receive the
        // listener.
        View socialMediaRequiredView = Utils.findRequiredView(source, R.id.menu_item_5, "field 'socialMedia' and method 'onSocialClick'");
        target.socialMedia = Utils.castView(socialMediaRequiredView, R.id.menu_item_5, "field 'socialMedia'", SVGImageView.class);
        socialMediaView = socialMediaRequiredView;
        socialMediaView.setOnClickListener(new SocialClickListener(this, target));
        target.linkedin = Utils.findRequiredViewAsType(source, R.id.menu_item_2, "field 'linkedin'", SVGImageView.class);
        target.facebook = Utils.findRequiredViewAsType(source, R.id.menu_item_1, "field 'facebook'", SVGImageView.class);
        target.youtube = Utils.findRequiredViewAsType(source, R.id.menu_item_4, "field 'youtube'", SVGImageView.class);
        target.instagram = Utils.findRequiredViewAsType(source, R.id.menu_item_6, "field 'instagram'", SVGImageView.class);

        // The label is looked up as a TextView while the icons are SVGImageView; a view of another
        // type fails the lookup.
        target.socialMediaText = Utils.findRequiredViewAsType(source, R.id.menu_item_5_text, "field 'socialMediaText'", TextView.class);
    }

    @Override
    public void unbind() {
        ControllerSocialMedia target = this.target;
        // A repeated unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.facebookView = null;
        target.youtubeView = null;
        target.linkedinView = null;
        target.socialView = null;
        target.instagramView = null;
        target.googleView = null;

        target.google = null;
        target.socialMedia = null;
        target.linkedin = null;
        target.facebook = null;
        target.youtube = null;
        target.instagram = null;

        target.socialMediaText = null;

        // After this the view no longer holds the listener, which was built with this binding and
        // the target.
        socialMediaView.setOnClickListener(null);
        socialMediaView = null;
    }
}
