// Stand-in for the maker's framework (io.wellazo.core), which no registry serves.
package io.wellazo.core;

/**
 * 接口返回结果
 */
public class Result<T> {

    private int code;

    private String msg;

    private T data;

    public static <T> Result<T> ok() {
        return ok(null);
    }

    public static <T> Result<T> ok(T data) {
        Result<T> result = new Result<>();
        result.msg = "ok";
        result.data = data;
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
