/*
 * Passes calls to the remote protocol supplier service through a Motan referer and returns the
 * results unchanged. The calls cover product state for a company, an order's logistic records,
 * traces read from local storage or fetched live, and saving traces locally. This class does not
 * enforce any order of calls. Because of NOT_SUPPORTED, the remote work is not part of any caller
 * transaction.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import shipping.api.dto.LogisticFollowDto;
import shipping.api.vo.showapi.LogisticsFollowVo;

import uninogift.api.ProtocolApi;
import uninogift.vo.protocol.ProductQueryVo;
import uninogift.vo.protocol.ProtocolFashionStateVo;
import uninogift.vo.protocol.ProtocolOrderLogisticDto;

/**
 * Thin wrapper over the remote protocol supplier service.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class ProtocolApiStub {

    /**
     * Injected by Motan with the MotanConfig client defaults, so a timeout or remote error reaches
     * the caller as an exception.
     */
    @MotanReferer
    private ProtocolApi protocolApi;

    /**
     * 查询协议商品的上下架及库存状态
     */
    public List<ProtocolFashionStateVo> queryFashionState(List<ProductQueryVo> productQueryList, String companyId) {
        return protocolApi.queryFashionState(productQueryList, companyId);
    }

    /**
     * 查询协议订单的物流单
     */
    public List<ProtocolOrderLogisticDto> queryProtocolOrderLogistic(String trdOrderNo) {
        return protocolApi.queryProtocolOrderLogistic(trdOrderNo);
    }

    /**
     * 按物流单号查询本地保存的物流轨迹
     */
    public LogisticFollowDto queryLocalLogisticByLogisticNo(String logisticNo) {
        // Reads the trace already stored by the remote service, while queryLogisticsFollow fetches
        // a trace live by carrier name and number.
        return protocolApi.queryLocalLogisticByLogisticNo(logisticNo);
    }

    /**
     * 实时查询物流轨迹
     */
    public LogisticsFollowVo queryLogisticsFollow(String companySimpleName, String logisticNo) {
        return protocolApi.queryLogisticsFollow(companySimpleName, logisticNo);
    }

    /**
     * 保存最终状态的物流轨迹
     */
    public void syncLogisticLocal(List<LogisticFollowDto> logisticFollows) {
        // The save happens remotely outside the caller's transaction, so rolling back local work
        // later does not undo it.
        protocolApi.syncLogisticLocal(logisticFollows);
    }
}
