package pl.belrador.app.activities.main;

import k.Subscriber;

/**
 * Subscriber for the points stream; all three callbacks are empty, so received points change
 * nothing.
 */
class UserPointsObserver extends Subscriber<Integer> {
    final MainPresenter presenter;

    UserPointsObserver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Integer value) {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void c() {

    }
}
