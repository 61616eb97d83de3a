/*
 * Declares an empty final subclass of c.a.a.d.a_2 that adds no members.
 */
package pl.galvafen.app.utils;

public final class FutureStudioAppGlideModule extends c.a.a.d.a_2 {
}
