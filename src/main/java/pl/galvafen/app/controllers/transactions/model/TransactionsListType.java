package pl.galvafen.app.controllers.transactions.model;

import c.d.b.c.TypeToken;

import java.util.Collection;

// Gson type token used to restore the saved transactions list.
class TransactionsListType extends TypeToken<Collection<Transaction>> {

    final TransactionsViewState owner;

    TransactionsListType(TransactionsViewState owner){
        this.owner = owner;
    }

}
