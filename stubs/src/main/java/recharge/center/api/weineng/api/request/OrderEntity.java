// Stand-in (compile only): request class of the platform's WeiNeng recharge service; nothing runs it.
package recharge.center.api.weineng.api.request;

import java.io.Serializable;

public class OrderEntity implements Serializable {
}
