/*
 * Holds a single public int field named value, with no methods.
 */
package location.satellite.records;

public class PseudoRange {

    public int value;

}
