/*
 * Unchecked exception whose message always says the user couldn't log in; it sets no cause.
 */
package com.core.nautical.login;

public class CantLogIn extends RuntimeException {

    public CantLogIn() {
        super("Couldn't login user");
    }
}
