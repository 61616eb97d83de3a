/*
 * Callback through which a list adapter asks for more items.
 */
package pl.belrador.app.controllers.notifications_list.adapter;

public interface AdapterListener {
    void onLoadMore();
}
