/*
 * Transaction row mapped from JSON by Gson. Document id, type, quantity, name and gross value
 * arrive as strings. TransactionsPresenter parses quantity and gross value into numbers for the
 * price.
 */
package pl.belrador.app.controllers.transactions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_list.ListItem;

public class Transaction extends ListItem implements RealmModel {
    @Expose
    @SerializedName("id_document")
    private String idDocument;
    @Expose
    @SerializedName("type_document")
    private String typeDocument;
    /**
     * Kept as text, possibly with a comma as decimal separator; TransactionsPresenter converts it
     * before parsing.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("name_object")
    private String nameObject;
    @Expose
    @SerializedName("gross_value")
    private String grossValue;
    /**
     * A Long, so a missing date_transaction leaves null.
     */
    @Expose
    @SerializedName("date_transaction")
    private Long dateTransaction;


    public String getIdDocument() {
        return idDocument;
    }

    public String getNameObject() {
        return nameObject;
    }

    public String getGrossValue() {
        return grossValue;
    }

    public String getQuantity() {
        return quantity;
    }

    public Long getDateTransaction() {
        return dateTransaction;
    }

    public String getTypeDocument() {
        return typeDocument;
    }
}
