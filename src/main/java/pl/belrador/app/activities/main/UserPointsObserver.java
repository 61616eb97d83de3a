/*
 * Subscriber that MainPresenter.subscribePoints attaches to PointsStream, keeping a reference to
 * that presenter.
 */
package pl.belrador.app.activities.main;

import rx.Subscriber;

class UserPointsObserver extends Subscriber<Integer> {
    final MainPresenter presenter;

    UserPointsObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integer value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
