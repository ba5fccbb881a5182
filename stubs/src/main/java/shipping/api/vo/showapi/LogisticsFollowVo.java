// Stand-in: DTO of the platform's shipping (logistics) service, written from this project's use.
package shipping.api.vo.showapi;

import java.io.Serializable;

public class LogisticsFollowVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String status;
    private String expTextName;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpTextName() {
        return expTextName;
    }

    public void setExpTextName(String expTextName) {
        this.expTextName = expTextName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
