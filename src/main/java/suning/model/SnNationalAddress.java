/*
 * JPA entity for one row of table sn_national_address: a Suning address node with its own id, the
 * id of its parent node, a link id, a name and a level. Following pId from row to row walks up the
 * address hierarchy.
 */
package suning.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 苏宁国家地址（省市区县乡镇），linkId 为对应的平台地址编码
 */
@Entity
@Table(name = "sn_national_address")
public class SnNationalAddress {

    @Id
    @Column(name = "id")
    private String id;

    /**
     * 上级苏宁地址 Id
     */
    @Column(name = "p_id")
    private String pId;

    /**
     * The repository lookup on this column returns a list, so callers must handle several Suning
     * rows that share one link id.
     */
    @Column(name = "link_id")
    private String linkId;

    @Column(name = "name")
    private String name;

    /**
     * Level is a boxed Integer, so an empty column reads back as null, not 0; unboxing it
     * unchecked throws NullPointerException.
     */
    @Column(name = "level")
    private Integer level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
