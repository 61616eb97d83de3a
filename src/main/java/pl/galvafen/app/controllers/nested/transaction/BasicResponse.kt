/*
 * Holds the error text and numeric status of a Gson-parsed response, with status defaulting to 0.
 */
package pl.galvafen.app.controllers.nested.transaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasicResponse(

    @SerializedName("error") @Expose
    var error : String? = null,

    @SerializedName("status") @Expose
    var status : Int = 0
) {

    fun getStatusCode() : Int{
        return status
    }

}
