// Stand-in for androidx.appcompat.app.AlertDialog: the framework AlertDialog, made by a Builder that collects title, message, view and buttons.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Choice items are shown in a ListView of the framework's choice rows, set as the dialog's view.
 */
public class AlertDialog extends android.app.AlertDialog {
    /**
     * The library's AlertDialog extends AppCompatDialog, while this stub extends the framework
     * AlertDialog and shows its choices as a plain ListView set as the dialog's view.
     */
    private ListView listView;

    AlertDialog(Context context) {
        super(context);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence[] items;
        private boolean[] checkedItems;
        private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
        private int checkedItem = -1;
        private DialogInterface.OnClickListener singleChoiceListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.checkedItems = checkedItems;
            multiChoiceListener = listener;
            singleChoiceListener = null;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            singleChoiceListener = listener;
            multiChoiceListener = null;
            return this;
        }

        private ListView createList(final AlertDialog dialog) {
            final ListView list = new ListView(dialog.getContext());
            boolean multiple = multiChoiceListener != null;
            int row = multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice;
            list.setAdapter(new ArrayAdapter<>(dialog.getContext(), row, android.R.id.text1, items));
            if (multiple) {
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                for (int i = 0; checkedItems != null && i < checkedItems.length && i < items.length; i++) {
                    list.setItemChecked(i, checkedItems[i]);
                }
            } else {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (checkedItem >= 0 && checkedItem < items.length) {
                    list.setItemChecked(checkedItem, true);
                }
            }
            final DialogInterface.OnMultiChoiceClickListener onMulti = multiChoiceListener;
            final DialogInterface.OnClickListener onSingle = singleChoiceListener;
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onMulti != null) {
                        // The library also stores each multi-choice toggle into the checkedItems
                        // array given to the Builder before calling the listener. This stub leaves
                        // that array unchanged.
                        onMulti.onClick(dialog, position, list.isItemChecked(position));
                    } else if (onSingle != null) {
                        onSingle.onClick(dialog, position);
                    }
                }
            });
            return list;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (items != null) {
                dialog.listView = createList(dialog);
                dialog.setView(dialog.listView);
            } else if (view != null) {
                dialog.setView(view);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
