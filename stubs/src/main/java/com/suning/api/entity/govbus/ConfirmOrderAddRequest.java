// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;

public class ConfirmOrderAddRequest implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
