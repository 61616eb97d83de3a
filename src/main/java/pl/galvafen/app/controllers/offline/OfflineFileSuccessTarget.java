/*
 * Updates the presenter's shared progress counters when one tracked item ends. The File overload
 * removes this target from pendingTargets and counts it done. The Drawable overload lowers
 * totalCount instead.
 */
package pl.galvafen.app.controllers.offline;

import android.graphics.drawable.Drawable;

import c.a.a.f.a.f_2;
import c.a.a.f.b.d_2;

import java.io.File;

class OfflineFileSuccessTarget extends f_2<File> {
	final OfflineView view;
	final OfflinePresenter presenter;

	OfflineFileSuccessTarget(OfflinePresenter presenter, OfflineView view) {
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	public void a(File resource, d_2<? super File> transition) {
		presenter.pendingTargets.remove(this);
		presenter.doneCount = presenter.doneCount + 1;
		view.setProgress(presenter.doneCount, presenter.totalCount);
	}

	@Override
	public void a(Drawable errorDrawable) {
		// Unlike the File overload, this one leaves the target in pendingTargets.
		presenter.totalCount = presenter.totalCount - 1;
		view.setProgress(presenter.doneCount, presenter.totalCount);
		super.a(errorDrawable);
	}
}
