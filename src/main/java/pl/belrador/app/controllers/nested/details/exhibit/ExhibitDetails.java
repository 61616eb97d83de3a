package pl.belrador.app.controllers.nested.details.exhibit;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

import io.realm.H;

import pl.belrador.app.controllers.base.base_details.ItemDetails;
import pl.belrador.app.controllers.offline.model.GuideItem;

public class ExhibitDetails extends ItemDetails implements H {
    @a_2
    @c_2("audioguide")
    private String audioguide;
    @a_2
    @c_2("latitude")
    private String latitude;
    @a_2
    @c_2("youtube_url")
    private String youtubeUrl;

    /**
     * Builds the details from an offline guide item; the id comes from the caller because it is
     * not copied from guideItem.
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

    /**
     * Returns null when neither the JSON nor the guide item supplied an audioguide.
     */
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
