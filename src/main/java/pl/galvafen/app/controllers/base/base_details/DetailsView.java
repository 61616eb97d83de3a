/*
 * Contract through which the presenter fills a details screen with title, HTML description and
 * media and shows short messages to the user; BaseDetailsController implements it.
 */
package pl.galvafen.app.controllers.base.base_details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;

public interface DetailsView extends MvpView {
    void setTitle(String title);

    void showDescription(String description);

    void showMedia(List<DetailItem> media);

    Context getContext();

    void makeToast(String msg);
}
