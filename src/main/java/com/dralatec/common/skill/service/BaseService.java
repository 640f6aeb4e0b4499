package com.dralatec.common.skill.service;

import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Reads and saves the rows of one table by their id. Columns map to properties by name
 * (owner_id to ownerId).
 */
public abstract class BaseService<T> {

    protected final NamedParameterJdbcTemplate jdbcTemplate;
    private final Class<T> type;
    private final String table;
    private final String updateSql;

    protected BaseService(DataSource dataSource, Class<T> type, String table, String updateSql) {
        this.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
        this.type = type;
        this.table = table;
        this.updateSql = updateSql;
    }

    public List<T> getObjectsByIds(List<Long> ids) {
        return this.jdbcTemplate.query("select * from " + table + " where id in (:ids)",
                Collections.singletonMap("ids", ids), new BeanPropertyRowMapper<T>(type));
    }

    /**
     * Saves each object's row by its id; true when every row was found and saved.
     */
    public Boolean updateList(List<T> objects) {
        boolean saved = true;
        for (T object : objects) {
            saved &= this.jdbcTemplate.update(updateSql, new BeanPropertySqlParameterSource(object)) == 1;
        }
        return saved;
    }
}
