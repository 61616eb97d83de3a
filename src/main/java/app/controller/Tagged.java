/*
 * Declares an interface with no methods, so any class can implement it.
 */
package app.controller;

public interface Tagged {

}
