/*
 * Exception with a fixed message about an expired token and a 403 Forbidden response; it takes no
 * arguments.
 */
package app.plant.identification.utils.request

class TokenForbiddenException : Exception("Token expired, 403 Forbidden")
