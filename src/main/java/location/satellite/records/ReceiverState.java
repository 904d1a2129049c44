/*
 * Declares an empty class that has no fields or methods.
 */
package location.satellite.records;

public class ReceiverState {

}
