package app.contract;

public interface TripDurationSource {
}
