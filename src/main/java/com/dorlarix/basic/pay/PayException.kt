/*
 * A Throwable that carries a PayError and passes error.exception to its constructor.
 */
package com.dorlarix.basic.pay

class PayException(val error: PayError) : Throwable(error.exception) {

    companion object

}
