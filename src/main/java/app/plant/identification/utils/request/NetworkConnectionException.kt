/*
 * Exception for network connection failures; it requires both a non-null message and an underlying
 * cause.
 */
package app.plant.identification.utils.request

class NetworkConnectionException(message: String, cause: Throwable) : Exception(message, cause)
