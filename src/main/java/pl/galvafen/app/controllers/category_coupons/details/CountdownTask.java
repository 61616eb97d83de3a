/*
 * Timer task that recomputes the time left until the presenter's coupon expires and writes it to
 * the controller's timerText as hours, minutes and seconds. The date is parsed on the timer thread
 * on each run, and only the text update is posted to the activity's UI thread. It casts the
 * presenter to CouponDetailsPresenter and the activity to MainActivity and reads getCoupon(), so a
 * coupon must be loaded before the task is scheduled.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimerTask;

import pl.galvafen.app.activities.main.MainActivity;

class CountdownTask extends TimerTask {
    final CouponDetailsController controller;

    CountdownTask(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Date date = null;
        try {
            // Expects the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone; a parse failure
            // leaves date null and that run updates nothing.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(((CouponDetailsPresenter) controller.presenter).getCoupon().getExpirationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = GregorianCalendar.getInstance();
        if (date != null) {
            calendar.setTimeInMillis(date.getTime());

            Calendar nowCalendar = GregorianCalendar.getInstance();
            Calendar res = GregorianCalendar.getInstance();
            // The difference is stored as a duration in milliseconds, clamped at zero once expired,
            // and shown as total hours, minutes and seconds.
            res.setTimeInMillis(Math.max(0, calendar.getTimeInMillis() - nowCalendar.getTimeInMillis()));

            ((MainActivity) controller.getActivity()).runOnUiThread(() -> {
                long seconds = res.getTimeInMillis() / 1000;
                // Hours are not wrapped at 24: 90061000 ms gives seconds 90061, which prints as
                // 25:01:01 with a trailing space.
                String strResult = String.format("%02d:%02d:%02d ", seconds / 3600, seconds / 60 % 60, seconds % 60);
                controller.timerText.setText(strResult);
            });
        }
    }
}
