// Stand-in for kotlin.collections.MapsKt___MapsKt (under a one-letter name): the base of the maps facade; nothing of it is called.
package z3;

public abstract class h0_2 {
}
