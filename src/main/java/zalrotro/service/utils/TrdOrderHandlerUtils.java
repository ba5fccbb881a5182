/*
 * Makes two stateless decisions for third-party orders. The first is whether an order may be
 * placed under a time-window intercept config. The second is what submit status a parent order
 * has, given its child orders. judteStatus reads submitstate values against the same status
 * constants it returns.
 */
package zalrotro.service.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import zalrotro.vo.order.TrdOrder;

import utils.Lang;

/**
 * 第三方订单处理的公共方法
 */
public final class TrdOrderHandlerUtils {

    private static final Logger log = LoggerFactory.getLogger(TrdOrderHandlerUtils.class);

    /**
     * 已下单
     */
    public static final Integer STATUS_SUBMITTED = 1;

    /**
     * 部分子订单已下单
     */
    public static final Integer STATUS_PARTLY_SUBMITTED = 2;

    /**
     * 未下单
     */
    public static final Integer STATUS_NOT_SUBMITTED = 0;

    /**
     * Holds static helpers only, so it cannot be instantiated.
     */
    private TrdOrderHandlerUtils() {
    }

    /**
     * 校验下单拦截配置，返回 true 表示可以下单。
     * 配置格式：{"intercept":"Y","startTime":"yyyy-MM-dd HH:mm:ss","endTime":"yyyy-MM-dd HH:mm:ss"}，
     * intercept 为 Y 且当前时间在起止时间之内（未配置的一端不限）时拦截下单；无法解析的配置不拦截。
     */
    public static boolean checkOrderWannerConfigJson(String configJson) {
        // Any JSON or date parse failure is caught below and ends in allowing the order.
        try {
            JSONObject config = JSON.parseObject(configJson);
            // The order is allowed when the config parses to null, or when intercept is anything
            // other than Y (compared case-insensitively).
            if (config == null || !"Y".equalsIgnoreCase(config.getString("intercept"))) {
                return true;
            }
            // A new SimpleDateFormat is made per call because instances are not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            String startTime = config.getString("startTime");
            String endTime = config.getString("endTime");
            // Both bounds are inclusive. For example, with a window of 10:00 to 12:00, now at
            // 11:00 makes started and notEnded both true, so the method returns false and blocks
            // the order. At 12:00:01 it returns true. A blank bound leaves that side of the window
            // open.
            boolean started = Lang.isEmpty(startTime) || !now.before(sdf.parse(startTime));
            boolean notEnded = Lang.isEmpty(endTime) || !now.after(sdf.parse(endTime));
            return !(started && notEnded);
        } catch (Exception e) {
            log.warn("下单拦截配置无法解析，不拦截：{}", configJson);
            return true;
        }
    }

    /**
     * 根据子订单的下单状态判断订单的最终状态：没有子订单时看订单本身，
     * 子订单全部已下单为已下单，部分已下单为部分下单，否则为未下单
     */
    public static Integer judteStatus(TrdOrder trdOrder) {
        // With no child orders, only the order's own submitstate counts. Any value other than 1,
        // including 2 or null, maps to 0.
        if (Lang.isEmpty(trdOrder.getCorders())) {
            return STATUS_SUBMITTED.equals(trdOrder.getSubmitstate()) ? STATUS_SUBMITTED : STATUS_NOT_SUBMITTED;
        }
        int submitted = 0;
        for (TrdOrder corder : trdOrder.getCorders()) {
            if (STATUS_SUBMITTED.equals(corder.getSubmitstate())) {
                submitted++;
            }
        }
        // For example, with 3 children, 3 submitted gives 1, 1 submitted gives 2, and 0 submitted
        // gives 0. A child already in state 2 counts as not submitted.
        if (submitted == trdOrder.getCorders().size()) {
            return STATUS_SUBMITTED;
        }
        return submitted > 0 ? STATUS_PARTLY_SUBMITTED : STATUS_NOT_SUBMITTED;
    }
}
