/*
 * Declares an exception subclass that carries no message, cause or extra data.
 */
package com.core.nautical.persistence

class CacheException : Exception()
