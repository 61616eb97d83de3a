/*
 * Empty marker event; each attached QuizzesHolder handles it in onEvent to recompute its distance.
 */
package pl.belrador.app.controllers.quiz.list.events;

public class QuizSelectedEvent {
}
