/*
 * Shows one order row. Its text views and status image are bound by id and styled once in the
 * constructor. It implements OrderItemView so callers can set each field as text. The amount gets
 * a " szt." suffix and the id a "ZAMÓWIENIE: " prefix. Status "0" and "1" pick a cancel or a check
 * icon.
 */
package pl.belrador.app.controllers.orders.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder;
import pl.belrador.app.controllers.orders.OrdersPresenter;
import pl.belrador.app.controllers.orders.OrdersView;
import pl.belrador.app.controllers.orders.model.Order;
import pl.belrador.app.utils.UiStyles;

public class OrdersHolder extends BaseHolder<OrderItemView, Order, OrdersView, OrdersPresenter> implements OrderItemView {

    /**
     * The place value lives in the view with id timestamp; placeText is its label.
     */
    @BindView(R.id.timestamp)
    protected TextView place;


    @BindView(R.id.order_amount_text)
    protected TextView amaountText;

    @BindView(R.id.timestamp_text)
    protected TextView placeText;


    @BindView(R.id.title_text)
    protected TextView titleText;

    @BindView(R.id.order_amount)
    protected TextView amaount;

    @BindView(R.id.price_ide)
    protected TextView orderId;

    @BindView(R.id.imageView)
    protected ImageView img;


    public OrdersHolder(View itemView, Context context, OrdersPresenter presenter) {
        super(itemView, context, presenter);
        // Labels use the bold weight and values the regular one.
        UiStyles.applyFont(UiStyles.FontWeight.bold, amaountText, titleText, placeText);

        UiStyles.applyFont(UiStyles.FontWeight.regular, title, amaount, place, orderId);

        // The id badge gets a fixed background and black text, not the app's color roles.
        orderId.setBackgroundResource(R.drawable.citypark_rectangle_points_history);
        orderId.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.citypark_black));

    }

    @Override
    public void showPlace( String place) {
        this.place.setText(place);
    }

    @Override
    public void showAmount(String amount) {
        this.amaount.setText(amount + " szt.");
    }
    @Override
    public void showOrderId(String id) {
            this.orderId.setText("ZAMÓWIENIE: "+id);
    }

    @Override
    public void showStatus(String i) {

        // Only "0" and "1" change the icon; any other status keeps whatever drawable the image
        // already holds, and a null status throws here.
        if(i.equals("0")){
            this.img.setImageDrawable(context.getDrawable(R.drawable.ic_cancel_black_24dp));
        }
        if(i.equals("1")){
            this.img.setImageDrawable(context.getDrawable(R.drawable.ic_check_circle_black_24dp));
        }
    }


    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }
}
