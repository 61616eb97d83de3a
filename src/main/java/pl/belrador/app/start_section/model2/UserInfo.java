package pl.belrador.app.start_section.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Ma;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserInfo extends RealmObject implements Ma {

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

  public UserInfo() {
    // A proxy instance runs its own setup here; a plain instance keeps the values in these fields.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Getters go through the accessor methods rather than the fields, so a proxy can supply the
   * stored values.
   */
  public String getName() {
    return realmGet$name();
  }

  public Integer getDiscount() {
    return E();
  }

  public String getDiscountText() {
    return getDiscount() + "%";
  }

  public String getEan() {
    return P();
  }

  public Integer getFbUser() {
    return ba();
  }

  public String getEmail() {
    return G();
  }

  public Integer getPoints() {
    return v();
  }

  public String getRegister() {
    return la();
  }

  public String getSurname() {
    return ea();
  }

  /**
   * These overrides read and write the backing fields directly; each setter writes only the field
   * named by its parameter.
   */
  @Override public Integer E() {
    return discount;
  }

  @Override public void E(String ean) {
    this.ean = ean;
  }

  @Override public String F() {
    return this.dateOfBirth;
  }

  @Override public String G() {
    return this.email;
  }

  @Override public String P() {
    return this.ean;
  }

  @Override public Integer ba() {
    return this.fbUser;
  }

  @Override public void c(Integer points) {
    this.points = points;
  }

  @Override public String ea() {
    return this.surname;
  }

  @Override public void h(Integer fbUser) {
    this.fbUser = fbUser;
  }

  @Override public void i(Integer discount) {
    this.discount = discount;
  }

  @Override public String la() {
    return this.register;
  }

  @Override public void n(String surname) {
    this.surname = surname;
  }

  @Override public String oa() {
    return this.phone;
  }

  @Override public void q(String register) {
    this.register = register;
  }

  @Override public String realmGet$name() {
    return this.name;
  }

  @Override public void realmSet$name(String name) {
    this.name = name;
  }

  @Override public Integer v() {
    return this.points;
  }

  @Override public void w(String dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }

  @Override public void x(String phone) {
    this.phone = phone;
  }

  @Override public void y(String email) {
    this.email = email;
  }
}
