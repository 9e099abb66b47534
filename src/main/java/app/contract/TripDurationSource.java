package app.contract;

/**
 * The list a list model shows: its id, name, template flag and trip length (see TripDuration).
 */
public interface TripDurationSource {
}
