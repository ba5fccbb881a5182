// Stand-in (compile only): response class of the platform's WeiNeng recharge service; nothing runs it.
package recharge.center.api.weineng.api.response;

import java.io.Serializable;

public class OrderResp implements Serializable {
}
