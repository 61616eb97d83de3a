/*
 * Holds one exhibit's details and can be used as a Realm model. When Gson parses JSON, it maps the
 * audioguide, latitude and youtube_url keys onto the exposed fields. The constructor instead
 * builds the object from an offline GuideItem, copying that item's fields and taking the id
 * separately.
 */
package pl.belrador.app.controllers.nested.details.exhibit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_details.ItemDetails;
import pl.belrador.app.controllers.offline.model.GuideItem;

public class ExhibitDetails extends ItemDetails implements RealmModel {
    @Expose
    @SerializedName("audioguide")
    private String audioguide;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("youtube_url")
    private String youtubeUrl;

    /**
     * Fills the inherited id, media, title and description as well as this class's own three
     * fields.
     */
    public ExhibitDetails(GuideItem guideItem, Integer id){
        this.id = id;
        this.audioguide = guideItem.getAudioguide();
        this.media = guideItem.getMedia();
        this.title = guideItem.getTitle();
        this.description = guideItem.getDescription();
        this.latitude = guideItem.getLatitude();
        this.youtubeUrl = guideItem.getYoutubeUrl();
    }

    public String getAudioguide() {
        return audioguide;
    }


    public String getLatitude() {
        return latitude;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }
}
