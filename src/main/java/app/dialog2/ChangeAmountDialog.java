/*
 * Dialog for choosing a count through a CountSelector. setAmount, setMaxAmount and setTitle
 * configure it and are read when the views are built and the title is shown. When saved, the
 * chosen count is sent to the item callback as the decimal text of a NamedItem.
 */
package app.dialog2;

import app.dialog.ConfirmDialog;
import app.list.NamedItem;
import app.provider.CountSelector;

import com.braverel.packteo.R;

public class ChangeAmountDialog extends ConfirmDialog {

    private CountSelector countSelector;
    /**
     * -1 means no starting amount was given, so initViews leaves the selector's own default in
     * place.
     */
    private int amount = -1;
    private int minAmount = 1;
    private int maxAmount = Integer.MAX_VALUE;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_change_amount;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_dialog_cancel);
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_save);
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected void initViews() {
        countSelector = new CountSelector(contentView.findViewById(R.id.custom_count_selector));
        if (amount != -1) {
            countSelector.setCount(amount);
        }
        // The maximum is always applied, and it is Integer.MAX_VALUE unless setMaxAmount changed
        // it.
        countSelector.setMaxValue(maxAmount);
    }

    @Override
    protected void onPositiveClick() {
        int n = countSelector.getCount();
        // For example, a count of 4 is reported as a NamedItem named "4". The callback runs before
        // the dialog is closed.
        NamedItem item = new NamedItem(Integer.toString(n));
        this.item.onResult(item);
        dismissDialog();
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
