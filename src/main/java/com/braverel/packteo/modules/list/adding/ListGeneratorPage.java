/*
 * Collects list generation options through a ListGeneratorOptions object and returns them to the
 * calling page. The listId and isTemplate extras are read before super.onCreate, and the options
 * object is built afterwards using isTemplate. Submitting copies the description, default amount,
 * amount and laundry choices, laundry days and selected tag ids into result extras under code
 * 9002, then finishes. Cancel and the home button finish without setting a result.
 */
package com.braverel.packteo.modules.list.adding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.list.classes.BaseMultiAddPage;

import java.util.ArrayList;

import app.listedit.ListGeneratorOptions;

public class ListGeneratorPage extends BaseMultiAddPage {
    // intent params
    private boolean isTemplate;

    private int listId;



    /**
     * Built in onCreate; submitResult reads every value it returns from this object.
     */
    private ListGeneratorOptions generator = null;


    private void initGenerator() {
    }



    private void loadIntentExtras(Bundle extras) {
        Intent intent = getIntent();
        // The current field values serve as defaults, so a missing extra leaves 0 or false; the
        // bundle argument is not read.
        listId = intent.getIntExtra("listId", listId);
        isTemplate = intent.getBooleanExtra("isTemplate", isTemplate);
    }



    private void submitResult() {
        String destination = generator.getDescription();
        int length = generator.getDefaultAmount();
        boolean amountSetting = generator.isSetAmountChecked();
        boolean laundry = generator.isLaundryChecked();
        int laundryDays = generator.getLaundryDays();
        ArrayList<Integer> tagIds = generator.getAllSelectedIds();

        // This intent only carries the extras back through setResult; listId is not among them.
        Intent intent = new Intent(this, BaseDrawerActivity.class);
            intent.putExtra("listGeneratorDestination", destination);
            intent.putExtra("listGeneratorLength", length);
            intent.putExtra("listGeneratorAmountSetting", amountSetting);
            intent.putExtra("listGeneratorLaundry", laundry);
            intent.putExtra("listGeneratorLaundryDays", laundryDays);
            intent.putIntegerArrayListExtra("listGeneratorTags", tagIds);
        setResult(9002, intent);
        finish();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.common_edit_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                submitResult();
                break;
            case R.id.menu_action_cancel:
                onCancel();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Items handled above still go on to the base class, and its return value is the one used.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getPageTitle() {
        return getString(R.string.list_generator_page_title);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_generator_page;
    }


    @Override
    protected int getNavigationType() {
        return 0;
    }


    @Override
    protected void onCancel() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loadIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);

        generator = new ListGeneratorOptions(this, isTemplate);

        initGenerator();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
