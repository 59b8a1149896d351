package com.quabeza.paopao.event;

/**
 * Posted when the user logs in (true) or out (false); the older screens reload or clear.
 */
public class LoginStateEvent {
    private final boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
