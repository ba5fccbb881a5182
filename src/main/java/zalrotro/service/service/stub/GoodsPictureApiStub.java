/*
 * Passes picture lookups by SKU to the remote goods picture service through a Motan referer and
 * returns the remote list unchanged, outside any caller transaction.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.api.GoodsPictureApi;
import goods.dto.goods.GoodsPictureDto;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Thin wrapper over the remote goods picture service.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class GoodsPictureApiStub {

    /**
     * Motan injects the referer with the client defaults from MotanConfig, so remote failures
     * surface as exceptions.
     */
    @MotanReferer
    private GoodsPictureApi goodsPictureApi;

    /**
     * 按商品 sku 查询商品图片
     */
    public List<GoodsPictureDto> findByGoods_Skuses(List<String> skus) {
        return goodsPictureApi.findByGoods_Skuses(skus);
    }
}
