/*
 * Binds the controller's recycler view and subscription button to views found by id, throwing with
 * the field name when either is missing or has the wrong type. unbind nulls both fields.
 */
package pl.belrador.app.controllers.notifications_list;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NotificationsListController_ViewBinding implements Unbinder {
  private NotificationsListController target;

  public NotificationsListController_ViewBinding(NotificationsListController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notifications_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.subscriptionBtn = Utils.findRequiredViewAsType(source, R.id.notification_btn_subscription, "field 'subscriptionBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    NotificationsListController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail rather than clear the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.subscriptionBtn = null;
  }
}
