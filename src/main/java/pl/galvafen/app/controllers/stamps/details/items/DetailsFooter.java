/*
 * Declares an empty marker class with no fields or methods.
 */
package pl.galvafen.app.controllers.stamps.details.items;

public class DetailsFooter {
}
