/*
 * Holds two schema items, returned unchanged by its getters, so callers can handle them as one
 * pair.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas.items;

public class ItemPair {

	private SchemaItem first;
	private SchemaItem second;

	public ItemPair(SchemaItem first, SchemaItem second) {
		this.first = first;
		this.second = second;
	}

	public SchemaItem getFirst() {
		return first;
	}

	public SchemaItem getSecond() {
		return second;
	}
}
