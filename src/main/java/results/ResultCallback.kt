/*
 * A lambda-friendly callback that receives a non-null result of any type.
 */
package results

fun interface ResultCallback {

    fun onResult(result: Any)
}
