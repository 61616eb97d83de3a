/*
 * Immutable holder of one coupon id, read through getId by whichever subscriber receives the
 * event.
 */
package pl.belrador.app.controllers.category_coupons.list.event;

/**
 * Posted by a coupon row when its same-day countdown has run out; the list drops the coupon with
 * this id.
 */
public class TimerEndEvent {
    private Integer id;

    public TimerEndEvent(int position, Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
