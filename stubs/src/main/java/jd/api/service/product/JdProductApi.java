// Stand-in (compile only): product service interface of the platform's JD product service; nothing runs it.
package jd.api.service.product;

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

public interface JdProductApi {
    List<ProductPoolVO> getProductPool();

    List<Long> getProductPoolProduct(PageNumEntity pageNumEntity);

    String getProductPoolProductResult(PageNumEntity pageNumEntity);

    List<Long> getProductPoolProductOld(PageNumEntity pageNumEntity);

    ProductDetailVO getProductDetail(ProductDetailEntity productDetailEntity);

    List<ProductStateVO> getProductState(List<Long> skus);

    Map<Long, List<ProductSkuImageVO>> getProductSkuImage(List<Long> skus);

    List<ProductCommentSummarysVO> getProductCommentSummarys(List<Long> skus);

    List<SkuIdsAndAreaVO> getProductLimit(SkuIdsAndAreaEntity skuIdsAndAreaEntity);

    Boolean getProductIsCod(SkuIdsAndAreaEntity skuIdsAndAreaEntity);

    ProductCheckResp getSkuCheck(List<Long> skus);

    List<SimilarProduct> getSimilarProduct(String skuId);

    List<PriceVO> getPrice(SkuEntity skuEntity);

    List<StockNewResultVo> getStockForOrder(StockForOrderEntity stockForOrderEntity);

    List<MessageGetVO> getMessage(MessageTypeEntity messageTypeEntity);

    Boolean delMessage(MessageDelEntity messageDelEntity);

    CategoryResp getCategory(CategoryEntity categoryEntity);

    CategorysResp getCategorys(CategorysEntity categorysEntity);
}
