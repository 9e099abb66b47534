/*
 * Fragment base that keeps a category's id and name across recreation. restoreState prefers a
 * saved bundle and falls back to the fragment arguments. onSaveInstanceState writes both keys only
 * when an id is set, and onViewStateRestored reads the same keys again from the restored bundle.
 */
package app.garritia;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.CategoryOwner;

public abstract class CategoryFragment extends DynamicListFragment implements CategoryOwner {
    protected Integer categoryId;
    protected String categoryName;

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        if (bundle != null) {
            // The same keys that onSaveInstanceState writes.
            this.categoryId = Integer.valueOf(bundle.getInt("categoryId"));
            this.categoryName = bundle.getString("categoryName");
            return;
        }

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // -1 marks a missing category
            this.categoryId = Integer.valueOf(arguments.getInt("categoryId", -1));
            this.categoryName = arguments.getString("categoryName");
            // Converted so that getCategoryId returns null rather than -1 when the arguments carry
            // no id.
            if (this.categoryId.intValue() == -1) {
                this.categoryId = null;
            }
        }
    }

    @Override
    public String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Pure pass-through to the superclass view.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // With no id, neither key is written, so the name is not saved either.
        if (this.categoryId != null) {
            bundle.putInt("categoryId", this.categoryId.intValue());
            bundle.putString("categoryName", this.categoryName);
        }
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            this.categoryId = Integer.valueOf(bundle.getInt("categoryId"));
            this.categoryName = bundle.getString("categoryName");
        }
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }
}
