package unnamed

/**
 * A marker type implemented by AbstractHolder; it shows no members.
 */
public interface eh
