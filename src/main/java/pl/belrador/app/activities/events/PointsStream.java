package pl.belrador.app.activities.events;

import k.Observable;
import k.g.c_2;

/**
 * Lazily created process-wide holder of a points stream; getInstance is not synchronized, so first
 * use should happen on one thread.
 */
public class PointsStream {
    private static PointsStream instance;
    private c_2<Integer> points;

    private PointsStream(){
        points = c_2.f();
    }

    public static PointsStream getInstance(){
        if(instance == null){
            instance = new PointsStream();
        }

        return instance;
    }

    /**
     * Exposes the stream only as an Observable, so callers here cannot push values into it.
     */
    public Observable<Integer> getPoints(){
        return points;
    }
}
