/*
 * A named setting value with id and added fixed at 0; Validator rejects a null value.
 */
package app.common2;

public class Setting extends BaseEntry {
    protected String value;

    public Setting(String settingName, String settingValue) {
        super(0, settingName, 0);
        this.value = settingValue;
    }

    public String getValue() {
        return value;
    }
}
