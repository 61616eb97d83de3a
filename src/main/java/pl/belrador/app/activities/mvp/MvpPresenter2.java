/*
 * Generic interface declaring no methods, so any class can implement it.
 */
package pl.belrador.app.activities.mvp;

public interface MvpPresenter2<T> {
}
