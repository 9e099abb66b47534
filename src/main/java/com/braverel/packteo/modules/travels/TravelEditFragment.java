/*
 * Base for the travel edit fragments: it reads listId and requestCode, inflates the subclass
 * layout, binds the name field and delete button, then either loads the existing travel or
 * prepares a new one. Subclasses supply the layout, storage and validation through the abstract
 * hooks. The hosting page calls getDraft, getValidator, getTravel and saveTravel when submitting.
 * onCreateView fixes the order: arguments first, because isEditMode and bindViews depend on
 * requestCode, then views, then travel creation, then focus.
 */
package com.braverel.packteo.modules.travels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;
import dialogs.DeleteListDialog;
import app.dialog.ConfirmDialog;
import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.list.ItemValidator;

/**
 * Edit fragment for editing/adding travels.
 */
public abstract class TravelEditFragment extends Fragment {

    protected int listId = -1;
    protected int requestCode = -1;
    protected EditText nameEditor;
    protected TextView nameLabel;
    private Button deleteButton;
    protected DataSource travel;

    /**
     * A saved-state bundle wins over the fragment arguments. On that path a missing listId becomes
     * 0, because getInt without a default returns 0; the arguments path keeps -1.
     */
    private void readArguments(Bundle bundle) {

        if (bundle != null) {
            requestCode = bundle.getInt("requestCode", requestCode);
            listId = bundle.getInt("listId");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                requestCode = args.getInt("requestCode", requestCode);
                listId = args.getInt("listId", listId);
            }
        }
    }

    private void confirmDelete() {

        // After the subclass handles onDeleted, the host activity closes with result code 17 and
        // no data intent; the fragment must still be attached, since getActivity is used.
        ItemCallback itemCallback = new ItemCallback() {
            @Override
            public void onResult(DataSource item) {
                onDeleted();
                getActivity().setResult(17, null);
                getActivity().finish();
            }
        };
        ConfirmDialog dialog = new DeleteListDialog();
        dialog.setItem(itemCallback);
        DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity) getActivity());
    }

    protected abstract int getLayoutId();

    protected abstract void loadTravel();

    protected abstract DataSource createTravel();

    protected abstract DataSource getDraft();

    public DataSource getTravel() {

        return travel;
    }

    protected abstract void saveTravel(final DataSource item);

    protected abstract ItemValidator getValidator();

    /**
     * Edit mode hands off to loadTravel; add mode runs the onNewTravelReady hook and moves focus
     * to the name field.
     */
    protected void setupFocus() {

        if (isEditMode()) {
            loadTravel();
        } else {
            onNewTravelReady();
            nameEditor.requestFocus();
        }
    }

    protected abstract void onDeleted();

    protected void onNewTravelReady() {
    }

    protected void bindViews(View view) {

        nameLabel = (TextView) view.findViewById(R.id.common_edit_page__name_label);

        nameEditor = (EditText) view.findViewById(R.id.common_edit_page__name_editor);
        nameEditor.setHint(R.string.edit_page_name_hint);

        deleteButton = view.findViewById(R.id.add_travel_page__delete_list);
        deleteButton.setText(R.string.add_travel_page__delete_list_button_text);

        // With the flag off, the button stays hidden and gets no click listener. With the flag on,
        // it is shown only in edit mode but wired in both modes.
        if (!FeatureFlags.isDeleteListEnabled()) {
            deleteButton.setVisibility(View.GONE);
            return;
        }

        if (isEditMode()) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                confirmDelete();
            }
        });
    }

    /**
     * Uses the same codes as CommonEditTravelPage.isEditMode.
     */
    protected boolean isEditMode() {

        return requestCode == 3002 || requestCode == 2002;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Retaining the instance keeps these fields across configuration changes while the view is
        // rebuilt.
        setRetainInstance(true);
        readArguments(savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        bindViews(view);
        // travel is assigned before setupFocus, so loadTravel and onNewTravelReady run with it
        // set.
        travel = createTravel();
        setupFocus();
        return view;
    }
}
