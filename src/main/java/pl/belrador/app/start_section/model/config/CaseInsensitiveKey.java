/*
 * Wraps a string key whose equality ignores letter case, so "Home" and "HOME" are equal keys; a
 * key with a null value equals no key.
 */
package pl.belrador.app.start_section.model.config;

public class CaseInsensitiveKey {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object anObject) {
        if(anObject != null && anObject instanceof CaseInsensitiveKey) {
            return matches(((CaseInsensitiveKey) anObject).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Lower-cases the value before hashing, so keys that differ only in case share a hash, as
        // equals requires.
        return value != null ? value.toLowerCase().hashCode() : 0;
    }
    public boolean matches(String anotherString) {
        return value != null && value.equalsIgnoreCase(anotherString);
    }
}
