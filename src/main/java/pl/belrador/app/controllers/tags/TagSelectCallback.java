package pl.belrador.app.controllers.tags;

import app.api.model.StatusResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.controllers.tags.chips.TagChipView;

/**
 * Reply to a subscription toggle; when the request fails or the server rejects it, the tag is
 * switched back in the selection and on its chip.
 */
class TagSelectCallback implements Callback<StatusResponse> {

    final TagPresenter presenter;
    final Integer tagId;
    final TagChipView chip;
    final int color;

    TagSelectCallback(TagPresenter presenter, Integer tagId, TagChipView chip, int color) {
        this.presenter = presenter;
        this.tagId = tagId;
        this.chip = chip;
        this.color = color;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        undoToggle();
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        if (response.code() != 200) {
            undoToggle();
        }
    }

    private void undoToggle() {
        if (presenter.getSelectedIds().remove(tagId)) {
            chip.setChipUnchecked(color);
        } else {
            presenter.getSelectedIds().add(tagId);
            chip.setChipChecked(color);
        }
    }
}
