/*
 * Wraps a mutable string whose equals ignores letter case; an instance with a null value equals
 * nothing.
 */
package pl.galvafen.app.start_section.config;

public class CaseInsensitiveString {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == null || !(obj instanceof CaseInsensitiveString)) return false;
        return matchesIgnoreCase(((CaseInsensitiveString) obj).value);
    }

    @Override
    public int hashCode() {
        // Lowercasing before hashing gives equal hashes to values that equals treats as equal,
        // e.g. "Lato" and "LATO".
        return value != null ? value.toLowerCase().hashCode() : 0;
    }

    public boolean matchesIgnoreCase( String string) {
        return value != null && value.equalsIgnoreCase(string);
    }
}
