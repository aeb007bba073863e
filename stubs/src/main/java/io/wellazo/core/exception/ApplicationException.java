// Stand-in for the maker's framework (io.wellazo.core), which no registry serves.
package io.wellazo.core.exception;

/**
 * 业务异常
 */
public class ApplicationException extends RuntimeException {

    private final int code;

    public ApplicationException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
