/*
 * Callback interface with one method, onLoadMore, taking no arguments.
 */
package pl.galvafen.app.controllers.notifications_list.adapter;

public interface LoadMoreListener {
    void onLoadMore();
}
