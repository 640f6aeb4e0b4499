/*
 * Runs an endless polling loop that finds assigned cards whose expiry time has passed and marks
 * them expired. It then moves the matching counts from assigned to expired on their card types,
 * and from unused to expired on their owners' statistics rows. Each pass of process fetches a
 * batch of ids, loads and updates the cards, then hands the same card list to the two statistics
 * helpers. The three service fields must be set through the setters before process runs.
 */
package com.dralatec.etl.skill.etl;

import com.dralatec.common.skill.model.Card;
import com.dralatec.common.skill.model.Ctype;
import com.dralatec.common.skill.model.UserStatistics;
import com.dralatec.common.skill.service.CardService;
import com.dralatec.common.skill.service.CtypeService;
import com.dralatec.common.skill.service.UserStatisticsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.CollectionUtils;

public class CardEtl {

    private static final int TASK_LEN = 200;
    /**
     * Ten seconds, the wait after an empty pass or after an error.
     */
    private static final long SLEEP_MILLISECOND = 10*1000;
    private static final Log log = LogFactory.getLog("autoScan");
    private CardService cardService;
    private CtypeService ctypeService;
    private UserStatisticsService userStatisticsService;

    public void process() throws InterruptedException {

        while (true) {
            try {
                // Cards whose expire_at is at or before this instant are due, so a card expiring
                // exactly now is included.
                Long currentTime = System.currentTimeMillis();
                log.info(" currentTime =============" + currentTime);
                Map<String, Object> conditionsExpire = new HashMap<String, Object>();
                // 2 = assigned, 7 = expired
                conditionsExpire.put("status", 2);
                conditionsExpire.put("expire_at & <=", currentTime);
                conditionsExpire.put("@query", "id ");
                conditionsExpire.put("@table", " card ");
                List<Long> ids = this.cardService.getIdsByDynamicCondition(Card.class, conditionsExpire, 0, TASK_LEN);
                log.info("expire cards ids is: " + ids);
                if (CollectionUtils.isEmpty(ids)) {
                    log.info("card-expire-etl don`t get any id ,sleep " + SLEEP_MILLISECOND + " ms ");
                    // Only an empty result sleeps; a non-empty batch loops straight back for the
                    // next one, so a backlog is worked through batch by batch.
                    Thread.sleep(SLEEP_MILLISECOND);
                    continue;
                }
                log.info("card-expire-etl get accountIds :" + ids.size());
                List<Card> cards = this.cardService.getObjectsByIds(ids);
                for (Card card : cards) {
                    // Once updateList saves status 7, these cards no longer match the status-2
                    // query.
                    card.setStatus(7);
                }
                this.cardService.updateList(cards);
                // The helpers run after the card update and catch their own errors, so a failed
                // statistics write leaves the cards expired, and no later pass revisits them.
                this.setCardTypeStatistics(cards);
                this.setUserStatistics(cards);
            } catch (Throwable t) {
                t.printStackTrace();
                Thread.sleep(SLEEP_MILLISECOND);
                log.error("process check expire-card error ,sleep " + t.getMessage());
            }
        }
    }

    /**
     * 通过Etl设置卡种的启用和过期的数量
     *
     * @param cards
     */
    private void setCardTypeStatistics(List<Card> cards) {
        List<Long> tids = new ArrayList<Long>();
        for (Card card : cards) {
            tids.add(card.getTid());
        }
        if (tids.size() == 0) {
            return;
        }
        try {
            // Duplicate tids stay in the list, because the counting below relies on them.
            List<Ctype> ctypes = this.ctypeService.getObjectsByIds(tids);
            for (Ctype ctype : ctypes) {
                // Each Ctype object returned moves one count from assigned to expired for each of
                // its cards in this pass.
                int count = Collections.frequency(tids, ctype.getId());
                // Example: cards with tids [5, 5, 9] move 2 from type 5's assign count to its
                // expired count, and 1 for type 9.
                ctype.setAssignCount(ctype.getAssignCount() - count);
                ctype.setExpiredCount(ctype.getExpiredCount() + count);
            }
            if (this.ctypeService.updateList(ctypes)) {
                log.info("update card type statistics success");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            log.error("set card type statistics error.");
        }
    }

    private void setUserStatistics(List<Card> cards) {
        List<Long> uids = new ArrayList<Long>();
        for (Card card : cards) {
            uids.add(card.getOwnerId());
        }
        if (uids.size() == 0) {
            return;
        }
        try {
            List<UserStatistics> userStatistics = this.userStatisticsService.getObjectsByIds(uids);
            for (UserStatistics userStatistic : userStatistics) {
                // Each row returned moves one count from unused to expired for each of the owner's
                // cards in this pass.
                int count = Collections.frequency(uids, userStatistic.getId());
                // Example: two expired cards owned by user 42 add 2 to that row's expired count
                // and take 2 from its unused count.
                userStatistic.setCardExpired(userStatistic.getCardExpired() + count);
                userStatistic.setCardUnused(userStatistic.getCardUnused() - count);
            }
            if (this.userStatisticsService.updateList(userStatistics)) {
                log.info("update user card statistics success");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            log.error("set user card statistics error.");
        }
    }

    public CardService getCardService() {
        return cardService;
    }

    public void setCardService(CardService cardService) {
        this.cardService = cardService;
    }

    public CtypeService getCtypeService() {
        return ctypeService;
    }

    public void setCtypeService(CtypeService ctypeService) {
        this.ctypeService = ctypeService;
    }

    public UserStatisticsService getUserStatisticsService() {
        return userStatisticsService;
    }

    public void setUserStatisticsService(UserStatisticsService userStatisticsService) {
        this.userStatisticsService = userStatisticsService;
    }
}
