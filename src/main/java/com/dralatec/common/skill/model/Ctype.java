package com.dralatec.common.skill.model;

/**
 * A row of the ctype table: a card type with its counts of assigned and expired cards.
 */
public class Ctype {

    private Long id;
    private Integer assignCount;
    private Integer expiredCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAssignCount() {
        return assignCount;
    }

    public void setAssignCount(Integer assignCount) {
        this.assignCount = assignCount;
    }

    public Integer getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(Integer expiredCount) {
        this.expiredCount = expiredCount;
    }
}
