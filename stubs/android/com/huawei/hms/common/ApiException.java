// Stand-in for com.huawei.hms.common.ApiException from Huawei's HMS Core SDK.
// NOT the real library (no public registry serves it): only what this app uses.
package com.huawei.hms.common;

/** A failed HMS call; the message is "<status code>: <status message>". */
public class ApiException extends Exception {

    public ApiException(int statusCode, String statusMessage) {
        super(statusCode + ": " + statusMessage);
    }
}
