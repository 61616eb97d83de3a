package pl.galvafen.app.controllers.quiz.list.event;

/**
 * Makes each list item recompute its distance to the quiz location
 */
public class LocationEvent {

    /**
     * Carries no data; subscribers react to the event type alone and then read current state from
     * the presenter.
     */
    public LocationEvent() {
    }
}
