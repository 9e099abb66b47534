/*
 * Builds and runs a two-tab chooser for copying or moving list items to another list or template
 * of the same kind. The constructor loads list and template summaries from AppRepository, drops
 * the list currently being edited, and formats the rest as "name (count)" in sorted order.
 * getDialog creates the ListChooserDialog once and connects it to selectionListener. When a choice
 * is made, the listener strips the count, checks which tab is active and passes the items to the
 * source's onBatchDone. It then ends the action mode and closes the dialog. getDialog must run
 * before any selection, because the listener uses the dialog field.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;

import app.common.ActionInfoMessages;
import app.common.MoveCopyMode;
import app.common2.ListSummary;
import app.data.AppRepository;
import app.dialog.BaseDialog;
import app.dialog.TabRadioDialog;
import app.garritia.ItemListController;
import app.list.BaseItemList;
import app.ui.UiHelper;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;

import java.util.ArrayList;
import java.util.Collections;

public class CopyOrMoveDialogHelper {
    private boolean fromTemplates;
    private BaseDialog dialog;
    private Context context;
    private ActionMode actionMode;
    private BaseItemList source;
    private ArrayList templateNames;
    private ArrayList listNames;
    private MoveCopyMode mode;
    private String listType;
    private int itemIndex = 0;
    private String currentName;

    public CopyOrMoveDialogHelper(Context context, BaseItemList fragment, ActionMode actionMode, MoveCopyMode mode, int itemIndex, boolean fromTemplates) {
        this.context = context;
        this.actionMode = actionMode;
        this.fromTemplates = fromTemplates;
        source = fragment;
        currentName = source.getTitle();
        if (source instanceof ItemListController) {
            listType = "bag";
        } else {
            listType = "todo";
        }
        ArrayList travels = AppRepository.getInstance().getItemsByNameAndType("list", listType);
        ArrayList templates = AppRepository.getInstance().getItemsByNameAndType("template", listType);
        templateNames = toDisplayNames(templates, "template");
        listNames = toDisplayNames(travels, "list");
        // Sorting runs on the formatted display strings, including the count suffix.
        Collections.sort(templateNames);
        Collections.sort(listNames);
        this.mode = mode;
        this.itemIndex = itemIndex;
    }

    private BaseDialog createDialog() {
        ListChooserDialog listChooserDialog = new ListChooserDialog();
        listChooserDialog.setCallback(selectionListener);
        String templatesTab = context.getString(R.string.common_name_templates);
        String listsTab = context.getString(R.string.common_name_travels);
        listChooserDialog.addTab("templates_items", templatesTab, templateNames);
        listChooserDialog.addTab("travels", listsTab, listNames);
        listChooserDialog.setTitle(getDialogTitle());
        listChooserDialog.setPositiveText(getButtonText());
        return listChooserDialog;
    }

    /**
     * Removes the current list first, then formats each summary. For example, name Beach with 12
     * items becomes "Beach (12)".
     */
    private ArrayList toDisplayNames(ArrayList items, String itemType) {
        removeCurrentName(items, itemType);
        ArrayList displayNames = new ArrayList();
        for (int i=0; i<items.size(); i++) {
            ListSummary data = (ListSummary) items.get(i);
            displayNames.add(data.getName() + " (" + data.getItemCount() + ")");
        }
        return displayNames;
    }

    // Removes the " (count)" suffix added by toDisplayNames
    private String stripCount(String displayName) {
        // Removes any parenthesized run of digits, then trims the result. For example, "Beach
        // (12)" becomes "Beach".
        String stripped = displayName.replaceAll("\\([\\d]+\\)", "").trim();
        return stripped;
    }

    public BaseDialog getDialog() {
        // The dialog is created on the first call and the same instance is reused afterwards.
        if (dialog == null) {
            dialog = createDialog();
        }
        return dialog;
    }

    private boolean isTemplatesTab() {
        // Depends on the tab tag given in createDialog and on dialog already being created.
        return ((TabRadioDialog) dialog).getCurrentTabTag() == "templates_items";
    }

    private void transferItems(String name, boolean destIsTemplate) {
        ArrayList items = new ArrayList();
        // Multiple modes move every checked item, while single modes wrap the one item at
        // itemIndex. In any other mode, onBatchDone receives an empty list.
        if (mode == MoveCopyMode.MULTIPLE_COPY || mode == MoveCopyMode.MULTIPLE_MOVE) {
            items = source.getCheckedItems();
        }
        if (mode == MoveCopyMode.SINGLE_COPY || mode == MoveCopyMode.SINGLE_MOVE) {
            items.add(source.getListItem(itemIndex));
        }
        source.onBatchDone(items, name, destIsTemplate, mode);
    }

    protected String getDialogTitle() {
        String title = context.getString(R.string.list_page_dialog_copy_to_title);
        // The copy title is the default, and the move modes replace it.
        switch (mode) {
            case MULTIPLE_COPY:
            case SINGLE_COPY:
                title = context.getString(R.string.list_page_dialog_copy_to_title);
                break;
            case MULTIPLE_MOVE:
            case SINGLE_MOVE:
                title = context.getString(R.string.list_page_dialog_move_to_title);
                break;
        }
        return title;
    }

    protected String getButtonText() {
        String result = context.getString(R.string.common_dialog_copy);
        switch (mode) {
            case MULTIPLE_COPY:
            case SINGLE_COPY:
                result = context.getString(R.string.common_dialog_copy);
                break;
            case MULTIPLE_MOVE:
            case SINGLE_MOVE:
                result = context.getString(R.string.common_dialog_move);
                break;
        }
        return result;
    }

    // The list being edited is not offered as a destination
    private void removeCurrentName(ArrayList items, String itemType) {
        // The current list is removed only from the collection it belongs to: templates when
        // editing a template, lists otherwise. The loop stops after the first match, so the
        // collection is not iterated again after it has been changed.
        if (fromTemplates && itemType == "template" || !fromTemplates && itemType == "list") {
            for (Object object : items) {
                ListSummary list = (ListSummary) object;
                if (currentName.equals(list.getName())) {
                    items.remove(list);
                    break;
                }
            }
        }
    }

    private ItemCallback selectionListener = new ItemCallback() {
        @Override
        public void onResult(DataSource entry) {
            String name = entry.getName();
            // A null name means nothing was selected, so the dialog stays open and a toast asks
            // for a choice.
            if (name != null) {
                name = stripCount(name);
                boolean destIsTemplate = isTemplatesTab();
                if (source != null) {
                    transferItems(name, destIsTemplate);
                }
                if (actionMode != null) {
                    // Ends the selection action mode once the items have been handed over.
                    actionMode.finish();
                }
                dialog.dismissDialog();
                // After a single move, the hosting activity is closed with result code 2005, so
                // the context must be an Activity.
                if (mode == MoveCopyMode.SINGLE_MOVE) {
                    ((Activity) context).setResult(2005);
                    ((Activity) context).finish();
                }
            }else {
                String elementChoiceRequiredInfo = ActionInfoMessages.elementChoiceRequiredInfo;
                UiHelper.showToast(App.getAppContext(), elementChoiceRequiredInfo);
            }
        }
    };
}
