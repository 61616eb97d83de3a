/*
 * Declares no fields, constructors or methods, so only its type exists.
 */
package pl.galvafen.app.controllers.category_coupons.details.placeholder;

public class EmptyDetailsA {
}
