// Stand-in for kotlinx.coroutines.channels.BufferOverflow (under a one-letter name).
package t4;

public enum a_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
