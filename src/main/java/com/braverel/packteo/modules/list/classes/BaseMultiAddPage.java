/*
 * Abstract subclass of BaseEditPage that adds no members.
 */
package com.braverel.packteo.modules.list.classes;

import com.braverel.packteo.definitions.classes.BaseEditPage;

public abstract class BaseMultiAddPage extends BaseEditPage {
}
