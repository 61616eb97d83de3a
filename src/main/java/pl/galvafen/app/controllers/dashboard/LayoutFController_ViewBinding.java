/*
 * Fills every bound field of LayoutFController by finding its resource id in the source view and
 * casting it to the declared type, and nulls them again on unbind. All forty-five lookups are
 * required. If the layout lacks an id or holds a view of another type, Butterknife's Utils throws
 * IllegalStateException with the field named in its message. The field names say nothing about the
 * id each one reads, so match fields to ids through this constructor when changing the layout.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;

import pl.belrador.app.R;

public class LayoutFController_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the binding was already cleared.
     */
    private LayoutFController target;

    /**
     * Lookups run eagerly in source order. If one fails, the constructor stops, so the fields
     * assigned before it are set and the rest keep their old values.
     */
    public LayoutFController_ViewBinding(LayoutFController target, View source) {
        this.target = target;

        // The fourteen containers in field order. buildSections uses a different order, with
        // container2 as the first slot.
        target.container1 = Utils.findRequiredViewAsType(source, R.id.leftView, "field 'container1'", LinearLayout.class);
        target.container2 = Utils.findRequiredViewAsType(source, R.id.left_drawer_view, "field 'container2'", LinearLayout.class);
        target.container3 = Utils.findRequiredViewAsType(source, R.id.left_top, "field 'container3'", LinearLayout.class);
        target.container4 = Utils.findRequiredViewAsType(source, R.id.length_image, "field 'container4'", LinearLayout.class);
        target.container5 = Utils.findRequiredViewAsType(source, R.id.length_text, "field 'container5'", LinearLayout.class);
        target.container6 = Utils.findRequiredViewAsType(source, R.id.light, "field 'container6'", LinearLayout.class);
        target.container7 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'container7'", LinearLayout.class);
        target.container8 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'container8'", LinearLayout.class);
        target.container9 = Utils.findRequiredViewAsType(source, R.id.linear, "field 'container9'", LinearLayout.class);
        target.container10 = Utils.findRequiredViewAsType(source, R.id.left_bottom, "field 'container10'", LinearLayout.class);
        target.container11 = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'container11'", LinearLayout.class);
        target.container12 = Utils.findRequiredViewAsType(source, R.id.left_drawer_item_container, "field 'container12'", LinearLayout.class);
        target.container13 = Utils.findRequiredViewAsType(source, R.id.left_drawer_item_image, "field 'container13'", LinearLayout.class);
        target.container14 = Utils.findRequiredViewAsType(source, R.id.left_drawer_item_text, "field 'container14'", LinearLayout.class);
        // The scroll view that initContent may lock against touches.
        target.scrollViewF = Utils.findRequiredViewAsType(source, R.id.src_atop, "field 'scrollViewF'", ScrollView.class);
        // Icons and captions are looked up in pairs that buildSections regroups with containers.
        // The ids do not follow the names: plan reads mp4_content and planText reads never, so
        // check each pair by its id.
        target.calendar = Utils.findRequiredViewAsType(source, R.id.news_text2, "field 'calendar'", SvgImageView.class);
        target.calendarText = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'calendarText'", TextView.class);
        target.exhibits = Utils.findRequiredViewAsType(source, R.id.normal, "field 'exhibits'", SvgImageView.class);
        target.exhibitsText = Utils.findRequiredViewAsType(source, R.id.notification_btn_subscription, "field 'exhibitsText'", TextView.class);
        target.news = Utils.findRequiredViewAsType(source, R.id.never_display, "field 'news'", SvgImageView.class);
        target.newsText = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsText'", TextView.class);
        target.plan = Utils.findRequiredViewAsType(source, R.id.mp4_content, "field 'plan'", SvgImageView.class);
        target.planText = Utils.findRequiredViewAsType(source, R.id.never, "field 'planText'", TextView.class);
        target.qr = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'qr'", SvgImageView.class);
        target.qrText = Utils.findRequiredViewAsType(source, R.id.news_text1, "field 'qrText'", TextView.class);
        target.socialMedia = Utils.findRequiredViewAsType(source, R.id.next, "field 'socialMedia'", SvgImageView.class);
        target.socialMediaText = Utils.findRequiredViewAsType(source, R.id.none, "field 'socialMediaText'", TextView.class);
        target.numberImage = Utils.findRequiredViewAsType(source, R.id.notification_main_column_container, "field 'numberImage'", SvgImageView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.notifications_color_container, "field 'numberText'", TextView.class);
        target.mapImage = Utils.findRequiredViewAsType(source, R.id.notification_chip_group, "field 'mapImage'", SvgImageView.class);
        target.mapText = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'mapText'", TextView.class);
        target.quizImage = Utils.findRequiredViewAsType(source, R.id.notification_load_container, "field 'quizImage'", SvgImageView.class);
        target.quizText = Utils.findRequiredViewAsType(source, R.id.notification_main_column, "field 'quizText'", TextView.class);
        // The pairs numbered 10 to 14 back the tenth to fourteenth slots in buildSections.
        target.image10 = Utils.findRequiredViewAsType(source, R.id.mtrl_child_content_container, "field 'image10'", SvgImageView.class);
        target.text10 = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'text10'", TextView.class);
        target.image11 = Utils.findRequiredViewAsType(source, R.id.muzeum_link, "field 'image11'", SvgImageView.class);
        target.text11 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'text11'", TextView.class);
        target.image12 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'image12'", SvgImageView.class);
        target.text12 = Utils.findRequiredViewAsType(source, R.id.n4, "field 'text12'", TextView.class);
        target.image13 = Utils.findRequiredViewAsType(source, R.id.n5, "field 'image13'", SvgImageView.class);
        target.text13 = Utils.findRequiredViewAsType(source, R.id.n7, "field 'text13'", TextView.class);
        target.image14 = Utils.findRequiredViewAsType(source, R.id.n8, "field 'image14'", SvgImageView.class);
        target.text14 = Utils.findRequiredViewAsType(source, R.id.navigation_header_container, "field 'text14'", TextView.class);
        // Login button and its constraint parent, both used only on the empty-token path.
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target and nulling it before clearing makes a repeated unbind throw rather than
        // silently succeed.
        LayoutFController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor set, so code that touches these views after
        // unbind gets null.
        target.container1 = null;
        target.container2 = null;
        target.container3 = null;
        target.container4 = null;
        target.container5 = null;
        target.container6 = null;
        target.container7 = null;
        target.container8 = null;
        target.container9 = null;
        target.container10 = null;
        target.container11 = null;
        target.container12 = null;
        target.container13 = null;
        target.container14 = null;
        target.scrollViewF = null;
        target.calendar = null;
        target.calendarText = null;
        target.exhibits = null;
        target.exhibitsText = null;
        target.news = null;
        target.newsText = null;
        target.plan = null;
        target.planText = null;
        target.qr = null;
        target.qrText = null;
        target.socialMedia = null;
        target.socialMediaText = null;
        target.numberImage = null;
        target.numberText = null;
        target.mapImage = null;
        target.mapText = null;
        target.quizImage = null;
        target.quizText = null;
        target.image10 = null;
        target.text10 = null;
        target.image11 = null;
        target.text11 = null;
        target.image12 = null;
        target.text12 = null;
        target.image13 = null;
        target.text13 = null;
        target.image14 = null;
        target.text14 = null;
        target.loginBtn = null;
        target.constraintLayout = null;
    }
}
