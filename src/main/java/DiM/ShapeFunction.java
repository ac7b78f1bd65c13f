package DiM;

/**
 * Common interface for all shape functions.
 * @see ShapeFunction1D
 */
public interface ShapeFunction {
}
