/*
 * Service that calls a handler supplied by the caller to query stock state, logs the elapsed
 * wall-clock time at info level and returns the handler's response unchanged.
 */
package zalrotro.service.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.vo.FashionStatusRequetVo;
import zalrotro.vo.FashionStockStateVo;
import zalrotro.vo.HandlerRespVo;

/**
 * 调用外部商家 handler 的服务
 */
@Service
public class ZalroTroService {

    private static final Logger log = LoggerFactory.getLogger(ZalroTroService.class);

    /**
     * 查询商品库存状态
     */
    public HandlerRespVo<List<FashionStockStateVo>> queryFashionStockState(ZalroTroHandler handler, FashionStatusRequetVo requetVo) {
        long startTime = System.currentTimeMillis();
        // If the handler throws, the exception propagates and no time is logged; a null handler
        // causes a NullPointerException.
        HandlerRespVo<List<FashionStockStateVo>> resp = handler.queryFashionStockState(requetVo);
        log.info("查询第三方库存状态耗时 {} ms", System.currentTimeMillis() - startTime);
        return resp;
    }
}
