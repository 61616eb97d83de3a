/*
 * Contract with one method, setLoading, taking a boolean flag.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

public interface LoadingView {
    void setLoading(boolean focus);
}
