/*
 * Manages the quick-add row in a list's footer: an autocomplete name field plus submit, edit and
 * clear buttons. attach must come before show, because it supplies the listener and the
 * ItemEditView handler that show, the text watcher and submitName all call. show inflates the row
 * once, sizes the footer and wires the listeners; later calls only reset it. removeQuickAdder
 * collapses the footer so the next show builds the row again. On submit the handler either takes
 * over completely or yields an item that is validated, added to the list's events and reported to
 * the listener.
 */
package app.provider;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.braverel.packteo.R;

import app.catalog.CatalogItem2;
import app.helpers.FeatureFlags;
import app.core.DataSource;
import app.model.Identified2;
import app.core.ListContent;
import app.contract.ListEvents;
import app.core.ListPageHost;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class QuickAdderView {
    protected AutoCompleteTextView nameEditor;
    protected ImageButton clearButton;
    protected TextWatcher textWatcher;
    protected ItemEditView handler;
    protected ListPageHost dataSource;
    protected ListContent listener;
    protected Activity activity;
    /**
     * Set when a suggestion is clicked; cleared on reset, on empty text and when autocomplete is
     * switched off.
     */
    protected Identified2 selectedItem;
    private View rootView;
    protected ImageButton editButton;
    private ImageButton submitButton;
    protected LayoutInflater inflater;
    private View quickAdderRow;
    private LinearLayout footerLayout;
    protected List items;
    private boolean suppressed = false;

    public QuickAdderView(Activity activity, View rootView, ListPageHost dataSource, List items) {
        this.inflater = activity.getLayoutInflater();
        this.dataSource = dataSource;
        this.listener = null;
        this.activity = activity;
        this.rootView = rootView;
        this.footerLayout = (LinearLayout)rootView.findViewById(R.id.list_footer);
        this.quickAdderRow = null;
        this.selectedItem = null;
        this.items = items;
    }

    private void setupViews() {
        this.setupListeners();
        this.bindListeners();
    }

    private void setupListeners() {
        UiHelper.setCodeMaxLength(this.nameEditor);
        this.nameEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    UiHelper.hideKeyboard(v);
                }
            }
        });
    }

    private void submitName(String name) {
        // A true result means the handler has already dealt with the name, so nothing more happens
        // here.
        if(handler.isDuplicate(name)) {
            return;
        }
        NamedItem item;
        // A picked suggestion is reused only when the handler allows autocomplete; its copy takes
        // the current field text as its name.
        if(handler.isValid() && selectedItem != null) {
            String text = nameEditor.getText().toString();
            item = (NamedItem) handler.createItem(selectedItem);
            item.setName(text);
        } else {
            item = handler.readInput(this);
        }

        ListEvents events = (ListEvents)this.dataSource.getEvents();
        ItemValidator validator = events.getValidator();
        if(validator.validateNew(item)) {
            // The item is added to the list; its new row index goes to the listener.
            int index = events.addItem(item);
            listener.insertItem(item,index);
            // onItemAdded hands the item to the handler as its pending tag for the next entry,
            // before reset clears the field.
            this.onItemAdded((DataSource)item);
            reset();
            selectedItem = null;
        } else if(FeatureFlags.isEnabled() && validator.getResult() == ItemValidator.ValidationResult.NAME_EMPTY) {
            listener.onItemAdded(item);
        } else {
            String message = validator.getName();
            UiHelper.showToast(activity,message);

        }

    }

    private void bindListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = nameEditor.getText().toString();
                submitName(text);
            }
        });
        this.textWatcher = (TextWatcher)(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The handler sees each change first, so it can toggle the buttons and drop a
                // stale selection; then the listener gets the raw event.
                ItemEditView editView = handler;
                String text = s.toString();
                editView.onTextChanged(QuickAdderView.this,text);
                ListContent content = listener;
                content.onTextChanged(s,start,before,count);
            }
        });
        AutoCompleteTextView editor = this.nameEditor;
        TextWatcher watcher = this.textWatcher;
        editor.addTextChangedListener((TextWatcher)watcher);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting the text to null fires the watcher with empty text, which hides the
                // buttons through the handler.
                nameEditor.setText((CharSequence)null);
            }
        });
    }
    private void adjustNameEditorPadding() {
        // Sets the editor's right padding to the measured width of the buttons frame, so typed
        // text stops before the buttons; a frame measuring 96 px gives right padding 96, and the
        // other sides keep their values.
        View buttonFrame = (View)this.rootView.findViewById(R.id.list_quick_adder_buttons_frame);
        buttonFrame.measure(-2,-2);
        int width = buttonFrame.getMeasuredWidth();

        AutoCompleteTextView editText = this.nameEditor;
        int left = this.nameEditor.getPaddingLeft();
        int top = this.nameEditor.getPaddingTop();
        int right = width;
        int bottom = this.nameEditor.getPaddingBottom();
        editText.setPadding(left, top, right, bottom);

    }
    public void reset() {
        // nameEditor is null until show has run, so reset can be called before the row exists.
        if(nameEditor != null) {
            nameEditor.setText(null);
        }

        this.setSelectionEnabled(false);
        this.selectedItem = null;
    }
    public void removeQuickAdder() {
        // Height 0 collapses the footer; clearing quickAdderRow makes the next show inflate and
        // wire a new row.
        if(this.quickAdderRow != null) {
            ViewGroup.LayoutParams footerParams = this.footerLayout.getLayoutParams();
            footerParams.height = 0;
            this.footerLayout.setLayoutParams(footerParams);
            this.footerLayout.removeView(quickAdderRow);
            this.quickAdderRow = null;
        }
    }
    public void onItemAdded(DataSource item) {
        this.handler.bindItem(item);
    }
    public void layout() {
        this.adjustNameEditorPadding();
    }
    public void setItems(ArrayList newItems) {
        this.items = newItems;
        // The adapter is rebuilt only when one is already attached; otherwise the new list waits
        // for the next updateAdapter call.
        if(nameEditor!=null && nameEditor.getAdapter()!=null) {
            this.updateAdapter(true);
        }
    }
    public void setSelectionEnabled(boolean enabled){
        this.suppressed = enabled;
    }
    public void updateAdapter(boolean enabled){
        // Autocomplete needs a list, a handler whose isValid is true, and enabled set. In any
        // other case the adapter and click hook are removed and the selection is dropped.
        if(items!=null && handler.isValid() && enabled){
            AutocompleteAdapter adapter = new AutocompleteAdapter(this.activity,items);
            this.nameEditor.setAdapter(adapter);
            // Suggestions appear from the first typed character.
            this.nameEditor.setThreshold(1);
            this.nameEditor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CatalogItem2 item = (CatalogItem2)parent.getItemAtPosition(position);
                    QuickAdderView.this.selectedItem = item;
                }
            });
        } else{
            this.nameEditor.setAdapter(null);
            this.nameEditor.setOnItemClickListener((AdapterView.OnItemClickListener)null);
            this.selectedItem = null;
        }

    }
    public void attach(ListContent listener){
        this.listener = listener;
        this.handler = listener.getSelectionModel();
    }
    public void show() {
        if(quickAdderRow == null) {
            quickAdderRow = inflater.inflate(R.layout.contoller_quick_adder,null);
            ViewGroup.LayoutParams footerParams = footerLayout.getLayoutParams();
            footerParams.height = this.activity.getResources().getDimensionPixelSize(R.dimen.list_quick_adder_height);
            footerLayout.setLayoutParams(footerParams);
            // Views are looked up on rootView only after the row is added to the footer, since
            // they live in the inflated row.
            footerLayout.addView(quickAdderRow);

            submitButton = (ImageButton)rootView.findViewById(R.id.list_quick_adder_submit_button);
            nameEditor = (AutoCompleteTextView)rootView.findViewById(R.id.list_quick_adder_name_editor);

            editButton = (ImageButton)rootView.findViewById(R.id.list_quick_adder_edit_button);
            clearButton = (ImageButton)rootView.findViewById(R.id.list_quick_adder_clear_button);
            this.setupViews();
        } else {
            this.reset();
        }
        // Runs on every show, so the handler re-hides the edit button and re-pads the editor each
        // time.
        handler.showView(this);
    }

}
