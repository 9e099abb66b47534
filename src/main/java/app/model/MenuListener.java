package app.model;

import android.view.View;

/**
 * Told when the menu button of a list row is tapped.
 */
public interface MenuListener {
    void onMenuClicked(int position, View view, Identified2 item);
}
