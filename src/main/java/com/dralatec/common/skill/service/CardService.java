package com.dralatec.common.skill.service;

import com.dralatec.common.skill.model.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class CardService extends BaseService<Card> {

    public CardService(DataSource dataSource) {
        super(dataSource, Card.class, "card", "update card set status = :status where id = :id");
    }

    /**
     * Selects "@query" from "@table". Every other key is a condition joined with and: "column"
     * means column = value, "column & op" means column op value. start and limit page the rows;
     * the first column's values come back as Longs.
     */
    public List<Long> getIdsByDynamicCondition(Class<?> type, Map<String, Object> conditions, int start, int limit) {
        StringBuilder sql = new StringBuilder("select ").append(conditions.get("@query").toString().trim())
                .append(" from ").append(conditions.get("@table").toString().trim());
        List<Object> args = new ArrayList<Object>();
        for (Map.Entry<String, Object> condition : conditions.entrySet()) {
            String[] key = condition.getKey().split("&");
            if (key[0].startsWith("@")) {
                continue;
            }
            sql.append(args.isEmpty() ? " where " : " and ").append(key[0].trim())
                    .append(key.length > 1 ? " " + key[1].trim() : " =").append(" ?");
            args.add(condition.getValue());
        }
        args.add(limit);
        args.add(start);
        return this.jdbcTemplate.getJdbcOperations().queryForList(sql.append(" limit ? offset ?").toString(),
                Long.class, args.toArray());
    }
}
