/*
 * Collects StampItem's arguments and hands them to its constructor in build(), which inflates and
 * styles the view at once. So context, type and amount must be set before build(). imageUrl starts
 * as an empty string, which makes a type 2 item show the launcher icon unless a URL is given.
 */
package pl.belrador.app.controllers.stamps.details.model;

import android.content.Context;
import android.view.View;

public class StampItemBuilder {

    private String imageUrl = "";
    private View.OnClickListener clickListener;
    private Context context;
    private Integer type;
    private Integer amount;

    public StampItemBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public StampItemBuilder setType(Integer type) {
        this.type = type;
        return this;
    }

    public StampItemBuilder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public StampItemBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public StampItemBuilder setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    public StampItem build() {
        return new StampItem(type, clickListener, context, imageUrl, amount);
    }
}
