/*
 * Abstract holder that adds only the BasicHolderRowView contract, which each concrete row must
 * implement besides passing its item view up.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.basic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base of the coupon and category rows, so one adapter can hold either.
 */
public abstract class BasicHolder extends RecyclerView.ViewHolder implements BasicHolderRowView {

    public BasicHolder(View itemView) {
        super(itemView);
    }
}
