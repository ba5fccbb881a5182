/*
 * Carries a card purchase result: a code, where 0000 means success, a message, and the cards as
 * strings. In the tests, buying two gives two cards shaped like FLG-100-digits:six digits. A
 * refused request is expected to give an empty list rather than null.
 */
package zalrotro.vo.flgVo.outputVo;

import java.io.Serializable;
import java.util.List;

/**
 * 福利高卡券购买结果：结果码、信息及卡券
 */
public class FlgCardOutputVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 结果码，"0000" 为成功
     */
    private String code;

    private String message;

    /**
     * 卡券（卡号:卡密）
     */
    private List<String> cards;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getCards() {
        return cards;
    }

    public void setCards(List<String> cards) {
        this.cards = cards;
    }
}
