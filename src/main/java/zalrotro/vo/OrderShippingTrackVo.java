/*
 * One tracking event: a Date and its text. The Date is stored and returned as the same mutable
 * instance, so a caller's later changes to it show up here.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 物流轨迹
 */
public class OrderShippingTrackVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date msgTime;
    private String content;

    public OrderShippingTrackVo() {
    }

    public Date getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(Date msgTime) {
        this.msgTime = msgTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
