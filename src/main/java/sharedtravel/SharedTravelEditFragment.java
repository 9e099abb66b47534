package sharedtravel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.travels.TravelEditFragment;

import app.common.TravelIntentHelper;
import app.common2.ShoppingList;
import app.core.DataSource;
import app.data.AppRepository;
import app.garritia.ItemStore;
import app.helpers.Navigator;
import app.list.ItemValidator;
import app.stats.TravelData;
import app.ui.UiHelper;
import templatelist.TemplateSourceProvider;

/**
 * General tab of the template editor (request codes 3001 and 3002): the name only. The dates of
 * the travel form stay empty.
 */
public class SharedTravelEditFragment extends TravelEditFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.add_template_fragment;
    }

    /**
     * listId above zero is an existing template. Otherwise, or when the lookup finds nothing, the
     * name starts empty.
     */
    @Override
    protected DataSource createTravel() {
        ShoppingList list = null;
        if (listId > 0) {
            list = AppRepository.getInstance().getListById(listId);
        }
        String name = list != null ? list.getName() : "";
        return new TravelData(name, "", "");
    }

    @Override
    protected void loadTravel() {
        String name = travel.getName();
        nameEditor.setText(name);
        // Places the cursor after the loaded name.
        nameEditor.setSelection(name.length());
    }

    @Override
    protected DataSource getDraft() {
        return new TravelData(nameEditor.getText().toString(), "", "");
    }

    /**
     * A new template is stored and its list opened. An edit renames the template and hands the
     * data back with result code 15; the page closes afterwards.
     */
    @Override
    protected void saveTravel(final DataSource item) {
        TravelData template = (TravelData) item;
        if (!isEditMode()) {
            int id = ItemStore.saveList(template.getName(), null);
            Navigator.getInstance().openCategoryList(getActivity(), id);
            return;
        }
        Class<?> parentClass = null;
        try {
            parentClass = Class.forName(getActivity().getCallingActivity().getClassName());
        } catch (ClassNotFoundException ex) {
            // falls back to BaseDrawerActivity below
        }
        AppRepository.getInstance().getHelper().updateFromBag(listId, template);
        if (parentClass == null) {
            parentClass = BaseDrawerActivity.class;
        }
        Intent intent = new Intent(getActivity(), parentClass);
        TravelIntentHelper.writeTravel(intent, template);
        getActivity().setResult(15, intent);
    }

    @Override
    protected ItemValidator getValidator() {
        return TemplateSourceProvider.defaultValidator();
    }

    @Override
    protected void onDeleted() {
        ItemStore.clearTemplates(listId);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        UiHelper.setDefaultMaxLength(nameEditor);
        return view;
    }
}
