/*
 * User record that Gson fills from JSON and Realm stores, with keys given by each field's
 * @SerializedName. It has no setters. Each public getter returns its value through a separate
 * accessor method rather than the field, so overriding an accessor in a subclass changes what the
 * getter returns.
 */
package pl.galvafen.app.start_section.a;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ga;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements ga {

    @com.google.gson.annotations.Expose
    @SerializedName("name")
    private String name;
    @com.google.gson.annotations.Expose
    @SerializedName("surname")
    private String surname;
    @com.google.gson.annotations.Expose
    @SerializedName("email")
    private String email;
    /**
     * Points, discount and fbUser are boxed Integers, so a key absent from the JSON leaves them
     * null and unboxing them at a caller would throw.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("points")
    private Integer points;
    @com.google.gson.annotations.Expose
    @SerializedName("register")
    private String register;
    @com.google.gson.annotations.Expose
    @SerializedName("ean")
    private String ean;
    @com.google.gson.annotations.Expose
    @SerializedName("discount")
    private Integer discount;
    @com.google.gson.annotations.Expose
    @SerializedName("fb_user")
    private Integer fbUser;

    /**
     * n() is called only when this object is a RealmObjectProxy; a plain new User skips it.
     */
    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n();
        }
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        // getName goes through realmGet$name while the other getters use lowercase accessors; in
        // this class both forms just return the field.
        return realmGet$name();
    }

    /**
     *
     * @return
     * The discount
     */
    public Integer getDiscount() {
        return discount();
    }

    /**
     *
     * @return
     * The ean
     */
    public String getEan() {
        return ean();
    }

    /**
     *
     * @return
     * The fbUser
     */
    public Integer getFbUser() {
        return fbUser();
    }

    public String getEmail() {
        return email();
    }


    public Integer getPoints() {
        return points();
    }

    public String getRegister() {
        return register();
    }

    public String getSurname() {
        return surname();
    }

    public Integer discount() {
        return discount;
    }

    public String email() {
        return email;
    }

    public String ean() {
        return ean;
    }

    public Integer fbUser() {
        return fbUser;
    }

    public String surname() {
        return surname;
    }

    public String register() {
        return register;
    }

    public String realmGet$name() {
        return name;
    }

    public Integer points() {
        return points;
    }
}
