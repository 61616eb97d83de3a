/*
 * Holds the data source, the item id and the loaded item that the controller reads on detach and
 * sets back on restore before calling refresh. Subclasses decide how fetchData and refresh load
 * data and update the view.
 */
package pl.belrador.app.controllers.base.base_details;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public abstract class BaseDetailsPresenter<T extends BaseDetailsView, I extends ItemDetails> extends MvpBasePresenter<T> {


    protected app.api2.ApiService dataSource;


    protected Integer itemId;

    public BaseDetailsPresenter(app.api2.ApiService dataSource, Integer itemId) {
        this.dataSource = dataSource;
        this.itemId=itemId;
    }


    /**
     * Stays null until a subclass loads data or the controller restores a saved item.
     */
    public I item;


    public I getItem() {
        return item;
    }

    public void setItem(I item) {
        this.item = item;
    }

    public abstract void fetchData();

    public abstract void refresh();



}
