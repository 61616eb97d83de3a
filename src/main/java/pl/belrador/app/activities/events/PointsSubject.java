package pl.belrador.app.activities.events;

import k.Observable;
import k.g.c_2;

/**
 * Process-wide points holder like PointsStream, but it also accepts values through pushPoints.
 */
public class PointsSubject {
    private static PointsSubject instance;
    private c_2<Integer> points;

    private PointsSubject(){
        points = c_2.f();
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
     * Emits the number to every current subscriber of getPoints.
     */
    public void pushPoints(Integer number){
        points.a(number);
    }
}
