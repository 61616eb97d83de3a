/*
 * A transaction record read from JSON by Gson, with each field mapped to the named key. Gross
 * value and quantity stay as text, and the presenter converts them, accepting a decimal comma. The
 * date is a Long that the row view treats as seconds.
 */
package pl.galvafen.app.controllers.transactions.model;

import io.realm.RealmModel;

import pl.galvafen.app.controllers.base.base_list.ListItem;

@SuppressWarnings("ALL")
public class Transaction extends ListItem implements RealmModel {

    @c.d.b.a.SerializedName("id_document")
    @c.d.b.a.Expose
    private String documentId;

    @c.d.b.a.SerializedName("type_document")
    @c.d.b.a.Expose
    private String documentType;

    @c.d.b.a.SerializedName("name_object")
    @c.d.b.a.Expose
    private String objectName;

    @c.d.b.a.SerializedName("gross_value")
    @c.d.b.a.Expose
    private String grossValue;

    @c.d.b.a.SerializedName("quantity")
    @c.d.b.a.Expose
    private String quantity;

    @c.d.b.a.SerializedName("date_transaction")
    @c.d.b.a.Expose
    private Long transactionDate;


    public String getDocumentId() {
        return documentId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getGrossValue() {
        return grossValue;
    }

    public String getQuantity() {
        return quantity;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public String getDocumentType() {
        return documentType;
    }
}
