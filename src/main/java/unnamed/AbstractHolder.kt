/*
 * Declares an empty sealed class; its subclasses must share its module and package.
 */
package unnamed

sealed class AbstractHolder : b00(), eh {

}
