// Stand-in (compile only): request class of the platform's Emay recharge service; nothing runs it.
package recharge.center.api.emay.api.request;

import java.io.Serializable;

public class OrderEntity implements Serializable {
}
