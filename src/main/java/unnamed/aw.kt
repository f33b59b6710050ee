package unnamed

/**
 * A marker type extended by Subscriber; it shows no members.
 */
public interface aw
