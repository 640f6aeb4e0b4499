/*
 * Runs the whole ETL against an in-memory H2 database built from schema.sql, then checks card
 * statuses and both counter tables. process runs on its own daemon thread and is stopped by
 * interrupt, since the test does not wait for it to return.
 */
package com.dralatec.etl.skill.etl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralatec.etl.skill.CardEtlMain;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabase;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

class CardEtlTest {

    @Test
    void expiresDueAssignedCardsAndMovesOneCountPerCard() throws Exception {
        EmbeddedDatabase db = new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).addScript("schema.sql").build();
        JdbcTemplate jdbc = new JdbcTemplate(db);
        long now = System.currentTimeMillis();
        jdbc.update("insert into ctype values (5, 10, 0), (6, 10, 0)");
        jdbc.update("insert into user_statistics values (100, 10, 0), (101, 10, 0)");
        // Cards 1 to 3 have status 2 and a last column one second in the past, card 4 has status 2
        // but a time an hour ahead, and card 5 is past but has status 3, so only cards 1 to 3
        // should turn to 7.
        jdbc.update("insert into card values (1, 5, 100, 2, ?), (2, 5, 100, 2, ?), (3, 6, 101, 2, ?),"
                + " (4, 6, 101, 2, ?), (5, 6, 101, 3, ?)", now - 1000, now - 1000, now - 1000, now + 3600000, now - 1000);
        Thread etl = new Thread(() -> {
            try {
                CardEtlMain.createCardEtl(db).process();
            } catch (InterruptedException e) {
                // stopped by the test
            }
        });
        etl.setDaemon(true);
        etl.start();
        // Polls up to 100 times, 100 ms apart, and stops early once no user_statistics row still
        // has card_expired = 0.
        for (int i = 0; i < 100 && jdbc.queryForObject("select count(*) from user_statistics where card_expired = 0", Integer.class) > 0; i++) {
            Thread.sleep(100);
        }
        etl.interrupt();
        assertEquals(Arrays.asList(7, 7, 7, 2, 3), jdbc.queryForList("select status from card order by id", Integer.class));
        // Type 5 lost cards 1 and 2 (10 assigned to 8, 0 expired to 2) and type 6 lost card 3 (10
        // to 9, 0 to 1); each total stays 10.
        assertEquals(Arrays.asList("5:8/2", "6:9/1"), jdbc.queryForList(
                "select concat(id, ':', assign_count, '/', expired_count) from ctype order by id", String.class));
        assertEquals(Arrays.asList("100:8/2", "101:9/1"), jdbc.queryForList(
                "select concat(id, ':', card_unused, '/', card_expired) from user_statistics order by id", String.class));
        db.shutdown();
    }
}
