/*
 * Mutable bean for one card row; BeanPropertyRowMapper fills it by matching columns to these
 * properties, and CardService's update writes back only status, keyed by id.
 */
package com.dralatec.common.skill.model;

/**
 * A row of the card table. status: 2 = assigned, 7 = expired.
 */
public class Card {

    private Long id;
    private Long tid;
    /**
     * Filled from the owner_id column through the underscore-to-camel-case match.
     */
    private Long ownerId;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
