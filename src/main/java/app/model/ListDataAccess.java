package app.model;

import java.util.Observer;

/**
 * A list host that observes the data it shows and is told when its list has become empty.
 */
public interface ListDataAccess extends Observer {

    void onEmpty();
}
