/*
 * Binds BaseService to the user_statistics table; its update saves both card counters from a
 * UserStatistics bean, matching the row by the user's id.
 */
package com.dralatec.common.skill.service;

import com.dralatec.common.skill.model.UserStatistics;

import javax.sql.DataSource;

public class UserStatisticsService extends BaseService<UserStatistics> {

    public UserStatisticsService(DataSource dataSource) {
        super(dataSource, UserStatistics.class, "user_statistics",
                "update user_statistics set card_unused = :cardUnused, card_expired = :cardExpired where id = :id");
    }
}
