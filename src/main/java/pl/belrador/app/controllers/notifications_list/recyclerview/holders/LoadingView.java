/*
 * Lets a caller mark a loading row as loading or not.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

public interface LoadingView {
    void setLoading(boolean loading);
}
