package pl.belrador.app.controllers.nested.transaction

import c.d.b.a.a_2
import c.d.b.a.c_2

data class BasicResponse(
        @a_2
        @c_2("error")
        val error: String?,
        @a_2
        @c_2("status")
        val status: Int
) {
    /**
     * Returns the raw status field unchanged as the status code.
     */
    fun getStatusCode(): Int {
        return status
    }
}
