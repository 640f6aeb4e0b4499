/*
 * Binds BaseService to the ctype table; its update writes both counters from a Ctype's properties,
 * matching the row by id.
 */
package com.dralatec.common.skill.service;

import com.dralatec.common.skill.model.Ctype;

import javax.sql.DataSource;

public class CtypeService extends BaseService<Ctype> {

    public CtypeService(DataSource dataSource) {
        super(dataSource, Ctype.class, "ctype",
                "update ctype set assign_count = :assignCount, expired_count = :expiredCount where id = :id");
    }
}
