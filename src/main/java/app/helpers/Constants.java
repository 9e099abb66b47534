/*
 * Holds app-wide constants; appName is read from resources when the class loads, so App.a() must
 * already be usable then.
 */
package app.helpers;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.modules.travels.TravelsPage;

public abstract class Constants {
    public static final Class startPageClass = TravelsPage.class;

    public static final String appName = App.a().getResources().getString(R.string.app_name);
}
