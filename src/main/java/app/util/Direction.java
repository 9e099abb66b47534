/*
 * Two horizontal directions, right and left.
 */
package app.util;

public enum Direction {
	RIGHT, LEFT
}
