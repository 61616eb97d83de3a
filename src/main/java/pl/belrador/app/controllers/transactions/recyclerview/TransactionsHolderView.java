package pl.belrador.app.controllers.transactions.recyclerview;

import pl.belrador.app.controllers.base.base_list.HolderView;

/**
 * Subinterface of HolderView which defines more specific methods for holders of transactions.
 */

public interface TransactionsHolderView extends HolderView {

    @Override
    void setTitle(final String title);

    /**
     * The timestamp is passed as a string of epoch seconds.
     */
    void setTimestamp(final String timestamp);

    void setPrice(final Double price);

    void setBill(final String bill);

    /**
     * The transaction type code; only "K" is treated specially.
     */
    void setType(final String type);

}
