// Stand-in for the app's backend (server calls of ref/api.md): one handler of one path.
package com.quabeza.paopao.server;

/** Handles one path; the returned object is the whole JSON body (byte[] raw, String starting with "<" as HTML). */
public interface Route {
    Object handle(Call call) throws Exception;
}
