/*
 * Shows one transaction row. The presenter's bindItem calls the setters in the order title, price,
 * bill, type, timestamp, and setType relies on that order because it rewrites the price text.
 * Fonts and the type badge's look are set once in the constructor, so recycled rows keep them.
 */
package pl.galvafen.app.controllers.transactions.recyclerview;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.h.a.ContextCompat;

import butterknife.BindView;

import java.text.DecimalFormat;
import java.util.Calendar;

import pl.galvafen.app.controllers.base.base_list.BaseHolder;
import pl.galvafen.app.controllers.transactions.TransactionsPresenter;
import pl.galvafen.app.controllers.transactions.TransactionsView;
import pl.galvafen.app.controllers.transactions.model.Transaction;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class TransactionsHolder extends BaseHolder<TransactionItemView, Transaction, TransactionsView, TransactionsPresenter> implements TransactionItemView {

    @BindView(R.id.register_image)
    protected TextView type;

    @BindView(R.id.youtube_floating_button)
    protected TextView titleText;

    @BindView(R.id.withText)
    protected TextView timestampText;

    @BindView(R.id.window)
    protected TextView timestamp;

    @BindView(R.id.layout_f_container13)
    protected ImageView img;

    @BindView(R.id.button_reset_password_reset)
    protected TextView billText;

    @BindView(R.id.button_reset_password_login)
    protected TextView bill;

    @BindView(R.id.register_main_content)
    protected TextView priceText;

    @BindView(R.id.register_checkbox)
    protected TextView price;



    public TransactionsHolder(View itemView, Context context, TransactionsPresenter presenter) {
        super(itemView, context, presenter);
        // The fields are read right after super returns, so the binding must already have filled
        // them by then.
        Tools.applyFont(Tools.FontWeight.bold, titleText, timestampText, priceText, billText);
        Tools.applyFont(Tools.FontWeight.regular, title, timestamp, type, price, bill);

        type.setBackgroundResource(R.drawable.com_facebook_close);
        type.setTextColor(ContextCompat.a(itemView.getContext(), R.color.citypark_black));




    }

    // The timestamp is given in seconds.
    private String formatDate(long timestamp) {
        java.util.Calendar cal = Calendar.getInstance();
        // Seconds times 1000 gives the milliseconds Calendar expects, shown in the device's
        // default time zone.
        cal.setTimeInMillis(timestamp*1000L);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        return date;
    }


    @Override
    public void setTimestamp(String timestamp) {
        // The string is parsed back to a long; non-numeric text throws NumberFormatException.
        this.timestamp.setText(formatDate(Long.parseLong(timestamp)));
    }

    @Override
    public void setBill(String bill) {
        this.bill.setText(bill);
    }

    @Override
    public void setType(String type) {
        // Only exactly "K" gets the first label; any other code gets the second label and a minus
        // sign before the price.
        if(type.equals("K")){
            this.type.setText("KUPNO");
        }
        else{
            this.type.setText("ZWROT");
            // This prefixes whatever setPrice wrote, so "25.00 zł" becomes "-25.00 zł". Because
            // setPrice writes fresh text on each bind, a recycled row does not collect extra
            // signs.
            this.price.setText("-" + this.price.getText());
        }

    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setPrice(Double price) {

        // "#0.00" forces at least one integer digit and exactly two decimals, so 0.5 shows as
        // "0.50"; separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#0.00");

        this.price.setText(df.format(price)+" zł");
    }
}
