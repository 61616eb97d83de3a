/*
 * Carries no data; only its class distinguishes it from other events.
 */
package pl.galvafen.app.controllers.quiz.list.event;

public class QuizEvent {

    public QuizEvent() {
    }
}
