/*
 * Declares an empty class with no state or behaviour.
 */
package app.email

class EmailProvider
