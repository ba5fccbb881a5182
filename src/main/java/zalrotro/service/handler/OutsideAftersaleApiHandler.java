package zalrotro.service.handler;

/**
 * 外部售后信息接口的处理
 */
public interface OutsideAftersaleApiHandler {
}
