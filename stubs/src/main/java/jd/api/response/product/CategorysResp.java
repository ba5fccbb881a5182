// Stand-in (compile only): response class of the platform's JD product service; nothing runs it.
package jd.api.response.product;

import java.io.Serializable;

public class CategorysResp implements Serializable {
}
