/*
 * Holds a single public int field, resolverFlag, with no methods.
 */
package location.satellite.records;

public class AmbiguityFix {

    public int resolverFlag;

}
