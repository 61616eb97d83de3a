/*
 * Keeps a reference to the UserPreferences object it was created for, typed over ModuleConfig
 * lists.
 */
package pl.galvafen.app.utils;

import java.util.List;

import pl.galvafen.app.start_section.b.a.ModuleConfig;

class ParentListHolder extends c.d.b.c.a_2<List<ModuleConfig>>  {
    final UserPreferences parent;

    ParentListHolder(UserPreferences parent) {
        this.parent = parent;
    }
}
