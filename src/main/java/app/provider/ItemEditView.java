/*
 * Declares what an item editor offers a QuickAdderView: reading its input as a NamedItem, showing,
 * resetting, binding, creating, duplicate and validity checks, and text changes.
 */
package app.provider;

import app.core.DataSource;
import app.core.Identified;

import app.list.NamedItem;

public interface ItemEditView {
	NamedItem readInput(QuickAdderView adderView);
	void bindItem(DataSource data);
	DataSource createItem(Identified data);
	void showView(QuickAdderView adderView);
	boolean isDuplicate(String name);
	void onTextChanged(QuickAdderView adderView, String text);
	void reset();
	boolean isValid();
}
