/*
 * JPA entity for one row of table sn_address_relation, pairing a platform address id, which is the
 * primary key, with a Suning id.
 */
package suning.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 平台乡镇地址与苏宁地址的对应关系
 */
@Entity
@Table(name = "sn_address_relation")
public class SnAddressRelation {

    @Id
    @Column(name = "address_id")
    private String addressId;

    @Column(name = "suning_id")
    private String suningId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSuningId() {
        return suningId;
    }

    public void setSuningId(String suningId) {
        this.suningId = suningId;
    }
}
