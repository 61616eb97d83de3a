/*
 * Empty marker class with no fields or methods; only its type carries meaning.
 */
package pl.belrador.app.controllers.quiz.list.events;

public class QuizDetailsEvent {
}
