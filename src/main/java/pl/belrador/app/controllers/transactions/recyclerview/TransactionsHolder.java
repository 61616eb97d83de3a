/*
 * Binds one transaction row of a RecyclerView list. The constructor styles the bound text views
 * once, and the TransactionsHolderView setters turn raw values into display text: epoch seconds
 * become a date, a type code becomes one of two fixed labels, and the price gets two decimals and
 * a currency suffix.
 */
package pl.belrador.app.controllers.transactions.recyclerview;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.DecimalFormat;
import java.util.Calendar;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder;
import pl.belrador.app.controllers.transactions.TransactionsView;
import pl.belrador.app.controllers.transactions.TransactionsPresenter;
import pl.belrador.app.controllers.transactions.model.Transaction;
import pl.belrador.app.utils.UiStyles;

public class TransactionsHolder extends BaseHolder<TransactionsHolderView, Transaction, TransactionsView, TransactionsPresenter> implements TransactionsHolderView {
    @BindView(R.id.title_text)
    protected TextView titleText;
    @BindView(R.id.timestamp_text)
    protected TextView timestampText;
    @BindView(R.id.timestamp)
    protected TextView timestamp;
    @BindView(R.id.imageView)
    protected ImageView img;
    @BindView(R.id.price_ide)
    protected TextView type;

    @BindView(R.id.bill_text)
    protected TextView billText;
    @BindView(R.id.bill)
    protected TextView bill;

    @BindView(R.id.price_text)
    protected TextView priceText;
    @BindView(R.id.price)
    protected TextView price;

    /**
     * This runs after the super constructor, which must have left the views bound, because type is
     * used directly here. Labels get the bold weight and values get the regular one.
     */
    public TransactionsHolder(final View itemView, final Context context, final TransactionsPresenter presenter) {
        super(itemView, context, presenter);
        UiStyles.applyFont(UiStyles.FontWeight.bold, titleText, timestampText, priceText, billText);
        UiStyles.applyFont(UiStyles.FontWeight.regular, title, timestamp, type, price, bill);
        type.setBackgroundResource(R.drawable.citypark_rectangle_points_history);
        type.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.citypark_black));
    }

    /**
     * The input is in seconds, so it is scaled to milliseconds: 60 becomes 60000 ms. The date uses
     * the device's default time zone, and the pattern dd-MM-yyyy always gives a two-digit day and
     * month.
     */
    private String formatTimestamp(final long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        return DateFormat.format("dd-MM-yyyy", calendar).toString();
    }

    @Override
    public void setTimestamp(String timestamp) {
        // A string that is not a whole number makes Long.parseLong throw NumberFormatException.
        this.timestamp.setText(formatTimestamp(Long.parseLong(timestamp)));
    }

    @Override
    public void setBill(String bill) {
        this.bill.setText(bill);
    }

    @Override
    public void setType(String type){
        // Only the exact code "K" gives "KUPNO". Any other value, including "k" or an empty
        // string, gives "ZWROT", and a null code throws NullPointerException.
        if (type.equals("K")){
            this.type.setText("KUPNO");
        }else {
            this.type.setText("ZWROT");
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setPrice(Double price) {
        // The pattern #0.00 gives 3.5 as 3.50 and 0.2 as 0.20. The decimal separator follows the
        // default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        this.price.setText(df.format(price) + " zł");
    }
}
