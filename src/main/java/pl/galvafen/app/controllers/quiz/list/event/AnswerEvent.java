/*
 * Event type with no fields; subscribers tell it apart only by its class.
 */
package pl.galvafen.app.controllers.quiz.list.event;

public class AnswerEvent {

    public AnswerEvent() {
    }
}
