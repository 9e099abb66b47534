/*
 * Exposes one Date value; implementers decide where it comes from.
 */
package app.model;

import java.util.Date;

public interface DateProvider {
    Date getDate();
}
