/*
 * Lazily created singleton carrying point values: pushPoints emits into a PublishSubject that
 * getPoints exposes for subscribing only, so each subscriber receives just the values pushed after
 * it subscribed.
 */
package pl.belrador.app.activities.events;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PointsSubject {
    private static PointsSubject instance;
    private PublishSubject<Integer> points;

    private PointsSubject(){
        points = PublishSubject.create();
    }

    public static PointsSubject getInstance(){
        if(instance == null){
            instance = new PointsSubject();
        }

        return instance;
    }

    public Observable<Integer> getPoints(){
        return points;
    }

    /**
     * Delivered synchronously, on the calling thread, to the subscribers present at this moment.
     */
    public void pushPoints(Integer number){
        points.onNext(number);
    }
}
