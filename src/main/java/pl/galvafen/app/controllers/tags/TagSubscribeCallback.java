package pl.galvafen.app.controllers.tags;

import app.api.model.SubscriptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.controllers.tags.chip.ChipView;

/**
 * Obsluga zapytania subskrypcji tagu
 */
class TagSubscribeCallback implements Callback<SubscriptionResponse> {
    final TagPresenter presenter;
    final Integer tagId;
    final ChipView chip;
    final int color;

    TagSubscribeCallback(TagPresenter presenter, Integer tagId, ChipView chip, int color) {
        this.presenter = presenter;
        this.tagId = tagId;
        this.chip = chip;
        this.color = color;
    }

    /**
     * When the request fails or the server rejects it, the tag is switched back in the subpage
     * list and on its chip.
     */
    @Override
    public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
        undoToggle();
    }

    @Override
    public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
        if (response.code() != 200) {
            undoToggle();
        }
    }

    private void undoToggle() {
        if (presenter.getSubpages().remove(tagId)) {
            chip.setChipUnchecked(color);
        } else {
            presenter.getSubpages().add(tagId);
            chip.setChipChecked(color);
        }
    }
}
