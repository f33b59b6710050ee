/*
 * Declares Subscriber as an interface that adds nothing to aw.
 */
package unnamed

public interface Subscriber : aw
