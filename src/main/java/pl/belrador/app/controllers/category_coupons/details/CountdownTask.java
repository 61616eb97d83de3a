/*
 * This timer task runs on each timer tick. It parses the expiration date of the presenter's coupon
 * and writes the time left into the controller's timer text on the UI thread. It needs the
 * presenter to hold a coupon and the activity to be a MainActivity. If the date fails to parse,
 * that run shows nothing.
 */
package pl.belrador.app.controllers.category_coupons.details;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimerTask;

import pl.belrador.app.activities.main.MainActivity;

class CountdownTask extends TimerTask {
    final CouponDetailsController controller;

    CountdownTask(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Date expire = null;

        try {
            // SimpleDateFormat uses the device's default time zone, so the stored date is read as
            // local time.
            expire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(controller.getPresenter().getCoupon().getExpirationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar expireCal = GregorianCalendar.getInstance();

        if (expire != null) {
            expireCal.setTimeInMillis(expire.getTime());

            Calendar nowCal = GregorianCalendar.getInstance();


            Calendar counterCal = GregorianCalendar.getInstance();
            // This difference goes negative once the expiration moment has passed.
            long diffMillis = expireCal.getTimeInMillis() - nowCal.getTimeInMillis();

            counterCal.setTimeInMillis(diffMillis);

            ((MainActivity) controller.getActivity()).runOnUiThread(() -> {
                // Formats the remaining time as total hours, minutes and seconds, so whole days
                // are counted in the hours.
                long totalSeconds = diffMillis / 1000;
                // For example, diffMillis 90061000 gives totalSeconds 90061, which is 25 hours, 1
                // minute and 1 second, printed as "25:01:01 " with a trailing space.
                String timerText = String.format("%02d:%02d:%02d ", totalSeconds / 3600,
                        (totalSeconds / 60) % 60, totalSeconds % 60);
                controller.timerText.setText(timerText);
            });
        }
    }
}
