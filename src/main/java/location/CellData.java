package location;

/**
 * One cell of the cell lists sent with a location request (nothing reads its members yet).
 */
public class CellData {
}
