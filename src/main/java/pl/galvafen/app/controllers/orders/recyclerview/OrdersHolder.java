/*
 * Row view for one order. It pairs label text views with value text views and a status image,
 * styles them once when created, and formats the strings the presenter pushes in through the
 * OrderItemView setters. The constructor's styling needs every view field to be bound by the time
 * the super call returns, or it fails with a NullPointerException.
 */
package pl.galvafen.app.controllers.orders.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pl.galvafen.app.controllers.base.base_list.BaseHolder;
import pl.galvafen.app.controllers.orders.OrdersPresenter;
import pl.galvafen.app.controllers.orders.model.Order;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

import b.h.a.a_2;

public class OrdersHolder extends BaseHolder<OrderItemView, Order, pl.galvafen.app.controllers.orders.OrdersView, OrdersPresenter>
    implements OrderItemView {

  @BindView(R.id.youtube_floating_button)
  protected TextView titleText;

  @BindView(R.id.withText)
  protected TextView placeText;

  @BindView(R.id.progress_fl)
  protected TextView amaountText;

  @BindView(R.id.register_image)
  protected TextView orderId;

  @BindView(R.id.window)
  protected TextView place;

  @BindView(R.id.progress_circular)
  protected TextView amaount;

  @BindView(R.id.layout_f_container13)
  protected ImageView img;

  public OrdersHolder(
      View itemView,
      Context context,
      OrdersPresenter itemPresenter) {
    super(itemView, context, itemPresenter);
    Tools.applyFont(Tools.FontWeight.bold, amaountText, titleText, placeText);
    // Labels are set in bold and values in regular weight; title is not declared in this class, so
    // it comes from BaseHolder.
    Tools.applyFont(Tools.FontWeight.regular, title, amaount, place, orderId);
    orderId.setBackgroundResource(R.drawable.com_facebook_close);
    // The colour resource is resolved through the row view's own context.
    orderId.setTextColor(a_2.a(itemView.getContext(), R.color.citypark_black));
  }

  @Override public void setPlace(String place) {
    this.place.setText(place);
  }

  @Override public void setAmount(String amount) {
    // Appends the unit suffix, so "3" is shown as "3 szt.".
    this.amaount.setText(amount+" szt.");
  }

  @Override public void setOrderId(String orderId) {
    // For example, "42" is shown as "ZAMÓWIENIE: 42".
    this.orderId.setText("ZAMÓWIENIE: " + orderId);

  }

  /**
   * Only "0" and "1" set a drawable; any other value leaves whatever image the view already holds,
   * and a null argument throws NullPointerException.
   */
  @Override public void setStatusIcon(String orderId) {
    if(orderId.equals("0")){
      img.setImageDrawable(context.getDrawable(R.drawable.ic_credit_card_light_gray_24dp));
    }
    if(orderId.equals("1")){
      img.setImageDrawable(context.getDrawable(R.drawable.ic_filter_drama_black_48px));
    }
  }

  @Override public void setTitle(String title) {
    this.title.setText(title);
  }
}
