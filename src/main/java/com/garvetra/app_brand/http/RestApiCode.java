package com.garvetra.app_brand.http;

/**
 * Outcome of a request. The server's envelope carries a numeric "code"; valueOf maps it to one
 * of these. Codes below zero never come from the server: they name what happened on this side.
 */
public enum RestApiCode {
    RestApi_OK(200),
    /** The token sent with the request is missing, expired or unknown to the server. */
    RestApi_InvalidToken_local(401),
    /** The signed-in account is no longer active (disabled or signed in elsewhere). */
    RestApi_UnLiveCode(403),
    RestApi_NotFound(404),
    RestApi_ServerError(500),
    /** Login needs an inviter to be picked from the list the server returns. */
    RestApi_LOGIN_HAS_INVITOR_LIST(1001),
    /** The unified social credit code is already registered. */
    RestApi_CreditCodeHasExit(1002),
    /** Any other code the server sends. */
    RestApi_Failed(-1),
    /** No reply could be read: the connection failed or the reply was not JSON. */
    RestApi_Error(-2),
    RestApi_Timeout(-3),
    RestApi_Cancelled(-4),
    /** Not sent yet, or not sent at all (no network). */
    RestApi_NotSent(-5);

    public final int code;

    RestApiCode(int code) {
        this.code = code;
    }

    /**
     * The server code as one of these. A code that names none of the server codes is
     * RestApi_Failed; the local codes never match a server code.
     */
    public static RestApiCode valueOf(int code) {
        for (RestApiCode item : values()) {
            if (item.code == code && code > 0) {
                return item;
            }
        }
        return RestApi_Failed;
    }
}
