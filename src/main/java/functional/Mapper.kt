/*
 * A lambda-friendly function from any value, possibly null, to a non-null one.
 */
package functional

fun interface Mapper {

    fun apply(obj: Any?): Any
}
