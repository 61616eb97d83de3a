/*
 * Gives StartPresenter the MvpView type, whose detachView the presenter overrides.
 */
package pl.galvafen.app.start_section.start;

import app.core.base.ui.mvp.MvpView;

public interface StartContract extends MvpView {
}
