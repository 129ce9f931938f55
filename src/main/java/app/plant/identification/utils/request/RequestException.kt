/*
 * General request failure exception; it requires both a non-null message and an underlying cause.
 */
package app.plant.identification.utils.request

class RequestException(message: String, cause: Throwable) : Exception(message, cause)
