/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package pl.belrador.app.utils;

class LayoutEnumSwitchMap {
}
