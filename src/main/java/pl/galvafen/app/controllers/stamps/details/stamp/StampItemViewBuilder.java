package pl.galvafen.app.controllers.stamps.details.stamp;

import android.content.Context;
import android.view.View;

/**
 * Builder for StampItemView.
 */
public class StampItemViewBuilder {

    /**
     * context, type and count have no defaults and must be set before build.
     */
    private Context context;
    private View.OnClickListener clickListener;
    private Integer type;
    /**
     * Defaults to empty, so without setImageUrl a type 2 item shows the launcher icon.
     */
    private String imageUrl = "";
    private Integer count;

    /**
     * Set context to build with.
     * @param context Context to build Layout with.
     * @return StampItemViewBuilder
     */
    public StampItemViewBuilder setContext(final Context context) {
        this.context = context;
        return this;
    }

    /**
     * Sets type of StampItem.
     *
     * @param type Type of Stamp drawing
     * @return StampItemViewBuilder
     */
    public StampItemViewBuilder setType(final Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Set click listener.
     *
     * @param clickListener ClickListener for Layout.
     * @return StampItemViewBuilder
     */
    public StampItemViewBuilder setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Sets image url.
     * @param imageUrl Thumbnail image url.
     * @return StampItemViewBuilder
     */
    public StampItemViewBuilder setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Set max amount of items in StampItemView.
     *
     * @param count Overall count of items
     * @return StampItemViewBuilder with number of items set
     */
    public StampItemViewBuilder setCount(final Integer count) {
        this.count = count;
        return this;
    }


    /**
     * Build StampItemView.
     * @return StampItemView
     */
    public StampItemView build() {
        // Builds a new view on each call; the builder keeps its values for reuse.
        return new StampItemView(
                this.type,
                this.clickListener,
                this.context,
                this.imageUrl,
                this.count);
    }

}
