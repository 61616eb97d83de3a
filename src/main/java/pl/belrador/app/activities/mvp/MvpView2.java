/*
 * Requires detachView, which MainPresenter implements by closing its Realm.
 */
package pl.belrador.app.activities.mvp;

public interface MvpView2 {
    public void detachView();
}
