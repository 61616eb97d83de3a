/*
 * Holds one string read from the JSON key "token", returned by getToken.
 */
package pl.galvafen.app.start_section.b;

public class TokenResponse {

@com.google.gson.annotations.Expose
@com.google.gson.annotations.SerializedName("token")
private String token;

public String getToken() {
return token;
}
}
