/*
 * Exposes the remote JdProductApi product catalogue service to the rest of the application. Each
 * public method passes its argument to the matching method on the Motan-injected proxy and returns
 * the result untouched. Nothing in between caches, validates or handles errors. Because of the
 * class-level NOT_SUPPORTED propagation, any Spring transaction open in the caller is suspended
 * for each remote call, so catalogue lookups never run inside it.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import java.util.List;
import java.util.Map;

import jd.api.request.product.CategoryEntity;
import jd.api.request.product.CategorysEntity;
import jd.api.request.product.MessageDelEntity;
import jd.api.request.product.MessageTypeEntity;
import jd.api.request.product.PageNumEntity;
import jd.api.request.product.ProductDetailEntity;
import jd.api.request.product.SkuEntity;
import jd.api.request.product.SkuIdsAndAreaEntity;
import jd.api.request.product.StockForOrderEntity;
import jd.api.response.product.CategoryResp;
import jd.api.response.product.CategorysResp;
import jd.api.response.product.ProductCheckResp;
import jd.api.service.product.JdProductApi;
import jd.api.vo.product.MessageGetVO;
import jd.api.vo.product.PriceVO;
import jd.api.vo.product.ProductCommentSummarysVO;
import jd.api.vo.product.ProductDetailVO;
import jd.api.vo.product.ProductPoolVO;
import jd.api.vo.product.ProductSkuImageVO;
import jd.api.vo.product.ProductStateVO;
import jd.api.vo.product.SimilarProduct;
import jd.api.vo.product.SkuIdsAndAreaVO;
import jd.api.vo.product.StockNewResultVo;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class JdProductApiStub {

    /**
     * Client proxy that Motan builds from the remote interface. The field is package-private
     * rather than private, so classes in the same package can reach it directly.
     */
    @MotanReferer
    JdProductApi jdProductApi;

    /**
     * 一次性获得所有商品池，缓存商品池，不要多次获取
     * @return 商品池列表
     */
    public List<ProductPoolVO> getProductPool(){
        // Nothing is cached here, so each call makes a fresh remote request. Callers following the
        // note above must keep the returned list themselves.
        return jdProductApi.getProductPool();
    }

    /**
     * 根据商品池下标获取sku，下标生成规则从1开始
     * @param pageNumEntity
     * @return 商品池sku 列表
     */
    public List<Long> getProductPoolProduct(PageNumEntity pageNumEntity){
        // The page number in the entity is passed through as given, so callers must start counting
        // from 1 themselves. This stub neither shifts nor checks it.
        return jdProductApi.getProductPoolProduct(pageNumEntity);
    }
    /**
     * 根据商品池下标获取sku，返回结果字符串
     * @param pageNumEntity
     * @return 结果字符串
     */
   public String getProductPoolProductResult(PageNumEntity pageNumEntity){
        // Same lookup as the list variant, but it returns the remote side's raw result string for
        // the caller to parse.
        return jdProductApi.getProductPoolProductResult(pageNumEntity);
   }
    /**
     * 根据商品池下标获取sku（旧接口）
     * @param pageNumEntity
     * @return 商品池sku 列表
     */
    public List<Long> getProductPoolProductOld(PageNumEntity pageNumEntity){
        return jdProductApi.getProductPoolProductOld(pageNumEntity);
   }

    /**
     * 获取商品详情
     * @param productDetailEntity
     * @return 商品详情
     */
    public ProductDetailVO getProductDetail(ProductDetailEntity productDetailEntity){
        return jdProductApi.getProductDetail(productDetailEntity);
    }

    /**
     * 判断商品状态
     * @param skus 商品id数组
     * @return
     */
    public List<ProductStateVO> getProductState(List<Long> skus){
        // An empty or null sku list is forwarded unchanged, and the remote service decides how to
        // answer it.
        return jdProductApi.getProductState(skus);
    }

    /**
     * 获取单个或者多个商品图片（主图）
     * @param skus 商品id数组
     * @return
     */
    public Map<Long, List<ProductSkuImageVO>> getProductSkuImage(List<Long> skus){
        // The returned map is keyed by sku id, and each entry holds that sku's list of image
        // records.
        return jdProductApi.getProductSkuImage(skus);
    }

    /**
     * 获取商品评论概要
     * @param skus 商品id数组
     * @return
     */
    public List<ProductCommentSummarysVO> getProductCommentSummarys(List<Long> skus){
        return jdProductApi.getProductCommentSummarys(skus);
    }

    /**
     * 批量获取商品限购信息
     * @param skuIdsAndAreaEntity
     * @return
     */
    public List<SkuIdsAndAreaVO> getProductLimit(SkuIdsAndAreaEntity skuIdsAndAreaEntity){
        return jdProductApi.getProductLimit(skuIdsAndAreaEntity);
    }

    /**
     * 判断商品是否支持货到付款（协议价）
     * @param skuIdsAndAreaEntity
     * @return
     */
    public Boolean getProductIsCod(SkuIdsAndAreaEntity skuIdsAndAreaEntity){
        // The boxed Boolean comes straight from the remote call, so callers that unbox it should
        // be ready for null.
        return jdProductApi.getProductIsCod(skuIdsAndAreaEntity);
    }

    /**
     * sku校验并获取商品名称
     * @param skus
     * @return
     */
    public ProductCheckResp getSkuCheck(List<Long> skus){
        return jdProductApi.getSkuCheck(skus);
    }

    /**
     * 获取同类商品sku
     * @param skuId
     * @return
     */
    public List<SimilarProduct> getSimilarProduct(String skuId){
        // Unlike the list-based lookups, this one takes the sku id as a String.
        return jdProductApi.getSimilarProduct(skuId);
    }

    /**
     *
     * @param skuEntity
     * @return 返回的是销售价，非协议价
     */
    public List<PriceVO> getPrice(SkuEntity skuEntity){
        return jdProductApi.getPrice(skuEntity);
    }

    /**
     * 获取指定赠品信息的库存
     * @param stockForOrderEntity
     * @return
     */
    public List<StockNewResultVo> getStockForOrder(StockForOrderEntity stockForOrderEntity){
        return jdProductApi.getStockForOrder(stockForOrderEntity);
    }


    /**
     * 通用方法,获取商品基础数据
     * @param messageTypeEntity
     * @return
     * <pre>
     * 年度最佳商品：correlateId为exam_question表id
     * 新品商品：correlateId为新品编码,可调用news查询详情
     * 每周上新商品：correlateId为周上新编码,可调用product_list查询详情
     * 优选商品：correlateId为commend_product表id
     * 品牌街、福利专区、品牌库：correlateId为图片url
     * </pre>
     */
    public List<MessageGetVO> getMessage(MessageTypeEntity messageTypeEntity){
        // One call serves every message type listed above. The type set in the entity decides what
        // correlateId in each result refers to.
        return jdProductApi.getMessage(messageTypeEntity);
    }

    /**
     * 删除商品通用类型
     * @param messageDelEntity
     * @return
     */
    public Boolean delMessage(MessageDelEntity messageDelEntity){
        return jdProductApi.delMessage(messageDelEntity);
    }

    /**
     * 通过一级类别父id获取所有子类别
     * @param categoryEntity
     * @return
     */
    public CategoryResp getCategory(CategoryEntity categoryEntity){
        return jdProductApi.getCategory(categoryEntity);
    }

    /**
     * 根据多个父节点获取对应父节点顶下的所有三级类目
     * @param categorysEntity
     * @return
     */
    public CategorysResp getCategorys(CategorysEntity categorysEntity){
        return jdProductApi.getCategorys(categorysEntity);
    }
}
