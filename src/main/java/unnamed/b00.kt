package unnamed

/**
 * The base of AbstractHolder; it shows nothing beyond a no-argument constructor.
 */
public abstract class b00
