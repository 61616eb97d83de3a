/*
 * Builds one level of a category tree from a RouteContent: the subcategories whose parent id
 * equals the given id, and the routes filed directly under that id. Both lists keep only entries
 * whose language equals the value of d_2.e().c().a(). Source order is kept. Items are wrapped as
 * BaseNestedItem and RouteListItem.
 */
package pl.galvafen.app.controllers.geo;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

import app.startup.d_2;

import io.realm.H;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.nested.list.model.BaseNestedItem;
import pl.galvafen.app.controllers.offline.model.OfflineCategory;
import pl.galvafen.app.controllers.offline.model.route.Route;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;

public class RouteListContent implements H {

    @c_2("categories")
    @a_2
    private List<BaseNestedItem> categories = null;

    @c_2("items")
    @a_2
    private List<RouteListItem> items = null;

    /**
     * Collects the categories and routes under the given parent id in the current language.
     *
     * @param routeContent original object
     */
    public RouteListContent(RouteContent routeContent, Integer id) {

        // Both lists start empty, so after this constructor the getters return a list, possibly
        // empty, unless a setter later puts something else in.
        categories = new ArrayList<>();
        items = new ArrayList<>();

        for (OfflineCategory category : routeContent.getCategories()) {
            // For id 5, a category with parent 5 is included, but category 5 itself is not,
            // because its own parent differs. The language value is fetched again for each
            // element.
            if (category.getParentId().equals(id) && category.getLang().equals(d_2.e().c().a())) {
                categories.add(new BaseNestedItem(category));
            }
        }

        for (Route route : routeContent.getItems()) {
            // Routes are matched on their category id, so only routes filed directly under this
            // category appear, not those in its subcategories.
            if (route.getCategoryId().equals(id) && route.getLang().equals(d_2.e().c().a())) {
                items.add(new RouteListItem(route));
            }
        }
    }


    public List<BaseNestedItem> getCategories() {
        return categories;
    }

    public void setCategories(List<BaseNestedItem> categories) {
        this.categories = categories;
    }

    public List<RouteListItem> getItems() {
        return items;
    }

    public void setItems(List<RouteListItem> items) {
        this.items = items;
    }

}
