/*
 * Minimal ItemEditView that reads only the name field into a NamedItem, hides the edit button when
 * shown, and shows the clear button only while text is present; binding, reset and creation do
 * nothing, and the checks give fixed answers.
 */
package app.provider;

import android.view.View;

import app.core.DataSource;
import app.core.Identified;

import app.list.NamedItem;

public class ItemEditViewImpl implements ItemEditView {

    /**
     * Set by showView and null until then; the other methods use the view passed to them, not this
     * field.
     */
    private QuickAdderView view;

    @Override
    public void showView(QuickAdderView adderView) {
        view = adderView;
        view.editButton.setVisibility(View.GONE);
        view.layout();
    }

    @Override
    public boolean isDuplicate(String name) {
        return false;
    }

    @Override
    public void bindItem(DataSource data) {

    }

    @Override
    public void reset() {

    }

    @Override
    public NamedItem readInput(QuickAdderView adderView) {
        String name = adderView.nameEditor.getText().toString();
        return new NamedItem(name);
    }

    @Override
    public DataSource createItem(Identified data) {
        return null;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void onTextChanged(QuickAdderView adderView, String text) {
        // INVISIBLE, unlike GONE, keeps the clear button's space in the layout while it is hidden.
        if (text.length() > 0) {
            adderView.clearButton.setVisibility(View.VISIBLE);
        } else {
            adderView.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
