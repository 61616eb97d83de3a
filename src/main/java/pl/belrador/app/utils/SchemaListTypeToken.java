/*
 * Subclasses Gson's TypeToken so the generic type List<MenuModule> is captured at runtime for Gson
 * deserialization, and stores the UserPreferences passed to it.
 */
package pl.belrador.app.utils;

import java.util.List;

import pl.belrador.app.start_section.model.menu.MenuModule;

class SchemaListTypeToken extends com.google.gson.reflect.TypeToken<List<MenuModule>> {
    final UserPreferences owner;

    /**
     * The no-argument super() call is what makes TypeToken read List<MenuModule> from this
     * subclass's generic supertype, so a subclass is needed rather than a plain instance.
     */
    SchemaListTypeToken(UserPreferences userPreferences){
        super();
        owner = userPreferences;
    }
}
