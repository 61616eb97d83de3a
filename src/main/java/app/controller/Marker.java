/*
 * Declares a class with no fields or methods of its own.
 */
package app.controller;

public class Marker {
}
