/*
 * Gson-mapped reply holding a nullable error text and an integer status; getStatusCode just
 * returns status.
 */
package pl.belrador.app.controllers.nested.transaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasicResponse(
        @Expose
        @SerializedName("error")
        val error: String?,
        @Expose
        @SerializedName("status")
        val status: Int
) {
    fun getStatusCode(): Int {
        return status
    }
}
