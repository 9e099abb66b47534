/*
 * Declares a FileProvider subclass with no added behavior, so all handling comes from the androidx
 * FileProvider.
 */
package com.braverel.packteo.definitions.classes;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
