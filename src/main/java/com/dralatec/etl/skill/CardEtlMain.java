/*
 * Loads JDBC settings from the etl.properties classpath resource, builds one data source from
 * them, and hands it to three services wired into a CardEtl before running its process method.
 * createCardEtl is kept apart from main so the test can run the same wiring against an embedded
 * database.
 */
package com.dralatec.etl.skill;

import com.dralatec.common.skill.service.CardService;
import com.dralatec.common.skill.service.CtypeService;
import com.dralatec.common.skill.service.UserStatisticsService;
import com.dralatec.etl.skill.etl.CardEtl;

import java.io.InputStream;
import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Starts the card-expiry ETL on the database that etl.properties names.
 */
public class CardEtlMain {

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        // Properties.load throws NullPointerException if the resource is absent, so a missing file
        // stops startup here.
        try (InputStream in = CardEtlMain.class.getResourceAsStream("/etl.properties")) {
            properties.load(in);
        }
        createCardEtl(new DriverManagerDataSource(properties.getProperty("jdbc.url"),
                properties.getProperty("jdbc.user"), properties.getProperty("jdbc.password"))).process();
    }

    public static CardEtl createCardEtl(DataSource dataSource) {
        CardEtl cardEtl = new CardEtl();
        cardEtl.setCardService(new CardService(dataSource));
        cardEtl.setCtypeService(new CtypeService(dataSource));
        cardEtl.setUserStatisticsService(new UserStatisticsService(dataSource));
        return cardEtl;
    }
}
