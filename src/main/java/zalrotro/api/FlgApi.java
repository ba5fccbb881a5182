/*
 * Contract with a single call that takes a card input VO and returns a card output VO.
 */
package zalrotro.api;

import zalrotro.vo.flgVo.inputVo.FlgCardInputVo;
import zalrotro.vo.flgVo.outputVo.FlgCardOutputVo;

/**
 * 福利高卡券接口
 */
public interface FlgApi {

    FlgCardOutputVo flgCardApi(FlgCardInputVo flgCardInputVo);
}
