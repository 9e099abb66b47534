// Stand-in for androidx.activity.result.ActivityResult: the result an activity started for a result returns (the app only casts to it and reads nothing).
package androidx.activity.result;

public final class ActivityResult {
}
