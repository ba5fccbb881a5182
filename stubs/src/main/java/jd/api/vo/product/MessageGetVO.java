// Stand-in (compile only): value class of the platform's JD product service; nothing runs it.
package jd.api.vo.product;

import java.io.Serializable;

public class MessageGetVO implements Serializable {
}
