// Stand-in (compile only): response class of the platform's Emay recharge service; nothing runs it.
package recharge.center.api.emay.api.response;

import java.io.Serializable;

public class OrderQueryResp implements Serializable {
}
