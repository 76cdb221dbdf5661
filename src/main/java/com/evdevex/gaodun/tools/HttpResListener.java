/*
 * Callback contract for HTTP outcomes: success, failure with status, server error, local error.
 */
package com.evdevex.gaodun.tools;

public interface HttpResListener {
    void doSuccess(String response, String url, String info, int status);
    void doFailure(String response, String url, String info, int status);
    void serveError(String info, String url);
    void localError(String info, String url);
}
