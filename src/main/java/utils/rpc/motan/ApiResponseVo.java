/*
 * Generic, Serializable response envelope with a status, a message and a data payload. It is a
 * plain mutable bean: nothing here sets defaults or checks that status is one of the two
 * constants.
 */
package utils.rpc.motan;

import java.io.Serializable;

/**
 * Motan 接口的通用返回，status 为 "success" 或 "error"
 */
public class ApiResponseVo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_ERROR = "error";

    private String status;

    private String message;

    /**
     * T is unbounded, so Java serialization of the envelope fails with NotSerializableException
     * when the payload is not itself Serializable.
     */
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
