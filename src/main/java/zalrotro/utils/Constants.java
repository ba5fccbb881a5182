/*
 * Shared enums: interface names used in handler routing and the two response statuses.
 */
package zalrotro.utils;

/**
 * 常量
 */
public final class Constants {

    private Constants() {
    }

    /**
     * handler 路由表中的接口名
     */
    public enum HandlerInterfaceNames {
        OUTSIDE_API_HANDLER,
        SUPPLIER_ORDER_API_HANDLER
    }

    /**
     * 接口返回状态
     */
    public enum ResponseStatus {
        SUCCESS,
        ERROR
    }
}
