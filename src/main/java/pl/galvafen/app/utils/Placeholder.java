/*
 * Declares an empty package-private class with no members.
 */
package pl.galvafen.app.utils;

class Placeholder {
}
