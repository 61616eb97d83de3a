/*
 * Main presenter's contract, adding nothing beyond MvpView2's detachView.
 */
package pl.belrador.app.activities.main;

import pl.belrador.app.activities.mvp.MvpView2;

public interface MainView extends MvpView2 {}
