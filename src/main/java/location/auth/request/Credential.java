/*
 * Holds a named credential value; the constructor sets only value.
 */
package location.auth.request;

public class Credential {
    public String name;
    public String value;

    public Credential(String value) {
        this.value = value;
    }
}
