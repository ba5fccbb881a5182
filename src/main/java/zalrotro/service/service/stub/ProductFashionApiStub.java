/*
 * Passes batch lookups of product fashions by id to the remote product fashion service through a
 * Motan referer and returns the remote list unchanged, outside any caller transaction.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.api.ProductFashionApi;
import goods.dto.product.ProductFashionDto;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Thin wrapper over the remote product fashion service.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class ProductFashionApiStub {

    /**
     * Motan fills this field with the client defaults from MotanConfig; errors come back as
     * exceptions.
     */
    @MotanReferer
    private ProductFashionApi productFashionApi;

    /**
     * 按 id 批量查询商品款式
     */
    public List<ProductFashionDto> findByIds(List<String> ids) {
        return productFashionApi.findByIds(ids);
    }
}
