/*
 * Input dialog that returns the typed text as a TravelData, with the text first and the other two
 * values as empty strings.
 */
package app.dialog2;

import app.stats.TravelData;

import app.core.DataSource;

import app.input.InputDialog;

public class TextInputDialogBase extends InputDialog {

    @Override
    protected DataSource getResult() {
        String text = inputField.getText().toString();
        DataSource result = new TravelData(text, "", "");
        return result;
    }
}
