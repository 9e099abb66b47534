// Stand-in for the failure handler type of an async library (leftover).
package app.failure;

import app.async.AsyncResult;

public interface FailureHandler {
    Object throwFailure(Failure failure, AsyncResult start);
}
