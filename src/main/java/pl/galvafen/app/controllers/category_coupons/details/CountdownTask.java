package pl.galvafen.app.controllers.category_coupons.details;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimerTask;

import pl.galvafen.app.activities.main.MainActivity;

/**
 * Refreshes the coupon's remaining-time label each time the timer fires.
 */
class CountdownTask extends TimerTask {
    final CouponDetailsController controller;

    CountdownTask(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Date date = null;
        try {
            // The expiration string must match this pattern exactly; on a parse failure date stays
            // null and this tick updates nothing.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(((CouponDetailsPresenter) controller.presenter).getCoupon().getExpirationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = GregorianCalendar.getInstance();
        if (date != null) {
            calendar.setTimeInMillis(date.getTime());

            Calendar nowCalendar = GregorianCalendar.getInstance();
            Calendar res = GregorianCalendar.getInstance();
            // The difference is stored as an instant since the epoch, so formatting it as a time
            // of day shows hours, minutes and seconds only when under one day.
            res.setTimeInMillis(calendar.getTimeInMillis() - nowCalendar.getTimeInMillis());

            ((MainActivity) controller.getActivity()).runOnUiThread(() -> {
                res.set(Calendar.HOUR, res.get(Calendar.HOUR) - 1);

                DateFormat df = new SimpleDateFormat("HH:mm:ss ");
                String strResult = df.format(res.getTime());
                controller.timerText.setText(strResult);
            });
        }
    }
}
