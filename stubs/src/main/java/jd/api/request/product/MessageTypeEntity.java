// Stand-in (compile only): request class of the platform's JD product service; nothing runs it.
package jd.api.request.product;

import java.io.Serializable;

public class MessageTypeEntity implements Serializable {
}
