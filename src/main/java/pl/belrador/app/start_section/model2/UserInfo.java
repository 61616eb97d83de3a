/*
 * Realm-stored user profile that Gson fills from JSON, mapping keys such as date_of_birth to
 * dateOfBirth. Public getters read through the realmGet$ accessors instead of the fields. A
 * subclass that overrides those accessors, such as the RealmObjectProxy the constructor checks
 * for, therefore decides what every getter returns, while an unmanaged instance just returns its
 * fields. Phone and date of birth have no public getter.
 */
package pl.belrador.app.start_section.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_start_section_model2_UserInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserInfo extends RealmObject implements pl_belrador_app_start_section_model2_UserInfoRealmProxyInterface {

  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("surname")
  private String surname;
  @Expose
  @SerializedName("email")
  private String email;
  @Expose
  @SerializedName("phone")
  private String phone;
  @Expose
  @SerializedName("date_of_birth")
  private String dateOfBirth;
  @Expose
  @SerializedName("ean")
  private String ean;
  /**
   * Nullable boxed numbers: a JSON value that is absent leaves them null.
   */
  @Expose
  @SerializedName("discount")
  private Integer discount;
  @Expose
  @SerializedName("fb_user")
  private Integer fbUser;
  @Expose
  @SerializedName("points")
  private Integer points;
  @Expose
  @SerializedName("register")
  private String register;

  /**
   * On a proxy instance, injects the Realm object context at construction; a plain new UserInfo()
   * skips this.
   */
  public UserInfo() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getName() {
    return realmGet$name();
  }

  public Integer getDiscount() {
    return realmGet$discount();
  }

  /**
   * Appends a percent sign, e.g. a discount of 15 gives "15%"; a null discount gives "null%"
   * through string concatenation.
   */
  public String getDiscountText() {
    return getDiscount() + "%";
  }

  public String getEan() {
    return realmGet$ean();
  }

  public Integer getFbUser() {
    return realmGet$fbUser();
  }

  public String getEmail() {
    return realmGet$email();
  }

  public Integer getPoints() {
    return realmGet$points();
  }

  public String getRegister() {
    return realmGet$register();
  }

  public String getSurname() {
    return realmGet$surname();
  }

  /**
   * The accessors below are the interface methods that the getters delegate to; each get returns
   * its field directly and each set assigns it.
   */
  @Override public Integer realmGet$discount() {
    return discount;
  }

  @Override public void realmSet$ean(String ean) {
    this.ean = ean;
  }

  @Override public String realmGet$dateOfBirth() {
    return this.dateOfBirth;
  }

  @Override public String realmGet$email() {
    return this.email;
  }

  @Override public String realmGet$ean() {
    return this.ean;
  }

  @Override public Integer realmGet$fbUser() {
    return this.fbUser;
  }

  @Override public void realmSet$points(Integer points) {
    this.points = points;
  }

  @Override public String realmGet$surname() {
    return this.surname;
  }

  @Override public void realmSet$fbUser(Integer fbUser) {
    this.fbUser = fbUser;
  }

  @Override public void realmSet$discount(Integer discount) {
    this.discount = discount;
  }

  @Override public String realmGet$register() {
    return this.register;
  }

  @Override public void realmSet$surname(String surname) {
    this.surname = surname;
  }

  @Override public String realmGet$phone() {
    return this.phone;
  }

  @Override public void realmSet$register(String register) {
    this.register = register;
  }

  @Override public String realmGet$name() {
    return this.name;
  }

  @Override public void realmSet$name(String name) {
    this.name = name;
  }

  @Override public Integer realmGet$points() {
    return this.points;
  }

  @Override public void realmSet$dateOfBirth(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  @Override public void realmSet$phone(String phone) {
    this.phone = phone;
  }

  @Override public void realmSet$email(String email) {
    this.email = email;
  }
}
