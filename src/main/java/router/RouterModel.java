/*
 * Immutable value read by RouterAdapter, which filters rows on brand and type and shows all four
 * fields in each row.
 */
package router;

/**
 * A router's default login.
 */
public class RouterModel {
    public final String brand;
    public final String type;
    public final String user;
    public final String password;

    public RouterModel(String brand, String type, String user, String password) {
        this.brand = brand;
        this.type = type;
        this.user = user;
        this.password = password;
    }
}
