/*
 * Generic result of a handler call: a status of 0 for success or 1 for error, an error code, a
 * message, and a typed data payload.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * Handler 调用结果
 */
public class HandlerRespVo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These are boxed Integers, so compare status against them with equals.
     */
    public static final Integer RESPONSE_STATUS_SUCCESS = 0;
    public static final Integer RESPONSE_STATUS_ERROR = 1;

    private Integer status;
    private Integer errorCode;
    private String message;
    private T data;

    public HandlerRespVo() {
    }

    /**
     * Success constructor: sets status to 0 and errorCode to 0, and leaves message null.
     */
    public HandlerRespVo(T data) {
        this.status = RESPONSE_STATUS_SUCCESS;
        this.errorCode = 0;
        this.data = data;
    }

    /**
     * Error-style constructor: data stays null, and status is whatever the caller passes, without
     * checking it against the two constants.
     */
    public HandlerRespVo(Integer status, Integer errorCode, String message) {
        this.status = status;
        this.errorCode = errorCode;
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
