// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;

public class ShipCarriageGetResponse implements Serializable {
    private SnBody snbody;
    private SnError snerror;

    public SnBody getSnbody() {
        return snbody;
    }

    public void setSnbody(SnBody snbody) {
        this.snbody = snbody;
    }

    public SnError getSnerror() {
        return snerror;
    }

    public void setSnerror(SnError snerror) {
        this.snerror = snerror;
    }

    public static class SnBody implements Serializable {
        private GetShipCarriage getShipCarriage;

        public GetShipCarriage getGetShipCarriage() {
            return getShipCarriage;
        }

        public void setGetShipCarriage(GetShipCarriage getShipCarriage) {
            this.getShipCarriage = getShipCarriage;
        }
    }

    public static class GetShipCarriage implements Serializable {
        private String freightFare;

        public String getFreightFare() {
            return freightFare;
        }

        public void setFreightFare(String freightFare) {
            this.freightFare = freightFare;
        }
    }
}
