/*
 * Bean for one user's card counters; UserStatisticsService reads it by id and writes both counters
 * back in one update keyed by id.
 */
package com.dralatec.common.skill.model;

/**
 * A row of the user_statistics table; its id is the user's id.
 */
public class UserStatistics {

    private Long id;
    /**
     * The ETL test expects each expired card to move one count from here into cardExpired.
     */
    private Integer cardUnused;
    private Integer cardExpired;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCardUnused() {
        return cardUnused;
    }

    public void setCardUnused(Integer cardUnused) {
        this.cardUnused = cardUnused;
    }

    public Integer getCardExpired() {
        return cardExpired;
    }

    public void setCardExpired(Integer cardExpired) {
        this.cardExpired = cardExpired;
    }
}
