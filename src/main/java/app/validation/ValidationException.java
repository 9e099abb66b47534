package app.validation;

import app.common2.Validator;

/**
 * Thrown by Validator when a field of an entry holds an invalid value.
 */
public class ValidationException extends Exception {

    private ValidationException(String message) {
        super(message);
    }

    public static ValidationException forField(Object entry, Validator.ValidationField field) {
        return new ValidationException("Invalid " + field + ": " + entry);
    }
}
