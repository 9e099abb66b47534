package app.core;

import app.contract.ListEvents;

/**
 * A page or fragment that shows a list, giving access to the list's controller.
 */
public interface ListPageHost {
    ListEvents getEvents();
}
