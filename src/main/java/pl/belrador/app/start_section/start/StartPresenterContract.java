/*
 * Presenter contract with no members beyond those of MvpView2.
 */
package pl.belrador.app.start_section.start;

import pl.belrador.app.activities.mvp.MvpView2;

public interface StartPresenterContract extends MvpView2 {
}
