/*
 * Lazily created singleton exposing a PublishSubject of point values as an Observable, so every
 * caller shares one stream and each subscriber sees only values emitted after it subscribes.
 */
package pl.belrador.app.activities.events;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PointsStream {
    private static PointsStream instance;
    private PublishSubject<Integer> points;

    private PointsStream(){
        points = PublishSubject.create();
    }

    public static PointsStream getInstance(){
        if(instance == null){
            instance = new PointsStream();
        }

        return instance;
    }

    /**
     * Typed as Observable so callers can subscribe but not emit.
     */
    public Observable<Integer> getPoints(){
        return points;
    }
}
