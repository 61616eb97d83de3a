package pl.belrador.app.controllers.user_history;

import pl.belrador.app.controllers.base.base_list.BaseListView;

/**
 * View for the user history list screen. Extends basic {@link BaseListView}
 * with additional methods specific to this screen.
 */
public interface HistoryView extends BaseListView {

    /**
     * Receives the points value already converted to text.
     */
    void setUserPoints(String points);
}
