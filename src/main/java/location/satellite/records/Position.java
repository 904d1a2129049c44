/*
 * Holds two public int fields, x and y, with no methods.
 */
package location.satellite.records;

public class Position {

    public int x;

    public int y;

}
