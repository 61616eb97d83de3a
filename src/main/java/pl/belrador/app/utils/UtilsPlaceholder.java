/*
 * Declares an empty package-private class with no fields or methods.
 */
package pl.belrador.app.utils;

class UtilsPlaceholder {}
