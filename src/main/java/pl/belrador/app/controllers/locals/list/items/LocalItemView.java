package pl.belrador.app.controllers.locals.list.items;

import pl.belrador.app.controllers.base.base_list.HolderView;

/**
 * Interface that represents the view for single local item.
 */

public interface LocalItemView extends HolderView {

    /**
     * Binds the item at the given position.
     *
     * @param position position of item which frame is bound to.
     */
    void bind(int position);

}
