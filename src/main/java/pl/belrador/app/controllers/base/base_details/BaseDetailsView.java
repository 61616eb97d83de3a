/*
 * Callbacks a presenter uses to fill a detail screen: context, messages, title, description and a
 * media list.
 */
package pl.belrador.app.controllers.base.base_details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public interface BaseDetailsView
        extends MvpView {



    Context getContext();


    void makeToast(String str);


    void setTitle(String title);



    /**
     * The controller renders this string as HTML.
     */
    void setDescription(String description);


    void setMedia(List<NewsDetailItem> media);


}
