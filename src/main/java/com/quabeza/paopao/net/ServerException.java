/*
 * Unchecked exception that carries a server-supplied numeric code alongside its message.
 */
package com.quabeza.paopao.net;

public class ServerException extends RuntimeException {

    public int code;

    public ServerException(int code,String message){
        super(message);
        this.code = code;
    }

}
